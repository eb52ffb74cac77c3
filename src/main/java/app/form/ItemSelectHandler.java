/*
 * Applies a service item picked from an options list to one row of the edit fragment's items, then
 * re-renders the rows. The row index is fixed at construction, and the picked position arrives as
 * a Number through apply.
 */
package app.form;

import java.util.ArrayList;
import java.util.List;

import app.api.ServiceItem;
import functions.UnaryFunction;
import app.util.Lambda;
import coroutineSingletons.Unit;

public final class ItemSelectHandler extends Lambda implements UnaryFunction {
    public final List options;
    public final ServiceEditFragment fragment;
    public final int index;

    public ItemSelectHandler(List list, ServiceEditFragment fragment, int i) {
        super(1);
        this.options = list;
        this.fragment = fragment;
        this.index = i;
    }

    public final void invoke(int i) {
        // get throws IndexOutOfBoundsException for a position outside options, and the same
        // happens for a row index no longer inside items.
        ServiceItem serviceItem = (ServiceItem) this.options.get(i);
        this.fragment.items.get(this.index).serviceName = serviceItem.name;
        ArrayList<FormItem> items = this.fragment.items;
        // The chosen item's base price becomes the original price, and the actual price is
        // recomputed from it. For example, a base price of 80.0 with quantity 2 gives 160.0.
        double d = items.get(this.index).originalPrice = serviceItem.basePrice;
        items.get(this.index).actualPrice = d * ((double) items.get(this.index).quantity);
        items.get(this.index).serviceItemId = serviceItem.id;
        this.fragment.renderItems();
    }

    @Override
    public final Object apply(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
