/*
 * Holds the result of an update check, with field-by-field equality, hashing and a readable string
 * form. UpdateChecker fills it from the JSON data object and returns it only when the version code
 * is positive and the URL is not empty.
 */
package app.update;

import common.DataClassSupport;

import kotlin.jvm.internal.Intrinsics;

public class AppUpdateInfo {
    public final int latestVersionCode;

    public final String latestVersionName;

    public final String downloadUrl;

    public final String updateLog;
    /**
     * This is the oldest version code still supported, and it is 0 when the server omits it.
     */
    public final int minSupportedVersionCode;

    public AppUpdateInfo(int latestVersionCode, String latestVersionName, String downloadUrl, String updateLog, int minSupportedVersionCode) {
        this.latestVersionCode = latestVersionCode;
        this.latestVersionName = latestVersionName;
        this.downloadUrl = downloadUrl;
        this.updateLog = updateLog;
        this.minSupportedVersionCode = minSupportedVersionCode;
    }

    /**
     * Compares all five fields in declaration order and stops at the first mismatch; the string
     * fields use null-safe equality.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUpdateInfo)) {
            return false;
        }
        AppUpdateInfo that = (AppUpdateInfo) other;
        if (this.latestVersionCode != that.latestVersionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVersionName, that.latestVersionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, that.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateLog, that.updateLog)) {
            return false;
        }
        return this.minSupportedVersionCode == that.minSupportedVersionCode;
    }

    public final int hashCode() {
        // Starts from the version-code hash and folds in the three strings through hashStep with
        // factor 31. It then adds the minimum supported code, so it covers the same fields as
        // equals.
        int result = Integer.hashCode(this.latestVersionCode);
        return Integer.hashCode(this.minSupportedVersionCode) + DataClassSupport.hashStep(this.updateLog, DataClassSupport.hashStep(this.downloadUrl, DataClassSupport.hashStep(this.latestVersionName, result * 31, 31), 31), 31);
    }

    /**
     * Lists all five fields; the last value and the closing parenthesis are passed to
     * closeToString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppUpdateInfo(latestVersionCode=");
        sb.append(this.latestVersionCode);
        sb.append(", latestVersionName=");
        sb.append(this.latestVersionName);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", updateLog=");
        sb.append(this.updateLog);
        sb.append(", minSupportedVersionCode=");
        return DataClassSupport.closeToString(sb, this.minSupportedVersionCode, ")");
    }
}
