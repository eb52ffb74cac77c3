/*
 * Hosts a USB camera preview screen: it inflates the capture layout, connects view-model LiveData
 * and button clicks to numbered handler objects, and creates a UvcCameraController once camera
 * permission is held. The controller reports back through StateUpdater callbacks, and preview-size
 * changes go to the main thread through runOnUiThread. The lifecycle order matters: onViewCreated
 * starts the camera, onPause closes it, onResume asks for device permission again, and
 * onDestroyView tears down the controller's coroutines, ticker and USB monitor before it clears
 * binding. Captures and saves run on the view lifecycle scope, so they end with the view.
 */
package app.camera

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.camera2.CaptureDeviceInfo
import app.camera2.ColorPreset
import app.camera2.ColorPresets
import app.camera2.UvcCameraController
import app.dialog.RunnableWrapper
import app.jalteren.CreationExtrasSupplier
import app.jalteren.DelegatingSupplier
import app.jalteren.ForwardingObserver
import app.jalteren.FactorySupplier
import app.jalteren.StoreOwnerSupplier
import app.ui.ToastHelper
import app.ui.binding.CaptureBinding
import app.viewtree.ItemActionCallback
import androidx.activity.result.contract.ActivityResultContracts
import coroutineSingletons.LazyHolder
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import y0.i1_2

class CameraFragment : y0.z_2() {

    /**
     * Non-null only from onCreateView until the end of onDestroyView; runOnUiThread checks it to
     * drop work that arrives after teardown.
     */
    @JvmField
    var binding: CaptureBinding? = null

    /**
     * Null until startCamera runs, which needs camera permission, and nulled again in
     * onDestroyView, so the lifecycle hooks use safe calls on it.
     */
    @JvmField
    var camera: UvcCameraController? = null

    /**
     * Created on first read of value; getViewModel and viewModel both read this one lazy, so they
     * return the same instance.
     */
    val viewModelLazy = LazyHolder(DelegatingSupplier(i1_2(7, this), 2)).let { owner ->
        createViewModelLazy(
            CameraViewModel::class,
            StoreOwnerSupplier(owner, 2) as () -> androidx.lifecycle.ViewModelStore,
            CreationExtrasSupplier(owner, 2) as () -> androidx.lifecycle.viewmodel.CreationExtras,
            FactorySupplier(this, owner, 2) as () -> androidx.lifecycle.ViewModelProvider.Factory
        )
    }



    fun getViewModel(): CameraViewModel {
        return viewModelLazy.value
    }

    @get:JvmName("viewModel")
    val viewModel: CameraViewModel get() = viewModelLazy.value

    /**
     * Removed from btnClarity's queue in onDestroyView so it cannot run once binding is null.
     */
    @JvmField
    val hideTask = DelayedRunnable(this, 0)

