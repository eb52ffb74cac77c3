/*
 * Immutable result of loading service categories: a success flag, a data list and an optional
 * error, with value-style equals, hashCode and toString.
 */
package app.api;

import java.util.List;

import app.lang.Checks;
import app.view.ViewFactory;
import kotlin.collections.EmptyList;

public final class ServiceCategoriesResponse {
    public final boolean success;
    public final List data;
    public final String error;

    /**
     * Failure shorthand. It passes EmptyList.INSTANCE so that data is never null, even when nothing
     * came back.
     */
    public ServiceCategoriesResponse(String error) {
        this(false, EmptyList.INSTANCE, error);
    }

    public ServiceCategoriesResponse(boolean success, List data, String error) {
        // data is checked before any field is assigned, and the failure shorthand above supplies
        // an empty list to meet that check.
        Checks.checkNotNullParameter(data, "data");
        this.success = success;
        this.data = data;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceCategoriesResponse)) return false;

        ServiceCategoriesResponse that = (ServiceCategoriesResponse) o;
        if (this.success != that.success) return false;
        if (!Checks.areEqual(this.data, that.data)) return false;
        return Checks.areEqual(this.error, that.error);
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(success) * 31;
        // The data list's contribution is folded in through ViewFactory.combine with the running
        // hash and 31. The error hash (0 for null) is added last.
        hash = ViewFactory.combine(data, hash, 31);
        return hash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ServiceCategoriesResponse(success=")
                .append(success).append(", data=").append(data).append(", error=");
        return ViewFactory.finish(builder, error, ")");
    }
}
