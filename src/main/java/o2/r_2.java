// coil.ImageLoader (shrunk name): wraps the real loader; b(request) = enqueue(request).
package o2;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

public final class r_2 {
    public final ImageLoader loader;

    public r_2(ImageLoader loader) {
        this.loader = loader;
    }

    public Disposable b(ImageRequest request) {
        return loader.enqueue(request);
    }
}
