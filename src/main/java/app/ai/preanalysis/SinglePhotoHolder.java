/*
 * Holds the ImageView with id photo from an item view, looked up once when the holder is created.
 */
package app.ai.preanalysis;

import android.view.View;
import android.widget.ImageView;

import cn.norbevia.mxjpad.R;

import app.listener.v1_2;

public final class SinglePhotoHolder extends v1_2 {
    public final ImageView thumbnail;

    public SinglePhotoHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.photo);
        this.thumbnail = (ImageView) viewFindViewById;
    }
}
