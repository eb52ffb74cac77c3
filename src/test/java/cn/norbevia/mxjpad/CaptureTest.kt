package cn.norbevia.mxjpad

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.KeyEvent
import android.view.View
import app.api.ApiClient
import app.camera.CameraFragment
import app.camera.NotifySavedTask
import app.photo.PhotoFileUtil
import cn.norbevia.mxjpad.TestSupport.waitUntil
import cn.norbevia.mxjpad.storage.PhotoDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.time.Duration

/** The capture tab's jobs: the stand-in UVC camera's preview, capture by button and by volume key, presets, guides. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class CaptureTest {
    private val store = Backend.start().store
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is set only once the preview runs, so closeTheCamera has nothing to close when a test
     * fails before that.
     */
    private var opened: CameraFragment? = null

    /** The stand-in camera's frame thread (and the microphone's) would outlive the test and slow the next ones. */
    @After
    fun closeTheCamera() {
        opened?.camera?.let { it.setMicEnabled(false); it.closeCamera() }
        // This drops the loud source that aLoudSoundCapturesWhileVoiceControlIsOn installs, so
        // later tests hear no clap.
        ShadowAudioRecord.clearSource()
        TestSupport.closeAll()
    }

    /** Logs in, opens tab 1 and waits for the stand-in camera's preview. */
    private fun openCapture(): Pair<MainActivity, CameraFragment> {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA) // the user allows the camera
        // The application already started before the session was saved; it reads the token at start (MxjPadApplication).
        ApiClient.token = TestSupport.savedSession(app)
        val activity = TestSupport.open(MainActivity::class.java)
        // Tab 1 is the capture tab.
        activity.binding.tabContainer.getChildAt(1).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.content_container) is CameraFragment }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_container) as CameraFragment
        // Robolectric draws no hardware layer, so the TextureView's SurfaceTexture is handed over as the renderer would.
        val preview = fragment.binding!!.preview
        val texture = SurfaceTexture(false)
        preview.setSurfaceTexture(texture)
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(texture, preview.width, preview.height)
        // "停止" on the start/stop button shows the preview is running on screen as well as in the
        // camera.
        waitUntil { fragment.camera?.isPreviewing == true && fragment.binding!!.btnStartStop.text == "停止" }
        // The 500 ms tap guard has to pass first, or the test's first tap would be dropped.
        pass500ms()
        opened = fragment
        return activity to fragment
    }

    /** Taps within 500 ms of the last are dropped; Robolectric's clock only moves when told. */
    private fun pass500ms() = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Each row is (filePath, uploadStatus, cloudUrl). The tests take the rows after an earlier
     * count as the new ones, and read status 1 as uploaded and 2 as a failed upload.
     */
    private fun localPhotos() = runBlocking { PhotoDatabase.getInstance(app).openHelper.readableDatabase
        .query("SELECT filePath, uploadStatus, cloudUrl FROM photos").use { c ->
            generateSequence { if (c.moveToNext()) Triple(c.getString(0), c.getInt(1), c.getString(2)) else null }.toList()
        } }

    @Test
    fun openingTheTabShowsTheStandInCamerasPreview() {
        val (_, fragment) = openCapture()
        val b = fragment.binding!!
        assertEquals(View.GONE, b.emptyTip.visibility)
        assertTrue(b.btnCapture.isEnabled)
        assertTrue(fragment.viewModel.status.value.toString(), (fragment.viewModel.status.value as String).startsWith("预览中 1280x720 MJPEG"))
    }

    /** In the start's native graphics mode too: the saved JPEG is read back for the upload. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun captureButtonSavesLocallyAndUploads() {
        val (_, fragment) = openCapture()
        val before = store.photos.size
        val localBefore = localPhotos().size
        fragment.binding!!.btnCapture.performClick()
        // The 20 s timeout covers the save and the upload. Processing must also be over before the
        // row is read.
        waitUntil(20_000) { localPhotos().drop(localBefore).any { it.second == 1 } && fragment.viewModel.processing.value == false }
        // single() fails unless exactly one new local row exists, so one tap saves one photo.
        val saved = localPhotos().drop(localBefore).single()
        assertTrue(File(saved.first).length() > 0)
        // Filed under the logged-in user.
        assertTrue(saved.first, saved.first.contains("/photos/${store.users["13900000009"]!!.id}/"))
        assertTrue(saved.third!!.isNotEmpty())
        assertEquals(before + 1, store.photos.size)
        assertTrue(fragment.binding!!.thumbnail.drawable != null)
    }

    @Test
    fun aPhotoThatCanNotBeReadIsRecordedAsAFailedUpload() {
        val (_, fragment) = openCapture()
        // A real 8x8 file is saved and then deleted, so the record exists but the upload has
        // nothing to read.
        val photo = runBlocking { PhotoFileUtil.saveToAppFiles(app, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "IMG_gone.jpg", "gone", false, null) }
        File(photo.filePath).delete()
        runBlocking { NotifySavedTask(fragment, photo).run() }
        // Status 2 marks the failed upload.
        assertEquals(2, localPhotos().single { it.first == photo.filePath }.second)
    }

    @Test
    fun volumeKeysCaptureOnTheCaptureTab() {
        val (activity, fragment) = openCapture()
        val before = store.photos.size
        val localBefore = localPhotos().size
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)))
        waitUntil(20_000) { store.photos.size == before + 1 && fragment.viewModel.processing.value == false }
        // Without this, the second key press would come within 500 ms of the first and be dropped.
        pass500ms()
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        waitUntil(20_000) { store.photos.size == before + 2 && fragment.viewModel.processing.value == false }
        val saved = localPhotos().drop(localBefore)
        // Both new rows must have a file on disk and status 1.
        assertEquals(2, saved.count { File(it.first).exists() && it.second == 1 })
    }

    @Test
    fun aLoudSoundCapturesWhileVoiceControlIsOn() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // The microphone hears a clap: every read returns loud samples.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                try { Thread.sleep(20) } catch (e: InterruptedException) { return 0 } // stopping
                // 30000 is close to the 16-bit maximum of 32767, so every buffer reads as loud.
                data.fill(30000, offset, offset + size); return size
            }
        })
        val (_, fragment) = openCapture()
        val before = store.photos.size
        fragment.binding!!.btnSound.performClick()
        // The label turns to ON at the tap, before any sound is heard.
        assertEquals("声控 ON", fragment.binding!!.btnSound.text.toString())
        // The first trigger comes 1.5 s after the start at the earliest.
        waitUntil(20_000) { store.photos.size > before && fragment.viewModel.processing.value == false }
        assertTrue(localPhotos().any { File(it.first).exists() && it.second == 1 })
    }

    @Test
    fun colourPresetsCycleAndGuideLinesToggle() {
        val (_, fragment) = openCapture()
        val b = fragment.binding!!
        b.colorBtnGroup.performClick()
        assertEquals("色彩模式B", b.colorBtnLabel.text.toString())
        // A preset other than A puts a colour matrix on the preview.
        assertTrue(b.preview.colorMatrix != null)
        // Four taps in all bring the label back to preset A.
        repeat(3) { b.colorBtnGroup.performClick() }
        assertEquals("色彩模式A", b.colorBtnLabel.text.toString())
        b.btnGuide.performClick()
        assertEquals(View.VISIBLE, b.guideLines.visibility)
        b.btnGuide.performClick()
        assertEquals(View.GONE, b.guideLines.visibility)
    }
}
