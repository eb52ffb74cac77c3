package app.update

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import cn.norbevia.mxjpad.update.AppUpdateService
import functions.UnaryFunction
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** Runs one request body of this package (a coroutine body that never suspends) to its result. */
@Suppress("UNCHECKED_CAST")
private fun <T> call(request: Function2<*, *, *>): T = runBlocking(block = request as suspend CoroutineScope.() -> Any?) as T

/** Downloads url into cache/update/ (ApkDownloader), reporting 0..100; null when it failed. */
internal fun downloadFile(context: Context, url: String, onProgress: (Int) -> Unit): File? =
    call(ApkDownloader(context, url, null, UnaryFunction { onProgress(it as Int) }))

/** One progress step: the notification 1001 shows the percentage. */
internal fun ProgressCallback(progress: Int, service: AppUpdateService) {
    app.fragment.UiCallback(7, service).apply(progress)
}

/** The check on start: asks the backend once and offers a newer version in a dialog. */
suspend fun checkUpdateOnStart(activity: Activity) {
    val update = withContext(Dispatchers.IO) { call<AppUpdateInfo?>(UpdateChecker(null)) } ?: return
    if (activity.isFinishing) return
    AlertDialog.Builder(activity)
        .setTitle("发现新版本 v${update.latestVersionName}")
        .setMessage(update.updateLog.ifEmpty { "修复已知问题，提升使用体验" })
        .setPositiveButton("立即更新") { _, _ -> AppUpdateService.start(activity, update) }
        .setNegativeButton("稍后", DismissClickListener())
        .show()
}
