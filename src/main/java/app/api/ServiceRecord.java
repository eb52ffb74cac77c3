/*
 * Immutable summary row for one service record: client name, total amount, creation time, items
 * text, consultant, void time and photo count. equals and hashCode cover all eight fields in the
 * same order, and toString prints them all.
 */
package app.api;

public final class ServiceRecord {
    public final int recordId;
    public final String clientName;
    public final double totalAmount;
    public final String createdAt;
    /**
     * Holds the items as one string, unlike the item list of ServiceRecordDetail.
     */
    public final String serviceItems;
    public final String beautyConsultant;
    /**
     * Nullable like the other strings; equals compares it through h4.a_2.d, and hashCode adds 0
     * for null.
     */
    public final String voidedAt;
    public final int photoCount;

    public ServiceRecord(int recordId, String clientName, double totalAmount, String createdAt, String serviceItems, String beautyConsultant, String voidedAt, int photoCount) {
        this.recordId = recordId;
        this.clientName = clientName;
        this.totalAmount = totalAmount;
        this.createdAt = createdAt;
        this.serviceItems = serviceItems;
        this.beautyConsultant = beautyConsultant;
        this.voidedAt = voidedAt;
        this.photoCount = photoCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceRecord)) {
            return false;
        }
        ServiceRecord serviceRecord = (ServiceRecord) obj;
        if (this.recordId != serviceRecord.recordId) {
            return false;
        }
        if (!h4.a_2.d(this.clientName, serviceRecord.clientName)) {
            return false;
        }
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // which agrees with Double.hashCode below.
        if (Double.compare(this.totalAmount, serviceRecord.totalAmount) != 0) {
            return false;
        }
        if (!h4.a_2.d(this.createdAt, serviceRecord.createdAt)) {
            return false;
        }
        if (!h4.a_2.d(this.serviceItems, serviceRecord.serviceItems)) {
            return false;
        }
        if (!h4.a_2.d(this.beautyConsultant, serviceRecord.beautyConsultant)) {
            return false;
        }
        if (!h4.a_2.d(this.voidedAt, serviceRecord.voidedAt)) {
            return false;
        }
        if (this.photoCount == serviceRecord.photoCount) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each field is folded in as hash times 31 plus the field hash, with null strings adding
        // 0. For example, recordId 1 and a null clientName give (31+0)*31 before the amount hash
        // is added.
        int iHashCode = Integer.hashCode(this.recordId) * 31;
        String str = this.clientName;
        int iHashCode2 = ((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + Double.hashCode(this.totalAmount);
        String str2 = this.createdAt;
        int iHashCode3 = (iHashCode2 * 31) + (str2 == null ? 0 : str2.hashCode());
        String str3 = this.serviceItems;
        int iHashCode4 = (iHashCode3 * 31) + (str3 == null ? 0 : str3.hashCode());
        String str4 = this.beautyConsultant;
        int iHashCode5 = (iHashCode4 * 31) + (str4 == null ? 0 : str4.hashCode());
        String str5 = this.voidedAt;
        // photoCount is folded last after a final multiply by 31, keeping the same order as
        // equals.
        return ((iHashCode5 * 31) + (str5 != null ? str5.hashCode() : 0)) * 31 + Integer.hashCode(this.photoCount);
    }

    public String toString() {
        // Labels recordId as id in the output.
        return "ServiceRecord(id=" + this.recordId + ", clientName=" + this.clientName + ", totalAmount=" + this.totalAmount + ", createdAt=" + this.createdAt + ", serviceItems=" + this.serviceItems + ", beautyConsultant=" + this.beautyConsultant + ", voidedAt=" + this.voidedAt + ", photoCount=" + this.photoCount + ")";
    }
}
