package j;

import android.text.Editable;
import android.text.TextWatcher;

import app.ai.preanalysis.ClientPickerFragment;
import app.client.ClientSearchFragment;
import app.dialog.RunnableWrapper;

/**
 * Search-box watcher of the client pickers: each edit drops the pending search and posts a new
 * one 300 ms later (kind 2 = ClientSearchFragment, run as RunnableWrapper kind 14; kind 6 =
 * ClientPickerFragment, kind 15); kind 5 keeps a note editor's character counter (a TextView).
 */
public final class y2_2 implements TextWatcher {
    private final int kind;
    private final Object target;

    public y2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override public void afterTextChanged(Editable s) {
        if (kind == 5) {
            // The pre-analysis note editor's counter: "12/100" for a 12-character note.
            ((android.widget.TextView) target).setText(s.length() + "/100");
        } else if (kind == 2) {
            ClientSearchFragment f = (ClientSearchFragment) target;
            // Dropping the previous post first means only the last edit within 300 ms runs a
            // search.
            if (f.pendingRunnable != null) f.handler.removeCallbacks(f.pendingRunnable);
            // Kept on the fragment so the next edit can cancel it.
            f.pendingRunnable = new RunnableWrapper(f, 14, s);
            f.handler.postDelayed(f.pendingRunnable, 300L);
        } else {
            // Every kind other than 2 and 5 lands here; a target of another type fails with
            // ClassCastException.
            ClientPickerFragment f = (ClientPickerFragment) target;
            if (f.searchRunnable != null) f.handler.removeCallbacks(f.searchRunnable);
            f.searchRunnable = new RunnableWrapper(f, 15, s);
            f.handler.postDelayed(f.searchRunnable, 300L);
        }
    }
}
