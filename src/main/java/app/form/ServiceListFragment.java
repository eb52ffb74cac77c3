/*
 * A list fragment that shows service records with paging and search, plus stat tiles built in
 * code. Records, page, stats, sending state and error come from FormViewModel LiveData, which is
 * observed once the view is ready. Each observer and list callback is a RecordFormHandler with its
 * own kind. The binding is cleared when the view is released, and updateViews returns early while
 * it is null.
 */
package app.form;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;
import java.util.Locale;

import app.assessment.RecordAdapter;
import app.listener.ScrollListener;
import app.ui.ConfirmDialog;
import app.ui.binding.FragmentServiceListBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import y0.c0_2;

/**
 * Tab 5, service management: today's and this month's figures, the search box and the paged list
 * of service records; a record opens its detail, "记一笔" picks a client for a new record and the
 * gear opens the configuration screen.
 */
public final class ServiceListFragment extends y0.z_2 {
    /**
     * Not read by the code here.
     */
    public static final int DEFAULT_INDEX = 0;
    public FragmentServiceListBinding binding;
    public RecordAdapter adapter;
    private FormViewModel viewModel;

    /**
     * Created lazily and scoped to this fragment, so it outlives view rebuilds along with the
     * loaded list and keyword.
     */
    public final FormViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(FormViewModel.class);
        }
        return viewModel;
    }

    public final c0_2 hostActivity() {
        Object activity = getActivity();
        // Returns null if the fragment is detached or its activity is not a c0_2.
        return activity instanceof c0_2 ? (c0_2) activity : null;
    }

    public final FragmentManager fragmentManager() {
        return getChildFragmentManager();
    }

    /** The two-button confirmation the list's delete asks; mask bit 8 keeps the default cancel text. */
    public static ConfirmDialog confirmDialog(String title, String message, String confirmText, boolean danger,
            String cancelText, Function0 onConfirm, int mask) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setConfirmText(confirmText);
        if ((mask & 8) == 0) {
            dialog.setCancelText(cancelText);
        }
        dialog.setDanger(danger);
        dialog.setOnConfirm(onConfirm);
        return dialog;
    }

    /** Whole amounts without decimals, others with two: 1280.0 gives "1280", 99.5 gives "99.50". */
    public static String formatAmount(double amount) {
        return amount == Math.rint(amount) ? String.format(Locale.US, "%.0f", amount) : String.format(Locale.US, "%.2f", amount);
    }

    /** One stats tile: the value in the tile's colour above its label. */
    public final View createStatView(String label, String value, String color) {
        // Sizes are converted with density and truncated, e.g. 12dp at density 2.75 gives 33px
        // padding.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout tile = new LinearLayout(requireContext());
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        tile.setBackground(background);
        int pad = (int) (12 * density);
        tile.setPadding(pad, pad, pad, pad);
        // Zero width with weight 1 makes every tile in a row share the width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.setMarginEnd((int) (10 * density));
        tile.setLayoutParams(params);
        TextView valueView = new TextView(requireContext());
        valueView.setText(value);
        valueView.setTextSize(20f);
        valueView.setTypeface(Typeface.DEFAULT_BOLD);
        valueView.setTextColor(Color.parseColor(color));
        tile.addView(valueView);
        TextView labelView = new TextView(requireContext());
        labelView.setText(label);
        labelView.setTextSize(12f);
        labelView.setTextColor(Color.parseColor("#888888"));
        tile.addView(labelView);
        return tile;
    }

    /** Shows exactly one of loading, error, empty and the list, from the view model's state. */
    public static void updateViews(ServiceListFragment fragment) {
        FragmentServiceListBinding b = fragment.binding;
        // Observers can fire after the view is released; the null binding makes this a no-op then.
        if (b == null) {
            return;
        }
        FormViewModel vm = fragment.getViewModel();
        List<?> items = vm.items.getValue();
        boolean empty = items == null || items.isEmpty();
        // Loading shows only while nothing is listed yet, so a refresh of a filled list keeps the
        // list on screen.
        boolean loading = Boolean.TRUE.equals(vm.sending.getValue()) && empty;
        String error = vm.error.getValue();
        // An error shows only with an empty list and not while loading; with items present the
        // recycler stays visible and the error is hidden.
        boolean showError = !loading && error != null && empty;
        b.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        b.errorView.setVisibility(showError ? View.VISIBLE : View.GONE);
        if (showError) {
            b.errorMsg.setText(error);
        }
        // Example: sending false, no error, zero items shows only the empty view.
        b.emptyView.setVisibility(!loading && !showError && empty ? View.VISIBLE : View.GONE);
        b.recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentServiceListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void G(View view) {
        FragmentServiceListBinding b = binding;
        b.emptyView.bind("📋", "暂无服务记录", "点击「记一笔」为客户记录服务");
        // RecordFormHandler kinds 0 and 1 are the adapter's two callbacks, and kinds 2 to 6 are
        // the LiveData observers below.
        adapter = new RecordAdapter(this, (Function1) new RecordFormHandler(this, 0), (Function1) new RecordFormHandler(this, 1));
        b.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        b.recycler.setAdapter(adapter);
        b.recycler.addOnScrollListener(new ScrollListener(5, this));
        b.btnAdd.setOnClickListener(new PickerClickListener(this, 0));
        b.btnConfig.setOnClickListener(new PickerClickListener(this, 1));
        b.btnRetry.setOnClickListener(new PickerClickListener(this, 2));
        FormViewModel vm = getViewModel();
        // The text is restored before the watcher is attached, so restoring the saved keyword does
        // not reload the list.
        b.searchInput.setText(vm.keyword);
        b.searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // A null keyword counts as "", and the new text is trimmed, so edits that only add
                // spaces cause no reload.
                String old = vm.keyword == null ? "" : vm.keyword;
                if (!keyword.equals(old)) {
                    // An empty search is stored as null rather than "", then the first page is
                    // loaded again.
                    vm.keyword = keyword.isEmpty() ? null : keyword;
                    vm.loadPage(true);
                }
            }
        });
        RecordFormHandler onItems = new RecordFormHandler(this, 2);
        RecordFormHandler onTotal = new RecordFormHandler(this, 3);
        RecordFormHandler onStats = new RecordFormHandler(this, 4);
        RecordFormHandler onSending = new RecordFormHandler(this, 5);
        RecordFormHandler onError = new RecordFormHandler(this, 6);
        // Observers use the owner returned by n(), so they stop when it ends.
        vm.items.observe(n(), onItems::apply);
        vm.page.observe(n(), onTotal::apply);
        vm.stats.observe(n(), onStats::apply);
        vm.sending.observe(n(), onSending::apply);
        vm.error.observe(n(), onError::apply);
        // Stats and the first page are both requested on each view creation.
        vm.refresh();
        vm.loadPage(true);
    }

    @Override
    public void y() {
        // Later updateViews calls see null and skip touching released views.
        binding = null;
    }
}
