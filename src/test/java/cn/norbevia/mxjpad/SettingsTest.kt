/*
 * Tests the settings tab (index 8): profile display, VIP subscription and activation, profile and
 * password edits, feedback, account deletion, customer-service dialing, cache clearing and logout.
 * SettingsScreen holds the shared steps. open saves a session, goes through the login screen to
 * MainActivity and waits for the profile to load; dialog waits until a tagged child dialog is
 * showing; started takes the next activity intent the application fired. Each test uses its own
 * phone number, and the results are checked in the backend store, in the views and in the saved
 * preferences.
 */
package cn.norbevia.mxjpad

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.account.ProfileFragment
import app.login.TokenStore
import cn.norbevia.mxjpad.TestSupport.shows
import cn.norbevia.mxjpad.TestSupport.waitUntil
import cn.norbevia.mxjpad.auth.LoginActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What a test of the settings tab needs: the tab opened with a saved session, views found by their text. */
object SettingsScreen {
    /**
     * A getter, so each read calls Backend.start() and returns that call's store.
     */
    val store get() = Backend.start().store

    /** MainActivity with a saved session for phone, the settings tab (8) clicked and its profile loaded. */
    fun open(phone: String, password: String = "secret9"): Pair<MainActivity, ProfileFragment> {
        // The password is passed through, so the password tests know the stored one.
        TestSupport.savedSession(RuntimeEnvironment.getApplication(), phone, password)
        // The app's start: the login screen takes the saved token and hands over to the main window.
        val login = TestSupport.open(LoginActivity::class.java)
        val activity = TestSupport.open(MainActivity::class.java, shadowOf(login).nextStartedActivity)
        // Index 8 of the tab bar is the settings tab.
        activity.binding.tabContainer.getChildAt(8).performClick()
        var fragment: ProfileFragment? = null
        // The fragment is looked up again on every poll. The wait ends only when the view exists,
        // the phone text is no longer "-" and the VIP line has a tag, meaning profile and VIP
        // state have both loaded.
        waitUntil {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()
            fragment?.view != null && fragment!!.phoneText?.text != "-" && fragment!!.vipText?.tag != null
        }
        return activity to fragment!!
    }

