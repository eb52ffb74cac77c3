// coil.request.ImageRequest.Builder: url = data, into = target(ImageView), crossFade = crossfade(true), transformations = transformations(list).
package request;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import coil.request.ImageRequest;

public class ImageRequestBuilder {
    protected final ImageRequest.Builder builder;
    /** The data to load; applied in build(). */
    public Object url;
    /** Applied in build() when set; holds coil Transformations (e.g. RoundedCornersTransformation). */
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
