/*
 * Robolectric tests of the login screen against the Backend test server, read through its shared
 * store. Every test opens LoginActivity and drives it through its binding. Captcha texts, SMS
 * codes, tokens and users are read from or written into that store directly, so the UI can be
 * completed without a real phone. openedMain decides whether a login succeeded by looking at the
 * activity the screen started.
 */
package cn.norbevia.mxjpad

import android.app.Dialog
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import cn.norbevia.mxjpad.TestSupport.waitUntil
import cn.norbevia.mxjpad.auth.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The login screen's jobs, through its own views, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Closes every opened activity after each test.
     */
    @After
    fun closeActivities() = TestSupport.closeAll()

    /**
     * The backend's in-memory store: captchas, SMS codes, tokens and users that the tests read and
     * add to.
     */
    private val store = Backend.start().store

    private fun open() = TestSupport.open(LoginActivity::class.java)

    /**
     * The shadow's next started activity is taken off its queue, so each call sees a new start,
     * and waiting on this ends at the first start of MainActivity.
     */
    private fun openedMain(activity: LoginActivity): Boolean =
        shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name

    /** Get SMS code: the captcha dialog, typed from what the stand-in drew, then the code it sent. */
    private fun requestCode(activity: LoginActivity, phone: String): String {
        activity.binding.phoneInput.setText(phone)
        activity.binding.btnGetSms.performClick()
        // The captcha dialog opens asynchronously after the SMS button is clicked.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The last value in the map's iteration order is taken as the captcha just drawn for this
        // dialog.
        val captchaText = store.captchas.values.last()
        dialog.findViewById<EditText>(android.R.id.edit)!!.setText(captchaText)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The SMS code exists in the store and the button shows its countdown, ending in "s", once
        // the send has gone through.
        waitUntil { store.smsCodes.containsKey(phone) && activity.binding.btnGetSms.text.endsWith("s") }
        return store.smsCodes[phone]!!
    }

    @Test
    fun theLauncherOpensTheLoginForm() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The app's launcher entry must be the login screen.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val activity = TestSupport.open(LoginActivity::class.java, launch)
        with(activity.binding) {
            // The phone field, both mode switches, login and register all show on the first
            // screen.
            assertTrue(phoneInput.isShown && modeSms.isShown && modePassword.isShown && btnLogin.isShown && btnRegister.isShown)
            assertEquals("登录", btnLogin.text.toString())
        }
    }

    @Test
    fun smsCodeLoginSavesTheSessionAndOpensTheMainWindow() {
        val activity = open()
        val code = requestCode(activity, "13800001111")
        activity.binding.smsCodeInput.setText(code)
        activity.binding.btnLogin.performClick()
        waitUntil { openedMain(activity) }
        // A successful login sets the logged-in flag in the settings preferences.
        assertTrue(activity.getSharedPreferences("mxj_settings", 0).getBoolean("is_logged_in", false))
        val token = app.login.TokenStore.prefs(activity).getString("mxjpad_token", null)
        // The saved token belongs to this phone in the backend and is also handed to the HTTP
        // client.
        assertEquals("13800001111", store.tokens[token])
        assertEquals(token, app.api.ApiClient.token)
    }

    @Test
    fun aWrongCodeShowsTheErrorThenPasswordLoginWorks() {
        val first = open()
        // A captcha confirmed blank only warns: the SMS button is back for another try.
        first.binding.phoneInput.setText("13800003333")
        first.binding.btnGetSms.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only a warning follows: the button is enabled again and shows its starting label.
        waitUntil { first.binding.btnGetSms.isEnabled && first.binding.btnGetSms.text == "获取验证码" }
        requestCode(first, "13800003333")
        // Picks a code that surely differs from the one that was sent.
        first.binding.smsCodeInput.setText(if (store.smsCodes["13800003333"] == "000000") "111111" else "000000")
        first.binding.btnLogin.performClick()
        waitUntil { TestSupport.texts(first.window.decorView).contains("验证码错误") }
        assertFalse(openedMain(first))

        // A user with a password, added straight to the store, for the password login below.
        store.addUser("13800002222", "老板", "pass1234")
        val activity = open()
        activity.binding.modePassword.performClick()
        activity.binding.phoneInput.setText("13800002222")
        activity.binding.passwordInput.setText("pass1234")
        activity.binding.btnLogin.performClick()
        waitUntil { openedMain(activity) }
        // A saved session skips the form on the next start.
        val next = TestSupport.open(LoginActivity::class.java)
        assertTrue(next.isFinishing)
    }

    @Test
    fun registerCreatesTheAccountOnce() {
        val activity = open()
        activity.binding.btnRegister.performClick()
        // Register mode shows the nickname field.
        assertEquals(android.view.View.VISIBLE, activity.binding.nicknameInput.visibility)
        val code = requestCode(activity, "13800004444")
        with(activity.binding) {
            smsCodeInput.setText(code)
            nicknameInput.setText("新店员")
            passwordInput.setText("newpass1")
            confirmPasswordInput.setText("newpass1")
            cbAgreeTerms.isChecked = true
            // Sends the code, nickname, matching passwords and the accepted terms in one submit.
            btnLogin.performClick()
        }
        waitUntil { openedMain(activity) }
        // The account is stored under this phone with the nickname typed in the form.
        assertEquals("新店员", store.users["13800004444"]!!.nickname)
    }
}
