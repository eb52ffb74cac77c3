/*
 * Immutable paging block for service items, holding page, pageSize, total and totalPages, with
 * equals, hashCode and toString over all four ints. equals requires a ServicePagination, so it
 * never matches another pagination type with the same values.
 */
package app.api;

import app.util.HashUtils;

/**
 * 服务项目分页信息
 */
public final class ServicePagination {
    public final int page;
    public final int pageSize;
    public final int total;
    public final int totalPages;

    public ServicePagination(int page, int pageSize, int total, int totalPages) {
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
        if (!(obj instanceof ServicePagination)) {
            return false;
        }
        ServicePagination servicePagination = (ServicePagination) obj;
        return this.page == servicePagination.page && this.pageSize == servicePagination.pageSize && this.total == servicePagination.total && this.totalPages == servicePagination.totalPages;
    }

    @Override
    public final int hashCode() {
        // Combines page, pageSize, total and totalPages in that order with multiplier 31, reading
        // the same fields that equals compares.
        return Integer.hashCode(this.totalPages) + HashUtils.combineInt(this.total, HashUtils.combineInt(this.pageSize, Integer.hashCode(this.page) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ServicePagination(page=" + this.page + ", pageSize=" + this.pageSize + ", total=" + this.total + ", totalPages=" + this.totalPages + ")";
    }
}
