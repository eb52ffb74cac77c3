/*
 * Immutable pair of today's service count and amount. equals compares both, and Double.compare
 * makes NaN equal NaN.
 */
package app.api;

public final class ServiceStatsToday {
    public final int todayCount;
    public final double todayAmount;

    /**
     * The amount comes first in the parameters, the reverse of the field order, so callers pass
     * the double before the int.
     */
    public ServiceStatsToday(double todayAmount, int todayCount) {
        this.todayCount = todayCount;
        this.todayAmount = todayAmount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceStatsToday)) {
            return false;
        }
        ServiceStatsToday serviceStatsToday = (ServiceStatsToday) obj;
        if (this.todayCount != serviceStatsToday.todayCount) {
            return false;
        }
        return Double.compare(this.todayAmount, serviceStatsToday.todayAmount) == 0;
    }

    public final int hashCode() {
        // For count 2 and amount 0.0, the hash is 2*31 + 0 = 62.
        return Double.hashCode(this.todayAmount) + (Integer.hashCode(this.todayCount) * 31);
    }

    public final String toString() {
        return "ServiceStatsToday(todayCount=" + this.todayCount + ", todayAmount=" + this.todayAmount + ")";
    }
}
