/*
 * Immutable line of a service record holding the service name, its list and charged prices and the
 * quantity, with value equality over all four fields.
 */
package app.api;

import h4.a_2;
import support.ViewFactory;

public final class ServiceRecordItem {
    public final String serviceName;
    public final double originalPrice;
    public final double actualPrice;
    public final int quantity;

    /**
     * Prices are stored as doubles exactly as passed, with no rounding, sign or quantity check.
     */
    public ServiceRecordItem(String serviceName, double originalPrice, double actualPrice, int quantity) {
        this.serviceName = serviceName;
        this.originalPrice = originalPrice;
        this.actualPrice = actualPrice;
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceRecordItem)) {
            return false;
        }
        ServiceRecordItem other = (ServiceRecordItem) o;
        String serviceName = other.serviceName;
        if (!a_2.d(this.serviceName, serviceName)) {
            return false;
        }
        // Double.compare treats 0.0 and -0.0 as different and NaN as equal to itself. This matches
        // Double.hashCode, so equal items hash alike.
        if (Double.compare(originalPrice, other.originalPrice) != 0) {
            return false;
        }
        if (Double.compare(actualPrice, other.actualPrice) != 0) {
            return false;
        }
        return quantity == other.quantity;
    }

    @Override
    public final int hashCode() {
        String serviceName = this.serviceName;
        int hashName = (serviceName == null ? 0 : serviceName.hashCode()) * 31;
        int hashOriginal = (Double.hashCode(originalPrice) + hashName) * 31;
        int hashActual = (Double.hashCode(actualPrice) + hashOriginal) * 31;
        // quantity is the last term and is added without a final multiplication. With a null name,
        // both prices 0.0 and quantity 2, the hash is 2.
        return Integer.hashCode(quantity) + hashActual;
    }

    @Override
    public final String toString() {
        // Appends the fields in declaration order and hands the quantity and closing text to
        // ViewFactory.appendLastInt.
        return ViewFactory.appendLastInt(new StringBuilder("ServiceRecordItem(serviceName=").append(serviceName)
                .append(", originalPrice=").append(originalPrice).append(", actualPrice=").append(actualPrice)
                .append(", quantity="), quantity, ")");
    }
}
