/*
 * Counts down 60 seconds in one-second ticks, shows the whole seconds left on the SMS button, and
 * resets the button when done; it runs only after the caller calls start.
 */
package app.login;

import android.os.CountDownTimer;

import cn.norbevia.mxjpad.auth.LoginActivity;
import kotlin.jvm.internal.Intrinsics;

// 验证码倒计时：共 60 秒，每秒更新一次。
public final class SmsCountdownTimer extends CountDownTimer {
    public final LoginActivity activity;

    public SmsCountdownTimer(LoginActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        LoginActivity.resetSmsButton(activity);
    }

    @Override // 每秒回调，更新发送按钮文字为剩余秒数（如 "48s"）
    public final void onTick(long j) {
        if (activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }
        // Integer division drops the remainder, so 59,999 ms left shows as 59s.
        activity.binding.btnGetSms.setText(j / 1000 + "s");
    }
}
