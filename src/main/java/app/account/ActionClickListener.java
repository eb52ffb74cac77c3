/*
 * Handles the two buttons of the mini-program code dialog, with the behavior picked by the action
 * index fixed at construction. Action 0 closes the dialog. Any other value saves the QR bitmap the
 * fragment already holds, as a task on the IO dispatcher. It first disables the save button so the
 * button cannot be pressed again while that save is running.
 */
package app.account;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import l5.CoroutineScopes;
import app.ui.ToastHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 dismisses the dialog, and every other value saves the
     * bitmap.
     */
    public final int action;
    public final MiniProgramFragment owner;

    public /* synthetic */ ActionClickListener(MiniProgramFragment miniProgramFragment, int i) {
        this.action = i;
        this.owner = miniProgramFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MiniProgramFragment miniProgramFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(miniProgramFragment, "this$0");
                miniProgramFragment.dismissDialog(false, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(miniProgramFragment, "this$0");
                Bitmap bitmap = miniProgramFragment.qrBitmap;
                // qrBitmap stays null until the code image has been applied by QrCodeLoader. Until
                // then saving is refused with a warning instead of launching a task with nothing
                // to write.
                if (bitmap == null) {
                    ToastHelper.showWarning("小程序码尚未加载完成");
                    return;
                }
                TextView button = miniProgramFragment.saveButton;
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnSave");
                    throw null;
                }
                // Disabled before the launch so repeated taps cannot start overlapping saves.
                // Nothing in this listener re-enables it; SaveResultNotifier sets it back to
                // enabled when it runs.
                button.setEnabled(false);
                BuildersKt.launch(CoroutineScopes.getScope(miniProgramFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MiniProgramSetupTask(miniProgramFragment, bitmap, null));
                return;
        }
    }
}
