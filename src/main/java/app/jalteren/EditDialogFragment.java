/*
 * Shows one of two dialogs chosen by the constructor: kind 0 renders a saved history item
 * read-only, and kind 1 shows a client form prefilled from an optional Client. Each lifecycle
 * override branches on kind. x inflates the matching binding, G fills its views and wires the
 * buttons, E passes a per-kind number to u0_2.y, and y clears the binding after calling super. The
 * two Object fields change type with the kind, so each typed getter is valid only for its kind and
 * only between x and y.
 */
package app.jalteren;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.u0_2;

import app.api.Client;
import app.api.JalteRenHistoryItem;
import app.client.ClientFormClickListener;
import app.ui.binding.ClientFormDialogBinding;
import app.ui.binding.QuickHistoryDetailBinding;

import functions.BinaryFunction;

import io.noties.markwon.Markwon;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.norbevia.mxjpad.R;

public class EditDialogFragment extends y0.r_2 {
    public static final int DEFAULT_KIND;
    /**
     * In kind 0 this holds the QuickHistoryDetailBinding from x until y. In kind 1 it holds the
     * constructor's callback, which y never clears, so the callback outlives view recreation.
     */
    public Object detailBinding;
    /**
     * In kind 0 this holds the Markwon instance built in G, which y does not clear. In kind 1 it
     * holds the ClientFormDialogBinding from x until y.
     */
    public Object editBinding;
    /**
     * This is a JalteRenHistoryItem in kind 0 or a Client in kind 1. In kind 1, null means an
     * empty form with the new-client title.
     */
    public final Object item;
    public final int kind;

    static {
        DEFAULT_KIND = 0;
    }

    /**
     * Sets up detail mode; nothing is read from the item until G runs.
     */
    public EditDialogFragment(JalteRenHistoryItem historyItem) {
        this.kind = 0;
        this.item = historyItem;
    }

    /**
     * Sets up form mode; client may be null, which G treats as creating a new client.
     */
    public EditDialogFragment(Client client, BinaryFunction binaryFunction) {
        this.kind = 1;
        this.item = client;
        // in client-form mode this field holds the save callback
        this.detailBinding = binaryFunction;
    }

