/*
 * Immutable record of one stored photo: a numeric id, full and thumbnail addresses, and a creation
 * timestamp kept as text. equals, hashCode and toString all use the same four fields, and every
 * string field may be null.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * 云照片数据
 */
public final class CloudPhoto {
    public final int id;
    public final String url;
    public final String thumbnailUrl;
    public final String createdAt;

    public CloudPhoto(int id, String url, String thumbnailUrl, String createdAt) {
        this.id = id;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudPhoto)) {
            return false;
        }
        CloudPhoto cloudPhoto = (CloudPhoto) other;
        if (this.id != cloudPhoto.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, cloudPhoto.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, cloudPhoto.thumbnailUrl)) {
            return false;
        }
        // Two null timestamps count as equal through areEqual.
        return Intrinsics.areEqual(this.createdAt, cloudPhoto.createdAt);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash with nulls counted as 0; for id 1 and all strings null the
        // result is ((1*31)*31)*31 = 29791.
        int hashCode = Integer.hashCode(this.id) * 31;
        String str = this.url;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.thumbnailUrl;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.createdAt;
        return hashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CloudPhoto(id=" + this.id + ", url=" + this.url + ", thumbnailUrl=" + this.thumbnailUrl + ", createdAt=" + this.createdAt + ")";
    }
}
