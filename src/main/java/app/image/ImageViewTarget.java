/*
 * Ties the animation controller to one ImageView; equality and hashCode both follow the wrapped
 * view, so two targets on the same view behave as one key.
 */
package app.image;

import android.widget.ImageView;

public final class ImageViewTarget extends AnimatedDrawableController {
    public final ImageView view;

    public ImageViewTarget(ImageView imageView) {
        this.view = imageView;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ImageViewTarget) && h4.a_2.d(this.view, ((ImageViewTarget) obj).view);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.view.hashCode();
    }
}
