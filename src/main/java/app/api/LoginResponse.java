/*
 * Holds the outcome of a login: a success flag, a message, an error text and optional LoginData.
 * The constructor applies defaults from a bitmask, and equals, hashCode and toString use all four
 * fields in declaration order.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponse {
    public final boolean success;
    /**
     * The only constructor sets this to null, so it is always null, yet it still takes part in
     * equals, hashCode and toString.
     */
    public final String message;
    public final String error;
    public final LoginData data;

    // defaults: bit flags of the arguments that take their default value
    public LoginResponse(boolean success, String error, LoginData data, int defaults) {
        // Bit 4 nulls error and bit 8 nulls data, while bit 2 changes nothing. For example,
        // defaults 10 keeps the error and drops the data.
        String errorValue = (defaults & 4) != 0 ? null : error;
        LoginData dataValue = (defaults & 8) != 0 ? null : data;
        this.success = success;
        message = null;
        this.error = errorValue;
        this.data = dataValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginResponse)) {
            return false;
        }
        LoginResponse other = (LoginResponse) o;
        boolean success = other.success;
        if (this.success != success) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the 31 multiplier, and a null field counts as 0. Because
        // message is always null, it adds only a factor of 31.
        int hash = Boolean.hashCode(success) * 31;
        String message = this.message;
        int withMessage = (hash + (message == null ? 0 : message.hashCode())) * 31;
        String error = this.error;
        int withError = (withMessage + (error == null ? 0 : error.hashCode())) * 31;
        LoginData data = this.data;
        return withError + (data != null ? data.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LoginResponse(success=" + success + ", message=" + message + ", error=" + error + ", data=" + data + ")";
    }
}
