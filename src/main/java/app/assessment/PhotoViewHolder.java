/*
 * Keeps the image, the time text and the selection indicator of one photo item, each found by id
 * once when the holder is created.
 */
package app.assessment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;

import app.listener.v1_2;

public final class PhotoViewHolder extends v1_2 {

    public final ImageView photoImage;
    public final TextView timeText;
    public final ImageView selectIndicator;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        // The layout must hold an ImageView, a TextView and an ImageView under these three ids, or
        // the casts throw ClassCastException.
        View findViewById = itemView.findViewById(R.id.photo_image);
        h4.a_2.r(findViewById, "findViewById(...)");
        this.photoImage = (ImageView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.time_text);
        h4.a_2.r(findViewById2, "findViewById(...)");
        this.timeText = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.select_indicator);
        h4.a_2.r(findViewById3, "findViewById(...)");
        this.selectIndicator = (ImageView) findViewById3;
    }
}
