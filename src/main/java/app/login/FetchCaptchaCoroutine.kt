/*
 * Shows an image-code dialog before an SMS code can be requested. SmsRequestTask.invoke runs
 * fetchCaptchaCoroutine, which fetches the captcha on the IO dispatcher and then builds a dialog
 * holding a WebView with the returned SVG and a text field. The field and the full response go to
 * CaptchaDialogListener on the confirm button. A failed fetch, a Cancel press or a dismissal all
 * call activity.resetSmsButton(), so the SMS button is usable again.
 */
package app.login

import android.text.InputType
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.api.ApiClient
import app.ui.ToastHelper
import cn.norbevia.mxjpad.auth.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun fetchCaptchaCoroutine(activity: LoginActivity, phone: String) {
    // Only the network call leaves the caller's context; the view building below must run back on
    // the launching UI context, because Android views are created on the main thread.
    val response = withContext(Dispatchers.IO) { ApiClient.fetchCaptcha() }
    val data = response.data
    // Copying data into a local lets the null check smart-cast it, so data.captchaSvg below needs
    // no extra null handling.
    if (response.success && data != null) {
        val container = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 40, 48, 16)
        }
        val webView = WebView(activity).apply {
            settings.javaScriptEnabled = false
        }
        // Strip script tags and inline event handlers from the captcha SVG
        val safeSvg = data.captchaSvg
            .replace(Regex("<script[^>]*>.*?</script>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)), "")
            .replace(Regex("\\son\\w+\\s*=", RegexOption.IGNORE_CASE), " ")
        val html = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0'>" +
            "<style>body{margin:0;display:flex;justify-content:center;align-items:center;} svg{max-width:200px;max-height:60px;}</style></head>" +
            "<body>$safeSvg</body></html>"
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        // A colour value of 0 is fully transparent, so the dialog background shows through around
        // the SVG.
        webView.setBackgroundColor(0)
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        // The WebView spans the full width with a fixed height of 180 pixels; the CSS above caps
        // the SVG itself at 200x60.
        container.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 180))

        val input = EditText(activity).apply {
            id = android.R.id.edit
            hint = "请输入图中字符"
            inputType = InputType.TYPE_CLASS_TEXT
        }
        container.addView(input, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val codeInput = container.findViewById<EditText>(android.R.id.edit)

        AlertDialog.Builder(activity).apply {
            setTitle("请输入验证码")
            setView(container)
            setPositiveButton("确认", CaptchaDialogListener(codeInput, activity, phone, response))
            // Both a Cancel press and a back or outside dismissal reset the SMS button, so every
            // way out of the dialog leaves it usable.
            setNegativeButton("取消") { _, _ -> activity.resetSmsButton() }
            setOnCancelListener { activity.resetSmsButton() }
            create().show()
        }
    } else {
        ToastHelper.showError("获取验证码失败: ${response.error}")
        activity.resetSmsButton()
    }
}

/** The launch block LoginClickListener starts for "get SMS code": the captcha comes first. */
class SmsRequestTask(val activity: LoginActivity, val phone: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchCaptchaCoroutine(activity, phone)
}
