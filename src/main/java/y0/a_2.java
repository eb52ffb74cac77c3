// Stands for androidx.fragment.app.BackStackRecord (FragmentTransaction); wraps a real transaction.
package y0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class a_2 {
    public final FragmentTransaction real;

    public a_2(q0_2 manager) {
        this.real = manager.real.beginTransaction();
    }

    /** replace(containerViewId, fragment) */
    public final void i(int containerViewId, Fragment fragment) {
        real.replace(containerViewId, fragment);
    }

    /** addToBackStack(name) */
    public final void c(String name) {
        real.addToBackStack(name);
    }

    /** commitInternal(allowStateLoss) */
    public final int e(boolean allowStateLoss) {
        return allowStateLoss ? real.commitAllowingStateLoss() : real.commit();
    }

    /** commitNow() */
    public final void f() {
        real.commitNow();
    }
}
