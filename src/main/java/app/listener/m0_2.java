// Stands for androidx.recyclerview.widget.ListAdapter, used here as a plain RecyclerView.Adapter (app.listener.v0_2);
// d is its AsyncListDiffer (the real one) and a_3 the adapter's change notifier.
package app.listener;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

public abstract class m0_2 extends v0_2 {
    public final AsyncListDiffer d;
    public final Notifier a_3 = new Notifier();

    protected m0_2(DiffUtil.ItemCallback diffCallback) {
        d = new AsyncListDiffer(this, diffCallback);
    }

    @Override
    public int a() {
        return d.getCurrentList().size();
    }

    /** RecyclerView's AdapterDataObservable: d = notifyItemRangeChanged(payload, positionStart, itemCount). */
    public final class Notifier {
        public void d(Object payload, int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
