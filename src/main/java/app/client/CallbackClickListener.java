/*
 * Runs a Supplier when a view is clicked and discards its result; the mode chosen at construction
 * only decides how a null supplier is treated. Modes 0 to 6 check it with Kotlin's parameter
 * check, which throws NullPointerException, mode 7 ignores the click, and any other mode calls it
 * directly.
 */
package app.client;

import android.view.View;

import app.account.ProfileFragment;
import cn.norbevia.mxjpad.widget.EmptyStateView;
import cn.norbevia.mxjpad.widget.ErrorStateView;
import functions.Supplier;
import app.ai.preanalysis.PreanalysisDialogFragment;
import app.report.ReportDetailFragment2;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements View.OnClickListener {
    /**
     * Only mode 7 tolerates null; every other mode throws on a null supplier.
     */
    public final Supplier callback;
    public final int mode;

    public CallbackClickListener(Supplier supplier, int i) {
        this.mode = i;
        this.callback = supplier;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Supplier supplier = this.callback;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(supplier, "$onClick");
                supplier.get();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(supplier, "$onClick");
                supplier.get();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(supplier, "$onClick");
                supplier.get();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(supplier, "$onClick");
                supplier.get();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(supplier, "$onClick");
                supplier.get();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(supplier, "$onClick");
                supplier.get();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(supplier, "$onClick");
                supplier.get();
                return;
            case 7:
                // Mode 7 alone skips the call instead of throwing when no callback was given.
                if (supplier != null) {
                    supplier.get();
                    return;
                }
                return;
            default:
                // Reached for any mode outside 0 to 7, including negative ones; the call is
                // unchecked.
                supplier.get();
                return;
        }
    }
}