    /**
     * Inflates the binding without attaching it to viewGroup and returns its root. The binding is
     * stored so that G and the getters can reach its views.
     */
    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        switch (this.kind) {
            case 0:
                this.detailBinding = QuickHistoryDetailBinding.inflate(layoutInflater, viewGroup, false);
                return getDetailBinding().getRoot();
            default:
                this.editBinding = ClientFormDialogBinding.inflate(layoutInflater, viewGroup, false);
                return getEditBinding().getRoot();
        }
    }

    /**
     * super.y() runs first. Only the current kind's binding field is nulled afterwards, and the
     * other field keeps its value.
     */
    @Override
    public final void y() {
        switch (this.kind) {
            case 0:
                super.y();
                this.detailBinding = null;
                return;
            default:
                super.y();
                this.editBinding = null;
                return;
        }
    }

    /**
     * After super.E(), passes this fragment and a per-kind value to u0_2.y: 640 for the detail
     * dialog and 560 for the form.
     */
    @Override
    public final void E() {
        switch (this.kind) {
            case 0:
                super.E();
                u0_2.y(this, 640);
                return;
            default:
                super.E();
                u0_2.y(this, 560);
                return;
        }
    }

    /**
     * Must run after x, because every getDetailBinding or getEditBinding call here casts the field
     * that x filled.
     */
    @Override
    public final void G(View view) {
        Number clientAge;
        switch (this.kind) {
            case 0:
                // A new Markwon is built on each G call and parked in editBinding, which detail
                // mode does not otherwise use.
                this.editBinding = Markwon.create(L());
                TextView detailConfig = getDetailBinding().detailConfig;
                JalteRenHistoryItem jalteRenHistoryItem = (JalteRenHistoryItem) this.item;
                String configName = jalteRenHistoryItem.configName;
                // A null config name shows a fixed fallback title; an empty name is shown as it
                // is.
                detailConfig.setText(configName == null ? "解读详情" : configName);
                TextView detailTime = getDetailBinding().detailTime;
                String savedAt = jalteRenHistoryItem.savedAt;
                String timeText = "";
                // A null or empty savedAt leaves timeText empty, so the label shows only the
                // calendar prefix.
                if (savedAt != null && savedAt.length() != 0) {
                    try {
                        // DateFormat.parse reads from the start of the string and may stop early,
                        // so trailing text after the seconds is ignored. An input whose start does
                        // not match the pattern throws ParseException, which is caught below.
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(savedAt);
                        if (date == null) {
                            // On parse failure the raw string goes through StringsKt.take with 16
                            // instead of being dropped.
                            timeText = kotlin.text.StringsKt.take(savedAt, 16);
                        } else {
                            // Seconds are dropped: a 19-character value in the pattern
                            // yyyy-MM-dd'T'HH:mm:ss is re-rendered as 16 characters in yyyy/MM/dd
                            // HH:mm.
                            String formatted = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date);
                            timeText = formatted;
                        }
                    } catch (Exception e) {
                        // An input with a space where the T should be throws here and falls back
                        // to its first 16 characters. A string shorter than 16 characters is kept
                        // whole.
                        timeText = kotlin.text.StringsKt.take(savedAt, 16);
                    }
                }
                detailTime.setText("📅 ".concat(timeText));
                String imageUrl = jalteRenHistoryItem.imageUrl;
                // Without a URL no request is made, and the image view keeps what its layout gives
                // it.
                if (imageUrl != null && imageUrl.length() != 0) {
                    ImageView detailImage = getDetailBinding().detailImage;
                    String url = jalteRenHistoryItem.imageUrl;
                    // Coil loads the image asynchronously into detailImage with a crossfade. The
                    // request is built from the image view's own context.
                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(detailImage.getContext());
                    coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(detailImage.getContext());
                    requestBuilder.data(url);
                    requestBuilder.target(detailImage);
                    requestBuilder.crossfade(true);
                    imageLoader.enqueue(requestBuilder.build());
                }
                // Reads back the Markwon stored earlier in this same call.
                Markwon markwon = (Markwon) this.editBinding;
                if (markwon != null) {
                    TextView detailResult = getDetailBinding().detailResult;
                    String result = jalteRenHistoryItem.analysisResult;
                    // A null result shows a fixed placeholder; otherwise the text is rendered as
                    // Markdown rather than plain text.
                    markwon.setMarkdown(detailResult, result == null ? "暂无结果" : result);
                }
                // ClickHandler kind 0 casts its target back to EditDialogFragment and calls
                // Q(false, false) on it.
                getDetailBinding().btnClose.setOnClickListener(new ClickHandler(0, this));
                return;
            default:
                ClientFormDialogBinding editBinding = getEditBinding();
                Client client = (Client) this.item;
                // The title depends only on whether a client was passed, not on what the client
                // contains.
                editBinding.titleText.setText(client == null ? "新建客户" : "编辑客户");
                Context context = L();
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_check);
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // users of the resource. A missing resource gives null, and the save button then
                // gets no icon.
                Drawable icon = drawable != null ? drawable.mutate() : null;
                if (icon != null) {
                    icon.setTint(Color.parseColor("#888888"));
                }
                if (icon != null) {
                    int i = 14;
                    // Scales 14 by density, and the int cast truncates, so density 2.75 gives 38
                    // by 38 pixels. These bounds are needed because setCompoundDrawables draws
                    // with the bounds already set.
                    icon.setBounds(0, 0, (int) (m().getDisplayMetrics().density * i), (int) (m().getDisplayMetrics().density * i));
                }
                getEditBinding().btnSave.setCompoundDrawables(icon, null, null, null);
                if (client != null) {
                    TextView nameInput = getEditBinding().nameInput;
                    String name = client.name;
                    if (name == null) {
                        name = "";
                    }
                    nameInput.setText(name);
                    TextView phoneInput = getEditBinding().phoneInput;
                    String phone = client.phone;
                    if (phone == null) {
                        phone = "";
                    }
                    phoneInput.setText(phone);
                    // Age is shown only when present, through intValue, so a fractional Number
                    // would lose its fraction.
                    if (client.age != null && (clientAge = client.age) != null) {
                        int intValue = clientAge.intValue();
                        getEditBinding().ageInput.setText(String.valueOf(intValue));
                    }
                    if (!client.tags.isEmpty()) {
                        // tags must not be null. The list is joined with commas and no prefix,
                        // suffix or limit, so [a, b] becomes "a,b".
                        getEditBinding().tagsInput.setText(kotlin.collections.CollectionsKt.joinToString(client.tags, ",", "", "", -1, "...", null));
                    }
                    TextView remarkInput = getEditBinding().remarkInput;
                    String remark = client.remark;
                    remarkInput.setText(remark == null ? "" : remark);
                }
                int closeAction = 0;
                // Both listeners receive this fragment; action 0 is given to the close button and
                // action 1 to save.
                getEditBinding().btnClose.setOnClickListener(new ClientFormClickListener(this, closeAction));
                getEditBinding().btnSave.setOnClickListener(new ClientFormClickListener(this, 1));
                return;
        }
    }

    /**
     * Valid only in kind 0 between x and y. In kind 1 the field holds the callback and the cast
     * throws ClassCastException.
     */
    public final QuickHistoryDetailBinding getDetailBinding() {
        return (QuickHistoryDetailBinding) this.detailBinding;
    }

    /**
     * Valid only in kind 1 between x and y. In kind 0, once G has run, the field holds Markwon and
     * the cast throws.
     */
    public final ClientFormDialogBinding getEditBinding() {
        return (ClientFormDialogBinding) this.editBinding;
    }
}
