// coil.ImageLoader: wraps the real loader; load(request) = enqueue(request).
package images;

import coil.request.Disposable;
import coil.request.ImageRequest;

public class ImageLoader {
    public final coil.ImageLoader loader;

    public ImageLoader(coil.ImageLoader loader) {
        this.loader = loader;
    }

    public Disposable load(ImageRequest request) {
        return loader.enqueue(request);
    }
}
