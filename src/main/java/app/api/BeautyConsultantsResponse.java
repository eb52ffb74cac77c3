/*
 * Holds the outcome of a consultant-list request as a success flag, a data list and an error text,
 * with value-style equality, hashing and a readable string form. The one-argument constructor
 * builds a failed result with an empty list.
 */
package app.api;

import java.util.List;

public final class BeautyConsultantsResponse {
    public final boolean success;
    public final List data;
    public final String error;

    public BeautyConsultantsResponse(boolean success, List data, String error) {
        // Passes data to h4.a_2.s with the name "data" before any field is set, so that call runs
        // on every construction, including the failure shortcut below.
        h4.a_2.s(data, "data");
        this.success = success;
        this.data = data;
        this.error = error;
    }

    public BeautyConsultantsResponse(String error) {
        // Failure shortcut: success is false and data is Kotlin's shared EmptyList, so callers can
        // iterate data without a null check.
        this(false, kotlin.collections.EmptyList.INSTANCE, error);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BeautyConsultantsResponse)) {
            return false;
        }
        BeautyConsultantsResponse other = (BeautyConsultantsResponse) o;
        boolean success = other.success;
        if (this.success != success) {
            return false;
        }
        if (!h4.a_2.d(data, other.data)) {
            return false;
        }
        if (!h4.a_2.d(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int successHash = Boolean.hashCode(success) * 31;
        int dataHash = a.h_2.g(data, successHash, 31);
        String error = this.error;
        return dataHash + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return a.h_2.p(new StringBuilder("BeautyConsultantsResponse(success=").append(success).append(", data=").append(data)
                .append(", error="), error, ")");
    }
}
