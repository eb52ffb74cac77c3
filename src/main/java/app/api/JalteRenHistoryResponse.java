/*
 * The result of a history request: a success flag, nullable data and a nullable error string. A
 * one-argument constructor gives a short way to build failures. Unlike the mask-based responses,
 * the values are stored exactly as given.
 */
package app.api;

import runtime.RuntimeHelpers;
import ui.ViewFactory;

public final class JalteRenHistoryResponse {

   public final boolean success;
   public final JalteRenHistoryData data;
   public final String error;

   /**
    * A failure shortcut: success is false and data is null, so only the error text needs to be
    * given.
    */
   public JalteRenHistoryResponse(String error) {
      this(false, null, error);
   }

   public JalteRenHistoryResponse(boolean success, JalteRenHistoryData data, String error) {
      this.success = success;
      this.data = data;
      this.error = error;
   }


   @Override
   public final String toString() {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("JalteRenHistoryResponse(success=");
      stringBuilder.append(this.success);
      stringBuilder.append(", data=");
      stringBuilder.append(this.data);
      stringBuilder.append(", error=");
      return ViewFactory.appendValue(stringBuilder, this.error, ")");
   }

   @Override
   public final int hashCode() {
      // A null data or error adds 0. For example, success=false with no data and no error gives
      // 1237 * 31 * 31 = 1188757.
      int i = Boolean.hashCode(this.success) * 31;
      JalteRenHistoryData data = this.data;
      i = (i + (data == null ? 0 : data.hashCode())) * 31;
      String error = this.error;
      return i + (error == null ? 0 : error.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof JalteRenHistoryResponse)) {
         return false;
      } else {
         JalteRenHistoryResponse response = (JalteRenHistoryResponse)other;
         // All three fields have to match. data and error are compared with
         // RuntimeHelpers.areEqual, so that null values can take part.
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
