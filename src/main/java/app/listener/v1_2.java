// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder (R8-renamed: a_3 = itemView).
package app.listener;

import android.view.View;

public class v1_2 extends ViewHolder {
    public final View a_3;

    public v1_2(View itemView) {
        super(itemView);
        this.a_3 = itemView;
    }
}
