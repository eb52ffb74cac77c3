/*
 * Holds the four views of one list row, looked up by id once in the constructor so that binding
 * code can set them directly.
 */
package app.jalteren;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;

import app.listener.v1_2;

public final class ConfigViewHolder extends v1_2 {
    public final TextView configName;
    public final TextView summaryText;
    public final ImageView thumb;
    public final TextView timeText;

    public ConfigViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout lacks an id, leaving that field null; a view
        // of another type throws ClassCastException here.
        View thumbView = itemView.findViewById(R.id.thumb);
        this.thumb = (ImageView) thumbView;
        View configNameView = itemView.findViewById(R.id.config_name);
        this.configName = (TextView) configNameView;
        View timeTextView = itemView.findViewById(R.id.time_text);
        this.timeText = (TextView) timeTextView;
        View summaryTextView = itemView.findViewById(R.id.summary_text);
        this.summaryText = (TextView) summaryTextView;
    }
}
