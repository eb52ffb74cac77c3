/*
 * Immutable reply for one service record's detail, holding a success flag, optional detail data
 * and an optional error, with value equality over all three fields.
 */
package app.api;

import h4.a_2;
import support.ViewFactory;

public final class ServiceRecordDetailResponse {
    public final boolean success;
    public final ServiceRecordDetail data;
    public final String error;

    /**
     * Shortcut for a failure: success is false and data is null, with the given error kept as is.
     */
    public ServiceRecordDetailResponse(String error) {
        this(false, null, error);
    }

    public ServiceRecordDetailResponse(boolean success, ServiceRecordDetail data, String error) {
        this.success = success;
        this.data = data;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceRecordDetailResponse)) {
            return false;
        }
        ServiceRecordDetailResponse other = (ServiceRecordDetailResponse) o;
        boolean success = other.success;
        // success is compared first, then data and error; the first mismatch returns false.
        if (this.success != success) {
            return false;
        }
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
        // For success false with both fields null, Boolean.hashCode(false) is 1237, and 1237*31*31
        // gives 1188757.
        int hashSuccess = Boolean.hashCode(success) * 31;
        ServiceRecordDetail data = this.data;
        int hashData = (hashSuccess + (data == null ? 0 : data.hashCode())) * 31;
        String error = this.error;
        return hashData + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ViewFactory.appendLast(new StringBuilder("ServiceRecordDetailResponse(success=").append(success)
                .append(", data=").append(data).append(", error="), error, ")");
    }
}
