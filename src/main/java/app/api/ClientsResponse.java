/*
 * Holds one result of a client listing: a success flag, the returned entries, a total count and an
 * optional error. The constructor applies defaults from a bitmask, while equals, hashCode and
 * toString compare, hash and print all four fields in declaration order.
 */
package app.api;

import common.ViewFactory;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import utils.HashCodes;

import java.util.List;

public final class ClientsResponse {
    public final boolean success;
    public final List data;
    public final int total;
    public final String error;

    // defaults: bit flags of the arguments that take their default value
    public ClientsResponse(boolean success, List data, int total, String error, int defaults) {
        // Bits 2, 4 and 8 select the defaults: an empty list, a total of 0 and a null error. With
        // defaults 14 all three are replaced, and only success comes from the caller. Because
        // total is independent of data, it can describe more entries than the list holds.
        if ((defaults & 2) != 0) {
            data = EmptyList.INSTANCE;
        }
        int totalValue = (defaults & 4) != 0 ? 0 : total;
        String errorValue = (defaults & 8) != 0 ? null : error;
        this.success = success;
        this.data = data;
        this.total = totalValue;
        this.error = errorValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClientsResponse)) {
            return false;
        }
        ClientsResponse other = (ClientsResponse) o;
        boolean success = other.success;
        if (this.success != success) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        if (total != other.total) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the 31 multiplier: success, then data through
        // ViewFactory.combineHash, then total through HashCodes.combineInt, then error, where null
        // counts as 0.
        int hash = Boolean.hashCode(success) * 31;
        int combined = ViewFactory.combineHash(this.data, hash, 31);
        int withTotal = HashCodes.combineInt(total, combined, 31);
        String error = this.error;
        return withTotal + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "ClientsResponse(success=" + success + ", data=" + data + ", total=" + total + ", error=" + error + ")";
    }
}
