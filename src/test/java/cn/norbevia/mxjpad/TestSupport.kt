package cn.norbevia.mxjpad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.TokenStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** What the tests share: waiting on the app's background work, reading the screen, a saved session. */
object TestSupport {
    private val opened = mutableListOf<ActivityController<*>>()

    /** Creates, starts and shows [cls]; [closeAll] destroys it after the test. */
    fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }.get()

    /** Rebuilds [activity] as a rotation does (state saved, destroyed, created again); the new one. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> recreate(activity: A): A = (opened.first { it.get() === activity } as ActivityController<A>).recreate().get()

    /**
     * Destroys what [open] showed, newest first. A load still running then ends cancelled; left alive,
     * its answer would reach the views while the next test is still starting, before its application exists.
     */
    fun closeAll() {
        opened.asReversed().forEach { it.close() }
        opened.clear()
    }

    /** Runs the main looper until [done] holds (background calls run on real threads). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Every visible text under [root]. */
    fun texts(root: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (root.visibility != View.VISIBLE) return out
        if (root is TextView) out.add(root.text.toString())
        if (root is ViewGroup) for (i in 0 until root.childCount) texts(root.getChildAt(i), out)
        return out
    }

    fun shows(root: View, text: String) = texts(root).any { it.contains(text) }

    /** A user in the stand-in with a session saved the way LoginActivity saves one. */
    fun savedSession(context: Context, phone: String = "13900000009", password: String = "secret9"): String {
        val store = Backend.start().store
        val user = store.users[phone] ?: store.addUser(phone, "店员", password)
        val token = store.issueToken(user)
        TokenStore.prefs(context).edit().putString("mxjpad_token", token).putString("user_phone", phone).commit()
        context.getSharedPreferences("mxj_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("user_id", user.id.toString()).commit()
        // MxjPadApplication loads the saved token at start; the test's application started before the save.
        app.api.ApiClient.token = token
        return token
    }

    /** Calls the backend stand-in as the user of [token]; the reply's JSON, error replies included. */
    fun api(token: String, method: String, path: String, body: String? = null): JSONObject {
        val c = URL(Backend.start().baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return JSONObject(stream.bufferedReader().readText())
    }

    /** A JPEG of one colour, uploaded as the user of [token] the way the capture screen does (multipart "image"); its id. */
    fun upload(token: String, name: String, rgb: Int): Int {
        val img = java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 48) img.setRGB(x, y, rgb)
        val jpeg = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "jpg", it) }.toByteArray()
        val boundary = "b0und4ry"
        val c = URL(Backend.start().baseUrl() + "/api/photos/user-upload-file").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token")
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        c.outputStream.use {
            it.write("--$boundary\r\nContent-Disposition: form-data; name=\"timestamp\"\r\n\r\n${System.currentTimeMillis()}\r\n".toByteArray())
            it.write("--$boundary\r\nContent-Disposition: form-data; name=\"image\"; filename=\"$name\"\r\nContent-Type: image/jpeg\r\n\r\n".toByteArray())
            it.write(jpeg)
            it.write("\r\n--$boundary--\r\n".toByteArray())
        }
        return JSONObject(c.inputStream.bufferedReader().readText()).getInt("id")
    }

    fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()
}
