/*
 * Wraps a single overview object and takes equality, hash and text from it alone. Two wrappers
 * with null overviews are equal and both hash to 0.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class AssessmentStatsData {
    public final AssessmentStatsOverview overview;

    public AssessmentStatsData(final AssessmentStatsOverview overview) {
        this.overview = overview;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssessmentStatsData)) {
            return false;
        }

        final AssessmentStatsData that = (AssessmentStatsData) other;
        if (!Intrinsics.areEqual(this.overview, that.overview))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is exactly the overview's hash, or 0 for null, so a wrapper and its non-null
        // overview hash alike.
        return this.overview != null ? this.overview.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AssessmentStatsData(overview=" + this.overview + ")";
    }
}
