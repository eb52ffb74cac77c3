/*
 * Immutable result of a client lookup, holding a success flag, the client data and separate
 * message and error texts, compared and hashed by all four fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/** 客户信息响应
 * 
 */
public final class ClientResponse {
   public final boolean success;
   public final Client data;
   public final String message;
   public final String error;

   // Flag 2 drops the data, flag 8 drops the error; the message is always null
   public ClientResponse(boolean success, Client data, String error, int flags) {
      // Flags combine as bits, so passing 10 sets both 2 and 8 and yields a response with null
      // data and null error; other bits are ignored.
      this(success, (flags & 2) != 0 ? null : data, null, (flags & 8) != 0 ? null : error);
   }

   /**
    * Stores the values as given; unlike the flag constructor, it can set a message.
    */
   public ClientResponse(boolean success, Client data, String message, String error) {
      this.success = success;
      this.data = data;
      this.message = message;
      this.error = error;
   }

   @Override
   public final String toString() {
      boolean successValue = this.success;
      return "ClientResponse(success=" + successValue + ", data=" + this.data + ", message=" + this.message + ", error=" + this.error + ")";
   }

   @Override
   public final int hashCode() {
      // Each field is folded in with a multiplier of 31 and nulls add 0, keeping hashes consistent
      // with equals, where two nulls compare equal.
      int result = Boolean.hashCode(this.success) * 31;
      Client data = this.data;
      int errorHash = 0;
      result = (result + (data != null ? data.hashCode() : 0)) * 31;
      String value = this.message;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.error;
      if (value != null) {
         errorHash = value.hashCode();
      }

      return result + errorHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ClientResponse) {
            ClientResponse that = (ClientResponse) other;
            if (this.success == that.success && Intrinsics.areEqual(this.data, that.data) && Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.error, that.error)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
