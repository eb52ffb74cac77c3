/*
 * Builds a two-step account-deletion dialog entirely in code. Step one shows a warning, a text
 * input and two buttons. Step two, hidden at first, holds a password input, a back button, a
 * hidden progress bar and the confirm button, with a shared hidden error line below both steps.
 * Each button gets a DeleteAccountClick with an action code: 0 and 1 on step one, 3 and 2 on step
 * two. The views are kept in fields for that listener and DeleteAccountTask, which on success logs
 * out, resets the VIP cache and restarts at login with a cleared task.
 */
package app.account

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.u0_2
import app.api.ApiClient.run as call
import app.api.ApiResponse
import app.api.DeleteAccountRequest
import app.login.SessionManager
import app.photo.cachedVip
import app.photo.lastVipCheck
import app.ui.ToastHelper
import cn.norbevia.mxjpad.R
import cn.norbevia.mxjpad.auth.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Two-step account deletion: type DELETE, then the password (DeleteAccountClick drives the steps). */
class DeleteAccountFragment : y0.r_2() {
    companion object {
        @JvmField val classInit = 0
    }

    @JvmField var deleteInput: EditText? = null
    @JvmField var passwordInput: EditText? = null
    @JvmField var errorText: TextView? = null
    @JvmField var step1Layout: View? = null
    @JvmField var step2Layout: View? = null
    @JvmField var confirmButton: TextView? = null
    @JvmField var progressBar: View? = null

    fun dismissDialog(allowStateLoss: Boolean, fromOnSaveInstanceState: Boolean) = Q(allowStateLoss, fromOnSaveInstanceState)

    /**
     * Converts dp to pixels with the density from m()'s display metrics and truncates the result;
     * at density 2.75, dp(16) is 44.
     */
    fun dp(value: Int): Int = (value * m().displayMetrics.density).toInt()

    override fun E() {
        // Sets the dialog window to 480 dp wide and wrap-content high through u0_2.y. That call
        // does nothing while the dialog or its window is null.
        u0_2.y(this, 480)
    }

    override fun x(inflater: LayoutInflater, container: ViewGroup?): View {
        val ctx = L()
        fun text(value: String, size: Float, color: String) = TextView(ctx).apply {
            text = value; textSize = size; setTextColor(Color.parseColor(color))
        }
        fun input(hint: String) = EditText(ctx).apply {
            background = ctx.getDrawable(R.drawable.edit_input_bg)
            setHint(hint); textSize = 14f
            setPadding(dp(16), dp(12), dp(16), dp(12))
            layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = dp(12) }
        }
        fun button(label: String, color: String, action: Int) = text(label, 15f, color).apply {
            gravity = Gravity.CENTER
            setPadding(dp(16), dp(12), dp(16), dp(12))
            // A width of 0 with weight 1 makes the two buttons of a row split its width equally.
            layoutParams = LinearLayout.LayoutParams(0, -2, 1f)
            setOnClickListener(DeleteAccountClick(this@DeleteAccountFragment, action))
        }
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            background = ctx.getDrawable(R.drawable.card_background)
            setPadding(dp(24), dp(24), dp(24), dp(20))
        }
        root.addView(text("注销账号", 18f, "#FF4D4F").apply { typeface = Typeface.DEFAULT_BOLD })
        val step1 = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        step1.addView(text("注销后账号及其全部数据将被删除且无法恢复。请输入大写 DELETE 以确认。", 14f, "#666666"))
        deleteInput = input("请输入 DELETE").also(step1::addView)
        step1.addView(LinearLayout(ctx).apply {
            addView(button("取消", "#666666", 0))
            addView(button("下一步", "#FF4D4F", 1))
        })
        // Step two starts hidden, so only step one shows when the dialog opens.
        val step2 = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        step2.addView(text("请输入登录密码完成注销", 14f, "#666666"))
        passwordInput = input("请输入密码").apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }.also(step2::addView)
        val row = LinearLayout(ctx).apply { gravity = Gravity.CENTER_VERTICAL }
        row.addView(button("上一步", "#666666", 3))
        progressBar = ProgressBar(ctx).apply { visibility = View.GONE }.also(row::addView)
        confirmButton = button("确认注销", "#FF4D4F", 2).also(row::addView)
        step2.addView(row)
        errorText = text("", 13f, "#FF4D4F").apply { visibility = View.GONE; setPadding(0, dp(8), 0, 0) }
        root.addView(step1)
        root.addView(step2)
        root.addView(errorText)
        step1Layout = step1
        step2Layout = step2
        return root
    }
}

/** The launch block DeleteAccountClick starts: deletes the account, then goes back to login. */
class DeleteAccountTask(val password: String, val fragment: DeleteAccountFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sends the fixed confirmation text DELETE together with the password, not whatever was
        // typed in step one.
        val r = withContext(Dispatchers.IO) { call<ApiResponse>(DeleteAccountRequest(password, "DELETE", null)) }
        // Stops here when fragment.q() is false, before any view or the activity is touched.
        if (!fragment.q()) return
        fragment.progressBar?.visibility = View.GONE
        if (r.success) {
            ToastHelper.showSuccess(r.message?.ifEmpty { null } ?: "账号已注销")
            val activity = fragment.requireActivity()
            SessionManager.logout(activity)
            // Resets the cached VIP flag and its check time, so no VIP state of the deleted
            // account carries over.
            cachedVip = false
            lastVipCheck = 0L
            activity.startActivity(Intent(activity, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        } else {
            // Re-enables confirm so the user can try again. The error line shows the server error,
            // or a default text when that is null or empty.
            fragment.confirmButton?.isEnabled = true
            fragment.errorText?.apply { text = r.error?.ifEmpty { null } ?: "注销失败"; visibility = View.VISIBLE }
        }
    }
}
