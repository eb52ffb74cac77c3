/*
 * Fragment that lists clients for a set of photo ids and lets the user search for one or create
 * one. x inflates ClientPickerBinding and stores it in binding. G then wires the RecyclerView,
 * adapter, close and create buttons and the search listeners, and asks for the full list. y
 * removes any queued search and sets binding to null. G dereferences binding at each step, so it
 * depends on x having run first, and nothing may use binding after y.
 */
package app.ai.preanalysis;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.SearchEditorActionListener;
import app.jalteren.ResultAdapter;
import app.ui.binding.ClientPickerBinding;

import java.util.ArrayList;
import java.util.List;

public final class ClientPickerFragment extends y0.r_2 {
    public static final int $stable, DEFAULT_STATE = 0, defaultFlag = 0;
    public ClientPickerBinding binding;
    /**
     * Pending search work posted on handler; y removes it so it cannot fire after binding is set
     * to null.
     */
    public Runnable searchRunnable;
    public final List photoIds;
    public final kotlin.jvm.functions.Function2 host;
    public final ArrayList clients = new ArrayList();
    public final ResultAdapter adapter = new ResultAdapter(this, new y0.j_2(5, this));
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    static {
        $stable = 0;
    }

    /**
     * photoIds is kept as the caller passed it; loadProfileTask is stored in host.
     */
    public ClientPickerFragment(List photoIds, kotlin.jvm.functions.Function2 loadProfileTask) {
        super();
        h4.a_2.s(photoIds, "photoIds");
        this.photoIds = photoIds;
        this.host = loadProfileTask;
    }

    @Override
    public final void y() {
        super.y();
        Runnable runnable = this.searchRunnable;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        this.binding = null;
    }

    @Override
    public final void E() {
        super.E();
        u0_2.y(this, 520);
    }

    @Override
    public final void G(View view) {
        h4.a_2.s(view, "view");
        ClientPickerBinding clientPickerBinding = this.binding;
        h4.a_2.p(clientPickerBinding);
        RecyclerView recyclerView = clientPickerBinding.clientList;
        L();
        recyclerView.setLayoutManager(new LinearLayoutManager(L()));
        ClientPickerBinding clientPickerBinding2 = this.binding;
        h4.a_2.p(clientPickerBinding2);
        clientPickerBinding2.clientList.setAdapter(this.adapter);
        ClientPickerBinding clientPickerBinding3 = this.binding;
        h4.a_2.p(clientPickerBinding3);
        clientPickerBinding3.btnClose.setOnClickListener(new ClickHandler(this, 0));
        ClientPickerBinding clientPickerBinding4 = this.binding;
        h4.a_2.p(clientPickerBinding4);
        final int i = 1;
        clientPickerBinding4.searchInput.setOnEditorActionListener(new SearchEditorActionListener(1, this));
        ClientPickerBinding clientPickerBinding5 = this.binding;
        h4.a_2.p(clientPickerBinding5);
        clientPickerBinding5.searchInput.addTextChangedListener(new j.y2_2(6, this));
        ClientPickerBinding clientPickerBinding6 = this.binding;
        h4.a_2.p(clientPickerBinding6);
        clientPickerBinding6.btnCreate.setOnClickListener(new ClickHandler(this, i));
        loadClients("");
    }

    /**
     * Starts an ActiveDescLoader for the query str in the fragment's lifecycle scope; G calls it
     * with an empty string to fill the list before any search is typed.
     */
    public final void loadClients(String str) {
        h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, new ActiveDescLoader(str, this, null), 3);
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        h4.a_2.s(layoutInflater, "inflater");
        // attachToRoot is false, so inflate does not add the layout to viewGroup itself.
        ClientPickerBinding inflate = ClientPickerBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        h4.a_2.p(inflate);
        LinearLayout root = inflate.getRoot();
        h4.a_2.r(root, "getRoot(...)");
        return root;
    }
}
