/*
 * Immutable outcome of deleting a photo: a success flag plus optional message and error texts,
 * with value-style equals, hashCode and toString over all three.
 */
package app.api;

import app.lang.Checks;
import app.view.ViewFactory;

public final class DeletePhotoResponse {
    public final boolean success;
    public final String message;
    public final String error;

    /**
     * Failure shorthand that passes a null message and success set to false.
     */
    public DeletePhotoResponse(String error) {
        this(null, error, false);
    }

    /**
     * Arguments come as message, error, success, which differs from the field order, so positional
     * calls must follow this list.
     */
    public DeletePhotoResponse(String message, String error, boolean success) {
        this.success = success;
        this.message = message;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeletePhotoResponse)) return false;

        DeletePhotoResponse that = (DeletePhotoResponse) o;
        if (this.success != that.success) return false;
        if (!Checks.areEqual(this.message, that.message)) return false;
        return Checks.areEqual(this.error, that.error);
    }

    @Override
    public final int hashCode() {
        // Same fold as the other responses: the success hash times 31, plus the message hash,
        // times 31, plus the error hash, with nulls counting as 0.
        int hash = Boolean.hashCode(success) * 31;
        hash = (hash + (message != null ? message.hashCode() : 0)) * 31;
        return hash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DeletePhotoResponse(success=")
                .append(success).append(", message=").append(message).append(", error=");
        return ViewFactory.finish(builder, error, ")");
    }
}
