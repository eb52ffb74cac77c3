package cn.norbevia.mxjpad.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.update.AppUpdateInfo
import app.update.InstallPromptJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Foreground service that downloads the update APK with progress notifications, then prompts the install. */
class AppUpdateService : Service() {
    @JvmField var downloadUrl: String = ""
    @JvmField var versionName: String = ""
    @JvmField var notificationManager: NotificationManager? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var running = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager?.createNotificationChannel(
                NotificationChannel(CHANNEL, "应用更新", NotificationManager.IMPORTANCE_LOW))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // One download at a time; a second start while downloading is ignored.
        if (running || intent == null) return START_NOT_STICKY
        downloadUrl = intent.getStringExtra(EXTRA_URL) ?: ""
        versionName = intent.getStringExtra(EXTRA_VERSION) ?: ""
        if (downloadUrl.isEmpty()) {
            stopSelf()
            return START_NOT_STICKY
        }
        running = true
        startForeground(FOREGROUND_ID, buildProgressNotification(0, "准备下载"))
        scope.launch { InstallPromptJob(this@AppUpdateService) }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** The ongoing download notification with its progress bar. */
    fun buildProgressNotification(progress: Int, text: String): Notification =
        NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("正在下载 v$versionName")
            .setContentText(text)
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()

    companion object {
        const val CHANNEL = "app_update"
        const val EXTRA_URL = "download_url"
        const val EXTRA_VERSION = "version_name"
        const val FOREGROUND_ID = 1000

        /** Starts the download of update. */
        @JvmStatic
        fun start(context: Context, update: AppUpdateInfo) {
            ContextCompat.startForegroundService(context, Intent(context, AppUpdateService::class.java)
                .putExtra(EXTRA_URL, update.downloadUrl)
                .putExtra(EXTRA_VERSION, update.latestVersionName))
        }
    }
}
