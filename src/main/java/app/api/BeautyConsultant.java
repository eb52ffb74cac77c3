/*
 * Immutable record of a consultant's ID, name, phone, active flag and sort order, with equals,
 * hashCode and toString over all five fields.
 */
package app.api;

import app.ui.ViewFactory;
import app.util.KotlinHelpers;

public final class BeautyConsultant {
    public final int id;
    public final boolean isActive;
    public final String name;
    public final String phone;
    public final int sortOrder;

    /**
     * Parameter order differs from field declaration order: name and phone come before isActive,
     * so positional callers must follow the constructor, not the field list.
     */
    public BeautyConsultant(int id, String name, String phone, boolean isActive, int sortOrder) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.isActive = isActive;
        this.sortOrder = sortOrder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeautyConsultant)) {
            return false;
        }
        BeautyConsultant beautyConsultant = (BeautyConsultant) obj;
        return this.id == beautyConsultant.id && KotlinHelpers.areEqual(this.name, beautyConsultant.name) && KotlinHelpers.areEqual(this.phone, beautyConsultant.phone) && this.isActive == beautyConsultant.isActive && this.sortOrder == beautyConsultant.sortOrder;
    }

    @Override
    public final int hashCode() {
        int combineString = ViewFactory.combineString(this.name, Integer.hashCode(this.id) * 31, 31);
        String phone = this.phone;
        // Folds id, name, phone, isActive, then sortOrder, multiplying by 31 at each step; a null
        // phone contributes 0.
        return Integer.hashCode(this.sortOrder) + ViewFactory.combineBoolean(this.isActive, (combineString + (phone == null ? 0 : phone.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        return ViewFactory.finishInt(new StringBuilder("BeautyConsultant(id=").append(this.id).append(", name=").append(this.name).append(", phone=").append(this.phone).append(", isActive=").append(this.isActive).append(", sortOrder="), this.sortOrder, ")");
    }
}
