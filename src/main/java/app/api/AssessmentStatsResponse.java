/*
 * Wraps the outcome of one assessment-stats call as a success flag, an optional data object and an
 * optional error text. The mask argument of the constructor lets a caller force data or error to
 * null without building those values. Equality and hashing treat a null data or error as a normal
 * value.
 */
package app.api;

import runtime.RuntimeHelpers;
import ui.ViewFactory;

public final class AssessmentStatsResponse {

   public final boolean success;
   public final AssessmentStatsData data;
   public final String error;

   // bits 2 and 4 of mask fall back to null for data and error
   public AssessmentStatsResponse(boolean success, AssessmentStatsData data, String error, int mask) {
      // Worked example: with mask 6 (bits 2 and 4 both set), data and error are both stored as
      // null. With mask 2, only data is dropped. Bit 1 and any higher bits are ignored here.
      AssessmentStatsData dataValue = (mask & 2) != 0 ? null : data;
      String errorValue = (mask & 4) != 0 ? null : error;
      this.success = success;
      this.data = dataValue;
      this.error = errorValue;
   }


   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("AssessmentStatsResponse(success=");
      sb.append(this.success);
      sb.append(", data=");
      sb.append(this.data);
      sb.append(", error=");
      // After the success flag and data, the builder, the error text and the closing ")" are
      // handed to ViewFactory.appendValue, and its result is returned as the string.
      return ViewFactory.appendValue(sb, this.error, ")");
   }

   @Override
   public final int hashCode() {
      // A null data or error contributes 0. For example, success=true with both fields null gives
      // 1231 * 31 = 38161, then 38161 * 31 = 1182991 as the final hash.
      int hash = Boolean.hashCode(this.success) * 31;
      AssessmentStatsData data = this.data;
      hash = (hash + (data == null ? 0 : data.hashCode())) * 31;
      String error = this.error;
      return hash + (error == null ? 0 : error.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AssessmentStatsResponse)) {
         return false;
      } else {
         AssessmentStatsResponse response = (AssessmentStatsResponse)other;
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
