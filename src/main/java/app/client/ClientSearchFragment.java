/*
 * Client-picker screen. G binds the title, list, close, search and create controls, then calls
 * loadClients for an initial load. loadClients shows a loading message in emptyView and runs
 * loadCustomersCoroutine in this fragment's lifecycle scope with the keyword. The binding is
 * assigned in x and set to null in y, so any code that touches views must run between those two
 * calls.
 */
package app.client;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.jalteren.ResultAdapter;
import app.ui.binding.ClientPickerDialogBinding;
import kotlin.jvm.functions.Function1;

public final class ClientSearchFragment extends y0.r_2 {

    public final String title;
    public final Function1 onResult;
    public final boolean canCreate = true;
    public static final int DEFAULT_SORT_INDEX = 0;

    public ClientSearchFragment(String title, Function1 onResult) {
        this.title = title;
        this.onResult = onResult;
    }

    /**
     * Null before x runs and again after y; G and loadClients use it without checks, so calling
     * them outside that window throws NullPointerException.
     */
    public ClientPickerDialogBinding binding;

    @Override public void E() {
        super.E();
        u0_2.y(this , 520);
    }

    @Override public View x(LayoutInflater inflater, ViewGroup container) {
        binding = ClientPickerDialogBinding.inflate(inflater , container , false);
        return binding.getRoot();
    }

    /**
     * This is a field initializer, so the adapter exists from construction and is the same
     * instance that G attaches to each new list view.
     */
    public final ResultAdapter adapter = new ResultAdapter(this , new y0.j_2(3, this));

    @Override public void G(View view) {
        binding.titleText.setText(title);
        // The layout manager is rebuilt on every G because the RecyclerView comes from a freshly
        // inflated binding.
        binding.clientList.setLayoutManager(new LinearLayoutManager(L()));
        binding.clientList.setAdapter(adapter);

        binding.btnClose.setOnClickListener(new ClientDialogClickListener(this, 0));

        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(0, this));
        binding.searchInput.addTextChangedListener(new j.y2_2(2, this));

        // When canCreate is false the create button is hidden rather than given a listener.
        if (canCreate) {
            binding.btnCreate.setOnClickListener(new ClientDialogClickListener(this, 1));
        } else {
            binding.btnCreate.setVisibility(View.GONE);
        }

        // 初始加载：异步拉取全量客户
        loadClients("");
    }

    public void loadClients(String keyword) {
        // The loading text is set before the coroutine starts, so it shows until the coroutine
        // updates the views.
        binding.emptyView.setText("加载中...");
        binding.emptyView.setVisibility(View.VISIBLE);

        // The lambda ignores scope and casts cont to Continuation; the keyword is captured as
        // passed.
        h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, (scope, cont) -> LoadCustomersCoroutineKt.loadCustomersCoroutine(keyword, this, (kotlin.coroutines.Continuation) cont), 3);
    }

    public Runnable pendingRunnable;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override public void y() {
        super.y();
        // Pending callbacks are removed before binding is cleared, so a queued runnable cannot run
        // later against a null binding.
        if (pendingRunnable != null) handler.removeCallbacks(pendingRunnable);
        binding = null;
    }
}
