/*
 * Coroutine body that reports the outcome of saving the mini-program code. If the fragment is
 * still active, it re-enables the save button that ActionClickListener disabled and shows a toast
 * whose text depends on success. apply2 creates a copy bound to the given continuation and runs it
 * at once.
 */
package app.account;

import android.os.Handler;
import android.widget.TextView;
import functions.BinaryFunction;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import l5.LaunchScope;
import app.ui.ToastHelper;
import s4.UnitValue;
import w4.SuspendCallback;
import y4.SuspendLambdaBase;

public final class SaveResultNotifier extends SuspendLambdaBase implements BinaryFunction {
    public final MiniProgramFragment fragment;
    public final boolean success;

    public SaveResultNotifier(MiniProgramFragment miniProgramFragment, boolean z, SuspendCallback continuation) {
        super(continuation);
        this.fragment = miniProgramFragment;
        this.success = z;
    }

    @Override
    public final SuspendCallback create(Object obj, SuspendCallback continuation) {
        return new SaveResultNotifier(this.fragment, this.success, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MiniProgramFragment miniProgramFragment = this.fragment;
        // When the fragment is no longer active, the button and toast are both skipped, so no view
        // is touched.
        if (!miniProgramFragment.isActive()) {
            return UnitValue.INSTANCE;
        }
        TextView button = miniProgramFragment.saveButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
        // Re-enabled for both outcomes, so the user can tap save again after a failure.
        button.setEnabled(true);
        ToastHelper.showSuccess(this.success ? "已保存到相册，可用微信扫一扫识别" : "保存失败");
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        SaveResultNotifier saveResultNotifier = (SaveResultNotifier) create((LaunchScope) obj, (SuspendCallback) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        return saveResultNotifier.invokeSuspend(unit);
    }
}
