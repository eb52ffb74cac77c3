/*
 * Keeps direct references to the views of one report list row, so they are found once, when the
 * row is created, not again on each bind. The constructor looks up each view by its resource ID in
 * the row passed in and casts it to its widget type. The adapter that created the holder is kept
 * beside the views.
 */
package app.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.client.PhotoGridAdapter;
import cn.norbevia.mxjpad.R;

/**
 * ViewHolder for one report item: client, complaint, time, report number,
 * photo count, score and the edit and delete buttons.
 */
public final class ClientViewHolder extends app.listener.v1_2 {
    public final TextView timeText;
    public final TextView photoCountText;
    public final TextView reportNoText;
    public final TextView clientNameText;
    public final TextView scoreValueText;
    public final LinearLayout scoreCapsule;
    public final TextView chiefComplaintText;
    public final PhotoGridAdapter adapter;
    public final ImageView editButton;
    public final ImageView deleteButton;

    /**
     * Each lookup result goes with the label "findViewById(...)" to h4.a_2.r before the cast. The
     * casts fix the widget type each ID must have in the row layout: if btn_edit were a Button,
     * for example, the cast to ImageView would throw ClassCastException here.
     */
    public ClientViewHolder(PhotoGridAdapter adapter, View itemView) {
        // Java requires the superclass call to come before any field is assigned, so itemView goes
        // up first.
        super(itemView);
        this.adapter = adapter;
        View findViewById = itemView.findViewById(R.id.client_name_text);
        h4.a_2.r(findViewById, "findViewById(...)");
        this.clientNameText = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.chief_complaint_text);
        h4.a_2.r(findViewById2, "findViewById(...)");
        this.chiefComplaintText = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.time_text);
        h4.a_2.r(findViewById3, "findViewById(...)");
        this.timeText = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.report_no_text);
        h4.a_2.r(findViewById4, "findViewById(...)");
        this.reportNoText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.photo_count_text);
        h4.a_2.r(findViewById5, "findViewById(...)");
        this.photoCountText = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.score_capsule);
        h4.a_2.r(findViewById6, "findViewById(...)");
        this.scoreCapsule = (LinearLayout) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.score_value_text);
        h4.a_2.r(findViewById7, "findViewById(...)");
        this.scoreValueText = (TextView) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.btn_edit);
        h4.a_2.r(findViewById8, "findViewById(...)");
        this.editButton = (ImageView) findViewById8;
        View findViewById9 = itemView.findViewById(R.id.btn_delete);
        h4.a_2.r(findViewById9, "findViewById(...)");
        this.deleteButton = (ImageView) findViewById9;
    }
}
