/*
 * Immutable record of a service item: two ids, a name, a base price, an optional description and
 * duration, system and active flags, and an optional category name. equals and hashCode both cover
 * all nine fields.
 */
package app.api;

public final class ServiceItem {
    public final int id;
    public final int categoryId;
    public final String name;
    public final double basePrice;
    public final String description;
    public final Integer durationMinutes;
    public final boolean isSystem;
    public final boolean isActive;
    public final String categoryName;

    public ServiceItem(int id, int categoryId, String name, double basePrice, String description, Integer durationMinutes, boolean isSystem, boolean isActive, String categoryName) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.basePrice = basePrice;
        this.description = description;
        this.durationMinutes = durationMinutes;
        this.isSystem = isSystem;
        this.isActive = isActive;
        this.categoryName = categoryName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceItem)) {
            return false;
        }
        ServiceItem serviceItem = (ServiceItem) obj;
        // The int fields are compared first as a cheap early exit; price uses Double.compare, so
        // two NaN prices are equal while 0.0 and -0.0 are not.
        return this.id == serviceItem.id && this.categoryId == serviceItem.categoryId && h4.a_2.d(this.name, serviceItem.name) && Double.compare(this.basePrice, serviceItem.basePrice) == 0 && h4.a_2.d(this.description, serviceItem.description) && h4.a_2.d(this.durationMinutes, serviceItem.durationMinutes) && this.isSystem == serviceItem.isSystem && this.isActive == serviceItem.isActive && h4.a_2.d(this.categoryName, serviceItem.categoryName);
    }

    @Override
    public final int hashCode() {
        // Starts from the id, folds in categoryId and name with multiplier 31, then adds price,
        // description, duration and the two flags in the order equals checks them.
        int nameHash = a.h_2.f(this.name, u.f_2.b(this.categoryId, Integer.hashCode(this.id) * 31, 31), 31);
        // Double.hashCode follows the same bit-level rules as Double.compare, so equal items get
        // equal hashes even with NaN or signed-zero prices.
        int priceHash = (Double.hashCode(this.basePrice) + nameHash) * 31;
        String str = this.description;
        int descriptionHash = (priceHash + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.durationMinutes;
        int systemHash = a.h_2.h(this.isSystem, (descriptionHash + (num == null ? 0 : num.hashCode())) * 31, 31);
        // categoryName is the last term and is added without a final multiply; null counts as 0.
        return a.h_2.h(this.isActive, systemHash, 31) + (this.categoryName != null ? this.categoryName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ServiceItem(id=" + this.id + ", categoryId=" + this.categoryId + ", name=" + this.name + ", basePrice=" + this.basePrice + ", description=" + this.description + ", durationMinutes=" + this.durationMinutes + ", isSystem=" + this.isSystem + ", isActive=" + this.isActive + ", categoryName=" + this.categoryName + ")";
    }
}
