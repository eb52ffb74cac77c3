/*
 * Immutable value holder for a success flag, a list of available photos and an optional error,
 * with equals, hashCode and toString over all three fields.
 */
package app.api;

import java.util.List;

import app.ui.ViewFactory;
import app.util.KotlinHelpers;
import kotlin.collections.EmptyList;

/**
 * 可用照片响应
 */
public final class AvailablePhotosResponse {
    public final boolean success;
    public final List data;
    public final String error;

    /**
     * data is checked for null up front, while error may be null.
     */
    public AvailablePhotosResponse(boolean success, List data, String error) {
        KotlinHelpers.checkNotNullParameter(data, "data");
        this.success = success;
        this.data = data;
        this.error = error;
    }

    // Bits of mask select defaults: 2 for data, 4 for error
    public AvailablePhotosResponse(boolean success, List data, String error, int mask) {
        // For example, mask 6 gives an empty list and a null error whatever was passed, and mask 0
        // keeps both arguments. success is never defaulted.
        this(success, (mask & 2) != 0 ? EmptyList.INSTANCE : data, (mask & 4) != 0 ? null : error);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailablePhotosResponse)) {
            return false;
        }
        AvailablePhotosResponse availablePhotosResponse = (AvailablePhotosResponse) obj;
        return this.success == availablePhotosResponse.success && KotlinHelpers.areEqual(this.data, availablePhotosResponse.data) && KotlinHelpers.areEqual(this.error, availablePhotosResponse.error);
    }

    @Override
    public final int hashCode() {
        String error = this.error;
        // A null error adds 0 to the combined hash of success and data.
        return ViewFactory.combineList(this.data, Boolean.hashCode(this.success) * 31, 31) + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return ViewFactory.finishString(new StringBuilder("AvailablePhotosResponse(success=").append(this.success).append(", data=").append(this.data).append(", error="), this.error, ")");
    }
}
