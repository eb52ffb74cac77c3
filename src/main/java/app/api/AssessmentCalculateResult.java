/*
 * Immutable calculation payload holding per-dimension scores, a total score, per-dimension advice
 * and a closing encouragement text, compared and hashed field by field. The maps are stored by
 * reference exactly as passed in.
 */
package app.api;

import h4.a_2;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AssessmentCalculateResult {
    public final Map dimensionScores;
    public final double totalScore;
    public final Map dimensionAdvice;
    public final String totalEncouragement;

    /**
     * dimensionAdvice is typed LinkedHashMap here but kept in a Map field, so any iteration order
     * it has comes from the map the caller built.
     */
    public AssessmentCalculateResult(Map dimensionScores, double totalScore, LinkedHashMap dimensionAdvice,
            String totalEncouragement) {
        this.dimensionScores = dimensionScores;
        this.totalScore = totalScore;
        this.dimensionAdvice = dimensionAdvice;
        this.totalEncouragement = totalEncouragement;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AssessmentCalculateResult)) {
            return false;
        }
        AssessmentCalculateResult other = (AssessmentCalculateResult) o;
        Map dimensionScores = other.dimensionScores;
        if (!a_2.d(this.dimensionScores, dimensionScores)) {
            return false;
        }
        // Double.compare rather than == means two NaN totals count as equal while 0.0 and -0.0 do
        // not, which keeps equals consistent with Double.hashCode below.
        if (Double.compare(totalScore, other.totalScore) != 0) {
            return false;
        }
        if (!a_2.d(dimensionAdvice, other.dimensionAdvice)) {
            return false;
        }
        if (!a_2.d(totalEncouragement, other.totalEncouragement)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // dimensionScores is dereferenced without a null check, so hashCode needs a non-null
        // scores map, while dimensionAdvice and totalEncouragement may be null and then add 0.
        int hashScores = dimensionScores.hashCode() * 31;
        int hashTotal = (Double.hashCode(totalScore) + hashScores) * 31;
        Map dimensionAdvice = this.dimensionAdvice;
        int hashAdvice = (hashTotal + (dimensionAdvice == null ? 0 : dimensionAdvice.hashCode())) * 31;
        String totalEncouragement = this.totalEncouragement;
        return hashAdvice + (totalEncouragement != null ? totalEncouragement.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AssessmentCalculateResult(dimensionScores=" + dimensionScores + ", totalScore=" + totalScore
                + ", dimensionAdvice=" + dimensionAdvice + ", totalEncouragement=" + totalEncouragement + ")";
    }
}