    /**
     * The visibility check applies only to the matching view itself, so a visible text inside a
     * hidden parent still matches.
     */
    fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text && root.visibility == View.VISIBLE) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * When the text is absent, checkNotNull throws with every text under root listed.
     */
    fun click(root: View, text: String) = checkNotNull(find(root, text)) { "no \"$text\" in ${TestSupport.texts(root)}" }.performClick()

    /** The dialog fragment the settings screen shows under tag, once it is shown. */
    fun dialog(owner: Fragment, tag: String): DialogFragment {
        var d: DialogFragment? = null
        // Waits until the dialog is actually showing, not just added, so its views can be read
        // right away.
        waitUntil { d = owner.childFragmentManager.findFragmentByTag(tag) as DialogFragment?; d?.dialog?.isShowing == true }
        return d!!
    }

    /**
     * True once the tagged fragment has been removed, which is after dismissal.
     */
    fun gone(owner: Fragment, tag: String) = owner.childFragmentManager.findFragmentByTag(tag) == null

    /**
     * Each call takes the next queued intent, so a test that reads it once will not see the same
     * intent again.
     */
    fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class SettingsTest {
    @After
    fun closeActivities() = TestSupport.closeAll()

    private val store = SettingsScreen.store

    @Test
    fun profileShowsTheUserAndTheVipState() {
        // VIP is granted before opening, so the profile's first load already sees it.
        Backend.start().setVip("13911110001", true)
        val (_, profile) = SettingsScreen.open("13911110001")
        val screen = profile.requireView()
        // The phone is shown masked, with the middle four digits replaced.
        assertEquals("139****0001", profile.phoneText!!.text)
        assertEquals("店员", profile.nicknameText!!.text)
        // Fields the user never set read as unset, not as the text "null".
        assertEquals(listOf("-", "-", "未绑定"), listOf(profile.storeNameText, profile.storeAddressText, profile.wechatBindText).map { it!!.text.toString() })
        assertTrue(TestSupport.texts(screen).toString(), shows(screen, "VIP会员 · 剩余"))
    }

    @Test
    fun subscribeDialogFromTheVipLineLeadsToActivation() {
        val (_, profile) = SettingsScreen.open("13911110002")
        // A user never made VIP gets the subscribe prompt on the VIP line.
        assertEquals("未开通会员 · 点击开通", profile.vipText!!.text)
        profile.vipText!!.performClick()
        val subscribe = SettingsScreen.dialog(profile, "subscribe")
        assertTrue(shows(subscribe.requireView(), "该功能为 VIP 会员专属"))
        SettingsScreen.click(subscribe.requireView(), "去激活")
        SettingsScreen.dialog(profile, "subscription")
        // Going to activation replaces the subscribe dialog instead of stacking on it.
        assertTrue(SettingsScreen.gone(profile, "subscribe"))
    }

    @Test
    fun editProfileSavesAndTheScreenShowsIt() {
        val (_, profile) = SettingsScreen.open("13911110003")
        SettingsScreen.click(profile.requireView(), "编辑资料")
        val edit = SettingsScreen.dialog(profile, "edit_profile") as app.account.EditProfileFragment
        val b = edit.binding!!
        assertEquals("店员", b.nicknameInput.text.toString())
        b.nicknameInput.setText("王店长")
        b.shopNameInput.setText("丽人坊")
        b.shopAddressInput.setText("人民路 8 号")
        b.btnSave.performClick()
        // Waits for the screen to show the new shop name and for the form to close, so the asserts
        // below read settled values.
        waitUntil { profile.storeNameText!!.text == "丽人坊" && SettingsScreen.gone(profile, "edit_profile") }
        assertEquals("王店长", store.users["13911110003"]!!.nickname)
        assertEquals("王店长", profile.nicknameText!!.text)
        assertEquals("人民路 8 号", profile.storeAddressText!!.text)
    }

    @Test
    fun changePasswordChecksTheOldOneThenSaves() {
        val (activity, profile) = SettingsScreen.open("13911110004", "oldpass1")
        SettingsScreen.click(profile.requireView(), "修改密码")
        val dialog = SettingsScreen.dialog(profile, "change_password") as app.account.SaveDialogFragment
        val b = dialog.binding!!
        b.oldPasswordInput.setText("wrong11")
        b.newPasswordInput.setText("newpass2")
        b.confirmPasswordInput.setText("newpass2")
        b.btnSave.performClick()
        // After the backend refuses the old password, the error is shown and save is re-enabled;
        // the stored password is unchanged.
        waitUntil { shows(activity.window.decorView, "当前密码错误") && b.btnSave.isEnabled }
        assertEquals("oldpass1", store.users["13911110004"]!!.password)
        b.oldPasswordInput.setText("oldpass1")
        b.btnSave.performClick()
        // With the right old password the dialog closes and the backend holds the new password.
        waitUntil { SettingsScreen.gone(profile, "change_password") }
        assertEquals("newpass2", store.users["13911110004"]!!.password)
    }

    @Test
    fun passwordRulesAreCheckedBeforeAnyRequest() {
        val (activity, profile) = SettingsScreen.open("13911110005", "oldpass1")
        SettingsScreen.click(profile.requireView(), "修改密码")
        val b = (SettingsScreen.dialog(profile, "change_password") as app.account.SaveDialogFragment).binding!!
        b.oldPasswordInput.setText("oldpass1")
        b.newPasswordInput.setText("12345")
        b.confirmPasswordInput.setText("12345")
        b.btnSave.performClick()
        // A five-character password fails the length rule first.
        waitUntil { shows(activity.window.decorView, "新密码至少6位") }
        b.newPasswordInput.setText("123456")
        b.btnSave.performClick()
        // The new password now has six characters while the confirmation still has five, so the
        // mismatch rule fails next.
        waitUntil { shows(activity.window.decorView, "两次密码不一致") }
        assertTrue(b.btnSave.isEnabled)
        // Neither failure changed the stored password, and save stays enabled.
        assertEquals("oldpass1", store.users["13911110005"]!!.password)
    }

    @Test
    fun feedbackIsSentAndTheFormCloses() {
        val (activity, profile) = SettingsScreen.open("13911110006")
        SettingsScreen.click(profile.requireView(), "意见反馈")
        val b = (SettingsScreen.dialog(profile, "feedback") as app.account.ActionFormFragment).binding!!
        b.btnSubmit.performClick()
        // An empty submit is refused with a prompt and the form stays open.
        waitUntil { shows(activity.window.decorView, "请输入反馈内容") }
        b.feedbackContent.setText("拍照时偶尔卡顿")
        b.contactInput.setText("wx:abc")
        b.btnSubmit.performClick()
        waitUntil { SettingsScreen.gone(profile, "feedback") && shows(activity.window.decorView, "感谢您的反馈") }
    }

    @Test
    fun deleteAccountNeedsDeleteAndThePasswordThenGoesToLogin() {
        val (activity, profile) = SettingsScreen.open("13911110007", "mypass77")
        SettingsScreen.click(profile.requireView(), "注销账号")
        val dialog = SettingsScreen.dialog(profile, "delete_account") as app.account.DeleteAccountFragment
        val root = dialog.requireView()
        dialog.deleteInput!!.setText("delete")
        SettingsScreen.click(root, "下一步")
        // Lowercase input is refused; the step advances only on uppercase DELETE.
        assertEquals("请输入大写 DELETE 以确认", dialog.errorText!!.text)
        dialog.deleteInput!!.setText("DELETE")
        SettingsScreen.click(root, "下一步")
        dialog.passwordInput!!.setText("wrong777")
        SettingsScreen.click(root, "确认注销")
        // A wrong password leaves the dialog open with an error and the confirm button enabled
        // again; the user still exists.
        waitUntil { dialog.errorText!!.text == "密码错误" && dialog.confirmButton!!.isEnabled }
        assertTrue(store.users.containsKey("13911110007"))
        dialog.passwordInput!!.setText("mypass77")
        SettingsScreen.click(root, "确认注销")
        // The correct password deletes the user and finishes the main window.
        waitUntil { activity.isFinishing }
        assertFalse(store.users.containsKey("13911110007"))
        assertEquals(LoginActivity::class.java.name, SettingsScreen.started()!!.component!!.className)
        // The saved token is gone, so a restart would not reuse the deleted session.
        assertNull(TokenStore.prefs(activity).getString("mxjpad_token", null))
    }

    @Test
    fun activationIsRefusedAndNothingUnlocks() {
        val (activity, profile) = SettingsScreen.open("13911110008")
        app.photo.cachedVip = false // the VIP cache outlives earlier tests in this JVM
        SettingsScreen.click(profile.requireView(), "激活会员")
        val dialog = SettingsScreen.dialog(profile, "subscription") as app.account.ActivationDialogFragment
        // The backend refuses this code, as the message below shows.
        dialog.codeInput!!.setText("VIP-2024-ABCD")
        SettingsScreen.click(dialog.requireView(), "激活")
        waitUntil { shows(activity.window.decorView, "激活码无效或已被使用") }
        // The dialog stays open after a refusal, and neither the store nor the VIP cache turns VIP
        // on.
        assertTrue(dialog.dialog!!.isShowing)
        assertFalse(store.isVip("13911110008"))
        assertFalse(app.photo.cachedVip)
    }

    @Test
    fun contactServiceDialsTheServiceNumber() {
        val (activity, profile) = SettingsScreen.open("13911110009")
        SettingsScreen.click(profile.requireView(), "联系客服")
        val dialog = SettingsScreen.dialog(profile, "contact_service") as app.account.PhoneDialogFragment
        dialog.binding!!.phoneRow.performClick()
        // Tapping the phone row starts a dial intent, which only opens the dialer and places no
        // call.
        val dial = SettingsScreen.started()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-555-0100", dial.dataString)
        dialog.binding!!.btnClose.performClick()
        waitUntil { SettingsScreen.gone(profile, "contact_service") }
    }

    @Test
    fun clearCacheEmptiesTheCacheAfterConfirm() {
        val (activity, profile) = SettingsScreen.open("13911110010")
        // Puts a 64-byte file in a subdirectory of the cache so the test can check that nested
        // files are cleared.
        val junk = File(activity.cacheDir, "thumbs/old.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        SettingsScreen.click(profile.requireView(), "清除缓存")
        SettingsScreen.click(SettingsScreen.dialog(profile, "clear_cache").requireView(), "清除")
        waitUntil { shows(activity.window.decorView, "缓存已清除") }
        assertFalse(junk.exists())
        // Clearing removes the contents but keeps the cache directory itself.
        assertTrue(activity.cacheDir.isDirectory)
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        val (activity, profile) = SettingsScreen.open("13911110011")
        SettingsScreen.click(profile.requireView(), "退出登录")
        SettingsScreen.click(SettingsScreen.dialog(profile, "logout").requireView(), "退出")
        waitUntil { activity.isFinishing }
        assertEquals(LoginActivity::class.java.name, SettingsScreen.started()!!.component!!.className)
        // The default is true, so the check also fails if the key was removed instead of set to
        // false.
        assertFalse(activity.getSharedPreferences("mxj_settings", 0).getBoolean("is_logged_in", true))
        assertNull(TokenStore.prefs(activity).getString("mxjpad_token", null))
        // Logout clears the in-memory API token as well as the stored one, so later requests carry
        // no session.
        assertNull(app.api.ApiClient.token)
    }
}
