// Stands for androidx.fragment.app.SpecialEffectsController.Operation.State.applyState; the state arrives
// as an R8-unboxed enum int (ordinal + 1: 1 REMOVED, 2 VISIBLE, 3 GONE, 4 INVISIBLE).
package app.hash;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.SpecialEffectsController;

public final class HashUtils {
    private HashUtils() {
    }

    public static void applyVisibility(int state, View view) {
        SpecialEffectsController.Operation.State real = SpecialEffectsController.Operation.State.values()[state - 1];
        if (view.getParent() instanceof ViewGroup) {
            real.applyState(view, (ViewGroup) view.getParent());
        } else if (real != SpecialEffectsController.Operation.State.REMOVED) {
            // No container to pass: only the visibility part of applyState applies to a detached view.
            view.setVisibility(real == SpecialEffectsController.Operation.State.VISIBLE ? View.VISIBLE
                    : real == SpecialEffectsController.Operation.State.GONE ? View.GONE : View.INVISIBLE);
        }
    }
}
