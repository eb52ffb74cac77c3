/*
 * Immutable record of six values (id, photo id, content text, integer status and two timestamp
 * strings), with field-by-field equality, a matching hash and a readable string form.
 */
package app.api;

import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AIPreanalysis {
    public final String content;
    public final String createdAt;
    /**
     * Boxed Integer, so id and photoId can be null; equals treats two nulls as equal and hashCode
     * counts a null as 0.
     */
    public final Integer id;
    public final Integer photoId;
    public final int status;
    public final String updatedAt;

    public AIPreanalysis(Integer id, Integer photoId, String content, int status, String createdAt, String updatedAt) {
        this.id = id;
        this.photoId = photoId;
        this.content = content;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AIPreanalysis)) {
            return false;
        } else {
            // Compares in constructor order: id, photoId, content, status, createdAt, updatedAt.
            // areEqual handles null on either side, and status is compared as a primitive.
            AIPreanalysis analysis = (AIPreanalysis)other;
            if (!Intrinsics.areEqual(this.id, analysis.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.photoId, analysis.photoId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, analysis.content)) {
                return false;
            } else if (this.status != analysis.status) {
                return false;
            } else if (!Intrinsics.areEqual(this.createdAt, analysis.createdAt)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.updatedAt, analysis.updatedAt);
            }
        }
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        // Folds the fields in constructor order with multiplier 31, so a change to equals needs
        // the same change here. For example, id 2 gives a partial hash of 2 * 31 = 62 before
        // photoId is added.
        int hash = (id == null ? 0 : id.hashCode()) * 31;
        Integer photoId = this.photoId;
        hash = (hash + (photoId == null ? 0 : photoId.hashCode())) * 31;
        String content = this.content;
        hash = (hash + (content == null ? 0 : content.hashCode())) * 31;
        // Status is combined by passing it, the running hash and 31 to HashUtils.intHash instead
        // of inlining the step.
        hash = HashUtils.intHash(this.status, hash, 31);
        String createdAt = this.createdAt;
        hash = (hash + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        String updatedAt = this.updatedAt;
        return hash + (updatedAt != null ? updatedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AIPreanalysis(id=" + this.id + ", photoId=" + this.photoId + ", content=" + this.content + ", status=" + this.status + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }
}
