/*
 * A form fragment that creates or edits one service record and builds its whole screen in code.
 * The date, time and consultant values, the item lines and the photo lists live in fields, so they
 * survive the view being rebuilt. Setup on first display adds a blank item line to a new record,
 * fills the labels, item lines and photo strip, then starts FormLoadJob. Every tap is routed
 * through a listener object that holds this fragment and an integer kind. After any change to
 * items or photos, renderItems or updateHeader must be called again, because both clear and
 * rebuild their containers from the lists.
 */
package app.form;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.api.CopiedPhoto;
import app.api.ServiceItem;
import app.api.ServicePhoto;
import app.ui.SelectionDialog;
import cn.norbevia.mxjpad.R;
import coil.Coil;
import coil.request.ImageRequest;
import functions.UnaryFunction;
import kotlin.jvm.functions.Function1;

/**
 * The service record form: a new record for a client (arguments clientId, clientName, editId 0) or
 * an existing one (editId): date, time, consultant, item lines with quantity and prices, photos
 * copied from the client's images, and notes. Built in code; the click actions are
 * ServiceFormClickListener's kinds.
 */
public final class ServiceEditFragment extends y0.z_2 {
    /**
     * Value of editId meaning "new record"; the code below compares against the literal 0 rather
     * than this constant.
     */
    public static final int DEFAULT_ID = 0;
    public int clientId;
    public String clientName = "";
    public int editId;
    /**
     * The item lines in display order; a line's position here is the index its row listeners
     * carry.
     */
    public final ArrayList<FormItem> items = new ArrayList<>();
    /** Photos already in the record (edit mode). */
    public final ArrayList<ServicePhoto> uploadedPhotos = new ArrayList<>();
    /** Client photos copied for this record. */
    public final ArrayList<CopiedPhoto> existingPhotos = new ArrayList<>();
    /**
     * Derived from uploadedPhotos and existingPhotos on each updateHeader call; it is cleared
     * first, so it never holds stale entries.
     */
    public final ArrayList<PreviewPhoto> previewItems = new ArrayList<>();
    /** The client's selectable photos, loaded on first use. */
    public final ArrayList selectedPhotos = new ArrayList();
    public final ArrayList serviceOptions = new ArrayList();
    /** Active consultants offered by the consultant picker. */
    public final ArrayList pendingItems = new ArrayList();
    /**
     * Defaults to today; Locale.US keeps the digits ASCII whatever the device locale, e.g.
     * "2024-03-05" shape rather than localized numerals.
     */
    public String dateText = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    /**
     * Null until chosen; refreshLabels then shows a placeholder instead of a time.
     */
    public String selectedTime;
    /**
     * Null means no consultant, shown by refreshLabels as a placeholder.
     */
    public String consultantName;
    public boolean pending;
    public boolean loadingClient;
    public boolean dataReady;
    public boolean copyingPhotos;
    public EditText notesInput;
    public TextView saveBtn;
    public LinearLayout itemsContainer;
    public View photoLoadingText;
    private LinearLayout photosContainer;
    private TextView clientText, dateLabel, timeLabel, consultantLabel, totalText, titleText;

    /** The form for a client: editId 0 makes a new record. */
    public static ServiceEditFragment newInstance(int clientId, int editId, String clientName) {
        ServiceEditFragment fragment = new ServiceEditFragment();
        Bundle args = new Bundle();
        args.putInt("clientId", clientId);
        args.putString("clientName", clientName);
        args.putInt("editId", editId);
        fragment.O(args);
        return fragment;
    }

    /** Prices without needless decimals: 128.0 gives "128", 99.5 gives "99.5". */
    public static String formatPrice(double price) {
        // Math.rint returns the nearest whole value, so equality holds only for whole prices;
        // anything else falls back to Double's own string form.
        return price == Math.rint(price) ? String.format(Locale.US, "%.0f", price) : String.valueOf(price);
    }

