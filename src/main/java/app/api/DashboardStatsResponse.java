/*
 * Wraps the dashboard-stats call result as a success flag, nullable DashboardStats data and a
 * nullable error message. The constructor's mask can null out data or error whatever values were
 * passed in. equals, hashCode and toString all cover the same three fields.
 */
package app.api;

import runtime.RuntimeHelpers;
import ui.ViewFactory;

public final class DashboardStatsResponse {

   public final boolean success;
   public final DashboardStats data;
   public final String error;

   // bits 2 and 4 of mask fall back to null for data and error
   public DashboardStatsResponse(boolean success, DashboardStats data, String error, int mask) {
      // Worked example: mask 4 keeps data and drops error. mask 0 keeps both values as passed.
      // mask 6 clears both, so a response built that way compares equal to one built with explicit
      // nulls.
      DashboardStats dataValue = (mask & 2) != 0 ? null : data;
      String errorValue = (mask & 4) != 0 ? null : error;
      this.success = success;
      this.data = dataValue;
      this.error = errorValue;
   }


   @Override
   public final String toString() {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("DashboardStatsResponse(success=");
      stringBuilder.append(this.success);
      stringBuilder.append(", data=");
      stringBuilder.append(this.data);
      stringBuilder.append(", error=");
      // The final part, the error text plus ")", is appended through ViewFactory.appendValue,
      // whose return value is the string produced.
      return ViewFactory.appendValue(stringBuilder, this.error, ")");
   }

   @Override
   public final int hashCode() {
      // This is a 31-based rolling hash over success, data and error. Null fields count as 0, so
      // two responses that differ only in a null versus absent value cannot occur.
      int i = Boolean.hashCode(this.success) * 31;
      DashboardStats data = this.data;
      i = (i + (data == null ? 0 : data.hashCode())) * 31;
      String error = this.error;
      return i + (error == null ? 0 : error.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DashboardStatsResponse)) {
         return false;
      } else {
         DashboardStatsResponse response = (DashboardStatsResponse)other;
         if(this.success != response.success) {
            return false;
         } else if(!RuntimeHelpers.areEqual(this.data, response.data)) {
            return false;
         } else if(!RuntimeHelpers.areEqual(this.error, response.error)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
