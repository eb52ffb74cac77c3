/*
 * Base unchecked exception that keeps the fragment it concerns in a public final field, after
 * passing it through ParameterChecks.checkNotNull.
 */
package fragments;

import checks.ParameterChecks;
import ui.ConfigFragment;

public abstract class FragmentException extends RuntimeException {
    public final ConfigFragment fragment;

    public FragmentException(ConfigFragment fragment, String message) {
        super(message);
        ParameterChecks.checkNotNull(fragment, "fragment");
        this.fragment = fragment;
    }
}