    /**
     * Converts dp to pixels by truncation: with density 2.75, dp(10) gives 27, not 28.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public final boolean isAttached() {
        // Both checks are needed: a fragment can be added while its view is already destroyed.
        return isAdded() && getView() != null;
    }

    public final FragmentManager fragmentManager() {
        return getChildFragmentManager();
    }

    public final LifecycleOwner viewLifecycleOwner() {
        return getViewLifecycleOwner();
    }

    @Override
    public void w(Bundle savedInstanceState) {
        // With no arguments the fields keep their defaults: clientId 0, empty name, editId 0 (a
        // new record).
        Bundle args = j;
        if (args != null) {
            clientId = args.getInt("clientId");
            String name = args.getString("clientName");
            // A null name becomes "" so later label text never shows "null".
            clientName = name == null ? "" : name;
            editId = args.getInt("editId");
        }
    }

    /**
     * Colours are parsed on every call; an invalid hex string would throw
     * IllegalArgumentException.
     */
    private TextView text(String value, float size, String color) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    /** A labelled row whose value is tapped to change it. */
    private TextView row(LinearLayout parent, String label, int kind) {
        // Label column is a fixed 90dp and the value takes the remaining width through weight 1
        // with zero width.
        LinearLayout line = new LinearLayout(requireContext());
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setPadding(0, dp(10), 0, dp(10));
        line.addView(text(label, 14f, "#888888"), new LinearLayout.LayoutParams(dp(90), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView value = text("", 15f, "#333333");
        value.setBackgroundResource(R.drawable.bg_input);
        value.setPadding(dp(12), dp(10), dp(12), dp(10));
        // The kind passed in decides which action ServiceFormClickListener runs for this row.
        value.setOnClickListener(new ServiceFormClickListener(this, kind));
        line.addView(value, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        parent.addView(line);
        return value;
    }

    /**
     * Returns the title view, not the action button; the button's click goes to
     * ServiceFormClickListener with the given kind.
     */
    private TextView section(LinearLayout parent, String title, String action, int kind) {
        LinearLayout line = new LinearLayout(requireContext());
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setPadding(0, dp(16), 0, dp(8));
        TextView titleView = text(title, 16f, "#333333");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        line.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView button = text(action, 14f, "#667EEA");
        button.setOnClickListener(new ServiceFormClickListener(this, kind));
        line.addView(button);
        parent.addView(line);
        return titleView;
    }

    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        // Layout is header, then a scrolling form that fills the rest through weight 1 and zero
        // height.
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F6FA"));
        LinearLayout header = new LinearLayout(requireContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(20), dp(12), dp(20), dp(12));
        ImageView back = new ImageView(requireContext());
        back.setImageResource(R.drawable.ic_close);
        back.setPadding(0, dp(8), 0, dp(8));
        // The close icon and the save button use kinds 0 and 1; the rows and sections below use 2
        // to 7.
        back.setOnClickListener(new ServiceFormClickListener(this, 0));
        header.addView(back, new LinearLayout.LayoutParams(dp(40), dp(40)));
        // The title depends on editId read in w, so w must have run before this view is built.
        titleText = text(editId != 0 ? "编辑服务记录" : "记一笔", 20f, "#333333");
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(titleText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        saveBtn = text("保存", 14f, "#FFFFFF");
        saveBtn.setBackgroundResource(R.drawable.btn_primary);
        saveBtn.setPadding(dp(20), dp(8), dp(20), dp(8));
        saveBtn.setOnClickListener(new ServiceFormClickListener(this, 1));
        header.addView(saveBtn);
        root.addView(header);

        ScrollView scroll = new ScrollView(requireContext());
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(dp(24), 0, dp(24), dp(24));
        // Each row keeps its value view in a field so refreshLabels can set the texts later.
        clientText = row(form, "客户", 4);
        dateLabel = row(form, "服务日期", 5);
        timeLabel = row(form, "服务时间", 6);
        consultantLabel = row(form, "服务人员", 7);
        section(form, "服务项目", "+ 添加项目", 2);
        itemsContainer = new LinearLayout(requireContext());
        itemsContainer.setOrientation(LinearLayout.VERTICAL);
        form.addView(itemsContainer);
        totalText = text("", 15f, "#52C41A");
        totalText.setGravity(Gravity.END);
        totalText.setPadding(0, dp(8), 0, 0);
        form.addView(totalText);
        section(form, "服务影像", "+ 选择影像", 3);
        // Hidden until a copy is in progress; the reference is kept in photoLoadingText for
        // toggling.
        TextView loading = text("影像复制中...", 13f, "#999999");
        loading.setVisibility(View.GONE);
        photoLoadingText = loading;
        form.addView(loading);
        photosContainer = new LinearLayout(requireContext());
        form.addView(photosContainer);
        form.addView(text("备注", 14f, "#888888"));
        notesInput = new EditText(requireContext());
        notesInput.setHint("请输入备注（选填）");
        notesInput.setMinLines(3);
        notesInput.setGravity(Gravity.TOP);
        notesInput.setBackgroundResource(R.drawable.bg_input);
        notesInput.setPadding(dp(12), dp(10), dp(12), dp(10));
        form.addView(notesInput);
        scroll.addView(form);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void G(View view) {
        // Checking isEmpty keeps a rebuilt view from adding a second blank line, since items
        // outlives the view; edit mode gets its lines from loading instead.
        if (items.isEmpty() && editId == 0) {
            items.add(new FormItem("", 0.0d, 0.0d, 1, null));
        }
        refreshLabels();
        renderItems();
        updateHeader();
        // Started last, so the labels, lines and strip are already drawn when loaded data arrives.
        h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(n()), null, new FormLoadJob(this, null), 3);
    }

    public final void refreshLabels() {
        // Returns before the view exists; clientText is assigned together with the other three
        // labels, so one check covers all.
        if (clientText == null) {
            return;
        }
        // Client id 0 means no client chosen yet, and a prompt is shown instead of the name.
        clientText.setText(clientId == 0 ? "请选择客户" : clientName);
        dateLabel.setText(dateText);
        timeLabel.setText(selectedTime == null ? "未设置" : selectedTime);
        consultantLabel.setText(consultantName == null ? "无" : consultantName);
    }

    /** A new client: its photos are fetched again when the picker is next opened. */
    public final void loadClient() {
        selectedPhotos.clear();
        existingPhotos.clear();
        updateHeader();
    }

    private EditText input(String value, int inputType, String hint) {
        EditText edit = new EditText(requireContext());
        edit.setText(value);
        edit.setHint(hint);
        edit.setInputType(inputType);
        edit.setTextSize(14f);
        edit.setSingleLine(true);
        edit.setBackgroundResource(R.drawable.bg_input);
        edit.setPadding(dp(10), dp(8), dp(10), dp(8));
        return edit;
    }

    /**
     * Only afterTextChanged forwards; it fires for every edit, including the setText made when a
     * field is first filled.
     */
    private static void watch(EditText edit, UnaryFunction onChange) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { onChange.apply(s); }
        });
    }

