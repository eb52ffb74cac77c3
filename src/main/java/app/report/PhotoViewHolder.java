package app.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;

import app.listener.ViewHolder;

import app.util.Intrinsics;

/**
 * Holds the three child views of one photo grid cell.
 */
public final class PhotoViewHolder extends ViewHolder {
    public final ImageView photoImage;
    public final ImageView selectIndicator;
    public final TextView timeText;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        // Each lookup is null-checked before its cast. A layout without these ids fails here, not
        // later at bind time.
        View photoImageView = itemView.findViewById(R.id.photo_image);
        Intrinsics.checkValue(photoImageView, "findViewById(...)");
        this.photoImage = (ImageView) photoImageView;
        View indicatorView = itemView.findViewById(R.id.select_indicator);
        Intrinsics.checkValue(indicatorView, "findViewById(...)");
        this.selectIndicator = (ImageView) indicatorView;
        View timeView = itemView.findViewById(R.id.time_text);
        Intrinsics.checkValue(timeView, "findViewById(...)");
        this.timeText = (TextView) timeView;
    }
}
