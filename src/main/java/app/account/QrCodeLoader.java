/*
 * Coroutine body that applies a loaded mini-program code bitmap to its dialog. It does nothing if
 * the fragment is no longer active. A non-null bitmap is stored in qrBitmap, which lets
 * ActionClickListener start a save, and is shown in the image view. A null bitmap shows an error
 * toast and a placeholder icon instead. apply2 builds a fresh copy for the given continuation and
 * runs it immediately with Unit as its input.
 */
package app.account;

import android.graphics.Bitmap;
import android.widget.ImageView;
import functions.BinaryFunction;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import l5.LaunchScope;
import app.ui.ToastHelper;
import s4.UnitValue;
import w4.SuspendCallback;
import y4.SuspendLambdaBase;

public final class QrCodeLoader extends SuspendLambdaBase implements BinaryFunction {
    public final MiniProgramFragment fragment;
    public final Bitmap bitmap;

    public QrCodeLoader(MiniProgramFragment miniProgramFragment, Bitmap bitmap, SuspendCallback continuation) {
        super(continuation);
        this.fragment = miniProgramFragment;
        this.bitmap = bitmap;
    }

    @Override
    public final SuspendCallback create(Object obj, SuspendCallback continuation) {
        return new QrCodeLoader(this.fragment, this.bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ImageView imageView;
        // Rethrows if the coroutine resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        MiniProgramFragment miniProgramFragment = this.fragment;
        // Checked first so a result that arrives after the dialog is gone changes nothing.
        if (!miniProgramFragment.isActive()) {
            return UnitValue.INSTANCE;
        }
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // Stored before display, so the save button's null check in ActionClickListener passes
            // from now on.
            miniProgramFragment.qrBitmap = bitmap;
            imageView = miniProgramFragment.qrImage;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("qrcodeImage");
                throw null;
            }
            imageView.setImageBitmap(bitmap);
        } else {
            ToastHelper.showError("加载小程序码失败");
            imageView = miniProgramFragment.qrImage;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("qrcodeImage");
                throw null;
            }
            // A null bitmap leaves qrBitmap untouched, so a still-null qrBitmap keeps saving
            // refused with the not-loaded warning.
            imageView.setImageResource(android.R.drawable.ic_menu_report_image);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        QrCodeLoader qrCodeLoader = (QrCodeLoader) create((LaunchScope) obj, (SuspendCallback) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        return qrCodeLoader.invokeSuspend(unit);
    }
}
