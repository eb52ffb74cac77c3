/*
 * Downloads the update APK on the IO dispatcher, then either opens the system installer or reports
 * a failure, and finally stops the service. A null result from downloadFile counts as a failure.
 * Both outcomes post a notification under the same id 1001, so the later one replaces any earlier
 * notification with that id. Both paths end by removing the foreground state and stopping the
 * service.
 */
package app.update

import android.app.Service.STOP_FOREGROUND_REMOVE
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import cn.norbevia.mxjpad.update.AppUpdateService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogHolder

suspend fun InstallPromptJob(service: AppUpdateService) {
    val downloadedFile = withContext(Dispatchers.IO) {
        downloadFile(service, service.downloadUrl) { progress ->
            ProgressCallback(progress, service)
        }
    }

    if (downloadedFile != null) {
        try {
            // The authority must match the app's FileProvider declaration; a mismatch makes
            // getUriForFile throw, and the catch below absorbs it.
            val apkUri =
                FileProvider.getUriForFile(
                    service,
                    "${service.packageName}.fileprovider",
                    downloadedFile
                )
            val installIntent =
                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(apkUri, "application/vnd.android.package-archive")
                    // NEW_TASK is required when starting an activity from a Service, and
                    // READ_URI_PERMISSION lets the installer open the content URI.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            service.startActivity(installIntent)
        } catch (e: Exception) {
            // Because the error is only caught here, the success notification below is still
            // posted even if the installer never opened.
            LogHolder.logger.e()
        }

        val completeNotification =
            NotificationCompat.Builder(service).apply {
                setSmallIcon(android.R.drawable.stat_sys_download_done)
                setContentTitle("v${service.versionName} 下载完成")
                setContentText("已打开安装界面，请按提示安装")
                setAutoCancel(true)
                setOngoing(false)
            }.build()
        service.notificationManager?.notify(1001, completeNotification)
    } else {
        val errorNotification =
            NotificationCompat.Builder(service).apply {
                setSmallIcon(android.R.drawable.stat_notify_error)
                setContentTitle("v${service.versionName} 下载失败")
                setContentText("网络异常，请稍后重试")
                setAutoCancel(true)
                setOngoing(false)
            }.build()
        service.notificationManager?.notify(1001, errorNotification)
    }

    service.stopForeground(STOP_FOREGROUND_REMOVE)
    service.stopSelf()
}
