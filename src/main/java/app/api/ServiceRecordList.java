/*
 * Immutable value holder for one service record: client details, consultant, service number,
 * original and actual totals, date and time texts, notes, a voided time, creation time, its item
 * list and photo count. equals and hashCode cover all fifteen fields, so records can be compared
 * or kept in hash-based collections.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;

import app.ui.ViewFactory;
import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public class ServiceRecordList {
   public final int id;
   public final int clientId;
   public final String clientName;
   public final String clientPhone;
   public final String beautyConsultant;
   public final String serviceNo;
   /**
    * Amounts are plain doubles, so fractional values carry binary rounding, and equality compares
    * them exactly.
    */
   public final double totalOriginalAmount;
   public final double totalActualAmount;
   public final String serviceDate;
   public final String serviceTime;
   public final String notes;
   public final String voidedAt;
   public final String createdAt;
   /**
    * Stored as the reference passed in and typed as List, although the constructor takes an
    * ArrayList. Equality and hashing depend on the elements' own equals and hashCode.
    */
   public final List items;
   public final int photoCount;

   /**
    * Assigns each argument to its field without validation; text fields may be null, which equals
    * and hashCode handle.
    */
   public ServiceRecordList(int id, int clientId, String clientName, String clientPhone, String beautyConsultant, String serviceNo, double totalOriginalAmount, double totalActualAmount, String serviceDate, String serviceTime, String notes, String voidedAt, String createdAt, ArrayList items, int photoCount) {
      this.id = id;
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
      this.photoCount = photoCount;
   }

   @Override
   public final String toString() {
      return "ServiceRecordList(id=" + this.id + ", clientId=" + this.clientId + ", clientName=" + this.clientName + ", clientPhone=" + this.clientPhone + ", beautyConsultant=" + this.beautyConsultant + ", serviceNo=" + this.serviceNo + ", totalOriginalAmount=" + this.totalOriginalAmount + ", totalActualAmount=" + this.totalActualAmount + ", serviceDate=" + this.serviceDate + ", serviceTime=" + this.serviceTime + ", notes=" + this.notes + ", voidedAt=" + this.voidedAt + ", createdAt=" + this.createdAt + ", items=" + this.items + ", photoCount=" + this.photoCount + ")";
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order: each step adds a field's hash and multiplies by
      // 31. clientId is folded through HashUtils.hashInt and items through ViewFactory.hashList,
      // and every null text adds 0.
      int result = Integer.hashCode(this.id) * 31;
      result = HashUtils.hashInt(this.clientId, result, 31);
      String value = this.clientName;
      int createdAtHash = 0;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.clientPhone;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.beautyConsultant;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.serviceNo;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      // Double.hashCode matches the Double.compare test in equals, keeping equal records at equal
      // hashes.
      result = (result + Double.hashCode(this.totalOriginalAmount)) * 31;
      result = (result + Double.hashCode(this.totalActualAmount)) * 31;
      value = this.serviceDate;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.serviceTime;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.notes;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.voidedAt;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.createdAt;
      if (value != null) {
         createdAtHash = value.hashCode();
      }

      // createdAt is the last nullable text; a null here also contributes 0 before items and
      // photoCount are folded in.
      result = (result + createdAtHash) * 31;
      result = ViewFactory.hashList(this.items, result, 31);
      return result + Integer.hashCode(this.photoCount);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ServiceRecordList) {
            ServiceRecordList that = (ServiceRecordList) other;
            // The totals use Double.compare instead of ==, so two NaN totals count as equal while
            // 0.0 and -0.0 do not. Items use list equality through Intrinsics.areEqual.
            if (this.id == that.id && this.clientId == that.clientId && Intrinsics.areEqual(this.clientName, that.clientName) && Intrinsics.areEqual(this.clientPhone, that.clientPhone) && Intrinsics.areEqual(this.beautyConsultant, that.beautyConsultant) && Intrinsics.areEqual(this.serviceNo, that.serviceNo) && Double.compare(this.totalOriginalAmount, that.totalOriginalAmount) == 0 && Double.compare(this.totalActualAmount, that.totalActualAmount) == 0 && Intrinsics.areEqual(this.serviceDate, that.serviceDate) && Intrinsics.areEqual(this.serviceTime, that.serviceTime) && Intrinsics.areEqual(this.notes, that.notes) && Intrinsics.areEqual(this.voidedAt, that.voidedAt) && Intrinsics.areEqual(this.createdAt, that.createdAt) && Intrinsics.areEqual(this.items, that.items) && this.photoCount == that.photoCount) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
