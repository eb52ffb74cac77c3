/*
 * Serves several dialogs with one click listener class: the type fixed at construction picks the
 * action and how target is cast. Each target must be the object its type expects, a LoginActivity,
 * a ServiceEditFragment or a Supplier, or the cast throws ClassCastException.
 */
package app.login;

import android.content.DialogInterface;

import cn.norbevia.mxjpad.auth.LoginActivity;
import app.form.ServiceEditFragment;
import functions.Supplier;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.update.AppScopes;

// 对话框点击监听器：按类型分派。
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogActionListener(int i, Object target) { // type: 0=重置发送按钮, 1=清除时间, 其他=开始下载并关闭dialog
        this.type = i;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.type;
        Object target = this.target;
        switch (i2) {
            case 0: {
                LoginActivity.resetSmsButton((LoginActivity) target);
                return;
            }
            case 1: {
                ServiceEditFragment fragment = (ServiceEditFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Clearing the field alone leaves the screen as it was; refreshLabels must follow
                // so the labels show the cleared time.
                fragment.selectedTime = null;
                fragment.refreshLabels();
                return;
            }
            default: {
                Supplier dialog2 = (Supplier) target;
                Lazy dialogActionListener = AppScopes.clientLazy;
                Intrinsics.checkNotNullParameter(dialog2, "$onStartDownload");
                // The supplier's result is discarded, and the dialog is dismissed only after get
                // returns, so an exception from it leaves the dialog open.
                dialog2.get();
                dialog.dismiss();
                return;
            }
        }
    }
}
