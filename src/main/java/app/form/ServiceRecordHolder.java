/*
 * Wraps one service record row, copying the views that ServiceViewHolder finds into final fields
 * under the names RecordAdapter uses, for example consultantView becomes staffText and editButton
 * becomes actionButton.
 */
package app.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the service record list (item_service_record), under the names RecordAdapter binds:
 * the views are looked up once by ServiceViewHolder.
 */
public final class ServiceRecordHolder extends RecyclerView.ViewHolder {
    public final TextView clientNameText;
    public final TextView voidedTag;
    public final TextView itemsText;
    public final TextView timeText;
    public final TextView staffText;
    public final TextView noteText;
    public final TextView amountText;
    public final TextView photoCountText;
    public final ImageView actionButton;
    public final ImageView deleteButton;

    public ServiceRecordHolder(View view) {
        super(view);
        // The lookup runs once per holder, so binding a recycled row needs no further searches.
        ServiceViewHolder views = new ServiceViewHolder(view);
        clientNameText = views.clientNameView;
        voidedTag = views.voidedBadgeView;
        itemsText = views.itemsView;
        timeText = views.timeView;
        staffText = views.consultantView;
        noteText = views.serviceNoView;
        amountText = views.amountView;
        photoCountText = views.photoCountView;
        actionButton = views.editButton;
        deleteButton = views.deleteButton;
    }
}
