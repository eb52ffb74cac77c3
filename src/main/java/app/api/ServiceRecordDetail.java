/*
 * Immutable full view of one service record: client and consultant, service number, original and
 * actual totals, date and time, notes, void and creation times, line items, photos and lock info.
 * equals and hashCode both take all sixteen fields in declaration order. toString lists every
 * field.
 */
package app.api;

import app.util.HashUtils;
import app.view.ViewFactory;
import java.util.ArrayList;
import java.util.List;

public final class ServiceRecordDetail {
    public final int recordId;
    public final int clientId;
    public final String clientName;
    public final String clientPhone;
    public final String beautyConsultant;
    public final String serviceNo;
    /**
     * The two totals are stored as passed; nothing here derives one from the other or checks how
     * they relate.
     */
    public final double totalOriginalAmount;
    public final double totalActualAmount;
    public final String serviceDate;
    public final String serviceTime;
    public final String notes;
    public final String voidedAt;
    public final String createdAt;
    /**
     * Declared as a raw List, but the constructor accepts only ArrayList, so callers must build
     * that type. The passed reference is stored as is.
     */
    public final List items;
    public final List photos;
    /**
     * May be null; hashCode adds 0 for a null lockInfo.
     */
    public final ServiceLockInfo lockInfo;

    public ServiceRecordDetail(int recordId, int clientId, String clientName, String clientPhone, String beautyConsultant, String serviceNo, double totalOriginalAmount, double totalActualAmount, String serviceDate, String serviceTime, String notes, String voidedAt, String createdAt, ArrayList items, ArrayList photos, ServiceLockInfo lockInfo) {
        this.recordId = recordId;
        this.clientId = clientId;
        this.clientName = clientName;
        this.clientPhone = clientPhone;
        this.beautyConsultant = beautyConsultant;
        this.serviceNo = serviceNo;
        this.totalOriginalAmount = totalOriginalAmount;
        this.totalActualAmount = totalActualAmount;
        this.serviceDate = serviceDate;
        this.serviceTime = serviceTime;
        this.notes = notes;
        this.voidedAt = voidedAt;
        this.createdAt = createdAt;
        this.items = items;
        this.photos = photos;
        this.lockInfo = lockInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceRecordDetail)) {
            return false;
        }
        ServiceRecordDetail serviceRecordDetail = (ServiceRecordDetail) obj;
        // Checks run in declaration order and the first mismatch returns false; lockInfo, checked
        // last, decides the result once everything else matches.
        if (this.recordId != serviceRecordDetail.recordId) {
            return false;
        }
        if (this.clientId != serviceRecordDetail.clientId) {
            return false;
        }
        if (!h4.a_2.d(this.clientName, serviceRecordDetail.clientName)) {
            return false;
        }
        if (!h4.a_2.d(this.clientPhone, serviceRecordDetail.clientPhone)) {
            return false;
        }
        if (!h4.a_2.d(this.beautyConsultant, serviceRecordDetail.beautyConsultant)) {
            return false;
        }
        if (!h4.a_2.d(this.serviceNo, serviceRecordDetail.serviceNo)) {
            return false;
        }
        // Double.compare makes NaN equal to itself and 0.0 differ from -0.0, which agrees with the
        // Double.hashCode calls in hashCode.
        if (Double.compare(this.totalOriginalAmount, serviceRecordDetail.totalOriginalAmount) != 0) {
            return false;
        }
        if (Double.compare(this.totalActualAmount, serviceRecordDetail.totalActualAmount) != 0) {
            return false;
        }
        if (!h4.a_2.d(this.serviceDate, serviceRecordDetail.serviceDate)) {
            return false;
        }
        if (!h4.a_2.d(this.serviceTime, serviceRecordDetail.serviceTime)) {
            return false;
        }
        if (!h4.a_2.d(this.notes, serviceRecordDetail.notes)) {
            return false;
        }
        if (!h4.a_2.d(this.voidedAt, serviceRecordDetail.voidedAt)) {
            return false;
        }
        if (!h4.a_2.d(this.createdAt, serviceRecordDetail.createdAt)) {
            return false;
        }
        if (!h4.a_2.d(this.items, serviceRecordDetail.items)) {
            return false;
        }
        if (!h4.a_2.d(this.photos, serviceRecordDetail.photos)) {
            return false;
        }
        if (h4.a_2.d(this.lockInfo, serviceRecordDetail.lockInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Starts from recordId hash times 31 and combines clientId through HashUtils.hashCombine.
        // After that, each nullable string adds 0 when null, and the running value is multiplied
        // by 31.
        int iHashCode2 = HashUtils.hashCombine(this.clientId, Integer.hashCode(this.recordId) * 31, 31);
        String str = this.clientName;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.clientPhone;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.beautyConsultant;
        int iHashCode5 = (iHashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.serviceNo;
        // Both amounts are folded with Double.hashCode, each followed by a multiply by 31, in the
        // order equals compares them.
        int iHashCode6 = (((((iHashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31) + Double.hashCode(this.totalOriginalAmount)) * 31) + Double.hashCode(this.totalActualAmount)) * 31;
        String str5 = this.serviceDate;
        int iHashCode7 = (iHashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.serviceTime;
        int iHashCode8 = (iHashCode7 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.notes;
        int iHashCode9 = (iHashCode8 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.voidedAt;
        int iHashCode10 = (iHashCode9 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.createdAt;
        // items and then photos are folded through ViewFactory.hashObject, and lockInfo is added
        // last without a further multiply. A field added to equals needs a matching step here.
        return ViewFactory.hashObject(this.photos, ViewFactory.hashObject(this.items, (iHashCode10 + (str9 == null ? 0 : str9.hashCode())) * 31, 31), 31) + (this.lockInfo != null ? this.lockInfo.hashCode() : 0);
    }

    public String toString() {
        // Labels recordId as id, e.g. ServiceRecordDetail(id=9, clientId=4, ...).
        StringBuilder sb = new StringBuilder("ServiceRecordDetail(id=");
        sb.append(this.recordId);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", clientName=");
        sb.append(this.clientName);
        sb.append(", clientPhone=");
        sb.append(this.clientPhone);
        sb.append(", beautyConsultant=");
        sb.append(this.beautyConsultant);
        sb.append(", serviceNo=");
        sb.append(this.serviceNo);
        sb.append(", totalOriginalAmount=");
        sb.append(this.totalOriginalAmount);
        sb.append(", totalActualAmount=");
        sb.append(this.totalActualAmount);
        sb.append(", serviceDate=");
        sb.append(this.serviceDate);
        sb.append(", serviceTime=");
        sb.append(this.serviceTime);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", voidedAt=");
        sb.append(this.voidedAt);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", lockInfo=");
        sb.append(this.lockInfo);
        // Closes the parenthesis directly, so a null lockInfo prints as null just before it.
        sb.append(")");
        return sb.toString();
    }
}
