/*
 * Pairs one page of history records with its pagination info. equals and hashCode cover both
 * fields, and pagination may be null.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JalteRenHistoryData {
    public final JalteRenPagination pagination;
    public final List records;

    /**
     * Takes an ArrayList but stores it as a List. records must not be null, because hashCode calls
     * records.hashCode() directly.
     */
    public JalteRenHistoryData(ArrayList records, JalteRenPagination jalteRenPagination) {
        this.records = records;
        this.pagination = jalteRenPagination;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalteRenHistoryData)) {
            return false;
        }
        JalteRenHistoryData jalteRenHistoryData = (JalteRenHistoryData) obj;
        if (!Intrinsics.areEqual(this.records, jalteRenHistoryData.records)) {
            return false;
        }
        return Intrinsics.areEqual(this.pagination, jalteRenHistoryData.pagination);
    }

    public final int hashCode() {
        int hashCode = this.records.hashCode() * 31;
        JalteRenPagination jalteRenPagination = this.pagination;
        // A null pagination adds 0, so a records hash of h yields h*31.
        return hashCode + (jalteRenPagination == null ? 0 : jalteRenPagination.hashCode());
    }

    public final String toString() {
        return "JalteRenHistoryData(records=" + this.records + ", pagination=" + this.pagination + ")";
    }
}
