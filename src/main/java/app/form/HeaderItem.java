/*
 * A form list entry holding only a heading name; it is compared, hashed and printed by that name
 * alone.
 */
package app.form;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends FormItemBase {
    public final String name;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((HeaderItem) other).name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null name makes hashCode throw NullPointerException, though equals handles null
        // through Intrinsics.areEqual.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "Header(name=" + this.name + ")";
    }

    public HeaderItem(String str) {
        this.name = str;
    }
}
