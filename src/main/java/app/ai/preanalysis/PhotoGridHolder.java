/*
 * Caches the thumbnail, selection indicator and time text of a photo item view, so binding code
 * reaches them without repeated findViewById calls.
 */
package app.ai.preanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;

import app.listener.v1_2;

public final class PhotoGridHolder extends v1_2 {
    public final ImageView selectIndicator;
    public final ImageView thumbnail;
    public final TextView timeText;

    /**
     * The casts assume the layout has these ids as ImageView and TextView; a type mismatch throws
     * ClassCastException here.
     */
    public PhotoGridHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.photo_image);
        this.thumbnail = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.select_indicator);
        this.selectIndicator = (ImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.time_text);
        this.timeText = (TextView) viewFindViewById3;
    }
}
