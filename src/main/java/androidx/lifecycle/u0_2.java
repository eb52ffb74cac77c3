// App helper merged into this package by R8 (not a library class): sizes a shown dialog's window to a width in dp.
package androidx.lifecycle;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

public final class u0_2 {
    private u0_2() {
    }

    /**
     * Call after the dialog exists, as from onStart; without a dialog or window it does nothing.
     */
    public static void y(DialogFragment fragment, int widthDp) {
        Dialog dialog = fragment.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            float density = fragment.getResources().getDisplayMetrics().density;
            // Width in px is widthDp * density, truncated: 520 dp at density 2.0 gives 1040 px.
            window.setLayout((int) (widthDp * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
