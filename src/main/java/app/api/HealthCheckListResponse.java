/*
 * Immutable result of a health-check list request: a success flag, the item list, optional
 * pagination and an optional error. Equality, hashing and a string form are built over those four
 * fields.
 */
package app.api;

import common.ViewFactory;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class HealthCheckListResponse {
    public final String error;
    /**
     * Never null after construction; the constructor either substitutes an empty list or rejects
     * null.
     */
    public final List data;
    public final HealthCheckPagination pagination;
    public final boolean success;

    // Each set bit in mask selects the default value for the matching parameter
    public HealthCheckListResponse(boolean success, List list, HealthCheckPagination pagination, String error, int mask) {
        // Bit 2 replaces the list with the shared empty list, so mask 2 with a null list still
        // yields an empty list.
        list = (mask & 2) != 0 ? EmptyList.INSTANCE : list;
        // Throws if the list is still null after defaults, for example with mask 0 and a null
        // list.
        Intrinsics.checkNotNullParameter(list, "data");
        // Bit 4 clears pagination and bit 8 clears error; bit 1 is never read because success has
        // no default.
        HealthCheckPagination paginationValue = (mask & 4) != 0 ? null : pagination;
        String errorValue = (mask & 8) != 0 ? null : error;
        this.success = success;
        this.data = list;
        this.pagination = paginationValue;
        this.error = errorValue;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HealthCheckListResponse)) {
            return false;
        }
        HealthCheckListResponse healthCheckListResponse = (HealthCheckListResponse) other;
        return this.success == healthCheckListResponse.success && Intrinsics.areEqual(this.data, healthCheckListResponse.data) && Intrinsics.areEqual(this.pagination, healthCheckListResponse.pagination) && Intrinsics.areEqual(this.error, healthCheckListResponse.error);
    }

    public final int hashCode() {
        int successHash = Boolean.hashCode(this.success) * 31;
        // The list's hash is folded in through ViewFactory.combineHash with multiplier 31;
        // pagination and error follow, and each null adds 0.
        int combineHash = ViewFactory.combineHash(this.data, successHash, 31);
        HealthCheckPagination healthCheckPagination = this.pagination;
        int paginationHash = (combineHash + (healthCheckPagination == null ? 0 : healthCheckPagination.hashCode())) * 31;
        String error = this.error;
        return paginationHash + (error != null ? error.hashCode() : 0);
    }

    public final String toString() {
        return "HealthCheckListResponse(success=" + this.success + ", data=" + this.data + ", pagination=" + this.pagination + ", error=" + this.error + ")";
    }
}
