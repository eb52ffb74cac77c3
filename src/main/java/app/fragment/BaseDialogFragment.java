// The app's DialogFragment base (the settings dialogs): the real DialogFragment with the renamed members
// the listeners call.
package app.fragment;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    /** Read by the listeners as the owner class's static initializer marker. */
    public static final int classInit = 0;

    /** dismissInternal(allowStateLoss, fromOnSaveInstanceState) */
    public final void dismissDialog(boolean allowStateLoss, boolean fromOnSaveInstanceState) {
        if (allowStateLoss) dismissAllowingStateLoss(); else dismiss();
    }

    /** isAdded */
    public final boolean q() { return isAdded(); }

    /** requireActivity */
    public final y0.c0_2 K() { return (y0.c0_2) requireActivity(); }

    /** show(FragmentManager, tag) */
    public final void T(y0.q0_2 manager, String tag) { show(manager.real, tag); }
}
