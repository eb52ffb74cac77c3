/*
 * Builds the configuration screen in code: a header with back and add buttons, three tab buttons,
 * and a scrolling list with a LoadingView on top. The three raw lists hold the data. rows() turns
 * the selected tab's list into FormItemBase rows, and refreshList renders them through rowView.
 * Each row's edit and delete buttons call Supplier actions, which lead to showEditDialog and
 * showDeleteConfirm. The dialog gets a RefreshAction, and the delete confirmation gets a
 * DeferredAction, so later steps can reach this fragment again. showLoading hands LoadAllJob to
 * h4.a_2.I to fetch the lists again.
 */
package app.form;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.api.BeautyConsultant;
import app.api.ServiceCategory;
import app.api.ServiceItem;
import app.assessment.DeferredAction;
import app.camera2.ClickDispatcher;
import app.jalteren.ActionClickListener;
import cn.norbevia.mxjpad.R;
import cn.norbevia.mxjpad.widget.LoadingView;
import functions.Supplier;
import kotlin.collections.EmptyList;

/**
 * Service configuration: three tabs (categories, items, consultants), each a list whose rows can be
 * edited, deleted and, for consultants, switched on or off; "新建" adds to the selected tab.
 * Built in code; every change reloads all three lists from the backend.
 */
public final class ServiceConfigFragment extends y0.z_2 {
    /**
     * Tab 0 is the categories tab, so the screen opens on categories.
     */
    public static final int INITIAL_TAB = 0;
    private static final String[] TAB_NAMES = {"服务分类", "服务项目", "服务人员"};
    public int selectedTab = INITIAL_TAB;
    /**
     * Untyped lists of ServiceCategory, ServiceItem and BeautyConsultant. rows() casts each entry
     * back, and categories is also given to the item dialog.
     */
    public final ArrayList categories = new ArrayList();
    public final ArrayList projects = new ArrayList();
    public final ArrayList consultants = new ArrayList();
    public View loadingView;
    private LinearLayout listLayout;
    /**
     * Slots stay null until x builds the tabs, and updateTabs skips null slots.
     */
    private final TextView[] tabViews = new TextView[3];

    /**
     * True only while the fragment is added and still has a view, so work that finishes later can
     * check before touching the UI.
     */
    public final boolean isAttached() {
        return isAdded() && getView() != null;
    }

