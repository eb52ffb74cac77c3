// coil.request.ImageRequest.Builder under another name; hands on to request.ImageRequestBuilder (crop() is the same no-argument step, crossfade(true)).
package app.image.request;

import android.content.Context;

public final class ImageRequestBuilder extends request.ImageRequestBuilder {
    public ImageRequestBuilder(Context context) {
        super(context);
    }

    public ImageRequestBuilder crop() {
        crossFade();
        return this;
    }
}
