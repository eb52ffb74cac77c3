// Stands for androidx.recyclerview.widget.RecyclerView.ItemDecoration.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase extends RecyclerView.ItemDecoration {
}
