/*
 * Holds one page of service records: a success flag, the records, optional pagination and an
 * optional error. Unlike the other response types it takes no defaults bitmask; a one-argument
 * constructor builds the failure case instead. equals, hashCode and toString all cover the four
 * fields in declaration order.
 */
package app.api;

import common.ViewFactory;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ServiceRecordsListResponse {
    public final boolean success;
    public final List data;
    public final ServicePagination pagination;
    public final String error;

    /**
     * A failure carries only its error, with success false, an empty list and no pagination.
     */
    public ServiceRecordsListResponse(String error) {
        this(false, EmptyList.INSTANCE, null, error);
    }

    /**
     * All values are stored exactly as given, so a caller may pass a null list or null pagination.
     */
    public ServiceRecordsListResponse(boolean success, List data, ServicePagination pagination, String error) {
        this.success = success;
        this.data = data;
        this.pagination = pagination;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceRecordsListResponse)) {
            return false;
        }
        ServiceRecordsListResponse other = (ServiceRecordsListResponse) o;
        boolean success = other.success;
        if (this.success != success) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(pagination, other.pagination)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // success times 31 comes first, then data is folded in through ViewFactory.combineHash.
        // Null pagination and a null error each add 0.
        int hash = Boolean.hashCode(success) * 31;
        int combined = ViewFactory.combineHash(data, hash, 31);
        ServicePagination pagination = this.pagination;
        int withPagination = (combined + (pagination == null ? 0 : pagination.hashCode())) * 31;
        String error = this.error;
        return withPagination + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ServiceRecordsListResponse(success=" + success + ", data=" + data + ", pagination=" + pagination + ", error=" + error + ")";
    }
}
