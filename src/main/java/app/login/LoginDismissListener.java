/*
 * Resets the login screen's SMS button whenever the dialog it is attached to is dismissed, however
 * that happens.
 */
package app.login;

import android.content.DialogInterface;

import cn.norbevia.mxjpad.auth.LoginActivity;

// 弹窗关闭监听：重置短信按钮状态。
public final class LoginDismissListener implements DialogInterface.OnDismissListener {
    public final LoginActivity activity;

    public LoginDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        LoginActivity.resetSmsButton(activity);
    }
}
