/*
 * Carries the result of a service-record list request: a success flag, the record list and an
 * optional error text. Equality and hashing cover all three.
 */
package app.api;

import java.util.List;

import helpers.ViewFactory;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 服务记录列表响应
 */
public final class ServiceRecordsResponse {
    public final boolean success;
    public final List data;
    public final String error;

    // mask marks the arguments that take their default value
    public ServiceRecordsResponse(boolean success, List data, String error, int mask) {
        // Bit 2 swaps in the shared empty list before the null check, so with that bit clear a
        // null data list fails checkNotNullParameter.
        if ((mask & 2) != 0) {
            data = EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        // Bit 4 forces error to null, so mask 6 yields an empty list and no error whatever was
        // passed.
        String errorValue = (mask & 4) != 0 ? null : error;
        this.success = success;
        this.data = data;
        this.error = errorValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceRecordsResponse)) {
            return false;
        }
        ServiceRecordsResponse response = (ServiceRecordsResponse) other;
        if (this.success != response.success) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, response.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, response.error);
    }

    @Override
    public final int hashCode() {
        // A helper folds the list's hash into the success hash, then the error hash is added, with
        // null counting as 0.
        int hashCode = ViewFactory.combineListHash(this.data, Boolean.hashCode(this.success) * 31, 31);
        String str = this.error;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "ServiceRecordsResponse(success=" + this.success + ", data=" + this.data + ", error=" + this.error + ")";
    }
}
