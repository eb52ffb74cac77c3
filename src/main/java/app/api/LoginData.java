/*
 * Immutable login result pairing the user's data with the session token, compared, hashed and
 * printed by both fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class LoginData {
   public final UserData user;
   public final String token;

   public LoginData(UserData user, String token) {
      this.user = user;
      this.token = token;
   }

   @Override
   public final String toString() {
      return "LoginData(user=" + this.user + ", token=" + this.token + ")";
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on both fields without null checks, so hashing requires a non-null user and
      // token. The user's hash is scaled by 31 before the token's is added.
      int result = this.user.hashCode() * 31;
      return result + this.token.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LoginData) {
            LoginData that = (LoginData) other;
            if (Intrinsics.areEqual(this.user, that.user) && Intrinsics.areEqual(this.token, that.token)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
