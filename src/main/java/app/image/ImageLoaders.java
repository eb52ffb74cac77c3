// coil.Coil: of(context) = Coil.imageLoader(context).
package app.image;

import android.content.Context;

public final class ImageLoaders {
    private ImageLoaders() {
    }

    public static ImageLoader of(Context context) {
        return new ImageLoader(coil.Coil.imageLoader(context));
    }
}
