package app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The app's DialogFragment base. Kotlin dialogs override onCreateView(inflater, container), onViewCreated(view) and
 * onStart; Java ones the renamed x, G, E and y, which these hand on to.
 */
open class BaseDialogFragment : fragments.BaseDialogFragment() {
    open fun x(inflater: LayoutInflater, container: ViewGroup?): View? = null
    open fun G(view: View) {}
    open fun E() {}
    open fun y() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = x(inflater, container)
    override fun onViewCreated(view: View) = G(view)
    override fun onStart() {
        super.onStart()
        E()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        y()
    }

    /** requireContext */
    fun L(): Context = requireContext()

    // 将 dp 值换算为像素
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
