/*
 * A click handler bound to one ServiceRecord2 row of a RecordAdapter. Type 0 passes the record to
 * the adapter's item-click callback, and any other type passes it to the delete callback.
 */
package app.form;

import android.view.View;

import app.assessment.RecordAdapter;
import app.api.ServiceRecord2;

public final class RecordClickListener implements View.OnClickListener {
    public final int type;
    public final RecordAdapter adapter;
    public final ServiceRecord2 record;

    public RecordClickListener(RecordAdapter adapter, ServiceRecord2 record, int type) {
        this.type = type;
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ServiceRecord2 record = this.record;
        RecordAdapter adapter = this.adapter;
        switch (type) {
            // The callback is read from the adapter on each click, so a callback replaced after
            // binding is still used. The cast to Function1 fails if the adapter holds a value of
            // another type.
            case 0:
                {
                    ((kotlin.jvm.functions.Function1) adapter.getOnItemClick()).invoke(record);
                    return;
                }
            // Every type other than 0 is treated as delete.
            default:
                {
                    ((kotlin.jvm.functions.Function1) adapter.getOnDeleteClick()).invoke(record);
                    return;
                }
        }
    }
}
