/*
 * Immutable paging block of page, pageSize, total and totalPages. Equality and hashing cover all
 * four ints, and no field is checked against another.
 */
package app.api;

import app.util.HashUtils;

/**
 * 体检分页信息
 */
public final class HealthCheckPagination {
    public final int page;
    public final int pageSize;
    public final int total;
    public final int totalPages;

    public HealthCheckPagination(int page, int pageSize, int total, int totalPages) {
        this.page = page;
        this.pageSize = pageSize;
        this.total = total;
        this.totalPages = totalPages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HealthCheckPagination)) {
            return false;
        }
        HealthCheckPagination healthCheckPagination = (HealthCheckPagination) obj;
        return this.page == healthCheckPagination.page && this.pageSize == healthCheckPagination.pageSize && this.total == healthCheckPagination.total && this.totalPages == healthCheckPagination.totalPages;
    }

    @Override
    public final int hashCode() {
        // Folds page, pageSize, total, then totalPages with multiplier 31, reading the same four
        // fields that equals compares.
        return Integer.hashCode(this.totalPages) + HashUtils.combineInt(this.total, HashUtils.combineInt(this.pageSize, Integer.hashCode(this.page) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "HealthCheckPagination(page=" + this.page + ", pageSize=" + this.pageSize + ", total=" + this.total + ", totalPages=" + this.totalPages + ")";
    }
}
