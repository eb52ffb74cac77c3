/*
 * Immutable value holding one assessment's full configuration: an id, a name, an optional
 * description and two untyped lists of dimensions and base questions. Equality, hashing and the
 * string form cover every field. Two configs are equal when their ids match and the remaining
 * fields are equal by their own equals.
 */
package app.api;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AssessmentFullConfig {
    public final int id;
    public final String name;
    public final String description;
    /**
     * Raw lists, so their element types are not fixed by this class.
     */
    public final List dimensions;
    public final List baseQuestions;

    public AssessmentFullConfig(int id, String name, String description, List dimensions, List baseQuestions) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.dimensions = dimensions;
        this.baseQuestions = baseQuestions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssessmentFullConfig)) {
            return false;
        }
        AssessmentFullConfig assessmentFullConfig = (AssessmentFullConfig) other;
        return this.id == assessmentFullConfig.id
                && Intrinsics.areEqual(this.name, assessmentFullConfig.name)
                && Intrinsics.areEqual(this.description, assessmentFullConfig.description)
                && Intrinsics.areEqual(this.dimensions, assessmentFullConfig.dimensions)
                && Intrinsics.areEqual(this.baseQuestions, assessmentFullConfig.baseQuestions);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiplier of 31. name, dimensions
        // and baseQuestions are dereferenced directly, so a null in any of them makes hashCode
        // throw a NullPointerException; a null description contributes 0.
        int iHashCode = Integer.hashCode(this.id) * 31;
        int result = (this.name.hashCode() + iHashCode) * 31;
        String str = this.description;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        result = (this.dimensions.hashCode() + result) * 31;
        return this.baseQuestions.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AssessmentFullConfig(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", dimensions=" + this.dimensions + ", baseQuestions=" + this.baseQuestions + ")";
    }
}
