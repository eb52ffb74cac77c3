/*
 * Immutable value for one answer option: an id, a key, display text, the points deducted when it
 * is chosen, and an optional target dimension id. equals, hashCode and toString all use the same
 * five fields in the same order. Two options built from identical values therefore compare equal
 * and hash alike.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import support.ViewFactory;

public final class AssessmentOption {
    public final int id;
    public final String optionKey;
    public final String optionText;
    public final double deductionPoints;
    /**
     * Nullable. A null id equals only another null and adds 0 to the hash.
     */
    public final Integer targetDimensionId;

    public AssessmentOption(int id, String optionKey, String optionText, double deductionPoints, Integer targetDimensionId) {
        this.id = id;
        this.optionKey = optionKey;
        this.optionText = optionText;
        this.deductionPoints = deductionPoints;
        this.targetDimensionId = targetDimensionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssessmentOption)) {
            return false;
        }
        AssessmentOption assessmentOption = (AssessmentOption) obj;
        if (this.id != assessmentOption.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionKey, assessmentOption.optionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optionText, assessmentOption.optionText)) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
        // Double.hashCode treats those values the same way, which keeps equals and hashCode
        // consistent.
        if (Double.compare(this.deductionPoints, assessmentOption.deductionPoints) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.targetDimensionId, assessmentOption.targetDimensionId);
    }

    public final int hashCode() {
        // The id hash is multiplied by 31, then the key and the text are folded in through
        // ViewFactory.hashCombine with multiplier 31. The deduction's Double hash is added, and
        // the sum is multiplied by 31 before the dimension id's hash is added.
        int hashCode = (Double.hashCode(this.deductionPoints) + ViewFactory.hashCombine(this.optionText, ViewFactory.hashCombine(this.optionKey, Integer.hashCode(this.id) * 31, 31), 31)) * 31;
        Integer dimensionId = this.targetDimensionId;
        return hashCode + (dimensionId == null ? 0 : dimensionId.hashCode());
    }

    public final String toString() {
        int optionId = this.id;
        String key = this.optionKey;
        String text = this.optionText;
        double points = this.deductionPoints;
        Integer dimensionId = this.targetDimensionId;
        StringBuilder sb = new StringBuilder("AssessmentOption(id=");
        sb.append(optionId);
        sb.append(", optionKey=");
        sb.append(key);
        sb.append(", optionText=");
        sb.append(text);
        sb.append(", deductionPoints=");
        sb.append(points);
        sb.append(", targetDimensionId=");
        sb.append(dimensionId);
        sb.append(")");
        return sb.toString();
    }
}
