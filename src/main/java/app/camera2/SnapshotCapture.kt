/*
 * Suspends until captureFrame returns; a null frame is reported as a failure.
 */
package app.camera2

/** 定格抓拍：取当前帧交给 errorReporter，取帧失败时经 warnReporter 报告 */
internal suspend fun UvcCameraController.captureSnapshot() {
    val bitmap = captureFrame()
    if (bitmap != null) {
        errorReporter?.invoke(bitmap)
    } else {
        warnReporter?.invoke("定格抓拍：取帧失败")
    }
}