    /**
     * Multiplies by the display density and truncates. For example, at density 2.0, dp(8) is 16.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private TextView text(String value, float size, String color) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F6FA"));
        root.setPadding(dp(20), dp(16), dp(20), dp(16));

        LinearLayout header = new LinearLayout(requireContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(requireContext());
        back.setImageResource(R.drawable.ic_close);
        back.setPadding(0, dp(8), 0, dp(8));
        // Kind 0 marks the back button and kind 1 the add button, for the same ClickListener
        // class.
        back.setOnClickListener(new ClickListener(this, 0));
        header.addView(back, new LinearLayout.LayoutParams(dp(40), dp(40)));
        TextView title = text("服务配置", 20f, "#333333");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView add = text("+ 新建", 14f, "#FFFFFF");
        add.setBackgroundResource(R.drawable.btn_primary);
        add.setPadding(dp(16), dp(8), dp(16), dp(8));
        add.setOnClickListener(new ClickListener(this, 1));
        header.addView(add);
        root.addView(header);

        LinearLayout tabs = new LinearLayout(requireContext());
        tabs.setPadding(0, dp(12), 0, dp(12));
        for (int i = 0; i < 3; i++) {
            TextView tab = text(TAB_NAMES[i], 14f, "#888888");
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(16), dp(8), dp(16), dp(8));
            // Each tab hands its index i to ClickDispatcher with kind 4.
            tab.setOnClickListener(new ClickDispatcher(this, i, 4));
            tabViews[i] = tab;
            tabs.addView(tab);
        }
        root.addView(tabs);

        // The FrameLayout stacks the LoadingView over the scrolling list, so the spinner covers
        // the old rows while data reloads.
        FrameLayout body = new FrameLayout(requireContext());
        ScrollView scroll = new ScrollView(requireContext());
        listLayout = new LinearLayout(requireContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listLayout);
        body.addView(scroll);
        loadingView = new LoadingView(requireContext());
        body.addView(loadingView);
        // Height 0 with weight 1 makes the body take all height left below the header and tabs.
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void G(View view) {
        // Tab colours are set before the first load so the selected tab is marked at once.
        updateTabs();
        showLoading();
    }

    /** Reloads categories, items and consultants; the list is redrawn when all three are back. */
    public final void showLoading() {
        // loadingView exists only after x has run, hence the null check before showing it.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // The lifecycle scope of this fragment goes to h4.a_2.I together with a new LoadAllJob for
        // this fragment.
        h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, new LoadAllJob(this, null), 3);
    }

    public final void updateTabs() {
        for (int i = 0; i < 3; i++) {
            TextView tab = tabViews[i];
            if (tab == null) {
                continue;
            }
            boolean selected = i == selectedTab;
            GradientDrawable background = new GradientDrawable();
            // The selected tab gets a purple rounded background and white text. The others get a
            // transparent background and grey text.
            background.setColor(Color.parseColor(selected ? "#667EEA" : "#00000000"));
            background.setCornerRadius(dp(8));
            tab.setBackground(background);
            tab.setTextColor(selected ? Color.WHITE : Color.parseColor("#888888"));
        }
    }

    /** The rows of the selected tab: categories, items under their category's header, or consultants. */
    public final List<FormItemBase> rows() {
        // Tab 1 lists items grouped under every category in category order, and a category with no
        // items still shows its header. Items whose categoryId matches no category are left out.
        // For example, categories A(1) and B(2) with items x(2), y(1) and z(9) give A, y, B, x,
        // with z absent.
        ArrayList<FormItemBase> rows = new ArrayList<>();
        if (selectedTab == 0) {
            for (Object c : categories) rows.add(new CategoryItem((ServiceCategory) c));
        } else if (selectedTab == 1) {
            for (Object c : categories) {
                ServiceCategory category = (ServiceCategory) c;
                rows.add(new HeaderItem(category.name));
                for (Object p : projects) {
                    if (((ServiceItem) p).categoryId == category.id) rows.add(new ItemEntry((ServiceItem) p));
                }
            }
        } else {
            for (Object c : consultants) rows.add(new ConsultantItem((BeautyConsultant) c));
        }
        return rows;
    }

    public final void refreshList() {
        if (listLayout == null) {
            return;
        }
        listLayout.removeAllViews();
        List<FormItemBase> rows = rows();
        // On tab 1, any category at all adds header rows, so the placeholder appears there only
        // when there are no categories.
        if (rows.isEmpty()) {
            TextView empty = text("暂无数据，点击右上角新建", 14f, "#999999");
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, dp(40), 0, dp(40));
            listLayout.addView(empty);
            return;
        }
        for (FormItemBase row : rows) {
            listLayout.addView(rowView(row));
        }
    }

    private View rowView(FormItemBase row) {
        // Section headers are plain text with no buttons or actions.
        if (row instanceof HeaderItem) {
            TextView header = text(((HeaderItem) row).name, 13f, "#888888");
            header.setTypeface(Typeface.DEFAULT_BOLD);
            header.setPadding(dp(4), dp(12), 0, dp(6));
            return header;
        }
        LinearLayout line = new LinearLayout(requireContext());
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setBackgroundResource(R.drawable.card_background);
        line.setPadding(dp(16), dp(12), dp(12), dp(12));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(8);
        line.setLayoutParams(params);
        String name;
        String detail;
        boolean active;
        Supplier onEdit;
        Supplier onDelete;
        // Each branch fills the same fields. Kind 0 of the save action is wired to 编辑 and kind 1
        // to 删除.
        if (row instanceof CategoryItem) {
            ServiceCategory c = ((CategoryItem) row).data;
            name = c.name;
            // Only system categories get a detail line.
            detail = c.isSystem ? "系统分类" : null;
            active = c.isActive;
            onEdit = new CategorySaveAction(this, c, 0);
            onDelete = new CategorySaveAction(this, c, 1);
        } else if (row instanceof ItemEntry) {
            ServiceItem p = ((ItemEntry) row).data;
            name = p.name;
            // The price comes first, then the description after two spaces when one exists.
            detail = "¥" + ServiceListFragment.formatAmount(p.basePrice) + (p.description != null ? "  " + p.description : "");
            active = p.isActive;
            onEdit = new ItemSaveAction(this, p, 0);
            onDelete = new ItemSaveAction(this, p, 1);
        } else {
            BeautyConsultant s = ((ConsultantItem) row).data;
            name = s.name;
            detail = s.phone;
            active = s.isActive;
            onEdit = new ConsultantSaveAction(this, s, 0);
            onDelete = new ConsultantSaveAction(this, s, 1);
        }
        LinearLayout texts = new LinearLayout(requireContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        // Inactive entries get the 已停用 suffix and grey text.
        TextView nameView = text(active ? name : name + "（已停用）", 15f, active ? "#333333" : "#999999");
        texts.addView(nameView);
        // A null or empty detail adds no second line, so the row shows only the name.
        if (detail != null && !detail.isEmpty()) {
            texts.addView(text(detail, 12f, "#999999"));
        }
        line.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Only consultant rows get the status toggle. Its label offers the opposite of the current
        // state: 设为离职 while active, 设为在职 while inactive.
        if (row instanceof ConsultantItem) {
            TextView toggle = text(active ? "设为离职" : "设为在职", 13f, "#667EEA");
            toggle.setPadding(dp(8), dp(6), dp(8), dp(6));
            // Kind 13 with the consultant tells ActionClickListener which row's status to switch.
            toggle.setOnClickListener(new ActionClickListener(this, 13, ((ConsultantItem) row).data));
            line.addView(toggle);
        }
        TextView edit = text("编辑", 13f, "#667EEA");
        edit.setPadding(dp(8), dp(6), dp(8), dp(6));
        edit.setOnClickListener(v -> onEdit.get());
        line.addView(edit);
        TextView delete = text("删除", 13f, "#FF4D4F");
        delete.setPadding(dp(8), dp(6), dp(8), dp(6));
        delete.setOnClickListener(v -> onDelete.get());
        line.addView(delete);
        return line;
    }

    /** Opens the edit dialog filled from the row; a save reloads the lists. */
    public static void showEditDialog(ServiceConfigFragment fragment, FormItemBase item) {
        EditDialogFragment dialog;
        List empty = EmptyList.INSTANCE;
        if (item instanceof CategoryItem) {
            // Each type puts its row data in its own slot, with null in the other two. Only the
            // item dialog gets the category list, and the others get an empty list. RefreshAction
            // kinds 3, 4 and 5 tell the three types apart.
            dialog = new EditDialogFragment(FormType.CATEGORY, ((CategoryItem) item).data, null, null, empty, new RefreshAction(fragment, 3));
        } else if (item instanceof ItemEntry) {
            dialog = new EditDialogFragment(FormType.PROJECT, null, ((ItemEntry) item).data, null, fragment.categories, new RefreshAction(fragment, 4));
        } else if (item instanceof ConsultantItem) {
            dialog = new EditDialogFragment(FormType.STAFF, null, null, ((ConsultantItem) item).data, empty, new RefreshAction(fragment, 5));
        } else {
            // Header rows and other row types open no dialog.
            return;
        }
        dialog.show(fragment.getChildFragmentManager(), "config_form");
    }

    /** Asks before deleting; the delete itself runs from DeferredAction once confirmed. */
    public static void showDeleteConfirm(ServiceConfigFragment fragment, FormItemBase item) {
        // A row of any other type gives an empty name in the message.
        String name = item instanceof CategoryItem ? ((CategoryItem) item).data.name
                : item instanceof ItemEntry ? ((ItemEntry) item).data.name
                : item instanceof ConsultantItem ? ((ConsultantItem) item).data.name : "";
        String message = String.format(Locale.ROOT, "确定删除「%s」吗？", name);
        // DeferredAction gets kind 10 and the row, and is handed to the confirmation dialog built
        // by ServiceListFragment.confirmDialog.
        ServiceListFragment.confirmDialog("确认删除", message, "删除", true, null, new DeferredAction(fragment, 10, item), 40)
                .show(fragment.getChildFragmentManager(), "confirm_delete");
    }
}
