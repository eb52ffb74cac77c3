/*
 * Value holding one month's service count and total amount, compared field by field.
 */
package app.api;

public final class ServiceStatsMonth {
    public final int monthCount;
    public final double monthAmount;

    /**
     * The constructor takes the amount first even though count is the first field, so callers must
     * pass arguments in this order.
     */
    public ServiceStatsMonth(double monthAmount, int monthCount) {
        this.monthCount = monthCount;
        this.monthAmount = monthAmount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceStatsMonth)) {
            return false;
        }
        // Double.compare treats two NaN amounts as equal and treats 0.0 and -0.0 as different,
        // which agrees with Double.hashCode.
        return this.monthCount == ((ServiceStatsMonth) obj).monthCount && Double.compare(this.monthAmount, ((ServiceStatsMonth) obj).monthAmount) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: count 3 and amount 0.0 give 3 * 31 + 0 = 93.
        return (Integer.hashCode(this.monthCount) * 31) + Double.hashCode(this.monthAmount);
    }

    @Override
    public final String toString() {
        return "ServiceStatsMonth(monthCount=" + this.monthCount + ", monthAmount=" + this.monthAmount + ")";
    }
}
