/*
 * Immutable value for one assessment question: an id, an optional dimension, a title, a type
 * string, a required flag, a sort position and a list of options. equals and hashCode go through
 * the seven fields in declaration order, so they agree with each other. toString prints every
 * field, including the whole options list.
 */
package app.api;

import java.util.List;

import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import support.ViewFactory;

public final class AssessmentQuestion {
    public final int id;
    /**
     * Nullable dimension. A null equals only another null and adds 0 to the hash.
     */
    public final Integer dimensionId;
    public final boolean isRequired;
    public final String questionType;
    public final int sortOrder;
    public final String title;
    /**
     * This is a raw list, so equality and hashing rely on the list's own equals and hashCode. Two
     * questions match only when their options match element by element, in order. hashCode calls
     * options.hashCode() without a null check, so this list must not be null.
     */
    public final List options;

    public AssessmentQuestion(int id, Integer dimensionId, String title, String questionType, boolean isRequired, int sortOrder, List options) {
        this.id = id;
        this.dimensionId = dimensionId;
        this.title = title;
        this.questionType = questionType;
        this.isRequired = isRequired;
        this.sortOrder = sortOrder;
        this.options = options;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssessmentQuestion)) {
            return false;
        }
        AssessmentQuestion assessmentQuestion = (AssessmentQuestion) obj;
        if (this.id != assessmentQuestion.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dimensionId, assessmentQuestion.dimensionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, assessmentQuestion.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.questionType, assessmentQuestion.questionType)) {
            return false;
        }
        if (this.isRequired != assessmentQuestion.isRequired) {
            return false;
        }
        if (this.sortOrder != assessmentQuestion.sortOrder) {
            return false;
        }
        return Intrinsics.areEqual(this.options, assessmentQuestion.options);
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.id) * 31;
        Integer dimension = this.dimensionId;
        // The hash starts from id*31 plus the dimension hash. Title, type, required flag and sort
        // order are then threaded through the ViewFactory and HashUtils helpers with multiplier
        // 31. The options list's hash is added last.
        return this.options.hashCode() + HashUtils.combine(this.sortOrder, ViewFactory.hashCombineBoolean(this.isRequired, ViewFactory.hashCombine(this.questionType, ViewFactory.hashCombine(this.title, (hashCode + (dimension == null ? 0 : dimension.hashCode())) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        int questionId = this.id;
        Integer dimension = this.dimensionId;
        String questionTitle = this.title;
        String type = this.questionType;
        boolean required = this.isRequired;
        int order = this.sortOrder;
        List optionList = this.options;
        StringBuilder sb = new StringBuilder("AssessmentQuestion(id=");
        sb.append(questionId);
        sb.append(", dimensionId=");
        sb.append(dimension);
        sb.append(", title=");
        sb.append(questionTitle);
        sb.append(", questionType=");
        sb.append(type);
        sb.append(", isRequired=");
        sb.append(required);
        sb.append(", sortOrder=");
        sb.append(order);
        sb.append(", options=");
        sb.append(optionList);
        sb.append(")");
        return sb.toString();
    }
}
