// coil.request.ImageRequest.Builder (shrunk name): c = data, d = target(ImageView), b() = crossfade(true), c(res) = placeholder(res), a() = build().
package y2;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;

public final class i_2 {
    private final ImageRequest.Builder builder;
    /** The data to load (a URL string here); applied in a(). */
    public Object c;

    public i_2(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    public i_2 d(ImageView imageView) {
        builder.target(imageView);
        return this;
    }

    public i_2 b() {
        builder.crossfade(true);
        return this;
    }

    public i_2 c(int placeholderRes) {
        builder.placeholder(placeholderRes);
        return this;
    }

    public ImageRequest a() {
        return builder.data(c).build();
    }
}
