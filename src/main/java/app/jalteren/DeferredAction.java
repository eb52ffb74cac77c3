/*
 * Runs a deferred action on a fragment picked by type: 0 starts a deletion from an
 * AnalysisFragment, and any other value writes value into a CameraFragment's selection LiveData.
 * invoke calls perform in every case and returns Unit.
 */
package app.jalteren;

import app.camera.CameraFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredAction extends Lambda implements Function0 {
    public final int type;
    /**
     * Cast in perform to AnalysisFragment for type 0 and to CameraFragment otherwise, so it must
     * match type or a ClassCastException follows.
     */
    public final y0.z_2 owner;
    public final int value;

    public DeferredAction(y0.z_2 owner, int value, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }

    public final void perform() {
        int type = this.type;
        int value = this.value;
        y0.z_2 owner = this.owner;
        switch (type) {
            case 0: {
                AnalysisFragment fragment = (AnalysisFragment) owner;
                AnalysisViewModel viewModel = fragment.getViewModel();
                // The deletion outcome goes to ClickListener index 0, which shows a toast and
                // resets the view model on success; value is DeleteCoroutine's first argument.
                ClickListener callback = new ClickListener(fragment, 0);
                h4.a_2.I(l2.a_2.q0(viewModel), null, new DeleteCoroutine(value, viewModel, callback, null), 3);
                return;
            }
            default: {
                CameraFragment fragment = (CameraFragment) owner;
                fragment.getViewModel().selection.setValue(value);
                return;
            }
        }
    }
}
