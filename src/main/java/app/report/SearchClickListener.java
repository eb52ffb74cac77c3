/*
 * One listener class serves three buttons of the inspection list, with action picking the branch.
 * 0 empties the search field, 1 shows ReportDetailFragment as the settings dialog under the tag
 * "report_settings", and any other value opens the client picker.
 */
package app.report;

import android.view.View;

import app.client.ClientSearchFragment;
import app.ui.binding.FragmentHealthCheckBinding;

// Click handler of the inspection list: clears the search, opens the report settings or the client picker.
public final class SearchClickListener implements View.OnClickListener {

   public final InspectionListFragment owner;
   public final int action;

   public SearchClickListener(InspectionListFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(android.view.View v) {
      switch (action) {
      case 0:
         {
            InspectionListFragment owner = this.owner;
            h4.a_2.s(owner, "this$0");
            FragmentHealthCheckBinding binding = owner.binding;
            h4.a_2.p(binding);
            binding.searchInput.setText("");
            return;
         }
      case 1:
         {
            InspectionListFragment owner = this.owner;
            h4.a_2.s(owner, "this$0");
            new ReportDetailFragment().T(owner.l(), "report_settings");
            return;
         }
      default:
         {
            InspectionListFragment owner = this.owner;
            h4.a_2.s(owner, "this$0");
            // Only one picker at a time
            if (owner.l().C("client_picker") == null) {
               // The tag given here must match the one looked up above, or a second tap would open
               // a second picker. ItemActionCallback gets the owner and 6.
               new ClientSearchFragment("选择客户", new ItemActionCallback(owner, 6)).T(owner.l(), "client_picker");
            }
            return;
         }
      }
   }

}
