// coil.request.ImageRequest.Builder under another name: url = data, into = target(ImageView), crossFade = crop =
// crossfade(true), transformations = transformations(list).
package app.image.request;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import coil.request.ImageRequest;

public final class ImageRequestBuilder {
    private final ImageRequest.Builder builder;
    /** The data to load; applied in build(). */
    public Object url;
    /** Applied in build() when set; holds coil Transformations. */
    @SuppressWarnings("rawtypes")
    public List transformations;

    public ImageRequestBuilder(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public ImageRequestBuilder into(ImageView imageView) {
        builder.target(imageView);
        return this;
    }

    public ImageRequestBuilder crossFade() {
        builder.crossfade(true);
        return this;
    }

    public ImageRequestBuilder crop() {
        crossFade();
        return this;
    }

    public ImageRequestBuilder placeholder(int placeholderRes) {
        builder.placeholder(placeholderRes);
        return this;
    }

    @SuppressWarnings("unchecked")
    public ImageRequest build() {
        builder.data(url);
        if (transformations != null) {
            builder.transformations(transformations);
        }
        return builder.build();
    }
}
