/*
 * A text-change callback for one row's price field in the service edit fragment. Kind 0 parses the
 * actual price into that row. Any other kind parses the original price, recomputes the row's
 * actual price as original times quantity and writes it into the row's actual price field, found
 * by tag. Both kinds then recompute the totals.
 */
package app.form;

import android.widget.EditText;

import java.util.ArrayList;

import functions.UnaryFunction;
import app.util.Lambda;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import coroutineSingletons.Unit;

public final class PriceWatcher extends Lambda implements UnaryFunction {
    public final int kind;
    public final ServiceEditFragment fragment;
    public final int value;

    /**
     * The second argument is the row index and the third is the kind, stored in that order.
     */
    public PriceWatcher(ServiceEditFragment fragment, int i, int i2) {
        super(1);
        this.kind = i2;
        this.fragment = fragment;
        this.value = i;
    }

    public final void onPriceChanged(CharSequence charSequence) {
        switch (this.kind) {
            case 0: {
                FormItem formItem = this.fragment.items.get(this.value);
                // Text that is not a number, such as an empty field or "abc", is stored as 0.0
                // rather than rejected.
                Double parseDouble = StringsKt.toDoubleOrNull(charSequence.toString());
                formItem.actualPrice = parseDouble != null ? parseDouble.doubleValue() : 0.0d;
                this.fragment.updateTotals();
                return;
            }
            default: {
                FormItem formItem = this.fragment.items.get(this.value);
                Double parseDouble = StringsKt.toDoubleOrNull(charSequence.toString());
                formItem.originalPrice = parseDouble != null ? parseDouble.doubleValue() : 0.0d;
                ArrayList<FormItem> items = this.fragment.items;
                // Actual price follows original price times quantity
                items.get(this.value).actualPrice = items.get(this.value).originalPrice * ((double) items.get(this.value).quantity);
                if (this.value >= 0 && this.value < items.size()) {
                    // The actual price field for row n carries the tag actual_n, for example
                    // actual_2 for the third row. If no view has that tag, only the totals are
                    // updated.
                    EditText editText = (EditText) this.fragment.itemsContainer.findViewWithTag("actual_" + this.value);
                    if (editText != null) {
                        double d = items.get(this.value).actualPrice;
                        // A zero or negative actual price shows as an empty field instead of 0.
                        String formatPrice = d > 0.0d ? ServiceEditFragment.formatPrice(d) : "";
                        // The text is replaced only when it differs, which avoids a needless
                        // setText. setSelection then puts the cursor after the new text.
                        if (!Intrinsics.areEqual(editText.getText().toString(), formatPrice)) {
                            editText.setText(formatPrice);
                            editText.setSelection(formatPrice.length());
                        }
                    }
                }
                // The totals are recomputed only after both prices of the row are settled.
                this.fragment.updateTotals();
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        onPriceChanged((CharSequence) obj);
        return Unit.INSTANCE;
    }
}
