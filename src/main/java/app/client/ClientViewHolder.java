/*
 * Row holder for a client card. It finds each text view, the tag container, and the edit and
 * delete buttons once by id, so binding code can reuse them. It also offers two helpers: one that
 * shows a positive count with a label or hides it, and one that turns dp into pixels using the
 * owning fragment's display density.
 */
package app.client;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.assessment.PhotoAdapter;
import cn.norbevia.mxjpad.R;

public final class ClientViewHolder extends app.listener.v1_2 {
    public final PhotoAdapter adapter;
    public final TextView avatarText, nameText, ageText, photoCountText, checkCountText;
    public final TextView serviceCountText, assessmentCountText, activeTimeText;
    public final LinearLayout tagsContainer;
    public final View editButton, deleteButton;

    /**
     * findViewById results are not checked, so the inflated layout must contain every id listed
     * here or later use fails.
     */
    public ClientViewHolder(PhotoAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        avatarText = v.findViewById(R.id.avatar_text);
        nameText = v.findViewById(R.id.name_text);
        tagsContainer = v.findViewById(R.id.tags_container);
        ageText = v.findViewById(R.id.age_text);
        photoCountText = v.findViewById(R.id.photo_count_text);
        checkCountText = v.findViewById(R.id.check_count_text);
        serviceCountText = v.findViewById(R.id.service_count_text);
        assessmentCountText = v.findViewById(R.id.assessment_count_text);
        activeTimeText = v.findViewById(R.id.active_time_text);
        editButton = v.findViewById(R.id.btn_edit);
        deleteButton = v.findViewById(R.id.btn_delete);
    }

    /**
     * The count and label are joined with no separator, so count 3 with label "x" shows "3x".
     */
    public static void bindCount(TextView tv, int count, String label) {
        // Zero or negative counts return early without setText, so a hidden view keeps whatever
        // text it had before.
        if (count <= 0) { tv.setVisibility(View.GONE); return; }
        tv.setText(count + label);
        tv.setVisibility(View.VISIBLE);
    }

    public int dpToPx(int dp) {
        // adapter.fragment must be a CustomerListFragment, or this cast throws ClassCastException.
        CustomerListFragment f = (CustomerListFragment) adapter.fragment;
        float density = f.m().getDisplayMetrics().density;
        // The cast truncates toward zero: 10 dp at density 1.5 gives 15, and 3 dp at density 1.5
        // gives 4.5, which becomes 4.
        return (int) (dp * density);
    }
}
