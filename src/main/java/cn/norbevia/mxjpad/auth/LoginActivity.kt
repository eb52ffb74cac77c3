/*
 * Shows a phone login and registration screen: if both a saved token and the is_logged_in flag
 * exist it goes straight to MainActivity, otherwise it builds a form whose visible fields depend
 * on the registerMode and passwordMode flags. onCreate wires seven controls to LoginClickListener
 * instances told apart by an index. handleLoginResult stores a successful login in ApiClient.token
 * and two preference files, then moves on to MainActivity. resetSmsButton and smsCountdown manage
 * the SMS code button, and onDestroy cancels any countdown still running.
 */
package cn.norbevia.mxjpad.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import cn.norbevia.mxjpad.MainActivity
import cn.norbevia.mxjpad.R
import y0.c0_2
import app.api.ApiClient
import app.api.AuthSession
import app.api.LoginResponse
import app.ui.ToastHelper
import app.login.LoginClickListener
import app.login.TokenStore
import app.ui.binding.LoginBinding

class LoginActivity : c0_2() {

    /**
     * Assigned first thing in onCreate, and read by every UI method here, including the
     * companion's resetSmsButton, so calling them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginBinding

    /**
     * Nothing in this class sets it, so it stays null unless assigned from outside; onDestroy
     * cancels it if present.
     */
    var smsCountdown: CountDownTimer? = null

    /**
     * When true it overrides passwordMode in both updateModeTabs and updateFormVisibility;
     * JvmField exposes it as a plain field to Java callers.
     */
    @JvmField var registerMode = false
    /**
     * updateModeTabs records this even in register mode, so returning to login mode later shows
     * whichever tab was chosen last.
     */
    @JvmField var passwordMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A stored token is handed to ApiClient.token before the auto-login check, so it is
        // set even if the is_logged_in flag is missing and the form is shown.
        val savedToken = TokenStore.prefs(this).getString("mxjpad_token", null)
        if (savedToken != null) ApiClient.token = savedToken

        val prefs = getSharedPreferences("mxj_settings", MODE_PRIVATE)
        // Skipping the form needs both the flag in mxj_settings and a token in TokenStore.prefs; either
        // one alone still shows the login screen.
        if (prefs.getBoolean("is_logged_in", false) &&
            TokenStore.prefs(this).getString("mxjpad_token", null) != null
        ) {
            startActivity(Intent(this, MainActivity::class.java))
            // finish removes the login screen from the back stack, and return skips the form setup
            // and listener wiring below.
            finish()
            return
        }

        // Feature icons
        binding.feature1.featureIcon.setImageResource(R.drawable.ic_tab_clients)
        binding.feature1.featureText.setText("客户管理")
        binding.feature2.featureIcon.setImageResource(R.drawable.ic_tab_capture)
        binding.feature2.featureText.setText("影像采集")
        binding.feature3.featureIcon.setImageResource(R.drawable.ic_tab_assessment)
        binding.feature3.featureText.setText("数据分析")

        // Starts on the SMS tab; updateModeTabs returns early when registerMode is true, so the
        // following updateFormVisibility call is what lays out the form in that case.
        updateModeTabs(false)
        updateFormVisibility()

        // Each listener receives this activity and a distinct index from 0 to 6, one per control.
        binding.modeSms.setOnClickListener(LoginClickListener(this, 0))
        binding.modePassword.setOnClickListener(LoginClickListener(this, 1))
        binding.btnGetSms.setOnClickListener(LoginClickListener(this, 2))
        binding.btnLogin.setOnClickListener(LoginClickListener(this, 3))
        binding.btnRegister.setOnClickListener(LoginClickListener(this, 4))

