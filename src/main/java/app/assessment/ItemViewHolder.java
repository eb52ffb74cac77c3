/*
 * Minimal view holder that only hands its item view to the ViewHolder base class.
 */
package app.assessment;

import android.view.View;

import app.listener.ViewHolder;

public final class ItemViewHolder extends ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
