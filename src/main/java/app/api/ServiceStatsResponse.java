/*
 * Immutable result of a service-statistics request: a success flag, optional stats data and an
 * optional error, with equality, hashing and the text form built over all three.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import util.ViewFactory;

public final class ServiceStatsResponse {
    public final boolean success;
    public final ServiceStatsData data;
    public final String error;

    /**
     * Shorthand for a failure: success false, no data, only the error text.
     */
    public ServiceStatsResponse(String error) {
        this(false, null, error);
    }

    public ServiceStatsResponse(boolean success, ServiceStatsData serviceStatsData, String error) {
        this.success = success;
        this.data = serviceStatsData;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceStatsResponse)) {
            return false;
        }
        ServiceStatsResponse serviceStatsResponse = (ServiceStatsResponse) obj;
        // data is compared with its own equals, so two responses match only when their stats
        // objects are equal or both null.
        if (this.success != serviceStatsResponse.success || !Intrinsics.areEqual(this.data, serviceStatsResponse.data) || !Intrinsics.areEqual(this.error, serviceStatsResponse.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain in which nulls count as zero. For example, success false
        // with data and error both null gives 1237 × 31 × 31 = 1188757.
        int successHash = Boolean.hashCode(this.success) * 31;
        ServiceStatsData serviceStatsData = this.data;
        int dataHash = (successHash + (serviceStatsData == null ? 0 : serviceStatsData.hashCode())) * 31;
        String error = this.error;
        return dataHash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ServiceStatsResponse(success=");
        sb.append(this.success);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", error=");
        return ViewFactory.appendField(sb, this.error, ")");
    }
}
