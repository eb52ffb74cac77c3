// Stands for androidx.recyclerview.widget.RecyclerView.Adapter (R8-renamed members):
// a = getItemCount, e = onBindViewHolder, f = onBindViewHolder with payloads, g = onCreateViewHolder, d = notifyDataSetChanged.
package app.listener;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class v0_2 extends RecyclerView.Adapter<v1_2> {
    public abstract int a();

    public abstract void e(v1_2 holder, int position);

    public void f(v1_2 holder, int position, List payloads) {
        e(holder, position);
    }

    public abstract v1_2 g(RecyclerView parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(v1_2 holder, int position) {
        e(holder, position);
    }

    @Override
    public final void onBindViewHolder(v1_2 holder, int position, List<Object> payloads) {
        f(holder, position, payloads);
    }

    @Override
    public final v1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }
}
