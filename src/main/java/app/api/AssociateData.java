/*
 * Immutable value holding an associated count and a list of errors, with field-by-field equality,
 * a hash that mixes both fields and a readable text form; the errors list is stored as given.
 */
package app.api;

import java.util.List;

public final class AssociateData {
    public final int associatedCount;
    public final List errors;

    public AssociateData(int associatedCount, List errors) {
        this.associatedCount = associatedCount;
        this.errors = errors;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssociateData)) {
            return false;
        }
        AssociateData associateData = (AssociateData) obj;
        if (this.associatedCount != associateData.associatedCount) {
            return false;
        }
        return h4.a_2.d(this.errors, associateData.errors);
    }

    public int hashCode() {
        // errors must be non-null here. For count 2 and an empty list (list hash 1) the result is
        // 1 + 2*31 = 63.
        return this.errors.hashCode() + (Integer.hashCode(this.associatedCount) * 31);
    }

    public String toString() {
        int i2 = this.associatedCount;
        List list = this.errors;
        StringBuilder sb = new StringBuilder("AssociateData(associatedCount=");
        sb.append(i2);
        sb.append(", errors=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
