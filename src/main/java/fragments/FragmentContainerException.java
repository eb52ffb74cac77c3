/*
 * Raised when a fragment meets an unsuitable container; the text is either composed from fragment,
 * container and kind, or supplied by the caller. The helper runs inside the super call, so the
 * text exists before FragmentException checks the fragment.
 */
package fragments;

import android.view.ViewGroup;

import checks.ParameterChecks;
import ui.ConfigFragment;

public final class FragmentContainerException extends FragmentException {
    public FragmentContainerException(ConfigFragment fragment, ViewGroup container, int kind) {
        super(fragment, message(fragment, container, kind));
    }

    public FragmentContainerException(ConfigFragment fragment, String message) {
        super(fragment, message);
    }

    // kind 1: the container is not a FragmentContainerView; otherwise a <fragment> tag was used
    private static String message(ConfigFragment fragment, ViewGroup container, int kind) {
        if (kind != 1) {
            return "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container;
        }
        // Only this path checks container; the other message accepts a null container and prints
        // it as null.
        ParameterChecks.checkNotNull(container, "container");
        return "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView";
    }
}
