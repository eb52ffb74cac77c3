package app.ai.preanalysis;

import app.api.Photo2;

/** A photo's display name: its file name, or null when it has none. */
public final class PhotoNames {
    private PhotoNames() {
    }

    public static String displayName(Photo2 photo) {
        String name = photo.filename;
        // An empty file name is treated like a missing one.
        return name == null || name.length() == 0 ? null : name;
    }
}
