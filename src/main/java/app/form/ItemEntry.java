/*
 * Wraps one ServiceItem as a form list entry. Equality, hash and text form all go by the wrapped
 * item, so two entries with equal items count as the same entry.
 */
package app.form;

import app.api.ServiceItem;
import kotlin.jvm.internal.Intrinsics;

public final class ItemEntry extends FormItemBase {
    public final ServiceItem data;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemEntry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((ItemEntry) other).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null item makes hashCode throw NullPointerException, while equals tolerates null
        // through Intrinsics.areEqual.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Item(data=" + this.data + ")";
    }

    public ItemEntry(ServiceItem serviceItem) {
        this.data = serviceItem;
    }
}
