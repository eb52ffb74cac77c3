// Stands for androidx.recyclerview.widget.ListAdapter, used here as a plain RecyclerView.Adapter (app.listener.v0_2);
// the AsyncListDiffer field (d) is not provided.
package app.listener;

public abstract class m0_2 extends v0_2 {
}
