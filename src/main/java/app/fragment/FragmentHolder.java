package app.fragment;

import fragments.NavigationController;

/**
 * Wraps a single NavigationController; the reference is final once constructed.
 */
public final class FragmentHolder {
    public final NavigationController fragment;

    public FragmentHolder(NavigationController navigationController) {
        this.fragment = navigationController;
    }
}
