/*
 * Value object that pairs a named dimension with an optional score and two texts, an evaluation
 * and a care note; equality, hashing and toString cover all four fields.
 */
package app.api;

import intrinsics.Intrinsics;

public final class DimensionAdviceItem {
    public final String careText;
    public final String dimensionName;
    public final String evaluationText;
    /**
     * Boxed Double, so a missing score stays null. In hashCode it goes through Double.hashCode,
     * which works on the bit pattern, so 0.0 and -0.0 hash differently.
     */
    public final Double score;

    /**
     * The parameter order (name, score, evaluation, care) differs from the order the fields are
     * declared in. Callers must follow this order, because the three String parameters cannot be
     * told apart by type.
     */
    public DimensionAdviceItem(String dimensionName, Double score, String evaluationText, String careText) {
        this.dimensionName = dimensionName;
        this.score = score;
        this.evaluationText = evaluationText;
        this.careText = careText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DimensionAdviceItem)) {
            return false;
        } else {
            DimensionAdviceItem item = (DimensionAdviceItem)other;
            if (!Intrinsics.areEqual(this.dimensionName, item.dimensionName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.score, item.score)) {
                return false;
            } else if (!Intrinsics.areEqual(this.evaluationText, item.evaluationText)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.careText, item.careText);
            }
        }
    }

    @Override
    public final int hashCode() {
        String dimensionName = this.dimensionName;
        // Folds in constructor order with multiplier 31, and a null field adds 0. For example, a
        // null name and a null score leave the partial hash at 0 before evaluationText is added.
        int hash = (dimensionName == null ? 0 : dimensionName.hashCode()) * 31;
        Double score = this.score;
        hash = (hash + (score == null ? 0 : score.hashCode())) * 31;
        String evaluationText = this.evaluationText;
        hash = (hash + (evaluationText == null ? 0 : evaluationText.hashCode())) * 31;
        String careText = this.careText;
        return hash + (careText != null ? careText.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DimensionAdviceItem(dimensionName=" + this.dimensionName + ", score=" + this.score + ", evaluationText=" + this.evaluationText + ", careText=" + this.careText + ")";
    }
}
