/*
 * A click listener for AssessmentListFragment, where $r8$classId 0 clears the search input and any
 * other value opens a client picker.
 */
package app.assessment;

import android.view.View;

import app.client.ClientSearchFragment;
import app.ui.binding.AssessmentFragmentBinding;

public final class SearchClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final AssessmentListFragment owner;

    public SearchClickListener(AssessmentListFragment configFragment, int i) {
        this.$r8$classId = i;
        this.owner = configFragment;
    }

    @Override
    public final void onClick(View view) {
        AssessmentListFragment configFragment = this.owner;
        switch (this.$r8$classId) {
            case 0:
                int i = AssessmentListFragment.REDIRECT_DELAY_MS;
                h4.a_2.s(configFragment, "this$0");
                AssessmentFragmentBinding assessmentFragmentBinding = configFragment.binding;
                h4.a_2.p(assessmentFragmentBinding);
                // Only the text is reset to an empty string.
                assessmentFragmentBinding.searchInput.setText("");
                break;
            default:
                h4.a_2.s(configFragment, "this$0");
                // A new picker is created only when l().C returns null for "client_picker", the
                // same tag that T is given for the new picker.
                if (configFragment.l().C("client_picker") == null) {
                    new ClientSearchFragment("选择客户", new ClientPickCallback(configFragment, 6)).T(configFragment.l(), "client_picker");
                }
                break;
        }
    }
}