    /** Rebuilds the item lines; each line's listeners carry its index. */
    public final void renderItems() {
        // Without a view there is nothing to draw; the totals are also skipped here.
        if (itemsContainer == null) {
            return;
        }
        // Full rebuild keeps each row's captured index equal to its position in items after a line
        // is added or removed.
        itemsContainer.removeAllViews();
        // Numeric keyboard that also allows a decimal point.
        int decimal = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        for (int i = 0; i < items.size(); i++) {
            FormItem item = items.get(i);
            LinearLayout line = new LinearLayout(requireContext());
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setBackgroundResource(R.drawable.card_background);
            line.setPadding(dp(12), dp(8), dp(8), dp(8));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = dp(8);
            EditText name = input(item.serviceName, InputType.TYPE_CLASS_TEXT, "项目名称");
            // Copied into a final local so the lambda below captures this line's index rather than
            // the loop variable.
            final int index = i;
            watch(name, s -> {
                // Stored trimmed, so "  Massage " is kept as "Massage" while the field still shows
                // what was typed.
                items.get(index).serviceName = s.toString().trim();
                return null;
            });
            line.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f));
            TextView pick = text("选择", 13f, "#667EEA");
            pick.setPadding(dp(8), dp(6), dp(8), dp(6));
            // ItemQuantityClickListener gets kinds 0 to 3 for the pick, minus, plus and remove
            // controls of this line.
            pick.setOnClickListener(new ItemQuantityClickListener(this, i, 0));
            line.addView(pick);
            TextView minus = text(" − ", 16f, "#333333");
            minus.setOnClickListener(new ItemQuantityClickListener(this, i, 1));
            line.addView(minus);
            // Quantity is plain text, not a field; it changes only when the lines are rebuilt.
            line.addView(text(String.valueOf(item.quantity), 15f, "#333333"));
            TextView plus = text(" + ", 16f, "#333333");
            plus.setOnClickListener(new ItemQuantityClickListener(this, i, 2));
            line.addView(plus);
            // Zero or negative prices leave the field empty so the hint shows instead of "0".
            EditText original = input(item.originalPrice > 0 ? formatPrice(item.originalPrice) : "", decimal, "单价");
            // PriceWatcher kind 1 is attached to the unit price field and kind 0 to the actual
            // price field.
            watch(original, new PriceWatcher(this, i, 1));
            line.addView(original, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            EditText actual = input(item.actualPrice > 0 ? formatPrice(item.actualPrice) : "", decimal, "实收");
            // The tag names the field by line index, e.g. "actual_2" for the third line.
            actual.setTag("actual_" + i);
            watch(actual, new PriceWatcher(this, i, 0));
            line.addView(actual, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView remove = text(" ✕ ", 15f, "#FF4D4F");
            remove.setOnClickListener(new ItemQuantityClickListener(this, i, 3));
            line.addView(remove);
            itemsContainer.addView(line, params);
        }
        // Totals are recomputed after every rebuild so they match the lines just drawn.
        updateTotals();
    }

