// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder.
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
