// Stands for androidx.fragment.app.FragmentManager (R8-renamed members); wraps the real manager.
package y0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class q0_2 {
    public final FragmentManager real;
    /** mBackStack: the back stack entries when this wrapper was made. */
    public final ArrayList d;
    /** mFragmentStore */
    public final Store c;

    public q0_2(FragmentManager real) {
        this.real = real;
        // The back stack is copied once here, so pushes or pops made later never show in d.
        int n = real.getBackStackEntryCount();
        this.d = new ArrayList(n);
        for (int i = 0; i < n; i++) {
            d.add(real.getBackStackEntryAt(i));
        }
        // Store reads the live manager, unlike d.
        this.c = new Store(real);
    }

    /** findFragmentById */
    public final Fragment B(int id) {
        return real.findFragmentById(id);
    }

    /** findFragmentByTag */
    public final Fragment C(String tag) {
        return real.findFragmentByTag(tag);
    }

    /** popBackStack() */
    public final void O() {
        // popBackStack is asynchronous: the pop runs on a later main-thread pass, so the stack has
        // not changed yet on return.
        real.popBackStack();
    }

    public final void popBackStack() {
        // Same asynchronous pop as O.
        real.popBackStack();
    }

    /** FragmentStore view: q() = getFragments(). */
    public static final class Store {
        private final FragmentManager real;

        Store(FragmentManager real) {
            this.real = real;
        }

        public final List<Fragment> q() {
            // Returns the manager's list of added fragments at the time of the call.
            return real.getFragments();
        }
    }
}
