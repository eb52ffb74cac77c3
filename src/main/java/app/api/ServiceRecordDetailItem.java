/*
 * Stores one line of a service record: the line id, an optional service item id, the service name,
 * the original and actual prices, and the quantity. equals, hashCode and toString cover all six
 * fields.
 */
package app.api;

public final class ServiceRecordDetailItem {
    public final int id;
    /**
     * Boxed so that a line can have no service item id; hashCode counts a null here as 0.
     */
    public final Integer serviceItemId;
    public final String serviceName;
    public final double originalPrice;
    public final double actualPrice;
    public final int quantity;

    public ServiceRecordDetailItem(int id, Integer serviceItemId, String serviceName, double originalPrice, double actualPrice, int quantity) {
        this.id = id;
        this.serviceItemId = serviceItemId;
        this.serviceName = serviceName;
        this.originalPrice = originalPrice;
        this.actualPrice = actualPrice;
        this.quantity = quantity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceRecordDetailItem)) {
            return false;
        }
        ServiceRecordDetailItem serviceRecordDetailItem = (ServiceRecordDetailItem) obj;
        return this.id == serviceRecordDetailItem.id &&
                h4.a_2.d(this.serviceItemId, serviceRecordDetailItem.serviceItemId) &&
                h4.a_2.d(this.serviceName, serviceRecordDetailItem.serviceName) &&
                Double.compare(this.originalPrice, serviceRecordDetailItem.originalPrice) == 0 &&
                Double.compare(this.actualPrice, serviceRecordDetailItem.actualPrice) == 0 &&
                this.quantity == serviceRecordDetailItem.quantity;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        Integer serviceItemId = this.serviceItemId;
        int hashCode = (result + (serviceItemId == null ? 0 : serviceItemId.hashCode())) * 31;
        String serviceName = this.serviceName;
        // Expands to ((((id*31 + itemIdHash)*31 + nameHash)*31 + originalHash)*31 + actualHash)*31
        // + quantity, with null fields as 0. Reordering the terms changes every hash value.
        return Integer.hashCode(this.quantity) + ((Double.hashCode(this.actualPrice) + ((Double.hashCode(this.originalPrice) + ((hashCode + (serviceName != null ? serviceName.hashCode() : 0)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "ServiceRecordDetailItem(id=" + this.id + ", serviceItemId=" + this.serviceItemId + ", serviceName=" + this.serviceName + ", originalPrice=" + this.originalPrice + ", actualPrice=" + this.actualPrice + ", quantity=" + this.quantity + ')';
    }
}
