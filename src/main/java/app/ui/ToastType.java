/*
 * Categories of toast message; each ToastHelper shortcut passes one of them to show.
 */
package app.ui;

public enum ToastType {
    SUCCESS,
    ERROR,
    INFO,
    WARNING;

    ToastType() {}
}
