/*
 * Builds the settings tab: a header with the name and a VIP line, a card of profile rows, cards of
 * entries, and a danger card for account deletion and logout. Each entry's click runs
 * SettingsItemAction with a numeric action code. G observes the activity-scoped LoadOnceViewModel
 * to render the profile, starts its load, and fetches the VIP state on a separate coroutine.
 * UpdateCheckCoroutine hands a found update to showUpdateDialog, which may ask for the
 * notification permission first. The waiting update is kept in pendingUpdate until the permission
 * answer arrives, and startDownload then starts AppUpdateService.
 */
package app.account

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.ApiClient.run as call
import app.api.UserProfile
import app.ui.SubscribeDialog
import app.ui.ToastHelper
import app.ui.binding.ProfileFragmentBinding
import app.update.AppUpdateInfo
import app.update.Matrix2
import app.update.UpdateChecker
import cn.norbevia.mxjpad.R
import cn.norbevia.mxjpad.update.AppUpdateService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Settings tab: the profile with its VIP state, and the settings entries (SettingsItemAction). */
class ProfileFragment : y0.z_2() {
    companion object {
        @JvmField val NO_FLAGS = 0
        @JvmField val classInit = 0

        /** Opens url in a browser; nothing happens when no app can show it. */
        @JvmStatic
        fun openUrl(fragment: ProfileFragment, url: String) {
            // Any failure to start the viewer, such as no app for the link, shows an error toast
            // instead of crashing.
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                ToastHelper.showError("无法打开链接")
            }
        }
    }

    /** The runtime-permission launcher under the renamed member DeferredAction calls (a = launch). */
    class PermissionLauncher(val real: ActivityResultLauncher<String>) {
        /**
         * Forwards the permission string unchanged to launch.
         */
        fun a(permission: String) = real.launch(permission)
    }

    val viewModel: LoadOnceViewModel by activityViewModels()
    @JvmField var nicknameText: TextView? = null
    @JvmField var phoneText: TextView? = null
    @JvmField var storeNameText: TextView? = null
    @JvmField var storeAddressText: TextView? = null
    @JvmField var registerTimeText: TextView? = null
    @JvmField var wechatBindText: TextView? = null
    @JvmField var headerName: TextView? = null
    @JvmField var vipText: TextView? = null
    /** The update waiting for the notification permission answer. */
    @JvmField var pendingUpdate: Matrix2? = null
    /**
     * Registered in a field initializer because AndroidX accepts result registration only before
     * the fragment is created. The callback runs later, once the permission answer arrives.
     */
    @JvmField val activityLauncher = PermissionLauncher(
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val update = pendingUpdate
            // A denied permission still downloads, with a warning that progress will not show.
            if (update != null && q()) {
                if (!granted) ToastHelper.showWarning("未授予通知权限，下载进度无法显示")
                // startDownload clears pendingUpdate, so a repeated result with nothing pending is
                // ignored by the null check.
                startDownload(update)
            }
        })

    /**
     * Uses the density from m()'s display metrics; at density 2, dp(14) is 28.
     */
    fun dp(value: Int): Int = (value * m().displayMetrics.density).toInt()

    override fun x(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = ProfileFragmentBinding.inflate(inflater, container, false)
        val header = binding.headerContainer
        headerName = text("-", 22f, "#333333", bold = true).also(header::addView)
        // tag starts unset, so a click before loadVip answers opens SubscribeDialog. loadVip sets
        // tag to true for VIP users, and after that, clicks do nothing.
        vipText = text("会员状态加载中...", 14f, "#999999").apply {
            setPadding(0, dp(6), 0, 0)
            setOnClickListener { if (tag != true) SubscribeDialog().show(childFragmentManager, "subscribe") }
        }.also(header::addView)

        val info = card(binding.container)
        nicknameText = infoRow(info, "昵称")
        phoneText = infoRow(info, "手机号")
        storeNameText = infoRow(info, "店铺名称")
        storeAddressText = infoRow(info, "店铺地址")
        registerTimeText = infoRow(info, "注册时间")
        wechatBindText = infoRow(info, "微信绑定")

        val account = card(binding.container)
        // The third argument is the action code SettingsItemAction acts on, so the codes follow no
        // display order. Code 10 is used only by the logout row.
        item(account, "编辑资料", 0)
        item(account, "修改密码", 1)
        item(account, "激活会员", 6)
        item(account, "服务配置", 3)
        item(account, "报告设置", 4)
        val other = card(binding.container)
        item(other, "意见反馈", 7)
        item(other, "联系客服", 2)
        item(other, "小程序", 8)
        item(other, "网页版", 9)
        item(other, "清除缓存", 5)
        item(other, "检查更新", 13)
        item(other, "用户协议", 11)
        item(other, "隐私政策", 12)
        val danger = card(binding.container)
        text("注销账号", 16f, "#FF4D4F").apply {
            setPadding(dp(16), dp(14), dp(16), dp(14))
            setOnClickListener { DeleteAccountFragment().T(l(), "delete_account") }
        }.also(danger::addView)
        text("退出登录", 16f, "#FF4D4F").apply {
            setPadding(dp(16), dp(14), dp(16), dp(14))
            setOnClickListener { SettingsItemAction(this@ProfileFragment, 10).get() }
        }.also(danger::addView)
        return binding.root
    }

    override fun G(view: View) {
        // The observer is bound to n() and passes every new state, including null, to render.
        viewModel.state.observe(n()) { render(it as UserProfile?) }
        viewModel.startLoading()
        // The VIP status is fetched apart from the profile load, so the two results may arrive in
        // either order.
        loadVip()
    }

    /** The header's name, then the info rows (UiCallback kind 6). */
    private fun render(p: UserProfile?) {
        // An empty or null nickname shows as a dash.
        headerName?.text = p?.nickname?.ifEmpty { null } ?: "-"
        // Skipped while phoneText is null, which holds until x has built the info rows.
        if (phoneText != null) app.fragment.UiCallback(6, this).apply(p)
    }

    private fun loadVip() {
        n().lifecycleScope.launch {
            val r = withContext(Dispatchers.IO) { ApiClient.fetchVipStatus() }
            // Returns without touching anything when vipText is null.
            val view = vipText ?: return@launch
            if (r.success && r.isVip) {
                view.tag = true
                // Only the first ten characters of vipEndDate are shown, and the bracketed part is
                // left out when it is null.
                view.text = "VIP会员 · 剩余${r.daysRemaining}天" + (r.vipEndDate?.let { "（至 ${it.take(10)}）" } ?: "")
                view.setTextColor(Color.parseColor("#D4A017"))
            } else {
                view.tag = false
                // A failed request shows the server error, or a default text when that is null. A
                // successful non-VIP answer offers the subscription instead.
                view.text = if (r.success) "未开通会员 · 点击开通" else (r.error ?: "会员状态获取失败")
                view.setTextColor(Color.parseColor("#667EEA"))
            }
        }
    }

    /** The update dialog: update now (after the notification permission on Android 13+) or later. */
    fun showUpdateDialog(update: Matrix2) {
        app.update.showUpdateDialog(L(), update) {
            // Below API 33, notifications need no runtime permission, so the download starts at
            // once.
            if (Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(L(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                startDownload(update)
            } else {
                // Stored before launching the request, so the permission callback knows which
                // update to download.
                pendingUpdate = update
                activityLauncher.a(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /** Starts the download service for the update; its notifications show the progress. */
    fun startDownload(update: AppUpdateInfo) {
        pendingUpdate = null
        AppUpdateService.start(L(), update)
        ToastHelper.showSuccess("开始下载 v${update.latestVersionName}，请在通知栏查看进度")
    }

    private fun text(value: String, size: Float, color: String, bold: Boolean = false) = TextView(L()).apply {
        text = value
        textSize = size
        setTextColor(Color.parseColor(color))
        if (bold) typeface = Typeface.DEFAULT_BOLD
    }

    private fun card(parent: LinearLayout) = LinearLayout(L()).apply {
        orientation = LinearLayout.VERTICAL
        background = L().getDrawable(R.drawable.card_background)
        layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(16) }
        // Each card adds itself to parent with a 16 dp top margin, so cards stack with even gaps.
        parent.addView(this)
    }

    private fun infoRow(parent: LinearLayout, label: String): TextView {
        val row = LinearLayout(L()).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(16), dp(12), dp(16), dp(12))
        }
        // The label takes weight 1 of the row, which pushes the value text to the right edge.
        row.addView(text(label, 15f, "#666666"), LinearLayout.LayoutParams(0, -2, 1f))
        val value = text("-", 15f, "#333333")
        row.addView(value)
        parent.addView(row)
        // Returns the value view rather than the row, so callers hold the text that changes; it
        // starts as a dash.
        return value
    }

    private fun item(parent: LinearLayout, label: String, action: Int) {
        text(label, 16f, "#333333").apply {
            setPadding(dp(16), dp(14), dp(16), dp(14))
            setOnClickListener { SettingsItemAction(this@ProfileFragment, action).get() }
        }.also(parent::addView)
    }
}

/** The launch block of the settings entry "检查更新": asks the backend and shows the update dialog. */
class UpdateCheckCoroutine(val fragment: ProfileFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastHelper.showInfo("正在检查更新...")
        val update = withContext(Dispatchers.IO) { call<AppUpdateInfo?>(UpdateChecker(null)) }
        // Nothing further happens when fragment.q() is false after the check.
        if (!fragment.q()) return
        // Only a Matrix2 opens the dialog. Null and any other AppUpdateInfo both report the app as
        // up to date.
        if (update is Matrix2) fragment.showUpdateDialog(update) else ToastHelper.showSuccess("已是最新版本")
    }
}
