/*
 * Shows a dialog built in code, 420 dp wide, with a title, a 220 dp square image, and a close and
 * a save button. Both buttons are ActionClickListener instances, with codes 0 and 1. Once the view
 * exists, the image at CODE_URL is downloaded on the IO dispatcher. The bitmap, or null on any
 * failure, goes to QrCodeLoader in the same coroutine. MiniProgramSetupTask writes a bitmap as a
 * PNG into the shared image collection and reports the outcome through SaveResultNotifier on the
 * main thread.
 */
package app.account

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.BackendOverride
import app.fragment.BaseDialogFragment
import cn.norbevia.mxjpad.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** The mini-program code dialog: loads the code image (QrCodeLoader shows it) and saves it to the gallery. */
class MiniProgramFragment : BaseDialogFragment() {
    @JvmField var qrBitmap: Bitmap? = null
    @JvmField var qrImage: ImageView? = null
    @JvmField var saveButton: TextView? = null

    /**
     * True only while the fragment is attached and its view exists.
     */
    fun isActive(): Boolean = isAdded && view != null

    /**
     * Scales by density and truncates; at density 1.5, dp(220) is 330 pixels.
     */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    override fun onStart() {
        super.onStart()
        requestCode(width = 420)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            background = ctx.getDrawable(R.drawable.card_background)
            setPadding(dp(24), dp(24), dp(24), dp(20))
        }
        root.addView(TextView(ctx).apply {
            text = "微信小程序"; textSize = 18f; typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.parseColor("#333333"))
        })
        qrImage = ImageView(ctx).apply { layoutParams = LinearLayout.LayoutParams(dp(220), dp(220)) }.also(root::addView)
        val row = LinearLayout(ctx)
        row.addView(TextView(ctx).apply {
            text = "关闭"; gravity = Gravity.CENTER; setPadding(dp(16), dp(12), dp(16), dp(12))
            setOnClickListener(ActionClickListener(this@MiniProgramFragment, 0))
        }, LinearLayout.LayoutParams(0, -2, 1f))
        saveButton = TextView(ctx).apply {
            text = "保存到相册"; gravity = Gravity.CENTER; setPadding(dp(16), dp(12), dp(16), dp(12))
            setTextColor(Color.parseColor("#667EEA"))
            setOnClickListener(ActionClickListener(this@MiniProgramFragment, 1))
        }.also { row.addView(it, LinearLayout.LayoutParams(0, -2, 1f)) }
        root.addView(row)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    // Each load builds its own client with the BackendOverride interceptor added.
                    // execute blocks, which is why this runs on the IO dispatcher.
                    val client = OkHttpClient.Builder().addInterceptor(BackendOverride.INSTANCE).build()
                    // use closes the response. A non-2xx status, a missing body or bytes that fail
                    // to decode all give null.
                    client.newCall(Request.Builder().url(CODE_URL).build()).execute().use { r ->
                        if (r.isSuccessful) r.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } else null
                    }
                } catch (e: Exception) {
                    // Network and decode exceptions also become null, so QrCodeLoader gets null
                    // for every kind of failure.
                    null
                }
            }
            // The cast only changes the declared function type. invoke runs QrCodeLoader inside
            // this coroutine with this scope, on the main thread that lifecycleScope uses.
            @Suppress("UNCHECKED_CAST")
            (QrCodeLoader(this@MiniProgramFragment, bitmap, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    companion object {
        @JvmField val classInit = 0
        const val CODE_URL = "https://www.backend.example/api/app/miniprogram-code"
    }
}

/** The launch block of the save button: writes the code image to the gallery, then SaveResultNotifier reports. */
class MiniProgramSetupTask(val fragment: MiniProgramFragment, val bitmap: Bitmap, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ok = try {
            val resolver = fragment.requireContext().contentResolver
            val values = ContentValues().apply {
                // The current time in milliseconds gives each saved file a name that differs from
                // earlier saves.
                put(MediaStore.Images.Media.DISPLAY_NAME, "miniprogram_${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // Success needs a non-null entry, an opened stream and compress returning true. A null
            // stream makes the comparison false.
            uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
        } catch (e: Exception) {
            false
        }
        // SaveResultNotifier runs on the main dispatcher, whatever context invoked this task.
        withContext(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            (SaveResultNotifier(fragment, ok, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