    /**
     * Both launchers are registered while the fragment is being constructed, as
     * registerForActivityResult requires; each result goes to a CallbackHandler with its own code.
     */
    private val cameraPermissionLauncher: androidx.activity.result.ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CallbackHandler(this, 0))
    @JvmField
    val requestLauncher: androidx.activity.result.ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CallbackHandler(this, 1))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaptureBinding.inflate(inflater, container, false)
        val root: FrameLayout = binding!!.root
        return root
    }

    /**
     * Drops the screen-brightness override back to the system default and closes the camera while
     * the fragment is in the background.
     */
    override fun onPause() {
        super.onPause()
        val lp = requireActivity().window.attributes
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        requireActivity().window.attributes = lp
        camera?.let { c ->
            c.closeCamera()
            c.statusReporter.report("已暂停\n切回前台将自动恢复")
        }
        // The mic is switched off here and on again in onResume only when flashOnLive is true, so
        // the two hooks stay paired.
        if (getViewModel().flashOnLive.value == true) {
            camera?.setMicEnabled(false)
        }

    }

    override fun onResume() {
        super.onResume()
        // This does nothing while camera is still null, for example before permission is granted.
        camera?.requestDevicePermission(binding!!.preview, requireContext())
        if (getViewModel().flashOnLive.value == true) {
            camera?.setMicEnabled(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed,
        // matching binding's lifetime; each one gets its own StateUpdater code.
        getViewModel().pageIndexLive.observe(this.viewLifecycleOwner, ForwardingObserver(3, StateUpdater(this, 4)))
        getViewModel().previewReadyLive.observe(this.viewLifecycleOwner, ForwardingObserver(3, StateUpdater(this, 5)))
        getViewModel().zoomScaleLive.observe(this.viewLifecycleOwner, ForwardingObserver(3, StateUpdater(this, 6)))
        getViewModel().frameCountLive.observe(this.viewLifecycleOwner, ForwardingObserver(3, StateUpdater(this, 7)))
        getViewModel().snapshotPendingLive.observe(this.viewLifecycleOwner, ForwardingObserver(3, StateUpdater(this, 8)))
        getViewModel().exposureLockedLive.observe(this.viewLifecycleOwner, ForwardingObserver(3, StateUpdater(this, 9)))
        getViewModel().bitmapLive.observe(this.viewLifecycleOwner, ForwardingObserver(3, StateUpdater(this, 10)))
        getViewModel().busyLive.observe(this.viewLifecycleOwner, ForwardingObserver(3, StateUpdater(this, 11)))
        binding!!.btnBack.setOnClickListener(ControlClickListener(this, 0))
        binding!!.btnStartStop.setOnClickListener(ControlClickListener(this, 4))
        binding!!.btnFreezeToggle.setOnClickListener(ControlClickListener(this, 5))
        binding!!.btnClarity.setOnClickListener(ControlClickListener(this, 6))
        binding!!.btnZoom1.setOnClickListener(ControlClickListener(this, 7))
        binding!!.btnZoom15.setOnClickListener(ControlClickListener(this, 8))
        binding!!.btnZoom2.setOnClickListener(ControlClickListener(this, 9))
        binding!!.btnCapture.setOnClickListener(ControlClickListener(this, 10))
        binding!!.thumbnailContainer.setOnClickListener(SaveClickListener())
        binding!!.colorBtnGroup.setOnClickListener(ControlClickListener(this, 11))
        binding!!.btnEnhance.setOnClickListener(ControlClickListener(this, 1))
        binding!!.btnGuide.setOnClickListener(ControlClickListener(this, 2))
        binding!!.btnSound.setOnClickListener(ControlClickListener(this, 3))

        // With permission already granted the camera starts at once; otherwise the grant result is
        // delivered to CallbackHandler code 0.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * An index outside PRESETS returns with no change. While recordingLive is true, the preset
     * matrix is followed by enhanceMatrix; on an identity preset a channel value of 100 becomes
     * 120. The label shows the key only for B, C or D and shows A for any other key.
     */
    fun applyColorMode(index: Int) {
        val item: ColorPreset = ColorPresets.PRESETS.getOrNull(index) as ColorPreset? ?: return
        val combined = ColorMatrix(item.matrix)
        if (getViewModel().recordingLive.value == true) {
            combined.postConcat(enhanceMatrix)
        }
        binding!!.preview.colorMatrix = combined
        binding!!.colorBtnLabel.text = "色彩模式${
            item.key.takeIf { it == "B" || it == "C" || it == "D" } ?: "A"
        }"
    }

    /**
     * StateUpdater codes 0 to 3 serve as controller callbacks, and codes 4 to 11 feed the LiveData
     * observers.
     */
    fun startCamera() {
        val createHistogramWorker = StateUpdater(this, 0)
        // Wrapped in runOnUiThread, so the size action runs on the main thread and is dropped once
        // binding is null.
        val onCapture1 = { w: Int, h: Int -> runOnUiThread(this) { PreviewSizeAction(this, w, h).invoke() } }
        val snapshotInfoChangeListener = StateUpdater(this, 1)
        val snapshotInfoStateUpdater = StateUpdater(this, 2)
        val statusChangeListener = StateUpdater(this, 3)

        camera = UvcCameraController(
            createHistogramWorker,
            onCapture1,
            snapshotInfoChangeListener,
            snapshotInfoStateUpdater,
            statusChangeListener
        )
        camera!!.bindPreview(binding!!.preview, this.requireContext())
    }

    /**
     * Holds the elapsedRealtime of the last tap that got past the time gate.
     */
    var lastCaptureTime = 0L

    /**
     * Taps less than 500 ms after the last accepted one are ignored: if one is accepted at 10,000
     * ms, a tap at 10,300 returns and a tap at 10,500 passes. The time is stored before the
     * preview check, so a tap rejected for no preview still starts a new window.
     */
    fun capture() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastCaptureTime < 500L) return
        lastCaptureTime = now
        val cam = camera
        if (cam == null || !cam.isPreviewing) {
            ToastHelper.showWarning("请先启动预览")
            return
        }
        // The local cam is passed in, so the task keeps this controller even if the camera field
        // is nulled later.
        viewLifecycleOwner.lifecycleScope.launch { FrameBrightnessTask(cam, this@CameraFragment).run() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.btnClarity.removeCallbacks(hideTask)
        // 释放摄像头控制器的协程、定时任务与 USB 资源
        camera?.let { c ->
            c.scope.cancel()
            c.job?.cancel()
            c.job = null
            c.frameWorker.stop()
            val ticker = c.busyState
            ticker.stopped = false
            // Removes the pending scheduler runnable so it cannot fire on the main handler after
            // teardown.
            ticker.mainHandler.removeCallbacks(ticker.scheduler)
            c.closeCamera()
            // runCatching keeps a failure in unregister or destroy from skipping the nulling steps
            // that follow.
            runCatching { c.usbMonitor?.unregister() }
            runCatching { c.usbMonitor?.destroy() }
            c.usbMonitor = null
            c.activeDevice = null
            c.isPreviewing = false
        }
        camera = null
        val bitmap = getViewModel().bitmapLive.value as Bitmap?
        // Unless the activity is changing configuration, the last bitmap is recycled here, so
        // nothing may draw it after this point.
        if (!requireActivity().isChangingConfigurations) {
            bitmap?.recycle()
        }
        getViewModel().frameLive.value = null
        // binding is cleared last because every step above still reads it.
        binding = null
    }

    companion object {
        /**
         * This is a row-major 4x5 matrix that scales R, G and B by 1.1 and adds 10, with alpha
         * unchanged: 200 becomes 230. applyColorMode postConcats it into a new matrix, which
         * leaves this shared instance as it is.
         */
        @JvmField
        val enhanceMatrix: ColorMatrix =
            ColorMatrix(
                floatArrayOf(
                    1.1F, 0.0F, 0.0F, 0.0F, 10.0F,
                    0.0F, 1.1F, 0.0F, 0.0F, 10.0F,
                    0.0F, 0.0F, 1.1F, 0.0F, 10.0F,
                    0.0F, 0.0F, 0.0F, 1.0F, 0.0F
                )
            )
        /**
         * Runs inline when already on the main thread; otherwise it posts a RunnableWrapper with
         * code 12 to a main-looper Handler. Calls made after the view is destroyed are dropped.
         */
        @JvmStatic
        fun runOnUiThread(fragment: CameraFragment, action: () -> Unit) {
            if (fragment.binding == null) return
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action()
                return
            }
            Handler(Looper.getMainLooper()).post(RunnableWrapper(fragment, 12, action))
        }

        @JvmStatic
        @JvmName("applyBitmap")
        fun playFlashAndSave(fragment: CameraFragment, bitmap: Bitmap, applyEnhancement: Boolean) {
            fragment.binding!!.flashOverlay.also { v ->
                v.visibility = View.VISIBLE
                v.alpha = 0f
                v.animate().alpha(0.85f).setDuration(45L)
                    .withEndAction(
                        ItemActionCallback(
                            v,
                            1
                        )
                    )
            }
            val cam = fragment.camera
            // Device info is built only when deviceLabel is non-null and both preview dimensions
            // are positive: 1280 by 720 gives "1280x720", while a width of 0 gives null.
            val device = cam?.let { c ->
                c.deviceLabel?.let { label ->
                    val w = c.previewWidth
                    val h = c.previewHeight
                    if (w > 0 && h > 0) {
                        CaptureDeviceInfo(label, "${w}x$h")
                    } else {
                        null
                    }
                }
            }
            // The save runs on the view lifecycle scope, so it is cancelled if the view is
            // destroyed first.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                SavePhotoTask(fragment, bitmap, applyEnhancement, device).run()
            }
        }
    }
}
