// Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder (another name for app.listener.v1_2).
package f1;

import android.view.View;

public class v1_2 extends app.listener.v1_2 {
    public v1_2(View itemView) {
        super(itemView);
    }
}
