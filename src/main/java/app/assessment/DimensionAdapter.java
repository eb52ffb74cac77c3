/*
 * Shows the dimension scores of a report as cards in a RecyclerView, from a list passed in by
 * AssessmentReportFragment. a reports the list size, and g inflates item_dimension_card into a
 * DimensionViewHolder. e binds one DimensionItem: its name, its whole-number score coloured by the
 * fragment's scoreColor, a bar scaled to the score, and the optional evaluation and care texts
 * from its advice.
 */
package app.assessment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norbevia.mxjpad.R;

import app.api.DimensionAdviceItem;

import app.listener.v1_2;

import java.util.ArrayList;
import java.util.List;

public final class DimensionAdapter extends app.listener.v0_2 {
    public final AssessmentReportFragment host;
    /**
     * Elements must be DimensionItem, because e casts each one it reads by position.
     */
    public final List items;

    public DimensionAdapter(AssessmentReportFragment assessmentReportFragment, ArrayList arrayList) {
        this.host = assessmentReportFragment;
        this.items = arrayList;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final v1_2 g(RecyclerView recyclerView, int i) {
        h4.a_2.s(recyclerView, "parent");
        // The layout is inflated with attachToRoot false, so the RecyclerView attaches the view
        // itself.
        View viewInflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_dimension_card, (ViewGroup) recyclerView, false);
        h4.a_2.p(viewInflate);
        return new DimensionViewHolder(viewInflate);
    }

    @Override
    public final void e(v1_2 viewHolder, int i) {
        s4.k_2 unit;
        DimensionViewHolder dimensionViewHolder = (DimensionViewHolder) viewHolder;
        DimensionItem dimensionItem = (DimensionItem) this.items.get(i);
        double d = dimensionItem.score;
        AssessmentReportFragment assessmentReportFragment = this.host;
        assessmentReportFragment.getClass();
        int iScoreColor = AssessmentReportFragment.scoreColor(d);
        dimensionViewHolder.dimensionNameText.setText(dimensionItem.name);
        // The score is truncated, not rounded, so 87.9 shows as 87.
        dimensionViewHolder.dimensionScoreText.setText(String.valueOf((int) dimensionItem.score));
        dimensionViewHolder.dimensionScoreText.setTextColor(iScoreColor);
        View view = dimensionViewHolder.progressBar;
        double d2 = dimensionItem.score;
        // Bar width is the score's share of 35% of the screen width.
        int screenWidth = (int) ((view.getResources().getDisplayMetrics().widthPixels * 0.35d) * (d2 / 100));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Example: on a 1080 px wide screen, a score of 80 gives 1080 × 0.35 × 0.8 = 302 px.
        layoutParams.width = screenWidth;
        // Fill thresholds: 80 and above is good, 60 up to 80 is warning, and below 60 is danger;
        // exactly 60.0 is warning.
        view.setBackgroundResource(d2 >= 80.0d ? R.drawable.bg_progress_fill_good : d2 >= 60.0d ? R.drawable.bg_progress_fill_warning : R.drawable.bg_progress_fill_danger);
        DimensionAdviceItem dimensionAdviceItem = dimensionItem.advice;
        TextView textView = dimensionViewHolder.evaluationText;
        // Holders are reused, so visibility is set on every path: the evaluation text shows only
        // when advice has a non-empty evaluationText, and is hidden otherwise.
        if (dimensionAdviceItem == null || dimensionAdviceItem.evaluationText == null) {
            unit = null;
        } else {
            String str = dimensionAdviceItem.evaluationText.length() > 0 ? dimensionAdviceItem.evaluationText : null;
            if (str != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(str);
                unit = s4.k_2.a;
            } else {
                unit = null;
            }
        }
        if (unit == null) {
            textView.setVisibility(View.GONE);
        }
        // unit is reset so the care section's decision does not inherit the evaluation result.
        unit = null;
        LinearLayout linearLayout = dimensionViewHolder.careContainer;
        // The care section follows the same rule: the whole careContainer is hidden when advice or
        // its careText is null or empty.
        if (dimensionAdviceItem != null && dimensionAdviceItem.careText != null) {
            String str2 = dimensionAdviceItem.careText.length() > 0 ? dimensionAdviceItem.careText : null;
            if (str2 != null) {
                linearLayout.setVisibility(View.VISIBLE);
                dimensionViewHolder.careText.setText(str2);
                unit = s4.k_2.a;
            }
        }
        if (unit == null) {
            linearLayout.setVisibility(View.GONE);
        }
    }
}
