/*
 * Runs one profile-screen settings action, selected by an index fixed at construction. Most
 * indices open a child dialog, open a link or start an update check. The cache and logout indices
 * first show a confirmation whose callback is a new instance of this class with index 14 or 15,
 * and that instance does the actual work. get() is the Supplier entry point and only forwards to
 * runAction().
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import java.util.Iterator;
import kotlin.io.FilesKt;
import cn.norbevia.mxjpad.MainActivity;
import cn.norbevia.mxjpad.auth.LoginActivity;
import functions.Supplier;
import app.report.ReportDetailFragment;
import app.util.LambdaBase;
import app.dialog.ClearDataRunnable;
import h4.RuntimeChecks;
import java.io.File;
import app.photo.VipCacheKt;
import l5.CoroutineScopes;
import app.ui.ConfirmDialog;
import app.ui.ToastHelper;
import o3.AppLogger;
import p6.LogHolder;
import s4.UnitValue;
import x3.RequestBodies;
import app.login.SessionManager;

public final class SettingsItemAction extends LambdaBase implements Supplier {
    /**
     * 14 clears the cache and any value outside 0–14 logs out. Cases 5 and 10 create those
     * instances as confirmation callbacks.
     */
    public final int action;
    public final ProfileFragment fragment;

    public /* synthetic */ SettingsItemAction(ProfileFragment profileFragment, int i) {
        super(0);
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object get() {
        // Every case calls runAction() and returns Unit, so the branch taken here makes no
        // difference to the result.
        switch (this.action) {
            case 0:
                runAction();
                return UnitValue.INSTANCE;
            case 1:
                runAction();
                return UnitValue.INSTANCE;
            case 2:
                runAction();
                return UnitValue.INSTANCE;
            case 3:
                runAction();
                return UnitValue.INSTANCE;
            case 4:
                runAction();
                return UnitValue.INSTANCE;
            case 5:
                runAction();
                return UnitValue.INSTANCE;
            case 6:
                runAction();
                return UnitValue.INSTANCE;
            case 7:
                runAction();
                return UnitValue.INSTANCE;
            case 8:
                runAction();
                return UnitValue.INSTANCE;
            case 9:
                runAction();
                return UnitValue.INSTANCE;
            case 10:
                runAction();
                return UnitValue.INSTANCE;
            case 11:
                runAction();
                return UnitValue.INSTANCE;
            case 12:
                runAction();
                return UnitValue.INSTANCE;
            case 13:
                runAction();
                return UnitValue.INSTANCE;
            case 14:
                runAction();
                return UnitValue.INSTANCE;
            default:
                runAction();
                return UnitValue.INSTANCE;
        }
    }

    public final void runAction() {
        switch (this.action) {
            case 0:
                // Each dialog is shown through the child fragment manager under its own tag,
                // attaching it to this profile fragment.
                new EditProfileFragment().show(this.fragment.getChildFragmentManager(), "edit_profile");
                return;
            case 1:
                new SaveDialogFragment().show(this.fragment.getChildFragmentManager(), "change_password");
                return;
            case 2:
                new PhoneDialogFragment().show(this.fragment.getChildFragmentManager(), "contact_service");
                return;
            case 3:
                // The cast assumes the hosting activity is MainActivity; any other host throws
                // ClassCastException.
                ProfileFragment profileFragment = this.fragment;
                ((MainActivity) profileFragment.requireActivity()).openServiceConfig();
                return;
            case 4:
                new ReportDetailFragment().show(this.fragment.getChildFragmentManager(), "report_settings");
                return;
            case 5:
                final ProfileFragment profileFragment2 = this.fragment;
                // The confirm callback is a new SettingsItemAction with index 14, so nothing is
                // deleted until the user confirms.
                RequestBodies.newInstance("清除缓存", "确定要清除缓存吗？", "清除", false, null, new SettingsItemAction(profileFragment2, 14), 56).show(profileFragment2.getChildFragmentManager(), "clear_cache");
                return;
            case 6:
                new ActivationDialogFragment().show(this.fragment.getChildFragmentManager(), "subscription");
                return;
            case 7:
                new ActionFormFragment().show(this.fragment.getChildFragmentManager(), "feedback");
                return;
            case 8:
                new MiniProgramFragment().show(this.fragment.getChildFragmentManager(), "miniprogram");
                return;
            case 9:
                final ProfileFragment profileFragment3 = this.fragment;
                // Passes no callback, unlike the clear-cache and logout confirmations.
                RequestBodies.newInstance("示例AI网页版", "请使用电脑浏览器访问 www.app-site.example", "好的", false, null, null, 112).show(profileFragment3.getChildFragmentManager(), "web_version");
                return;
            case 10:
                final ProfileFragment profileFragment4 = this.fragment;
                // Index 15 has no case of its own, so the callback falls into the default branch
                // and performs the logout.
                RequestBodies.newInstance("确认退出", "确定要退出登录吗？", "退出", true, null, new SettingsItemAction(profileFragment4, 15), 40).show(profileFragment4.getChildFragmentManager(), "logout");
                return;
            case 11:
                ProfileFragment.openUrl(this.fragment, "https://www.app-site.example/terms-of-service.html");
                return;
            case 12:
                ProfileFragment.openUrl(this.fragment, "https://www.app-site.example/privacy-policy.html");
                return;
            case 13:
                ProfileFragment profileFragment5 = this.fragment;
                // Launched in the view lifecycle owner's scope, so the check is cancelled when the
                // fragment's view is destroyed.
                RuntimeChecks.launch(CoroutineScopes.getScope(profileFragment5.getViewLifecycleOwner()), null, new UpdateCheckCoroutine(profileFragment5, null), 3);
                return;
            case 14:
                ProfileFragment profileFragment6 = this.fragment;
                try {
                    File cacheDir = profileFragment6.requireContext().getCacheDir();
                    RuntimeChecks.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
                    // walkBottomUp visits children before their directory, so each directory is
                    // already emptied when its own delete is tried. The cache root itself comes
                    // last.
                    Iterator<File> fileTreeIterator = FilesKt.walkBottomUp(cacheDir).iterator();
                    // Deletes every entry under the cache directory; the combined result is not used.
                    boolean z = true;
                    while (fileTreeIterator.hasNext()) {
                        File file = (File) fileTreeIterator.next();
                        boolean delete = file.delete();
                        z = (delete || !file.exists()) && z;
                    }
                    // The walk also removes the cache root, so it is recreated here to leave an
                    // empty but existing directory.
                    profileFragment6.requireContext().getCacheDir().mkdirs();
                } catch (Exception e) {
                    AppLogger appLogger = LogHolder.logger;
                    Object[] objArr = new Object[0];
                    appLogger.getClass();
                    AppLogger.log(objArr);
                }
                ToastHelper.showSuccess("缓存已清除");
                return;
            default:
                // Logout starts a ClearDataRunnable on a new thread with the application context,
                // so that work is not tied to this fragment. It then ends the session and resets
                // the cached VIP flag and its last-check time before switching to the login
                // screen.
                Context applicationContext = this.fragment.requireContext().getApplicationContext();
                new Thread(new ClearDataRunnable(applicationContext, 4)).start();
                SessionManager.INSTANCE.logout(this.fragment.requireContext());
                VipCacheKt.setCachedVip(false);
                VipCacheKt.setLastVipCheck(0L);
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), (Class<?>) LoginActivity.class));
                // Finishing after starting LoginActivity removes the current activity, so Back
                // does not return to it.
                this.fragment.requireActivity().finish();
                return;
        }
    }
}
