/*
 * Immutable result of a profile request: a success flag, an optional UserProfile and an optional
 * error text. Equality, hashing and a string form are built over those three fields.
 */
package app.api;

import common.ViewFactory;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileResponse {
    public final UserProfile data;
    public final String error;
    public final boolean success;

    // Each set bit in mask selects the default value for the matching parameter
    public UserProfileResponse(boolean success, UserProfile userProfile, String error, int mask) {
        // Bit 2 forces data to null and bit 4 forces error to null, so mask 6 keeps only success;
        // bit 1 is never read.
        UserProfile userProfileValue = (mask & 2) != 0 ? null : userProfile;
        String errorValue = (mask & 4) != 0 ? null : error;
        this.success = success;
        this.data = userProfileValue;
        this.error = errorValue;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserProfileResponse)) {
            return false;
        }
        UserProfileResponse userProfileResponse = (UserProfileResponse) other;
        return this.success == userProfileResponse.success && Intrinsics.areEqual(this.data, userProfileResponse.data) && Intrinsics.areEqual(this.error, userProfileResponse.error);
    }

    public final int hashCode() {
        // Combines success, data and error in that order with multiplier 31, each null adding 0.
        // For example, success false with both null gives 1237 * 31 * 31 = 1188757.
        int successHash = Boolean.hashCode(this.success) * 31;
        UserProfile userProfile = this.data;
        int dataHash = (successHash + (userProfile == null ? 0 : userProfile.hashCode())) * 31;
        String error = this.error;
        return dataHash + (error != null ? error.hashCode() : 0);
    }

    public final String toString() {
        // Prints the text null for a missing profile or error.
        return ViewFactory.appendLast(new StringBuilder("UserProfileResponse(success=").append(this.success).append(", data=").append(this.data).append(", error="), this.error, ")");
    }
}
