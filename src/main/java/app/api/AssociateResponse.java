/*
 * Outcome of an associate call: a success flag, an optional AssociateData payload and an error
 * text, with equality, hashing and a string form over all three.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import text.ViewFactory;

public final class AssociateResponse {
    public final boolean success;
    public final AssociateData data;
    public final String error;

    /**
     * Shortcut for failures: success is false, data is null and only the message is set.
     */
    public AssociateResponse(String error) {
        this(false, null, error);
    }

    public AssociateResponse(boolean success, AssociateData data, String error) {
        this.success = success;
        this.data = data;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AssociateResponse)) {
            return false;
        } else {
            AssociateResponse response = (AssociateResponse)other;
            if (this.success != response.success) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, response.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.error, response.error);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. That value is then folded with
        // data and error using 31, and null parts add 0.
        int hash = Boolean.hashCode(this.success) * 31;
        AssociateData data = this.data;
        hash = (hash + (data == null ? 0 : data.hashCode())) * 31;
        String error = this.error;
        return hash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ViewFactory.concat(new StringBuilder("AssociateResponse(success=").append(this.success).append(", data=").append(this.data)
                .append(", error="), this.error, ")");
    }
}
