package app.net;

import app.ui.ConfirmDialog;

/** Builds the app's confirmation dialog. */
public final class RequestBodies {
   private RequestBodies() {
   }

   /** onCancel and mask are the compiled default-argument form: a null onCancel leaves none, the mask is ignored. */
   public static ConfirmDialog newConfirmDialog(String title, String message, String confirmText, boolean danger, Object onCancel, kotlin.jvm.functions.Function0 onConfirm, int mask) {
      ConfirmDialog dialog = new ConfirmDialog();
      dialog.setTitle(title);
      dialog.setMessage(message);
      dialog.setConfirmText(confirmText);
      dialog.setDanger(danger);
      dialog.setOnConfirm(() -> {
         onConfirm.invoke();
         return kotlin.Unit.INSTANCE;
      });
      if (onCancel != null) {
         dialog.setOnCancel(() -> {
            ((kotlin.jvm.functions.Function0) onCancel).invoke();
            return kotlin.Unit.INSTANCE;
         });
      }
      return dialog;
   }
}
