/*
 * Wraps one ServiceCategory as a form list entry whose equality, hash and text form all come from
 * the wrapped category, so two entries holding equal categories compare equal.
 */
package app.form;

import app.api.ServiceCategory;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem extends FormItemBase {
    public final ServiceCategory data;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((CategoryItem) other).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null category makes hashCode throw NullPointerException, even though equals accepts
        // null through Intrinsics.areEqual.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Category(data=" + this.data + ")";
    }

    public CategoryItem(ServiceCategory serviceCategory) {
        this.data = serviceCategory;
    }
}
