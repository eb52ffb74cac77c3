/*
 * Routes clicks from the login screen to actions chosen by an id fixed at construction: switching
 * mode tabs, requesting an SMS code, submitting the form, toggling register mode, and opening the
 * terms or privacy page. Submitting checks trimmed input in a fixed order and shows a warning for
 * the first failing check. Otherwise it sets the screen loading and launches the matching
 * register, password-login or SMS-login task in the activity's lifecycle scope. Any id other than
 * 0 to 5 opens the privacy page.
 */
package app.login;

import android.view.View;

import app.ui.binding.LoginBinding;
import cn.norbevia.mxjpad.auth.LoginActivity;
import l5.CoroutineScopes;
import input.InputUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.ToastHelper;

// 点击监听器：按序号分派到不同登录动作。
public final class LoginClickListener implements View.OnClickListener {
    public final int id;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        LoginActivity login;
        LoginBinding binding;
        String phone;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.updateModeTabs(false);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.updateModeTabs(true);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                login = activity;
                binding = login.binding;
                String str = InputUtils.trim(binding.phoneInput);
                // Only the length is checked, so any 11-character entry passes; a 10-character
                // entry shows a warning and sends nothing.
                if (str.length() != 11) {
                    ToastHelper.showWarning("请输入正确的手机号");
                    break;
                } else {
                    // The button is relabelled and disabled before SmsRequestTask starts, so it
                    // cannot be tapped again while the request runs.
                    login.binding.btnGetSms.setText("加载中...");
                    login.binding.btnGetSms.setEnabled(false);
                    BuildersKt.launch(CoroutineScopes.lifecycleScope(login), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmsRequestTask(login, str, null));
                    break;
                }
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                login = activity;
                binding = login.binding;
                phone = InputUtils.trim(binding.phoneInput);
                if (phone.length() != 11) {
                    ToastHelper.showWarning("请输入正确的手机号");
                    break;
                } else if (login.registerMode) {
                    String str3 = InputUtils.trim(login.binding.passwordInput);
                    String str4 = InputUtils.trim(login.binding.confirmPasswordInput);
                    String str5 = InputUtils.trim(login.binding.nicknameInput);
                    String str6 = InputUtils.trim(login.binding.smsCodeInput);
                    // Checks run in this order and only the first failure is reported: terms
                    // accepted, code of at least 4 characters, nickname of at least 2, password of
                    // at least 6, and both passwords equal. For example, an unchecked terms box
                    // with an empty code warns only about the terms.
                    if (!login.binding.cbAgreeTerms.isChecked()) {
                        ToastHelper.showWarning("请阅读并同意服务条款");
                    } else if (str6.length() < 4) {
                        ToastHelper.showWarning("请输入验证码");
                    } else if (str5.length() < 2) {
                        ToastHelper.showWarning("昵称至少2个字符");
                    } else if (str3.length() < 6) {
                        ToastHelper.showWarning("密码至少6位");
                    } else if (!Intrinsics.areEqual(str3, str4)) {
                        ToastHelper.showWarning("两次密码输入不一致");
                    } else {
                        // setLoading(true) comes before each launch; RegisterTask receives phone,
                        // code, password and nickname in that order.
                        login.setLoading(true);
                        BuildersKt.launch(CoroutineScopes.lifecycleScope(login), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterTask(login, phone, str6, str3, str5, null));
                    }
                } else if (login.passwordMode) {
                    // Password login needs at least 6 characters; anything shorter shows a warning
                    // and sends no request.
                    String password = InputUtils.trim(login.binding.passwordInput);
                    if (password.length() < 6) {
                        ToastHelper.showWarning("密码至少6位");
                    } else {
                        login.setLoading(true);
                        BuildersKt.launch(CoroutineScopes.lifecycleScope(login), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasswordLoginTask(login, phone, password, null));
                    }
                } else {
                    // SMS login, the remaining case, needs a code of at least 4 characters.
                    String sms = InputUtils.trim(login.binding.smsCodeInput);
                    if (sms.length() < 4) {
                        ToastHelper.showWarning("请输入验证码");
                    } else {
                        login.setLoading(true);
                        BuildersKt.launch(CoroutineScopes.lifecycleScope(login), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmsLoginTask(login, phone, sms, null));
                    }
                }
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Entering register mode refreshes the form for it. Leaving it falls back to
                // updateModeTabs(false).
                activity.registerMode = !activity.registerMode;
                if (activity.registerMode) {
                    activity.updateFormVisibility();
                } else {
                    activity.updateModeTabs(false);
                }
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openUrl("https://www.company.example/terms-of-service.html");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openUrl("https://www.company.example/privacy-policy.html");
                break;
            }
        }
    }
}
