/*
 * Immutable result of a cloud upload: a success flag, an error text, a file name, two URLs, an
 * upload id and a timestamp. The one-argument constructor builds a failure. equals, hashCode and
 * toString each cover all seven fields, so any change to the field list has to be made in all
 * three.
 */
package app.api;

import app.lang.Checks;
import app.view.ViewFactory;

public final class CloudUploadResponse {
    public final boolean success;
    public final String error;
    public final String filename;
    public final String url;
    public final String thumbnailUrl;
    public final Long uploadId;
    public final String timestamp;

    /**
     * Failure shorthand: success is false and every field except error is null.
     */
    public CloudUploadResponse(String error) {
        this(false, error, null, null, null, null, null);
    }

    public CloudUploadResponse(boolean success, String error, String filename, String url,
                               String thumbnailUrl, Long uploadId, String timestamp) {
        this.success = success;
        this.error = error;
        this.filename = filename;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.uploadId = uploadId;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CloudUploadResponse)) return false;

        CloudUploadResponse that = (CloudUploadResponse) o;
        if (this.success != that.success) return false;
        if (!Checks.areEqual(this.error, that.error)) return false;
        if (!Checks.areEqual(this.filename, that.filename)) return false;
        if (!Checks.areEqual(this.url, that.url)) return false;
        if (!Checks.areEqual(this.thumbnailUrl, that.thumbnailUrl)) return false;
        if (!Checks.areEqual(this.uploadId, that.uploadId)) return false;
        return Checks.areEqual(this.timestamp, that.timestamp);
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash (0 for null) to the running value and multiplies by 31,
        // and the last field is added without a multiply; with only success set to true (hash
        // 1231), the result is 1231 * 31^6.
        int hash = Boolean.hashCode(success) * 31;
        hash = (hash + (error != null ? error.hashCode() : 0)) * 31;
        hash = (hash + (filename != null ? filename.hashCode() : 0)) * 31;
        hash = (hash + (url != null ? url.hashCode() : 0)) * 31;
        hash = (hash + (thumbnailUrl != null ? thumbnailUrl.hashCode() : 0)) * 31;
        hash = (hash + (uploadId != null ? uploadId.hashCode() : 0)) * 31;
        return hash + (timestamp != null ? timestamp.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed name is UploadResponse and uploadId is labelled id, so log text differs from
        // the class and field names.
        StringBuilder builder = new StringBuilder("UploadResponse(success=")
                .append(success).append(", error=").append(error)
                .append(", filename=").append(filename).append(", url=").append(url)
                .append(", thumbnailUrl=").append(thumbnailUrl).append(", id=").append(uploadId)
                .append(", timestamp=");
        return ViewFactory.finish(builder, timestamp, ")");
    }
}
