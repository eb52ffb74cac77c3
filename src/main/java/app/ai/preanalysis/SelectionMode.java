/*
 * Picker modes: SINGLE hides the confirm button, and MULTI shows it with a count.
 */
package app.ai.preanalysis;

public enum SelectionMode {
    SINGLE,
    MULTI
}
