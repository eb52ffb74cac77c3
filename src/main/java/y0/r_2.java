// Stands for androidx.fragment.app.DialogFragment (R8-renamed members); Fragment members come from y0.z_2.
package y0;

public class r_2 extends z_2 {
    public r_2() {
        super();
    }

    /** show(FragmentManager, tag) */
    public final void T(q0_2 manager, String tag) {
        // Unwraps to the real manager. show commits a transaction, so it must not be called after
        // state is saved.
        show(manager.real, tag);
    }

    public final void show(q0_2 manager, String tag) {
        show(manager.real, tag);
    }

    /** setStyle(STYLE_NORMAL, theme) */
    public final void S(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    /** dismissInternal(allowStateLoss, fromOnSaveInstanceState) */
    public final void Q(boolean allowStateLoss, boolean fromOnSaveInstanceState) {
        // fromOnSaveInstanceState is ignored. allowStateLoss alone picks between the two dismiss
        // calls.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
