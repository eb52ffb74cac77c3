/*
 * Shows and removes in-app toasts for whichever activity ToastActivityTracker last saw resumed.
 * The show methods post a ToastRunnable to a main-looper handler, so callers need not be on the
 * main thread. hide removes the current toast view from its parent and cancels the pending hide
 * task. The static toastView and hideTask fields are shared state that hide clears.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import t0.ToastRunnable;

public abstract class ToastHelper {

    public static LinearLayout toastView;
    public static HideToastTask hideTask;
    /**
     * Volatile because show reads it on the caller's thread while the tracker writes it from
     * lifecycle callbacks on the main thread.
     */
    public static volatile Activity currentActivity;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static int dpToPx(Activity activity, int i) {
        // The result is truncated: 10dp at density 2.625 gives (int) 26.25 = 26 pixels.
        return (int) (i * activity.getResources().getDisplayMetrics().density);
    }

    public static void hide() {
        LinearLayout linearLayout = toastView;
        if (linearLayout != null) {
            ViewParent parent = linearLayout.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(linearLayout);
            }
        }
        // Cleared even when the view had no parent, so a later hide finds nothing to remove.
        toastView = null;
        HideToastTask runnable = hideTask;
        if (runnable != null) {
            // Without this, the scheduled task would still call hide later and remove whatever
            // toast is current at that moment.
            handler.removeCallbacks(runnable);
        }
        hideTask = null;
    }

    public static void show(String msg, ToastType type) {
        h4.a_2.s(msg, "msg");
        Activity activity = currentActivity;
        // With no resumed activity the message is dropped, not queued.
        if (activity == null) {
            return;
        }
        handler.post(new ToastRunnable(activity, msg, type, 4));
    }

    public static void showError(String msg) {
        h4.a_2.s(msg, "msg");
        show(msg, ToastType.ERROR);
    }

    public static void showInfo(String msg) {
        h4.a_2.s(msg, "msg");
        show(msg, ToastType.INFO);
    }

    public static void showSuccess(String msg) {
        h4.a_2.s(msg, "msg");
        show(msg, ToastType.SUCCESS);
    }

    public static void showWarning(String msg) {
        h4.a_2.s(msg, "msg");
        show(msg, ToastType.WARNING);
    }
}
