/*
 * Caches the five views of an item_photo card for PhotoGridAdapter: thumbnail, selection
 * indicator, time text, client tag and AI tag. The adapter creates the holder in g and casts
 * holders to it when binding.
 */
package app.ai.preanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;

import app.listener.v1_2;

public final class PhotoItemHolder extends v1_2 {
    public final TextView aiTag;
    public final TextView clientTag;
    public final ImageView selectIndicator;
    public final ImageView thumbnail;
    public final TextView timeText;

    /**
     * Each lookup runs once per inflated view, and RecyclerView then reuses the holder for other
     * positions.
     */
    public PhotoItemHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.photo_image);
        this.thumbnail = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.select_indicator);
        this.selectIndicator = (ImageView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.time_text);
        this.timeText = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.client_tag);
        this.clientTag = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.ai_preanalysis_tag);
        this.aiTag = (TextView) viewFindViewById5;
    }
}
