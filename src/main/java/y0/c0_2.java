// Stands for androidx.fragment.app.FragmentActivity (R8-renamed members); extends the real AppCompatActivity.
package y0;

import androidx.appcompat.app.AppCompatActivity;

public class c0_2 extends AppCompatActivity implements androidx.lifecycle.i1_2 {
    /** mFragments (FragmentController), under the names callers use. */
    public final Host w = new Host(this);
    /**
     * These fields all point at the one Host built for this activity, so each name reaches the
     * same fragment manager.
     */
    public final Host mFragments = w;
    public final Host fragments = w;
    public final Host controller = w;
    public final Host dialogHost = w;

    public c0_2() {
        super();
    }

    /** getDefaultViewModelCreationExtras */
    public final androidx.lifecycle.viewmodel.CreationExtras a() {
        // Returns the activity's default creation extras unchanged.
        return getDefaultViewModelCreationExtras();
    }

    /** Stands for androidx.fragment.app.FragmentController. */
    public static final class Host {
        /**
         * Held as AppCompatActivity, so the Host needs nothing specific to c0_2.
         */
        private final AppCompatActivity activity;

        Host(AppCompatActivity activity) {
            this.activity = activity;
        }

        /** getSupportFragmentManager */
        public final q0_2 B() {
            // Each call builds a new q0_2, which copies the back stack entries at that moment, so
            // read them soon after calling.
            return new q0_2(activity.getSupportFragmentManager());
        }

        /**
         * These aliases all call B, so each also returns a fresh snapshot.
         */
        public final q0_2 getSupportFragmentManager() {
            return B();
        }

        public final q0_2 getFragmentManager() {
            return B();
        }

        public final q0_2 manager() {
            return B();
        }
    }
}
