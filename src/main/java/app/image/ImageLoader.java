// coil.ImageLoader under another name: wraps the real loader; load(request) = enqueue(request).
package app.image;

import coil.request.Disposable;
import coil.request.ImageRequest;

public final class ImageLoader {
    public final coil.ImageLoader loader;

    public ImageLoader(coil.ImageLoader loader) {
        this.loader = loader;
    }

    public Disposable load(ImageRequest request) {
        return loader.enqueue(request);
    }
}