    public final void updateTotals() {
        // Original total multiplies unit price by quantity, while actual price is summed as
        // entered per line: lines (100, ×2, actual 180) and (50, ×1, actual 50) give original 250
        // and actual 230.
        double original = 0;
        double actual = 0;
        for (FormItem item : items) {
            original += item.originalPrice * item.quantity;
            actual += item.actualPrice;
        }
        // Totals are computed even without a view; only the display is skipped.
        if (totalText != null) {
            totalText.setText("原价 ¥" + formatPrice(original) + "    实收 ¥" + formatPrice(actual));
        }
    }

    /** Redraws the photo strip: the record's own photos (type 0) then the copied ones (type 1). */
    public final void updateHeader() {
        previewItems.clear();
        // Record photos come first, then copied photos; copies without a newId are left out of the
        // strip.
        for (ServicePhoto p : uploadedPhotos) previewItems.add(new PreviewPhoto(0, p.id, p.url));
        for (CopiedPhoto p : existingPhotos) {
            if (p.newId != null) previewItems.add(new PreviewPhoto(1, p.newId, p.cosUrl));
        }
        // previewItems is rebuilt before this check, so it is current even when no view exists.
        if (photosContainer == null) {
            return;
        }
        photosContainer.removeAllViews();
        for (PreviewPhoto photo : previewItems) {
            FrameLayout tile = new FrameLayout(requireContext());
            ImageView image = new ImageView(requireContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.parseColor("#EEEEEE"));
            image.setOutlineProvider(new RoundOutlineProvider(1, this));
            image.setClipToOutline(true);
            // With no URL the tile keeps its grey background.
            if (photo.url != null) {
                Coil.imageLoader(requireContext()).enqueue(new ImageRequest.Builder(requireContext()).data(photo.url).target(image).build());
            }
            // The image and the remove badge each get a PhotoActionClickListener, with the
            // arguments in a different order; the two orders select different constructors.
            image.setOnClickListener(new PhotoActionClickListener(this, photo.type, photo.id));
            tile.addView(image, new FrameLayout.LayoutParams(dp(88), dp(88)));
            TextView remove = text("✕", 13f, "#FFFFFF");
            remove.setBackgroundColor(Color.parseColor("#88000000"));
            remove.setPadding(dp(6), 0, dp(6), 0);
            remove.setOnClickListener(new PhotoActionClickListener(photo.type, this, photo.id));
            // Gravity.END puts the remove badge in the tile's top end corner, over the image.
            tile.addView(remove, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(88), dp(88));
            params.setMarginEnd(dp(8));
            photosContainer.addView(tile, params);
        }
    }

    public final void showPhotoPicker() {
        // The picker receives the selectedPhotos list itself, and ClientSelectHandler kind 1
        // handles its result.
        new PhotoPickerFragment(selectedPhotos, new ClientSelectHandler(this, 1)).show(fragmentManager(), "photo_picker");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void showServicePicker(int position) {
        ArrayList<String> names = new ArrayList<>();
        // Names are built in the same order as serviceOptions, so a chosen row index maps straight
        // back to its ServiceItem, e.g. "Facial  ¥128".
        for (Object option : serviceOptions) {
            ServiceItem item = (ServiceItem) option;
            names.add(item.name + "  ¥" + formatPrice(item.basePrice));
        }
        SelectionDialog dialog = new SelectionDialog();
        dialog.setTitle("选择服务项目");
        dialog.setItems(names);
        // An index of -1 matches no row, so nothing is marked as chosen.
        dialog.setSelectedIndex(-1);
        // ItemSelectHandler holds the options list and the item position, so the choice is applied
        // to that line.
        dialog.setOnSelect((Function1) new ItemSelectHandler(serviceOptions, this, position));
        dialog.show(fragmentManager(), "choice_service");
    }
}
