/*
 * Immutable pair of a nullable photo id and an error text, compared and hashed on both fields,
 * with a readable toString.
 */
package app.api;

import app.lang.Checks;

public final class AssociateError {
    public final Integer photoId;
    public final String error;

    public AssociateError(Integer photoId, String error) {
        this.photoId = photoId;
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof AssociateError)) return false;

        AssociateError that = (AssociateError) o;
        if (!Checks.areEqual(this.photoId, that.photoId)) return false;
        return Checks.areEqual(this.error, that.error);
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0; for example photoId 5 with a null error gives 5 * 31 + 0 = 155.
        int hash = (photoId != null ? photoId.hashCode() : 0) * 31;
        return hash + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AssociateError(photoId=" + photoId + ", error=" + error + ")";
    }
}
