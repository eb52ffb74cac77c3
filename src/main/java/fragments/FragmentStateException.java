/*
 * Unchecked fragment exception that only forwards its fragment and message to FragmentException.
 */
package fragments;

import ui.ConfigFragment;

public final class FragmentStateException extends FragmentException {
    public FragmentStateException(ConfigFragment fragment, String message) {
        super(fragment, message);
    }
}
