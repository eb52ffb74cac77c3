/*
 * Immutable snapshot of counts and amounts for today and for the month, with value-based equality,
 * hashing and text form over all four fields.
 */
package app.api;

import util.HashUtils;

public final class ServiceStats {
    public final int todayCount;
    public final double todayAmount;
    public final int monthCount;
    public final double monthAmount;

    public ServiceStats(int todayCount, double todayAmount, int monthCount, double monthAmount) {
        this.todayCount = todayCount;
        this.todayAmount = todayAmount;
        this.monthCount = monthCount;
        this.monthAmount = monthAmount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceStats)) {
            return false;
        }
        ServiceStats serviceStats = (ServiceStats) other;
        if (this.todayCount != serviceStats.todayCount) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and separates 0.0 from -0.0, which keeps
        // equals consistent with the Double.hashCode used below.
        if (Double.compare(this.todayAmount, serviceStats.todayAmount) != 0) {
            return false;
        }
        if (this.monthCount != serviceStats.monthCount) {
            return false;
        }
        return Double.compare(this.monthAmount, serviceStats.monthAmount) == 0;
    }

    @Override
    public final int hashCode() {
        // Each field feeds the hash in declaration order, with the month amount added last.
        return Double.hashCode(this.monthAmount) + HashUtils.combineHash(this.monthCount, (Double.hashCode(this.todayAmount) + (Integer.hashCode(this.todayCount) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Amounts print with Java's default double formatting, for example 12.5, or 1.0E7 for
        // large values.
        return "ServiceStats(todayCount=" + this.todayCount + ", todayAmount=" + this.todayAmount + ", monthCount=" + this.monthCount + ", monthAmount=" + this.monthAmount + ")";
    }
}
