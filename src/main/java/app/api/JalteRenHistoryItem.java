/*
 * An immutable record of one saved analysis entry: id, config name, image URL, analysis result
 * text, save time, optional token count and status. Equality, hash and text cover all seven fields
 * in declaration order. Any reference field may be null, and all three methods handle that.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class JalteRenHistoryItem {
    public final int id;
    public final String configName;
    public final String imageUrl;
    public final String analysisResult;
    public final String savedAt;
    /**
     * Boxed so it can be null when no count is known. It is compared with null-safety and adds 0
     * to the hash when null.
     */
    public final Integer tokensUsed;
    public final String status;

    /**
     * Stores every argument as given, without validation.
     */
    public JalteRenHistoryItem(final int id, final String configName,
            final String imageUrl, final String analysisResult,
            final String savedAt, final Integer tokensUsed,
            final String status) {
        this.id = id;
        this.configName = configName;
        this.imageUrl = imageUrl;
        this.analysisResult = analysisResult;
        this.savedAt = savedAt;
        this.tokensUsed = tokensUsed;
        this.status = status;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JalteRenHistoryItem)) {
            return false;
        }
        final JalteRenHistoryItem that = (JalteRenHistoryItem) other;
        // The id is compared first, as a cheap primitive check, before the string comparisons.
        if (this.id != that.id)
            return false;
        if (!Intrinsics.areEqual(this.configName, that.configName))
            return false;
        if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl))
            return false;
        if (!Intrinsics.areEqual(this.analysisResult, that.analysisResult))
            return false;
        if (!Intrinsics.areEqual(this.savedAt, that.savedAt))
            return false;
        if (!Intrinsics.areEqual(this.tokensUsed, that.tokensUsed))
            return false;
        return Intrinsics.areEqual(this.status, that.status);
    }

    @Override
    public int hashCode() {
        // The seed is the id itself, and each later field folds in as hash * 31 + fieldHash with
        // null adding 0. For example, id=5 with a null configName gives 5*31+0 = 155.
        final int h0 = Integer.hashCode(this.id);
        int hash = h0 * 31 + (this.configName != null ? this.configName.hashCode() : 0);
        hash = hash * 31 + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
        hash = hash * 31 + (this.analysisResult != null ? this.analysisResult.hashCode() : 0);
        hash = hash * 31 + (this.savedAt != null ? this.savedAt.hashCode() : 0);
        hash = hash * 31 + (this.tokensUsed != null ? this.tokensUsed.hashCode() : 0);
        hash = hash * 31 + (this.status != null ? this.status.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "JalteRenHistoryItem(id=" + this.id + ", configName=" + this.configName
                + ", imageUrl=" + this.imageUrl + ", analysisResult=" + this.analysisResult
                + ", savedAt=" + this.savedAt + ", tokensUsed=" + this.tokensUsed + ", status="
                + this.status + ")";
    }
}
