/*
 * A plain view holder that passes its item view to the base ViewHolder and adds nothing.
 */
package app.form;

import android.view.View;

import app.listener.ViewHolder;

public final class ItemViewHolder extends ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
