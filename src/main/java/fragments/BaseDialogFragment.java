// Stands for androidx.fragment.app.DialogFragment, with the two-argument onCreateView / one-argument onViewCreated
// and dismissInternal that its subclasses use.
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    public BaseDialogFragment() {
        super();
    }

    /**
     * Subclass hook; returning null, as this default does, lets the three-argument form fall back
     * to DialogFragment's own view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    /**
     * Final, so subclasses override the two-argument form instead; the saved-state bundle is not
     * passed to it.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = onCreateView(inflater, container);
        return v != null ? v : super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The library method runs first, then the one-argument hook, which never sees the bundle.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /** dismissInternal(allowStateLoss, fromOnSaveInstanceState) */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnSaveInstanceState) {
        // With allowStateLoss true it uses dismissAllowingStateLoss, which may run after the state
        // is saved; otherwise plain dismiss.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
