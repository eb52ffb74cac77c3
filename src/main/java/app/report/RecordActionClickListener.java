/*
 * One listener instance is built per record and button. onClick reads the callback field of owner
 * chosen by action, casts it to d5.l_2 and calls j with the stored record.
 */
package app.report;

import android.view.View;

import app.api.HealthCheckRecord;
import app.client.PhotoGridAdapter;

/**
 * Forwards a tap on one of a record's buttons to the matching callback of the adapter.
 */
public final class RecordActionClickListener implements View.OnClickListener {

   public final PhotoGridAdapter owner;
   public final HealthCheckRecord record;
   public final int action;

   public RecordActionClickListener(PhotoGridAdapter owner, HealthCheckRecord record, int action) {
      this.action = action;
      this.owner = owner;
      this.record = record;
   }

   @Override
   public final void onClick(android.view.View v) {
      // 0 uses normalBackground and 1 uses selectedBackground; every other value, negatives
      // included, uses lockedBackground.
      switch (action) {
      case 0:
         h4.a_2.s(this.owner, "this$0");
         h4.a_2.s(this.record, "$record");
         ((d5.l_2) this.owner.normalBackground).j(this.record);
         return;
      case 1:
         h4.a_2.s(this.owner, "this$0");
         h4.a_2.s(this.record, "$record");
         ((d5.l_2) this.owner.selectedBackground).j(this.record);
         return;
      default:
         h4.a_2.s(this.owner, "this$0");
         h4.a_2.s(this.record, "$record");
         ((d5.l_2) this.owner.lockedBackground).j(this.record);
         return;
      }
   }

}
