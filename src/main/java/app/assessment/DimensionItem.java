/*
 * An immutable value for one scored dimension of a report: a name, a score and optional advice,
 * with equality and hashing based on all three fields.
 */
package app.assessment;

import app.api.DimensionAdviceItem;

public final class DimensionItem {
    public final DimensionAdviceItem advice;
    /**
     * hashCode calls name.hashCode() directly, so name must not be null.
     */
    public final String name;
    /**
     * DimensionAdapter treats it as a percentage: it divides by 100 for the bar width and compares
     * it with 80 and 60.
     */
    public final double score;

    public DimensionItem(String str, double d, DimensionAdviceItem dimensionAdviceItem) {
        h4.a_2.s(str, "name");
        this.name = str;
        this.score = d;
        this.advice = dimensionAdviceItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DimensionItem)) {
            return false;
        }
        DimensionItem dimensionItem = (DimensionItem) obj;
        if (!h4.a_2.d(this.name, dimensionItem.name)) {
            return false;
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        if (Double.compare(this.score, dimensionItem.score) != 0) {
            return false;
        }
        return h4.a_2.d(this.advice, dimensionItem.advice);
    }

    @Override
    public final int hashCode() {
        int iHashCode = ((this.name.hashCode() * 31) + Double.hashCode(this.score)) * 31;
        DimensionAdviceItem dimensionAdviceItem = this.advice;
        // A null advice adds 0 to the hash.
        return iHashCode + (dimensionAdviceItem == null ? 0 : dimensionAdviceItem.hashCode());
    }

    @Override
    public final String toString() {
        return "DimensionItem(name=" + this.name + ", score=" + this.score + ", advice=" + this.advice + ")";
    }
}
