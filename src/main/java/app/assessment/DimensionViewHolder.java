/*
 * Keeps the six child views of one dimension card, each looked up by id once when the holder is
 * created, so that DimensionAdapter's e can bind them without searching again.
 */
package app.assessment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.norbevia.mxjpad.R;

import app.listener.v1_2;

public final class DimensionViewHolder extends v1_2 {

    public final TextView dimensionNameText;
    public final TextView dimensionScoreText;
    /**
     * Kept as a plain View because only its width and background are changed.
     */
    public final View progressBar;
    public final TextView evaluationText;
    public final LinearLayout careContainer;
    public final TextView careText;

    public DimensionViewHolder(View itemView) {
        super(itemView);
        // Each id must exist in the inflated layout; a view of a different type makes the cast
        // throw ClassCastException.
        View findViewById = itemView.findViewById(R.id.dimensionName);
        h4.a_2.r(findViewById, "findViewById(...)");
        this.dimensionNameText = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.dimensionScore);
        h4.a_2.r(findViewById2, "findViewById(...)");
        this.dimensionScoreText = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.progressBar);
        h4.a_2.r(findViewById3, "findViewById(...)");
        this.progressBar = findViewById3;

        View findViewById4 = itemView.findViewById(R.id.evaluationText);
        h4.a_2.r(findViewById4, "findViewById(...)");
        this.evaluationText = (TextView) findViewById4;

        View findViewById5 = itemView.findViewById(R.id.careContainer);
        h4.a_2.r(findViewById5, "findViewById(...)");
        this.careContainer = (LinearLayout) findViewById5;

        View findViewById6 = itemView.findViewById(R.id.careText);
        h4.a_2.r(findViewById6, "findViewById(...)");
        this.careText = (TextView) findViewById6;
    }
}
