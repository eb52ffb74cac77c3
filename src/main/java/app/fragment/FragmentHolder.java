/*
 * Wraps one q0_2 reference that is fixed at construction.
 */
package app.fragment;

import y0.q0_2;

public final class FragmentHolder {
    public final q0_2 fragment;

    public FragmentHolder(q0_2 navigationController) {
        this.fragment = navigationController;
    }
}
