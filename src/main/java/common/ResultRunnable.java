package common;

import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

/**
 * Posted after the streamed analysis text is set (kind 9): scrolls the result to its end so the
 * newest part stays in view.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ResultRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        app.ui.binding.JalteRenFragmentBinding binding = ((app.jalteren.AnalysisFragment) target).binding;
        // The view may be gone by the time this runs.
        if (binding == null) {
            return;
        }
        ViewParent parent = binding.resultText.getParent();
        if (parent instanceof ScrollView) {
            ((ScrollView) parent).fullScroll(View.FOCUS_DOWN);
        }
    }
}
