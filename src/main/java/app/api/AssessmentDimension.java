/*
 * Immutable value holder for one dimension of an assessment: an integer id, a key, a title, a
 * double weight, a sort position and a raw list of questions. Equality, hashing and the text form
 * all cover the same six fields. Two instances built from the same values therefore compare equal
 * and hash alike, so they can serve as set members or map keys.
 */
package app.api;

import java.util.List;

import helpers.ViewFactory;
import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class AssessmentDimension {
    public final int id;
    public final String dimensionKey;
    public final String title;
    public final double weight;
    public final int sortOrder;
    public final List questions;

    public AssessmentDimension(int id, String dimensionKey, String title, double weight, int sortOrder, List questions) {
        this.id = id;
        this.dimensionKey = dimensionKey;
        this.title = title;
        this.weight = weight;
        this.sortOrder = sortOrder;
        this.questions = questions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssessmentDimension)) {
            return false;
        }
        AssessmentDimension assessmentDimension = (AssessmentDimension) other;
        if (this.id != assessmentDimension.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dimensionKey, assessmentDimension.dimensionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, assessmentDimension.title)) {
            return false;
        }
        // Double.compare is used rather than ==, so two NaN weights count as equal while 0.0 and
        // -0.0 do not, matching how Double.hashCode treats the weight in the hash.
        if (Double.compare(this.weight, assessmentDimension.weight) != 0) {
            return false;
        }
        if (this.sortOrder != assessmentDimension.sortOrder) {
            return false;
        }
        return Intrinsics.areEqual(this.questions, assessmentDimension.questions);
    }

    @Override
    public final int hashCode() {
        // The questions list is dereferenced directly here, so hashCode needs a non-null list even
        // though equals accepts null through areEqual.
        return this.questions.hashCode() + HashUtils.combineHash(this.sortOrder, (Double.hashCode(this.weight) + ViewFactory.combineHash(this.title, ViewFactory.combineHash(this.dimensionKey, Integer.hashCode(this.id) * 31, 31), 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AssessmentDimension(id=");
        sb.append(this.id);
        sb.append(", dimensionKey=");
        sb.append(this.dimensionKey);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", sortOrder=");
        sb.append(this.sortOrder);
        sb.append(", questions=");
        sb.append(this.questions);
        sb.append(")");
        return sb.toString();
    }
}
