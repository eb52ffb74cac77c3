/*
 * A click listener tied to one AssessmentRecord of a RecordAdapter. A $r8$classId of 0 forwards
 * the record to the adapter's item-click callback, and any other value forwards it to the delete
 * callback.
 */
package app.assessment;

import android.view.View;

import app.api.AssessmentRecord;

public final class RecordDeleteClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final RecordAdapter owner;
    public final AssessmentRecord record;

    public RecordDeleteClickListener(RecordAdapter recordAdapter, AssessmentRecord assessmentRecord, int i) {
        this.$r8$classId = i;
        this.owner = recordAdapter;
        this.record = assessmentRecord;
    }

    @Override
    public final void onClick(View view) {
        // The callback is fetched from the adapter when the click happens, not when the listener
        // is built.
        RecordAdapter recordAdapter = this.owner;
        AssessmentRecord assessmentRecord = this.record;
        switch (this.$r8$classId) {
            case 0:
                h4.a_2.s(recordAdapter, "this$0");
                h4.a_2.s(assessmentRecord, "$record");
                ((kotlin.jvm.functions.Function1) recordAdapter.getOnItemClick()).invoke(assessmentRecord);
                break;
            default:
                h4.a_2.s(recordAdapter, "this$0");
                h4.a_2.s(assessmentRecord, "$record");
                ((kotlin.jvm.functions.Function1) recordAdapter.getOnDeleteClick()).invoke(assessmentRecord);
                break;
        }
    }
}
