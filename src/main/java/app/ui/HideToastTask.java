/*
 * Runnable that removes the current toast when it runs, by calling ToastHelper.hide.
 */
package app.ui;

public final class HideToastTask implements Runnable {
    @Override
    public final void run() {
        ToastHelper.hide();
    }
}
