/*
 * Wraps one BeautyConsultant as a form list entry. Its equality, hash and text form come only from
 * the wrapped consultant, so entries holding equal consultants are interchangeable.
 */
package app.form;

import app.api.BeautyConsultant;
import kotlin.jvm.internal.Intrinsics;

public final class ConsultantItem extends FormItemBase {
    public final BeautyConsultant data;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConsultantItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((ConsultantItem) other).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null consultant makes hashCode throw NullPointerException, while equals still accepts
        // null through Intrinsics.areEqual.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Consultant(data=" + this.data + ")";
    }

    public ConsultantItem(BeautyConsultant beautyConsultant) {
        this.data = beautyConsultant;
    }
}
