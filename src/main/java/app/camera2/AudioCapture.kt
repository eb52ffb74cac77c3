/*
 * Listens to the microphone on a background thread and calls onReady when a block of samples is
 * loud enough, with a 1.5-second debounce. onResult receives the user-facing status text. start
 * builds and starts an AudioRecord, preferring the built-in microphone, then launches a reader
 * loop that runs while active is true. stop and release clear that flag, which ends the loop, then
 * stop and free the recorder; the timing fields and sampleCount are shared between the caller and
 * the reader thread.
 */
package app.camera2

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log

internal class AudioCapture(@JvmField internal val onReady: () -> Any?, private val onResult: (String) -> Any?) {
    private var recorder: AudioRecord? = null
    private var thread: Thread? = null
    @Volatile private var active = false
    /**
     * Set by stop to block further triggers while tear-down runs; release clears it again.
     */
    @JvmField @Volatile internal var stopping = false
    /**
     * Time of start; it is the debounce reference until the first trigger, so nothing fires in the
     * first 1.5 s.
     */
    @JvmField internal var startTime = 0L
    /**
     * Time of the last trigger; start resets it to 0 so that startTime governs the first debounce.
     */
    @JvmField internal var endTime = 0L
    @JvmField internal var sampleCount = 0
    var context: android.content.Context? = null

    /**
     * 创建 AudioRecord，优先使用内置 MIC，避免 Android 默认选中 UVC 设备麦克风。
     */
    private fun createAudioRecord(bufferSize: Int): AudioRecord {
        // 尝试使用 AudioRecord.Builder 指定内置 MIC
        val ctx = context
        // Without a context the device list can't be queried, so the code goes straight to the
        // constructor below.
        if (ctx != null) {
            try {
                // 查找内置 MIC（type=15）
                val audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
                val inputDevices = audioManager.getDevices(android.media.AudioManager.GET_DEVICES_INPUTS)
                var builtinDevice: android.media.AudioDeviceInfo? = null
                for (dev in inputDevices) {
                    if (dev.type == android.media.AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                        builtinDevice = dev
                        break
                    }
                }

                val record = android.media.AudioRecord.Builder()
                    .setAudioSource(MediaRecorder.AudioSource.MIC)
                    .setAudioFormat(
                        android.media.AudioFormat.Builder()
                            .setSampleRate(16000)
                            .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .build()
                    )
                    .setBufferSizeInBytes(bufferSize)
                    .build()

                // 找到了内置 MIC 时指定为首选输入设备
                if (builtinDevice != null) {
                    record.setPreferredDevice(builtinDevice)
                    Log.i("MxjCamera.Sound", "声控：使用内置麦克风（规避 UVC 设备麦克风）")
                }
                return record
            } catch (e: Throwable) {
                // Any failure in the device lookup or in the Builder lands here and falls through
                // to the plain constructor.
                Log.w("MxjCamera.Sound", "Builder 创建 AudioRecord 失败，回退旧构造: ${e.message}")
            }
        }

        // 回退旧构造（不指定输入设备，依赖系统默认）
        return AudioRecord(MediaRecorder.AudioSource.MIC, 16000,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
    }

    /** True from [start] until [stop]. */
    val running: Boolean get() = active

    /**
     * 开始声控：16 kHz 单声道录音，音量峰值超过阈值（拍手、喊“拍”）即触发 [onReady]；
     * 两次触发至少间隔 1.5 秒。
     */
    fun start() {
        if (active) return
        // 3200 bytes is 1600 mono 16-bit samples, which is 100 ms at 16 kHz; the larger of this
        // and the platform minimum is used.
        val bufferSize = maxOf(
            AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 3200
        )
        // If creation or startRecording throws, the failure is reported and no field changes, so
        // active stays false and start can be called again.
        val record = try {
            createAudioRecord(bufferSize).also { it.startRecording() }
        } catch (e: Throwable) {
            Log.w("MxjCamera.Sound", "声控启动失败: ${e.message}")
            onResult("声控启动失败：${e.message ?: e.javaClass.simpleName}")
            return
        }
        recorder = record
        active = true
        startTime = System.currentTimeMillis()
        endTime = 0L
        thread = Thread({
            // Each sample takes two bytes, so the short buffer holds bufferSize / 2 samples.
            val buf = ShortArray(bufferSize / 2)
            while (active) {
                val n = record.read(buf, 0, buf.size)
                // A negative return is an error code and ends the loop; zero means no data yet, so
                // it reads again.
                if (n <= 0) { if (n < 0) break else continue }
                sampleCount += n
                var peak = 0
                // The peak is the largest absolute sample, ranging from 0 to 32768.
                for (k in 0 until n) peak = maxOf(peak, kotlin.math.abs(buf[k].toInt()))
                val now = System.currentTimeMillis()
                // Loud enough and not within 1.5 s of the previous trigger (nor of the start).
                if (peak > 20000 && !stopping && now - maxOf(endTime, startTime) > 1500L) {
                    // Example: with a start at t=0, a loud block at 1000 ms is ignored and one at
                    // 1600 ms fires and sets endTime, so the next trigger needs t > 3100.
                    endTime = now
                    Log.i("MxjCamera.Sound", "声控触发 peak=$peak")
                    // onReady runs on this reader thread, not on the thread that called start.
                    onReady()
                }
            }
        }, "MxjCamera.Sound").also { it.start() }
        onResult("声控已开启：拍手或大声说“拍”即拍照")
    }

    /** 关闭声控。 */
    fun stop() {
        if (!active) return
        stopping = true
        release()
        onResult("声控已关闭")
    }

    /** 停止录音线程并释放 AudioRecord */
    internal fun release() {
        stopping = false
        active = false
        // The loop exits once it reads active as false; the thread reference is dropped without
        // waiting for it.
        thread?.interrupt()
        thread = null
        // stop can throw when the recorder is not recording; the error is ignored so that release
        // still runs.
        try { recorder?.stop() } catch (_: Throwable) {}
        recorder?.release()
        recorder = null
        sampleCount = 0
    }
}
