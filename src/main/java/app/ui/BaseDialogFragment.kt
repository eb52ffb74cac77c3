package app.ui

import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner

/**
 * The full-screen dialogs' base (PhotoViewerFragment): onCreateView(inflater, container) and onViewCreated(view)
 * from fragments.BaseDialogFragment, with the renamed members its subclasses and their callers use.
 */
open class BaseDialogFragment : fragments.BaseDialogFragment() {
    /** setStyle(STYLE_NORMAL, theme) */
    fun S(theme: Int) = setStyle(STYLE_NORMAL, theme)

    /** dismissInternal(allowStateLoss, fromOnSaveInstanceState) */
    fun Q(allow: Boolean, dismiss: Boolean) = dismissInternal(allow, dismiss)

    /** show(FragmentManager, tag) */
    fun T(manager: y0.q0_2, tag: String) = show(manager.real, tag)

    /** getChildFragmentManager */
    fun l(): y0.q0_2 = y0.q0_2(childFragmentManager)

    /** getViewLifecycleOwner */
    fun n(): LifecycleOwner = viewLifecycleOwner

    /** getResources */
    fun m(): Resources = resources

    /** isAdded */
    fun q(): Boolean = isAdded
}
