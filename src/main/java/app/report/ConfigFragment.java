package app.report;

import android.view.View;

import java.util.LinkedHashSet;

/**
 * Buttons of the photo picker dialog: action 0 closes it, any other hands the selection to the caller and closes it.
 */
public final class ConfigFragment implements View.OnClickListener {

   public final PhotoPickerDialog dialog;
   public final int action;

   public ConfigFragment(PhotoPickerDialog dialog, int action) {
      this.dialog = dialog;
      this.action = action;
   }

   @Override
   public final void onClick(View v) {
      if (action != 0) {
         // A copy, so later changes in the dialog do not reach the caller.
         dialog.onPhotoSelected.j(new LinkedHashSet<>(dialog.selected));
      }
      dialog.dismiss();
   }
}
