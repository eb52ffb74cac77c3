// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder (another name for app.listener.v1_2).
package app.listener;

import android.view.View;

public class ItemViewHolder extends v1_2 {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
