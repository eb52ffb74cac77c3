/*
 * Keeps the photo cell's root frame, thumbnail, date label and check indicator, all created in
 * code by the photo grid adapter, so binding reaches them directly.
 */
package app.client;

import android.widget.ImageView;
import android.widget.TextView;

import app.listener.ViewHolder;

public final class PhotoViewHolder extends ViewHolder {
    public final AspectRatioFrameLayout root;
    public final ImageView thumbImage;
    public final TextView dateText;
    public final ImageView checkIcon;

    public PhotoViewHolder(AspectRatioFrameLayout aspectRatioFrameLayout, ImageView imageView, TextView textView, ImageView imageView2) {
        super(aspectRatioFrameLayout);
        this.root = aspectRatioFrameLayout;
        this.thumbImage = imageView;
        this.dateText = textView;
        this.checkIcon = imageView2;
    }
}
