// Stands for androidx.recyclerview.widget.RecyclerView.State; wraps the real state.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public final class State {
    public final RecyclerView.State real;

    public State(RecyclerView.State real) {
        this.real = real;
    }
}
