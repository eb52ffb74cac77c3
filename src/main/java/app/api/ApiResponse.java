/*
 * Holds one server reply as a success flag, an optional message, an optional error text and an
 * optional JSON payload; equals, hashCode and toString use all four fields. The mask constructor
 * builds replies with no payload, and the other constructor stores its arguments as given.
 */
package app.api;

import org.json.JSONObject;

public final class ApiResponse {
    public final boolean success;
    public final String message;
    public final String error;
    public final JSONObject data;

    // Bits 2 and 4 of mask leave message and error null.
    public ApiResponse(boolean success, String message, String error, int mask) {
        // The payload is passed as null, so a reply built this way never carries data; for
        // example, mask 10 sets bit 2, which drops the message and keeps the error.
        this(success, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : error, (JSONObject) null);
    }

    public ApiResponse(boolean success, String message, String error, JSONObject data) {
        this.success = success;
        this.message = message;
        this.error = error;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiResponse)) {
            return false;
        }
        ApiResponse apiResponse = (ApiResponse) obj;
        return this.success == apiResponse.success &&
                h4.a_2.d(this.message, apiResponse.message) &&
                h4.a_2.d(this.error, apiResponse.error) &&
                h4.a_2.d(this.data, apiResponse.data);
    }

    @Override
    public int hashCode() {
        // Example with success true and the other three fields null: 1231*31 = 38161, and two more
        // *31 steps give 36672721.
        int result = Boolean.hashCode(this.success) * 31;
        String message = this.message;
        int hashCode = (result + (message != null ? message.hashCode() : 0)) * 31;
        String error = this.error;
        int hashCode2 = (hashCode + (error != null ? error.hashCode() : 0)) * 31;
        JSONObject json = this.data;
        return hashCode2 + (json != null ? json.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ApiResponse(success=" + this.success + ", message=" + this.message + ", error=" + this.error + ", data=" + this.data + ')';
    }
}
