/*
 * A mutable value holder for one line of a service record form: a service name, original and
 * actual prices, a quantity and an optional service item id. equals compares all five fields, with
 * prices checked by Double.compare, and hashCode mixes the same fields. Items kept in hashed
 * collections therefore must not be changed while stored.
 */
package app.form;

import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FormItem {
    public String serviceName;

    public double originalPrice;

    /**
     * The edit handlers set this to originalPrice times quantity when the original price or the
     * chosen service item changes. A direct edit of the actual price field overwrites it freely.
     */
    public double actualPrice;

    public int quantity;

    /**
     * Null when the line is not linked to a service item; hashCode counts null as 0.
     */
    public Integer serviceItemId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormItem)) {
            return false;
        }
        FormItem formItem = (FormItem) other;
        if (!Intrinsics.areEqual(this.serviceName, formItem.serviceName)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.originalPrice, formItem.originalPrice) != 0) {
            return false;
        }
        if (Double.compare(this.actualPrice, formItem.actualPrice) != 0) {
            return false;
        }
        if (this.quantity != formItem.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceItemId, formItem.serviceItemId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // serviceName must be non-null here or hashCode throws NullPointerException, although
        // equals accepts null names.
        int hashCode = this.serviceName.hashCode() * 31;
        int hashCode2 = (Double.hashCode(this.originalPrice) + hashCode) * 31;
        int hashCode3 = (Double.hashCode(this.actualPrice) + hashCode2) * 31;
        int combined = HashUtils.combine(this.quantity, hashCode3, 31);
        Integer itemId = this.serviceItemId;
        return combined + (itemId == null ? 0 : itemId.hashCode());
    }

    @Override
    public final String toString() {
        return "FormItem(serviceName=" + this.serviceName + ", originalPrice=" + this.originalPrice + ", actualPrice=" + this.actualPrice + ", quantity=" + this.quantity + ", serviceItemId=" + this.serviceItemId + ")";
    }

    public FormItem(String str, double d, double d2, int i, Integer num) {
        this.serviceName = str;
        this.originalPrice = d;
        this.actualPrice = d2;
        this.quantity = i;
        this.serviceItemId = num;
    }
}
