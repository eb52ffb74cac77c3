package app.ai.preanalysis;

import app.api.Photo2;

/** MediaUtils under the names the photo adapters call: formatTime, and the grid URL as getPhotoUrl / buildUrl. */
public abstract class PhotoUtils extends MediaUtils {
    public static String getPhotoUrl(Photo2 photo) {
        return thumbnailUrl(photo);
    }

    /**
     * Same result as getPhotoUrl. Both return thumbnailUrl, so callers of either always get the
     * same URL.
     */
    public static String buildUrl(Photo2 photo) {
        return thumbnailUrl(photo);
    }
}
