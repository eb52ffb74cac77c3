// The app's own toast job posted by app.ui.ToastHelper.show: builds the in-window toast view for a ToastType, attaches it to the activity and schedules its removal.
package t0;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.HideToastTask;
import app.ui.ToastHelper;
import app.ui.ToastType;

/**
 * Each run builds one toast and publishes the view and its hide task through ToastHelper's static
 * fields, so a later ToastHelper.hide can find and remove them.
 */
public final class ToastRunnable implements Runnable {
    /**
     * How long a toast stays up: errors 3500 ms, every other type 2500 ms.
     */
    private static final long SHOW_MILLIS = 2500L;
    private static final long SHOW_MILLIS_ERROR = 3500L;

    private final Activity activity;
    private final String message;
    private final ToastType type;
    /** Selector kept from the shrunk lambda class; ToastHelper always passes 4 (show a toast). */
    private final int kind;

    public ToastRunnable(Activity activity, String message, ToastType type, int kind) {
        this.activity = activity;
        this.message = message;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A finishing or destroyed activity gets no new views; the toast is dropped without a
        // trace.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The activity's content root is a FrameLayout, which is why the toast is added with
        // FrameLayout.LayoutParams; null leaves nowhere to attach it.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Only one toast at a time: the old one and its pending hide go first.
        ToastHelper.hide();

        String color;
        String icon;
        // Any type other than SUCCESS, ERROR and WARNING falls to the blue "i" style; a null type
        // throws NullPointerException at the switch.
        switch (type) {
            case SUCCESS:
                color = "#52C41A";
                icon = "✓";
                break;
            case ERROR:
                color = "#FF4D4F";
                icon = "✕";
                break;
            case WARNING:
                color = "#FAAD14";
                icon = "!";
                break;
            default:
                color = "#667EEA";
                icon = "i";
                break;
        }

        LinearLayout toast = new LinearLayout(activity);
        toast.setOrientation(LinearLayout.HORIZONTAL);
        toast.setGravity(Gravity.CENTER_VERTICAL);
        // Sizes go through dp, so padding, corner radius, elevation and margin scale with screen
        // density.
        toast.setPadding(dp(20), dp(12), dp(20), dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(color));
        background.setCornerRadius(dp(24));
        toast.setBackground(background);
        toast.setElevation(dp(8));

        TextView iconView = new TextView(activity);
        iconView.setText(icon);
        iconView.setTextSize(16f);
        iconView.setTypeface(Typeface.DEFAULT_BOLD);
        iconView.setTextColor(Color.WHITE);
        iconView.setPadding(0, 0, dp(10), 0);
        toast.addView(iconView);

        TextView textView = new TextView(activity);
        textView.setText(message);
        textView.setTextSize(15f);
        textView.setTextColor(Color.WHITE);
        // Caps the text width so a long message wraps onto more lines instead of widening the
        // toast.
        textView.setMaxWidth(dp(480));
        toast.addView(textView);

        // Puts the toast top-centred, 48 dp below the top edge of the content area.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = dp(48);
        content.addView(toast, params);
        // Stored so ToastHelper.hide can take this view off screen later.
        ToastHelper.toastView = toast;

        HideToastTask hideTask = new HideToastTask();
        ToastHelper.hideTask = hideTask;
        // Picks the delay by type: an ERROR toast hides after 3500 ms, a WARNING after 2500 ms.
        ToastHelper.handler.postDelayed(hideTask, type == ToastType.ERROR ? SHOW_MILLIS_ERROR : SHOW_MILLIS);
    }

    private int dp(int value) {
        return ToastHelper.dpToPx(activity, value);
    }
}
