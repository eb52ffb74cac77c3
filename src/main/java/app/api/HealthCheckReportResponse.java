/*
 * Holds a health-check report reply as a success flag, an optional HealthCheckReportDetail and
 * optional message and error strings, all used by equals, hashCode and toString.
 */
package app.api;

public final class HealthCheckReportResponse {
    public final boolean success;
    public final HealthCheckReportDetail data;
    public final String message;
    public final String error;

    // Bits 2, 4 and 8 of mask leave data, message and error null.
    public HealthCheckReportResponse(boolean success, HealthCheckReportDetail data, String message, String error, int mask) {
        // The mask is applied before the fields are set, so a set bit overrides any non-null
        // argument. For example, mask 12 (8+4) keeps data but drops message and error, while mask
        // 14 leaves only the success flag.
        data = (mask & 2) != 0 ? null : data;
        message = (mask & 4) != 0 ? null : message;
        error = (mask & 8) != 0 ? null : error;
        this.success = success;
        this.data = data;
        this.message = message;
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HealthCheckReportResponse)) {
            return false;
        }
        HealthCheckReportResponse healthCheckReportResponse = (HealthCheckReportResponse) obj;
        return this.success == healthCheckReportResponse.success &&
                h4.a_2.d(this.data, healthCheckReportResponse.data) &&
                h4.a_2.d(this.message, healthCheckReportResponse.message) &&
                h4.a_2.d(this.error, healthCheckReportResponse.error);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field's hash. The
        // order success, data, message, error therefore fixes the result, and a null field counts
        // as 0.
        int result = Boolean.hashCode(this.success) * 31;
        HealthCheckReportDetail healthCheckReportDetail = this.data;
        int hashCode = (result + (healthCheckReportDetail == null ? 0 : healthCheckReportDetail.hashCode())) * 31;
        String message = this.message;
        int hashCode2 = (hashCode + (message == null ? 0 : message.hashCode())) * 31;
        String error = this.error;
        return hashCode2 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HealthCheckReportResponse(success=" + this.success + ", data=" + this.data + ", message=" + this.message + ", error=" + this.error + ')';
    }
}
