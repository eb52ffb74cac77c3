/*
 * Holds the result of a request for assessment configurations: a success flag, a list of entries
 * and an optional error text. The constructor fills in defaults from a bitmask, and equals,
 * hashCode and toString all visit success, data and error in that same order.
 */
package app.api;

import common.ViewFactory;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AssessmentConfigListResponse {
    public final boolean success;
    public final List data;
    public final String error;

    // defaults: bit flags of the arguments that take their default value
    public AssessmentConfigListResponse(boolean success, ArrayList list, String error, int defaults) {
        // Bit 2 replaces the passed list with the shared empty list, and bit 4 forces a null
        // error. For example, defaults 6 gives an empty list and a null error whatever was passed,
        // so only the success flag comes from the caller.
        List data = list;
        if ((defaults & 2) != 0) {
            data = EmptyList.INSTANCE;
        }
        String errorValue = (defaults & 4) != 0 ? null : error;
        this.success = success;
        this.data = data;
        this.error = errorValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AssessmentConfigListResponse)) {
            return false;
        }
        AssessmentConfigListResponse other = (AssessmentConfigListResponse) o;
        boolean success = other.success;
        if (this.success != success) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the success flag times 31 and folds data in through
        // ViewFactory.combineHash. A null error then adds 0, so two responses that differ only by
        // a missing error still hash consistently with equals.
        int hash = Boolean.hashCode(success) * 31;
        int combined = ViewFactory.combineHash(data, hash, 31);
        String error = this.error;
        return combined + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return ViewFactory.appendAndBuild(new StringBuilder("AssessmentConfigListResponse(success=").append(success).append(", data=")
                .append(data).append(", error="), error, ")");
    }
}
