/*
 * Serves both buttons of the report settings dialog with one class, with action choosing between
 * them. The save branch reads the five inputs of the settings form and hands them, together with
 * the owning fragment, to SaveReportContinuation.
 */
package app.report;

import android.view.View;

import app.ui.binding.ReportSettingsBinding;
import app.util.HashUtils;

/*
 * Click handler of the report settings dialog: action 0 closes it, any other saves the inputs.
 */
public final class ReportDialogClickListener implements View.OnClickListener {

   public final ReportDetailFragment owner;
   public final int action;

   public ReportDialogClickListener(ReportDetailFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(android.view.View v) {
      switch (action) {
      case 0:
         {
            ReportDetailFragment owner = this.owner;
            h4.a_2.s(owner, "this$0");
            // Q gets false and false; no input is read on this path.
            owner.Q(false, false);
            return;
         }
      default:
         {
            ReportDetailFragment viewOwner = this.owner;
            h4.a_2.s(viewOwner, "this$0");
            // The binding is read five times, so this branch needs the dialog's view to still
            // exist when the tap arrives.
            ReportSettingsBinding binding = viewOwner.binding;
            h4.a_2.p(binding);
            String charSequenceOrNull = HashUtils.getText(binding.reportTitleInput);
            ReportSettingsBinding binding2 = viewOwner.binding;
            h4.a_2.p(binding2);
            String charSequenceOrNull2 = HashUtils.getText(binding2.institutionNameInput);
            ReportSettingsBinding binding3 = viewOwner.binding;
            h4.a_2.p(binding3);
            String charSequenceOrNull3 = HashUtils.getText(binding3.institutionAddressInput);
            ReportSettingsBinding binding4 = viewOwner.binding;
            h4.a_2.p(binding4);
            String charSequenceOrNull4 = HashUtils.getText(binding4.institutionPhoneInput);
            ReportSettingsBinding binding5 = viewOwner.binding;
            h4.a_2.p(binding5);
            String charSequenceOrNull5 = HashUtils.getText(binding5.footerTextInput);
            // Argument order matters: title, institution name, address, phone and footer text,
            // then the owner. The SaveReportContinuation built from them goes with the owner's
            // lifecycle scope to h4.a_2.I.
            h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewOwner), null, new SaveReportContinuation(charSequenceOrNull, charSequenceOrNull2, charSequenceOrNull3, charSequenceOrNull4, charSequenceOrNull5, viewOwner, null), 3);
            return;
         }
      }
   }

}
