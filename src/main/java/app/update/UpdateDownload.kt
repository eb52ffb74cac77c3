package app.update

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import app.api.ApiClient.run as call
import cn.norbevia.mxjpad.update.AppUpdateService
import functions.UnaryFunction
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
    showUpdateDialog(activity, update) { AppUpdateService.start(activity, update) }
}

/** The update dialog of the start's check and of the settings: update now ([onUpdate]) or later. */
fun showUpdateDialog(context: Context, update: AppUpdateInfo, onUpdate: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle("发现新版本 v${update.latestVersionName}")
        .setMessage(update.updateLog.ifEmpty { "修复已知问题，提升使用体验" })
        .setPositiveButton("立即更新") { _, _ -> onUpdate() }
        .setNegativeButton("稍后", DismissClickListener())
        .show()
}
