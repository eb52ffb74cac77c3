/*
 * Result of a service item listing: a success flag, a list of items and an optional error. The
 * failure constructor supplies Kotlin's shared empty list rather than null.
 */
package app.api;

import java.util.List;

public final class ServiceItemsResponse {
    public final boolean success;
    public final List data;
    public final String error;

    public ServiceItemsResponse(String error) {
        // A failure still carries a list, so callers can iterate data without a null check;
        // success is false.
        this(false, kotlin.collections.EmptyList.INSTANCE, error);
    }

    public ServiceItemsResponse(boolean success, List data, String error) {
        h4.a_2.s(data, "data");
        this.success = success;
        this.data = data;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceItemsResponse)) {
            return false;
        }
        ServiceItemsResponse serviceItemsResponse = (ServiceItemsResponse) obj;
        return this.success == serviceItemsResponse.success && h4.a_2.d(this.data, serviceItemsResponse.data) && h4.a_2.d(this.error, serviceItemsResponse.error);
    }

    @Override
    public final int hashCode() {
        // Success and data are folded first, then error is added last, with null counting as 0.
        int dataHash = a.h_2.g(this.data, Boolean.hashCode(this.success) * 31, 31);
        String str = this.error;
        return dataHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return a.h_2.p(new StringBuilder("ServiceItemsResponse(success=").append(this.success).append(", data=").append(this.data).append(", error="), this.error, ")");
    }
}
