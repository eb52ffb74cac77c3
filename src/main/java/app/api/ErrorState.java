/*
 * A BasePayload variant that carries the exception from a failed operation. Its identity, for
 * equality, hashing and text, comes entirely from that throwable.
 */
package app.api;

import runtime.RuntimeHelpers;

public final class ErrorState extends BasePayload {

   public final Throwable throwable;

   public ErrorState(Exception e) {
      this.throwable = e;
   }


   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      // The text label is "Error(", not the class name, so logs show Error(throwable=...).
      sb.append("Error(throwable=");
      sb.append(this.throwable);
      sb.append(')');
      return sb.toString();
   }

   @Override
   public final int hashCode() {
      // The throwable is dereferenced directly here, so the constructor needs a non-null exception
      // for hashCode to work.
      return this.throwable.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ErrorState)) {
         return false;
      } else {
         ErrorState error = (ErrorState)other;
         if(!RuntimeHelpers.areEqual(this.throwable, error.throwable)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
