/*
 * Immutable reply for a client's photo list, holding a success flag, the list of photos and an
 * optional error, with value equality over all three fields. The mask constructor substitutes
 * defaults for placeholder arguments.
 */
package app.api;

import h4.a_2;
import java.util.List;
import support.ViewFactory;

public final class ClientPhotosResponse {
    public final boolean success;
    public final List data;
    public final String error;

    // Bits of mask choose defaults: 2 gives an empty list, 4 leaves error null.
    public ClientPhotosResponse(boolean success, List data, String error, int mask) {
        // Bit 2 replaces data with EmptyList.INSTANCE rather than null, so data is not null when bit 2 is
        // set.
        if ((mask & 2) != 0) {
            data = kotlin.collections.EmptyList.INSTANCE;
        }
        // Example: mask 6 gives an empty list and a null error, while mask 4 keeps the passed
        // list, which may be null.
        String resolvedError = (mask & 4) != 0 ? null : error;
        this.success = success;
        this.data = data;
        this.error = resolvedError;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClientPhotosResponse)) {
            return false;
        }
        ClientPhotosResponse other = (ClientPhotosResponse) o;
        boolean success = other.success;
        if (this.success != success) {
            return false;
        }
        // data and error are compared only after success matches; the first mismatch returns
        // false.
        if (!a_2.d(data, other.data)) {
            return false;
        }
        if (!a_2.d(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashSuccess = Boolean.hashCode(success) * 31;
        // The running value success*31 and the multiplier 31 go to ViewFactory.hashList for the
        // list step; the error is added last, counting 0 when null.
        int hashData = ViewFactory.hashList(data, hashSuccess, 31);
        String error = this.error;
        return hashData + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return ViewFactory.appendLast(new StringBuilder("ClientPhotosResponse(success=").append(success)
                .append(", data=").append(data).append(", error="), error, ")");
    }
}
