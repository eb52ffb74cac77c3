/*
 * Wraps five actions of the report detail screen as a no-argument function, so an instance can be
 * handed to a menu or a dialog and run later. invoke calls runAction and returns s4.k_2.a. The
 * delete confirmation builds a second instance with action 4, which reaches the default branch, so
 * the confirm button of that dialog runs the deletion.
 */
package app.report;

import android.graphics.Bitmap;
import android.view.View;

import app.api.HealthCheckReportDetail;
import app.net.RequestBodies;
import app.ui.ConfirmDialog;
import app.ui.ToastHelper;
import cn.norbevia.mxjpad.MainActivity;

/**
 * Actions of the report detail screen, selected by action: open client, edit,
 * ask before deleting, save the report image, and delete.
 */
public final class ReportMenuAction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

   public final ReportDetailFragment2 fragment;
   public final int action;

   public ReportMenuAction(ReportDetailFragment2 fragment, int action) {
      super(0);
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      s4.k_2 unit = s4.k_2.a;
      // Every case does the same thing, so action only matters inside runAction.
      switch (action) {
      case 0:
         runAction();
         return unit;
      case 1:
         runAction();
         return unit;
      case 2:
         runAction();
         return unit;
      case 3:
         runAction();
         return unit;
      default:
         runAction();
         return unit;
      }
   }

   public final void runAction() {
      int i = this.action;
      ReportDetailFragment2 fragment = this.fragment;
      switch (i) {
         case 0:
         {
            // Without a loaded report there is no client id, and the tap does nothing.
            HealthCheckReportDetail healthCheckReportDetail = fragment.report;
            if (healthCheckReportDetail != null) {
               ((MainActivity) fragment.K()).openClientDetail(healthCheckReportDetail.clientId);
            }
            return;
         }
         case 1:
         {
            HealthCheckReportDetail healthCheckReportDetail2 = fragment.report;
            // A report not yet loaded is treated as unlocked and opens the edit screen by
            // reportId; only a loaded, locked report shows the notice instead.
            if (healthCheckReportDetail2 == null || !healthCheckReportDetail2.locked) {
               MainActivity activity = (MainActivity) fragment.K();
               activity.openHealthCheckCreate(fragment.reportId, 0, null);
            } else {
               ToastHelper.showInfo("报告已锁定（超过3天），不可编辑");
            }
            return;
         }
         case 2:
         {
            ReportDetailFragment2 reportDetailFragment = fragment;
            reportDetailFragment.getClass();
            int b = ConfirmDialog.DEFAULT_STATE;
            // The dialog's confirm action is a new ReportMenuAction with action 4, which falls to
            // the default branch and deletes. The dialog is shown under the tag "confirm_delete".
            RequestBodies.newConfirmDialog("确认删除", "删除后将无法恢复此检查报告，确定要删除吗？", "删除", true, null, new ReportMenuAction(fragment, 4), 40).T(fragment.l(), "confirm_delete");
            return;
         }
         case 3:
         {
            Bitmap bitmap = fragment.photoBitmap;
            // Saving needs the report bitmap; until it is set, only an error toast is shown.
            if (bitmap != null) {
               View view = fragment.savingView;
               // savingView must be set before this action runs; if it is not, h4.a_2.c0 gets the
               // name savingOverlay and null is thrown.
               if (view == null) {
                  h4.a_2.c0("savingOverlay");
                  throw null;
               }
               view.setVisibility(View.VISIBLE);
               HealthCheckReportDetail healthCheckReportDetail3 = fragment.report;
               Object obj = healthCheckReportDetail3 != null ? healthCheckReportDetail3.reportNo : null;
               if (obj == null) {
                  obj = fragment.reportId;
               }
               // The file name uses the report number when there is one, otherwise reportId; for
               // example, reportNo "R001" gives "HC_R001".
               String str = "HC_" + obj;
               // Saving runs on the dispatcher Dispatchers.IO, off the main thread. The overlay is
               // shown first and is hidden by SaveStatusSuspendLambda.
               h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), new PhotoSaveTask(fragment, bitmap, str, null), 2);
            } else {
               ToastHelper.showError("报告尚未加载完成");
            }
            return;
         }
      default:
         // Deletion uses the lifecycle scope of fragment.n(), not that of the fragment itself.
         h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.n()), null, new DeleteRecordContinuation(fragment, null), 3);
         return;
      }
   }

}
