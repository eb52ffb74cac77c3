package app.update;

/** The update offer the settings screen holds while it asks for the notification permission (an AppUpdateInfo). */
public final class Matrix2 extends AppUpdateInfo {
    public Matrix2(int latestVersionCode, String latestVersionName, String downloadUrl, String updateLog, int minSupportedVersionCode) {
        super(latestVersionCode, latestVersionName, downloadUrl, updateLog, minSupportedVersionCode);
    }
}
