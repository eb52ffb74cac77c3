// coil.Coil: get(context) = Coil.imageLoader(context).
package images;

import android.content.Context;

public final class ImageLoaders {
    private ImageLoaders() {
    }

    public static ImageLoader get(Context context) {
        return new ImageLoader(coil.Coil.imageLoader(context));
    }
}
