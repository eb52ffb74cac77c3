/*
 * Controls a USB video camera: a USBMonitor listener reacts to attach, permission, connect and
 * detach events by opening the device, negotiating preview size, frame format and bandwidth, and
 * drawing frames into the bound TextureView's surface. bindPreview has to run first, since it
 * stores the view and creates and registers the monitor that drives everything else. openCamera
 * and closeCamera share the camera, control block, surface and preview-size fields, and every new
 * open first tears down the previous state through closeCamera. Progress and errors go out as text
 * through statusReporter, and the negotiated size goes to sizeListener.
 */
package app.camera2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.SurfaceTexture
import android.hardware.usb.UsbDevice
import android.util.Log
import android.view.Surface
import android.view.TextureView
import cn.norbevia.mxjpad.AspectTextureView
import com.serenegiant.usb.Size
import com.serenegiant.usb.USBMonitor
import com.serenegiant.usb.UVCCamera
import functions.UnaryFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * UVC 摄像头控制器：USBMonitor 设备管理、预览分辨率/格式协商、帧率监测、麦克风采集。
 */
class UvcCameraController(
    @JvmField val statusReporter: UnaryFunction,
    private val sizeListener: ((Int, Int) -> Any?)?,
    @JvmField val errorReporter: UnaryFunction?,
    @JvmField val warnReporter: UnaryFunction?,
    @JvmField val debugReporter: UnaryFunction?
) {
    companion object {
        /**
         * Bandwidth factors are tried in this order for each candidate size, and the first one
         * setPreviewSize accepts is kept.
         */
        private val BANDWIDTH_FACTORS = floatArrayOf(1.0f, 0.7f, 0.5f)
        /**
         * Exposes the same array instance, not a copy, so writing through bandwidths changes what
         * the next negotiation tries.
         */
        @JvmField
        val bandwidths = BANDWIDTH_FACTORS

        /** Opens [device] on [camera] (the rescan job calls this once permission is held). */
        @JvmStatic
        fun openCamera(camera: UvcCameraController, device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock) =
            camera.openCamera(device, ctrlBlock)
        /**
         * Used when preferHighRes is true and ordered largest first, so the biggest size the
         * camera accepts wins; each size is tried as MJPEG and then as YUYV.
         */
        private val HIGH_RES_CANDIDATES = listOf(
            Pair(1920, 1080),
            Pair(1280, 720),
            Pair(960, 540)
        )
        /**
         * Used when preferHighRes is false; negotiation walks it from 1280x720 downward.
         */
        private val LOW_RES_CANDIDATES = listOf(
            Pair(1280, 720),
            Pair(960, 540),
            Pair(640, 360)
        )
    }

    private val defaultConfig: () -> Unit = {}

    @JvmField
    var usbMonitor: USBMonitor? = null
    /**
     * Set only after a size has been negotiated; while it is non-null and isPreviewing is true,
     * openCamera ignores further connect events.
     */
    private var uvcCamera: UVCCamera? = null
    @Volatile
    var deviceLabel: String? = null
    @JvmField
    var textureView: TextureView? = null
    var activeDevice: UsbDevice? = null
    private var previewSurface: Surface? = null
    /**
     * The controller owns this block until closeCamera closes it.
     */
    private var currentCtrlBlock: USBMonitor.UsbControlBlock? = null

    /**
     * Stays 0x0 while no camera is open; set after negotiation and cleared by closeCamera.
     */
    @Volatile private var currentPreviewWidth = 0
    @Volatile private var currentPreviewHeight = 0
    val previewWidth: Int get() = currentPreviewWidth
    val previewHeight: Int get() = currentPreviewHeight
    @Volatile var isPreviewing = false
    /**
     * The shown code only resets these two counters to zero, on attach, detach and connect.
     */
    @Volatile private var deviceProbeAttempts = 0
    @Volatile private var lastDeviceSeenAt = 0L

    /**
     * Read in buildCandidates, so a change takes effect on the next open.
     */
    @Volatile @JvmField
    var preferHighRes = false

    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling the others in this
     * scope.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // 帧率监测
    @JvmField
    val busyState = FrameRateTracker(CameraAction(this, 0), StatusMessageAction(this, 0))
    /**
     * Its previewing flag is true while an open is in progress and is set back to false once the
     * preview starts or negotiation fails.
     */
    private val frameRateTracker get() = busyState

    // 麦克风采集
    internal val frameWorker = AudioCapture(CameraAction(this, 1), StatusMessageAction(this, 1))
    private val audioCapture get() = frameWorker

    @JvmField
    var job: Job? = null

    fun describeDevice(device: UsbDevice): String {
        // Masking to 16 bits and formatting as four hex digits turns a vendorId of 1133 into
        // 0x046D.
        val vid = "0x%04X".format(device.vendorId and 0xFFFF)
        val pid = "0x%04X".format(device.productId and 0xFFFF)
        // A blank value or a failed read both become null here and print as 未提供.
        val maker = runCatching { device.manufacturerName?.takeIf { it.isNotBlank() } }.getOrNull()
        val product = runCatching { device.productName?.takeIf { it.isNotBlank() } }.getOrNull()
        val version = runCatching { device.version?.takeIf { it.isNotBlank() } }.getOrNull()
        return buildString {
            append("设备=${device.deviceName}\n")
            append("VID=$vid PID=$pid\n")
            append("厂商=${maker ?: "未提供"} 产品=${product ?: "未提供"}\n")
            append("版本=${version ?: "未提供"}")
        }
    }

    fun bindPreview(previewView: AspectTextureView, context: Context) {
        textureView = previewView
        audioCapture.context = context.applicationContext

        previewView.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(st: SurfaceTexture, w: Int, h: Int) {
                // Skipped while already previewing; otherwise it asks permission for the first
                // listed device, and a grant leads to onConnect and then openCamera.
                if (isPreviewing) return
                val monitor = usbMonitor ?: return
                val device = runCatching { monitor.deviceList }.getOrNull()?.firstOrNull() ?: return
                runCatching { monitor.requestPermission(device) }
            }
            override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, w: Int, h: Int) {}
            override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
                // The preview Surface wraps this SurfaceTexture, so the camera is closed before it
                // goes away; returning true lets the view release the SurfaceTexture.
                if (isPreviewing) closeCamera()
                return true
            }
            override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}
        })

        // Registering the monitor starts the delivery of attach and connect events to
        // deviceListener.
        usbMonitor = USBMonitor(context.applicationContext, deviceListener).also { it.register() }
        statusReporter("等待 UVC 设备…\n插入 USB 摄像头")
    }

    fun requestDevicePermission(previewView: AspectTextureView, context: Context) {
        if (textureView == null) bindPreview(previewView, context)
        // With no devices, or when the first device has no permission yet, nothing is requested
        // here.
        val monitor = usbMonitor ?: return
        val devices = runCatching { monitor.deviceList }.getOrDefault(emptyList())
        // Re-requesting an already granted device makes USBMonitor deliver onConnect again.
        if (devices.isNotEmpty() && monitor.hasPermission(devices[0])) {
            runCatching { monitor.requestPermission(devices[0]) }
        }
    }

    private val deviceListener = object : USBMonitor.OnDeviceConnectListener {
        override fun onAttach(device: UsbDevice) {
            statusReporter("设备已插入 等待授权…\n${describeDevice(device)}")
            deviceProbeAttempts = 0
            lastDeviceSeenAt = 0L
            // A granted request comes back as onConnect, which opens the camera.
            runCatching { usbMonitor?.requestPermission(device) }
        }

        override fun onDettach(device: UsbDevice) {
            deviceProbeAttempts = 0
            lastDeviceSeenAt = 0L
            statusReporter("设备已拔出")
            closeCamera()
        }

        override fun onConnect(
            device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock, createNew: Boolean
        ) {
            lastDeviceSeenAt = 0L
            deviceProbeAttempts = 0
            // Opens the camera on the thread that delivered the callback, including the retry
            // sleeps and the size negotiation.
            openCamera(device, ctrlBlock)
        }

        override fun onDisconnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock) {
            closeCamera()
        }

        override fun onCancel(device: UsbDevice) {
            statusReporter("USB 权限被取消")
        }
    }

    /**
     * Build the candidate list for setPreviewSize as (width, height, format) triples.
     * Each size is tried as MJPEG first, then as YUYV.
     */
    private fun buildCandidates(camera: UVCCamera): ArrayList<Triple<Int, Int, Int>> {
        val supported: List<Size> = try {
            // A failure here yields an empty list, which lets every preferred size through the
            // filter below.
            camera.getSupportedSizeList()
        } catch (_: Throwable) {
            emptyList()
        }
        Log.i("MxjCamera.Uvc", "supportedSizeList = " + supported.joinToString {
            "${it.width}x${it.height}"
        })

        val supportedV = supported.map { Pair(it.width, it.height) }.toSet()
        val preferred = if (preferHighRes) HIGH_RES_CANDIDATES else LOW_RES_CANDIDATES
        Log.i("MxjCamera.Uvc", "buildCandidates: preferred=$preferred, supportedCount=${supported.size}")

        // Filter the preferred sizes to those the device reports, if it reports any.
        val filteredPreferred = preferred.filter {
            // With preferHighRes false and a device reporting 1280x720 and 640x480, only 1280x720
            // survives, giving 1280x720 MJPEG followed by 1280x720 YUYV.
            supportedV.isEmpty() || supportedV.contains(Pair(it.first, it.second))
        }
        val list = ArrayList<Triple<Int, Int, Int>>()
        for (s in filteredPreferred) {
            list.add(Triple(s.first, s.second, UVCCamera.FRAME_FORMAT_MJPEG))
            list.add(Triple(s.first, s.second, UVCCamera.FRAME_FORMAT_YUYV))
        }
        // Fallback: up to six 16:9 supported sizes.
        if (list.isEmpty() && supported.isNotEmpty()) {
            // Keeps sizes within 0.02 of 16:9 (about 1.778): 800x450 passes, 640x480 at 1.333 does
            // not; sorted by pixel area and capped at six sizes, the fallback yields at most
            // twelve entries.
            val fallback = supported
                .filter { it.width > 0 && it.height > 0 && kotlin.math.abs(it.width.toFloat() / it.height - 16f / 9f) < 0.02f }
                .sortedWith(compareByDescending<Size> { it.width * it.height })
                .take(6)
            for (s in fallback) {
                list.add(Triple(s.width, s.height, UVCCamera.FRAME_FORMAT_MJPEG))
                list.add(Triple(s.width, s.height, UVCCamera.FRAME_FORMAT_YUYV))
            }
        }
        // Last resort: the preferred sizes unfiltered.
        if (list.isEmpty()) {
            for (s in preferred) {
                list.add(Triple(s.first, s.second, UVCCamera.FRAME_FORMAT_MJPEG))
                list.add(Triple(s.first, s.second, UVCCamera.FRAME_FORMAT_YUYV))
            }
        }
        return list
    }

    private fun openCamera(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock) {
        // A second connect for a camera that is already previewing must not tear down the working
        // preview.
        if (uvcCamera != null && isPreviewing) {
            Log.i("MxjCamera.Uvc", "openCameraForDevice: already previewing, skip duplicate")
            return
        }
        // Any half-open camera, control block and surface from an earlier attempt are released
        // before a new open begins; a block handed out again (createNew false) stays open for this one.
        if (currentCtrlBlock === ctrlBlock) currentCtrlBlock = null
        closeCamera()
        frameRateTracker.previewing = true
        currentCtrlBlock = ctrlBlock
        activeDevice = device
        deviceLabel = runCatching { device.productName?.takeIf { it.isNotBlank() } }.getOrNull()
            ?: runCatching { device.manufacturerName?.takeIf { it.isNotBlank() } }.getOrNull()
            ?: device.deviceName
        statusReporter("USB 已授权，打开相机…\n" + describeDevice(device))

        val openMaxAttempts = 6
        var cam: UVCCamera? = null
        var lastErr: Throwable? = null
        // The range 1..5 gives five open attempts with a 400 ms pause after each failure, so this
        // can block the calling thread for about two seconds.
        for (attempt in 1..(openMaxAttempts - 1)) {
            try {
                cam = UVCCamera().also { it.open(ctrlBlock) }
                break
            } catch (t: Throwable) {
                lastErr = t
                Log.w("MxjCamera.Uvc", "open camera failed (attempt $attempt): ${t.message}")
                try { Thread.sleep(400) } catch (_: Throwable) {}
            }
        }
        if (cam == null) {
            Log.w("MxjCamera.Uvc", "open camera failed after retries", lastErr)
            statusReporter("打开相机失败：${lastErr?.message ?: lastErr?.javaClass?.simpleName}")
            frameRateTracker.previewing = false
            return
        }

        try {
            val candidates = buildCandidates(cam)
            val bandwidths = BANDWIDTH_FACTORS.toList()
            Log.i(
                "MxjCamera.Uvc",
                "negotiate start: bandwidths=$bandwidths, maxFps=30"
            )
            var negotiatedSize: Triple<Int, Int, Int>? = null
            var negotiatedBandwidth = 1.0f
            var lastError: Throwable? = null
            // Each candidate is tried at bandwidths 1.0, 0.7 and 0.5 before moving on; for
            // example, if 1280x720 MJPEG fails at all three, 1280x720 YUYV at 1.0 comes next.
            for (size in candidates) {
                for (bandwidth in bandwidths) {
                    try {
                        Log.i(
                            "MxjCamera.Uvc",
                            "try setPreviewSize: ${size.first}x${size.second} " +
                                "fmt=${size.third} bw=$bandwidth maxFps=30"
                        )
                        cam.setPreviewSize(
                            size.first,
                            size.second,
                            1,
                            30,
                            size.third,
                            bandwidth
                        )
                        negotiatedSize = size
                        negotiatedBandwidth = bandwidth
                        break
                    } catch (t: Throwable) {
                        lastError = t
                        Log.w("MxjCamera.Uvc", "setPreviewSize failed ${size.first}x${size.second} fmt=${size.third} bw=$bandwidth: ${t.message}")
                    }
                }
                if (negotiatedSize != null) break
            }
            val sized = negotiatedSize
            if (sized == null) {
                // The camera is not yet stored in uvcCamera, so closeCamera could not reach it and
                // it has to be destroyed here.
                cam.destroy()
                statusReporter("分辨率/格式协商失败：${lastError?.message ?: "unknown"}")
                frameRateTracker.previewing = false
                return
            }

            // Success — store state and start preview
            currentPreviewWidth = sized.first
            currentPreviewHeight = sized.second
            // Stored before the surface check, so a later closeCamera can still release the camera
            // if the preview never starts.
            uvcCamera = cam
            sizeListener?.invoke(sized.first, sized.second)

            val previewView = textureView
            val surfaceTexture = previewView?.surfaceTexture
            // The camera stays open without a preview and isPreviewing stays false; the next
            // onSurfaceTextureAvailable requests permission again, and the resulting onConnect
            // reopens the camera from scratch.
            if (surfaceTexture == null) {
                statusReporter("等待 SurfaceTexture…")
                return
            }
            // The buffer is sized to the negotiated frame size, so each frame fills it exactly.
            surfaceTexture.setDefaultBufferSize(sized.first, sized.second)
            val surface = Surface(surfaceTexture)
            previewSurface = surface
            cam.setPreviewDisplay(surface)
            cam.startPreview()
            isPreviewing = true
            frameRateTracker.previewing = false
            // Only MJPEG and YUYV appear among the candidates, so any format other than MJPEG is
            // labelled YUYV.
            val fmtName = if (sized.third == UVCCamera.FRAME_FORMAT_MJPEG) "MJPEG" else "YUYV"
            Log.i(
                "MxjCamera.Uvc",
                "negotiated OK: ${sized.first}x${sized.second} $fmtName " +
                    "bw=$negotiatedBandwidth maxFps=30"
            )
            statusReporter(
                "预览中 ${sized.first}x${sized.second} $fmtName 30fps bw=$negotiatedBandwidth\n" +
                    describeDevice(device)
            )
        } catch (t: Throwable) {
            Log.w("MxjCamera.Uvc", "open camera failed", t)
            // Wrapped in runCatching so that a failed destroy does not hide the original error in
            // the status message.
            runCatching { cam.destroy() }
            statusReporter("打开相机失败：${t.message ?: t.javaClass.simpleName}")
            frameRateTracker.previewing = false
        }
    }

    /**
     * Each step runs in runCatching so one failure does not skip the rest, and the call also works
     * when nothing is open; the display is detached and the preview stopped before the camera is
     * destroyed, then the control block and surface are released.
     */
    fun closeCamera() {
        val cam = uvcCamera
        uvcCamera = null
        if (cam != null) {
            runCatching { cam.setPreviewDisplay(null as Surface?) }
            runCatching { cam.stopPreview() }
            runCatching { cam.destroy() }
        }
        runCatching { currentCtrlBlock?.close() }
        currentCtrlBlock = null
        deviceLabel = null
        runCatching { previewSurface?.release() }
        previewSurface = null
        isPreviewing = false
        currentPreviewWidth = 0
        currentPreviewHeight = 0
    }

    /**
     * Reads a snapshot of the preview size, returns null when no view is bound or no bitmap comes
     * back, and returns the unfiltered bitmap when no color matrix is supplied.
     */
    suspend fun captureFrame(): Bitmap? {
        val previewView = textureView ?: return null
        val pw = currentPreviewWidth
        val ph = currentPreviewHeight
        // Grab the bitmap on the main thread, then apply the color matrix on a background dispatcher.
        val captured: Pair<Bitmap?, ColorMatrix?> = withContext(Dispatchers.Main) {
            BitmapCaptureJob(previewView, pw, ph, null).invokeSuspend(Unit) as Pair<Bitmap?, ColorMatrix?>
        }
        val bmp = captured.first ?: return null
        val cm = captured.second ?: return bmp
        return withContext(Dispatchers.Default) {
            ColorMatrixFilterJob(bmp, cm, null).invokeSuspend(Unit) as Bitmap
        }
    }

    /**
     * Enabling starts capture only if it is not already running, so repeated calls start it once;
     * disabling calls stop whether or not capture is running.
     */
    fun setMicEnabled(enabled: Boolean) {
        if (!enabled) {
            audioCapture.stop()
        } else if (!audioCapture.running) {
            audioCapture.start()
        }
    }

}
