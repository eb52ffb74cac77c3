/*
 * Value grouping today's and this month's service statistics. Either part may be null, and equals,
 * hashCode and toString all handle a null part.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceStatsData {
    public final ServiceStatsToday today;
    public final ServiceStatsMonth month;

    public ServiceStatsData(ServiceStatsToday serviceStatsToday, ServiceStatsMonth serviceStatsMonth) {
        this.today = serviceStatsToday;
        this.month = serviceStatsMonth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceStatsData)) {
            return false;
        }
        return Intrinsics.areEqual(this.today, ((ServiceStatsData) obj).today) && Intrinsics.areEqual(this.month, ((ServiceStatsData) obj).month);
    }

    @Override
    public final int hashCode() {
        ServiceStatsToday serviceStatsToday = this.today;
        // Example: with both parts null the hash is 0 * 31 + 0 = 0, so an empty stats object
        // hashes to 0.
        int iHashCode = (serviceStatsToday != null ? serviceStatsToday.hashCode() : 0) * 31;
        ServiceStatsMonth serviceStatsMonth = this.month;
        return iHashCode + (serviceStatsMonth != null ? serviceStatsMonth.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ServiceStatsData(today=" + this.today + ", month=" + this.month + ")";
    }
}
