/*
 * Value holding a service category (id, name, sort order, and system and active flags), compared,
 * hashed and printed field by field.
 */
package app.api;

import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import text.ViewFactory;

public final class ServiceCategory {
    public final int id;
    public final String name;
    public final int sortOrder;
    public final boolean isSystem;
    public final boolean isActive;

    /**
     * Parameter order is id, sortOrder, name, isSystem, isActive, while toString lists name before
     * sortOrder. Callers must follow the constructor, since the two booleans cannot be told apart
     * by type.
     */
    public ServiceCategory(int id, int sortOrder, String name, boolean isSystem, boolean isActive) {
        this.id = id;
        this.name = name;
        this.sortOrder = sortOrder;
        this.isSystem = isSystem;
        this.isActive = isActive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServiceCategory)) {
            return false;
        } else {
            ServiceCategory category = (ServiceCategory)other;
            // Compares id, name, sortOrder, isSystem and isActive in that order; name uses
            // areEqual, so a null name on both sides counts as equal.
            if (this.id != category.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, category.name)) {
                return false;
            } else if (this.sortOrder != category.sortOrder) {
                return false;
            } else if (this.isSystem != category.isSystem) {
                return false;
            } else {
                return this.isActive == category.isActive;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from id * 31, then passes the running hash and 31 to the helpers for name,
        // sortOrder and isSystem. Finally it adds Boolean.hashCode of isActive (1231 or 1237)
        // without multiplying.
        int hash = Integer.hashCode(this.id) * 31;
        int withName = ViewFactory.stringHash(this.name, hash, 31);
        int withSortOrder = HashUtils.intHash(this.sortOrder, withName, 31);
        int withSystem = ViewFactory.booleanHash(this.isSystem, withSortOrder, 31);
        return Boolean.hashCode(this.isActive) + withSystem;
    }

    @Override
    public final String toString() {
        return "ServiceCategory(id=" + this.id + ", name=" + this.name + ", sortOrder=" + this.sortOrder + ", isSystem=" + this.isSystem + ", isActive=" + this.isActive + ")";
    }
}
