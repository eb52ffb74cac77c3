/*
 * An immutable snapshot of dashboard counters: total and today counts for photos, clients, checks,
 * assessments and services, the month's service amount and count, and an optional latest client
 * id. equals compares every field and hashCode folds them with multiplier 31 in declaration order.
 * toString lists them all, so any added field has to go into all three methods to keep equal
 * objects hashing alike.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardStats {
    public final int totalPhotos;
    public final int todayPhotos;
    public final int totalClients;
    public final int todayClients;
    public final int totalChecks;
    public final int todayChecks;
    public final int totalAssessments;
    public final int todayAssessments;
    public final int totalServices;
    public final int todayServices;
    /**
     * The only fractional field. It is compared with Double.compare rather than ==.
     */
    public final double monthServiceAmount;
    public final int monthServiceCount;
    /**
     * Boxed so it can be null when no client exists. It is compared with null-safety and adds 0 to
     * the hash when null.
     */
    public final Integer latestClientId;

    /**
     * Stores the values unchanged with no range checks. A today count larger than its total, or a
     * negative count, is kept exactly as given.
     */
    public DashboardStats(final int totalPhotos, final int todayPhotos, final int totalClients,
            final int todayClients, final int totalChecks, final int todayChecks,
            final int totalAssessments, final int todayAssessments, final int totalServices,
            final int todayServices, final double monthServiceAmount, final int monthServiceCount,
            final Integer latestClientId) {
        this.totalPhotos = totalPhotos;
        this.todayPhotos = todayPhotos;
        this.totalClients = totalClients;
        this.todayClients = todayClients;
        this.totalChecks = totalChecks;
        this.todayChecks = todayChecks;
        this.totalAssessments = totalAssessments;
        this.todayAssessments = todayAssessments;
        this.totalServices = totalServices;
        this.todayServices = todayServices;
        this.monthServiceAmount = monthServiceAmount;
        this.monthServiceCount = monthServiceCount;
        this.latestClientId = latestClientId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardStats)) {
            return false;
        }
        final DashboardStats that = (DashboardStats) other;
        if (this.totalPhotos != that.totalPhotos)
            return false;
        if (this.todayPhotos != that.todayPhotos)
            return false;
        if (this.totalClients != that.totalClients)
            return false;
        if (this.todayClients != that.todayClients)
            return false;
        if (this.totalChecks != that.totalChecks)
            return false;
        if (this.todayChecks != that.todayChecks)
            return false;
        if (this.totalAssessments != that.totalAssessments)
            return false;
        if (this.todayAssessments != that.todayAssessments)
            return false;
        if (this.totalServices != that.totalServices)
            return false;
        if (this.todayServices != that.todayServices)
            return false;
        // Double.compare makes NaN equal NaN and separates 0.0 from -0.0, which matches
        // Double.hashCode in hashCode.
        if (Double.compare(this.monthServiceAmount, that.monthServiceAmount) != 0)
            return false;
        if (this.monthServiceCount != that.monthServiceCount)
            return false;
        return Intrinsics.areEqual(this.latestClientId, that.latestClientId);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(x) returns x, so the seed equals totalPhotos. For example,
        // totalPhotos=3 and todayPhotos=1 give 3*31+1 = 94 after the next step.
        int hash = Integer.hashCode(this.totalPhotos);
        hash = hash * 31 + this.todayPhotos;
        hash = hash * 31 + this.totalClients;
        hash = hash * 31 + this.todayClients;
        hash = hash * 31 + this.totalChecks;
        hash = hash * 31 + this.todayChecks;
        hash = hash * 31 + this.totalAssessments;
        hash = hash * 31 + this.todayAssessments;
        hash = hash * 31 + this.totalServices;
        hash = hash * 31 + this.todayServices;
        // Double.hashCode XORs the high and low 32 bits of the amount's raw bit pattern before
        // folding.
        hash = hash * 31 + Double.hashCode(this.monthServiceAmount);
        hash = hash * 31 + this.monthServiceCount;
        // A null id and an id of 0 both add 0 here, even though equals tells them apart.
        hash = hash * 31 + (this.latestClientId != null ? this.latestClientId.hashCode() : 0);
        // The running hash may overflow and wrap around, which does not break the equals/hashCode
        // contract.
        return hash;
    }

    @Override
    public String toString() {
        return "DashboardStats(totalPhotos=" + this.totalPhotos + ", todayPhotos="
                + this.todayPhotos + ", totalClients=" + this.totalClients + ", todayClients="
                + this.todayClients + ", totalChecks=" + this.totalChecks + ", todayChecks="
                + this.todayChecks + ", totalAssessments=" + this.totalAssessments
                + ", todayAssessments=" + this.todayAssessments + ", totalServices="
                + this.totalServices + ", todayServices=" + this.todayServices
                + ", monthServiceAmount=" + this.monthServiceAmount + ", monthServiceCount="
                + this.monthServiceCount + ", latestClientId=" + this.latestClientId + ")";
    }
}
