/*
 * Immutable record of one photo as the API reports it, with value equality, hashing and a readable
 * string built over all nine fields in constructor order.
 */
package app.api;

import common.ViewFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AvailablePhoto {
    /**
     * Boxed, so a photo with no client can hold null here; equality and hashing treat null safely.
     */
    public final Integer clientId;
    public final String clientName;
    public final String cosUrl;
    public final String createdAt;
    public final String filename;
    /**
     * The only primitive field; every other field may hold null.
     */
    public final int id;
    public final String thumbnailUrl;
    public final String type;
    public final String url;

    public AvailablePhoto(int id, String filename, String url, String cosUrl, String thumbnailUrl, String createdAt, String type, Integer clientId, String clientName) {
        this.id = id;
        this.filename = filename;
        this.url = url;
        this.cosUrl = cosUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.createdAt = createdAt;
        this.type = type;
        this.clientId = clientId;
        this.clientName = clientName;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvailablePhoto)) {
            return false;
        }
        AvailablePhoto availablePhoto = (AvailablePhoto) other;
        // Equal only when id and all eight other fields match; areEqual treats two nulls as equal.
        return this.id == availablePhoto.id && Intrinsics.areEqual(this.filename, availablePhoto.filename) && Intrinsics.areEqual(this.url, availablePhoto.url) && Intrinsics.areEqual(this.cosUrl, availablePhoto.cosUrl) && Intrinsics.areEqual(this.thumbnailUrl, availablePhoto.thumbnailUrl) && Intrinsics.areEqual(this.createdAt, availablePhoto.createdAt) && Intrinsics.areEqual(this.type, availablePhoto.type) && Intrinsics.areEqual(this.clientId, availablePhoto.clientId) && Intrinsics.areEqual(this.clientName, availablePhoto.clientName);
    }

    /**
     * Each step computes (previous + fieldHash) * 31, with null adding 0, and the last field is
     * added without the final multiply; int overflow wraps. For example, id 1 with every other
     * field null gives 31^8, wrapped to an int.
     */
    public final int hashCode() {
        int idHash = Integer.hashCode(this.id) * 31;
        String filename = this.filename;
        int filenameHash = (idHash + (filename == null ? 0 : filename.hashCode())) * 31;
        String url = this.url;
        int urlHash = (filenameHash + (url == null ? 0 : url.hashCode())) * 31;
        String cosUrl = this.cosUrl;
        int cosUrlHash = (urlHash + (cosUrl == null ? 0 : cosUrl.hashCode())) * 31;
        String thumbnailUrl = this.thumbnailUrl;
        int thumbnailUrlHash = (cosUrlHash + (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode())) * 31;
        String createdAt = this.createdAt;
        int createdAtHash = (thumbnailUrlHash + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        String type = this.type;
        int typeHash = (createdAtHash + (type == null ? 0 : type.hashCode())) * 31;
        Integer clientId = this.clientId;
        int clientIdHash = (typeHash + (clientId == null ? 0 : clientId.hashCode())) * 31;
        String clientName = this.clientName;
        return clientIdHash + (clientName != null ? clientName.hashCode() : 0);
    }

    /**
     * Produces text like AvailablePhoto(id=5, filename=..., ...) in constructor order; null fields
     * print as the text null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AvailablePhoto(id=");
        sb.append(this.id);
        sb.append(", filename=");
        sb.append(this.filename);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", cosUrl=");
        sb.append(this.cosUrl);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", clientName=");
        // The last field and the closing parenthesis go through ViewFactory.appendLast, and its
        // result is returned.
        return ViewFactory.appendLast(sb, this.clientName, ")");
    }
}