        binding.linkTerms.setOnClickListener(LoginClickListener(this, 5))
        binding.linkPrivacy.setOnClickListener(LoginClickListener(this, 6))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running timer from ticking into a destroyed activity; the safe call does nothing
        // when no countdown was started.
        smsCountdown?.cancel()
    }

    fun openUrl(url: String) {
        try {
            // Any exception, such as no app being able to open the URI, is caught and shown as an
            // error toast instead of crashing.
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            ToastHelper.showError("无法打开链接")
        }
    }

    fun setLoading(loading: Boolean) {
        binding.btnLogin.isEnabled = !loading
        // When loading ends, the label follows registerMode, so in register mode the register text
        // comes back rather than the login text.
        binding.btnLogin.text = if (loading) "处理中..." else if (registerMode) "注册" else "登录"
    }

    fun updateModeTabs(usePassword: Boolean) {
        passwordMode = usePassword
        // In register mode the tab row is hidden, so only the flag is stored and neither the tab
        // styling nor the form refresh runs.
        if (registerMode) return

        if (usePassword) {
            binding.modeSms.background = null
            binding.modeSms.setTextColor(getColor(R.color.text_primary))
            binding.modePassword.background = getDrawable(R.drawable.bg_login_method_selected)
            binding.modePassword.setTextColor(getColor(R.color.white))
        } else {
            binding.modeSms.background = getDrawable(R.drawable.bg_login_method_selected)
            binding.modeSms.setTextColor(getColor(R.color.white))
            binding.modePassword.background = null
            binding.modePassword.setTextColor(getColor(R.color.text_primary))
        }

        updateFormVisibility()
    }

    fun updateFormVisibility() {
        // Register mode shows the SMS row and the password field together, plus nickname,
        // confirmation and terms. Login mode shows only one of SMS or password, depending on
        // passwordMode.
        if (registerMode) {
            binding.modeToggleRow.visibility = android.view.View.GONE
            binding.smsLabel.visibility = android.view.View.VISIBLE
            binding.smsRow.visibility = android.view.View.VISIBLE
            binding.passwordLabel.visibility = android.view.View.VISIBLE
            binding.passwordInput.visibility = android.view.View.VISIBLE
            binding.nicknameLabel.visibility = android.view.View.VISIBLE
            binding.nicknameInput.visibility = android.view.View.VISIBLE
            binding.confirmPasswordLabel.visibility = android.view.View.VISIBLE
            binding.confirmPasswordInput.visibility = android.view.View.VISIBLE
            binding.termsRow.visibility = android.view.View.VISIBLE
            binding.titleText.setText("注册账号")
            binding.subtitleText.setText("创建您的美学镜AI账号")
            binding.btnLogin.setText("注册")
            binding.btnRegister.setText("已有账号？立即登录")
        } else {
            binding.modeToggleRow.visibility = android.view.View.VISIBLE
            binding.nicknameLabel.visibility = android.view.View.GONE
            binding.nicknameInput.visibility = android.view.View.GONE
            binding.confirmPasswordLabel.visibility = android.view.View.GONE
            binding.confirmPasswordInput.visibility = android.view.View.GONE
            binding.termsRow.visibility = android.view.View.GONE
            binding.titleText.setText("欢迎登录")
            binding.subtitleText.setText("请使用手机号登录您的账户")
            binding.btnLogin.setText("登录")
            binding.btnRegister.setText("还没有账号？立即注册")
            if (passwordMode) {
                binding.smsLabel.visibility = android.view.View.GONE
                binding.smsRow.visibility = android.view.View.GONE
                binding.passwordLabel.visibility = android.view.View.VISIBLE
                binding.passwordInput.visibility = android.view.View.VISIBLE
            } else {
                binding.smsLabel.visibility = android.view.View.VISIBLE
                binding.smsRow.visibility = android.view.View.VISIBLE
                binding.passwordLabel.visibility = android.view.View.GONE
                binding.passwordInput.visibility = android.view.View.GONE
            }
        }
    }

    /**
     * Both instance methods forward to the companion versions, which take the activity explicitly.
     */
    fun handleLoginResult(result: LoginResponse) = handleLoginResult(this, result)
    fun resetSmsButton() = resetSmsButton(this)

    companion object {
        const val DEFAULT_FLAGS = 0
        // Loading is cleared before the branch, so on failure the button is re-enabled. Success
        // needs both success true and non-null data; anything else shows result.error, or the
        // fallback text when that is null.
        fun handleLoginResult(activity: LoginActivity, result: LoginResponse) {
            activity.setLoading(false)
            val data = result.data
            if (result.success && data != null) {
                val user = data.user
                val phone = user.phone
                val userId = user.id
                val nickname = user.nickname
                val token = data.token

                // The new token goes to ApiClient.token before it is persisted, so requests made right
                // after this use it without reading prefs.
                ApiClient.token = token

                // Save token to SharedPreferences
                TokenStore.prefs(activity).edit()
                    .putString("mxjpad_token", token)
                    .putString("user_phone", phone)
                    .apply()

                // Save login state to mxj_settings
                activity.getSharedPreferences("mxj_settings", MODE_PRIVATE).edit()
                    .putBoolean("is_logged_in", true)
                    .putString("user_id", userId.toString())
                    .putString("user_nickname", nickname)
                    .apply()

                AuthSession.loggedOutNotified = false
                ToastHelper.showSuccess("登录成功")
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // Finishing keeps the back button from returning to the login screen after a
                // successful login.
                activity.finish()
            } else {
                ToastHelper.showError(result.error ?: "登录失败")
            }
        }
        @JvmStatic
        fun resetSmsButton(activity: LoginActivity) {
            // Only the label and enabled state are reset; smsCountdown is neither cancelled nor
            // cleared here.
            activity.binding.btnGetSms.text = "获取验证码"
            activity.binding.btnGetSms.isEnabled = true
        }
    }
}
