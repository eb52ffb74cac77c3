// Stands for androidx.fragment.app.BackStackRecord (another name for y0.a_2, with the real member names).
package fragment;

import androidx.fragment.app.Fragment;

public class BackStackRecord extends y0.a_2 {
    public BackStackRecord(y0.q0_2 manager) {
        super(manager);
    }

    public final void replace(int containerViewId, Fragment fragment) {
        i(containerViewId, fragment);
    }

    public final void addToBackStack(String name) {
        c(name);
    }

    public final int commitInternal(boolean allowStateLoss) {
        return e(allowStateLoss);
    }
}
