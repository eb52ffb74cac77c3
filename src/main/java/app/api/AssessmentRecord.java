/*
 * An immutable value that holds one assessment: its own id, the client and config it belongs to, a
 * total score, per-dimension score and advice maps, a closing text, the answers kept as raw JSON
 * text, the linked photo ids, an optional AI interpretation with its time, and the creation time.
 * equals, hashCode and toString all walk the same fourteen fields in declaration order, so two
 * records are equal only when every field matches. Any reference field may be null, and all three
 * methods handle null in them.
 */
package app.api;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AssessmentRecord {
    public final int id;
    public final int clientId;
    public final String clientName;
    public final int configId;
    public final String configName;
    public final double totalScore;
    /**
     * Raw Map with no fixed key or value types. Equality uses the map's own equals, so two maps
     * with the same entries match whatever their implementation class.
     */
    public final Map dimensionScores;
    public final Map dimensionAdvice;
    public final String totalEncouragement;
    /**
     * Kept as unparsed text and compared as text, so equivalent JSON with different spacing or key
     * order makes two records unequal.
     */
    public final String answersJson;
    /**
     * Raw List whose comparison depends on order, so the same ids in another order make two
     * records differ.
     */
    public final List photoIds;
    public final String aiInterpretation;
    /**
     * Both time fields are plain strings, compared character by character rather than as instants.
     */
    public final String aiInterpretationTime;
    public final String createdAt;

    /**
     * Stores each argument as given, with no null checks and no copies. A map or list that the
     * caller changes after construction therefore changes this record and its hash.
     */
    public AssessmentRecord(final int id, final int clientId, final String clientName,
            final int configId, final String configName, final double totalScore,
            final Map dimensionScores,
            final Map dimensionAdvice,
            final String totalEncouragement, final String answersJson,
            final List photoIds, final String aiInterpretation,
            final String aiInterpretationTime, final String createdAt) {
        this.id = id;
        this.clientId = clientId;
        this.clientName = clientName;
        this.configId = configId;
        this.configName = configName;
        this.totalScore = totalScore;
        this.dimensionScores = dimensionScores;
        this.dimensionAdvice = dimensionAdvice;
        this.totalEncouragement = totalEncouragement;
        this.answersJson = answersJson;
        this.photoIds = photoIds;
        this.aiInterpretation = aiInterpretation;
        this.aiInterpretationTime = aiInterpretationTime;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssessmentRecord)) {
            return false;
        }
        final AssessmentRecord that = (AssessmentRecord) other;
        if (this.id != that.id)
            return false;
        if (this.clientId != that.clientId)
            return false;
        // Intrinsics.areEqual treats two nulls as equal and one null as unequal, so nullable
        // fields compare without a null check here.
        if (!Intrinsics.areEqual(this.clientName, that.clientName))
            return false;
        if (this.configId != that.configId)
            return false;
        if (!Intrinsics.areEqual(this.configName, that.configName))
            return false;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
        // This keeps equals consistent with Double.hashCode below.
        if (Double.compare(this.totalScore, that.totalScore) != 0)
            return false;
        if (!Intrinsics.areEqual(this.dimensionScores, that.dimensionScores))
            return false;
        if (!Intrinsics.areEqual(this.dimensionAdvice, that.dimensionAdvice))
            return false;
        if (!Intrinsics.areEqual(this.totalEncouragement, that.totalEncouragement))
            return false;
        if (!Intrinsics.areEqual(this.answersJson, that.answersJson))
            return false;
        if (!Intrinsics.areEqual(this.photoIds, that.photoIds))
            return false;
        if (!Intrinsics.areEqual(this.aiInterpretation, that.aiInterpretation))
            return false;
        if (!Intrinsics.areEqual(this.aiInterpretationTime, that.aiInterpretationTime))
            return false;
        return Intrinsics.areEqual(this.createdAt, that.createdAt);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(x) is x itself, so the seed is the id. Each later field folds in as
        // hash * 31 + fieldHash. For example, id=1 and clientId=2 give 1*31+2 = 33 before
        // clientName is added.
        final int h0 = Integer.hashCode(this.id);
        int hash = h0 * 31 + this.clientId;
        // A null reference adds 0, so a null field and a field whose hash is 0 add the same
        // amount.
        hash = hash * 31 + (this.clientName != null ? this.clientName.hashCode() : 0);
        hash = hash * 31 + this.configId;
        hash = hash * 31 + (this.configName != null ? this.configName.hashCode() : 0);
        // Double.hashCode folds the 64 raw bits of the score into an int by XORing the high half
        // with the low half.
        final int h1 = Double.hashCode(this.totalScore);
        hash = hash * 31 + h1;
        hash = hash * 31 + (this.dimensionScores != null ? this.dimensionScores.hashCode() : 0);
        hash = hash * 31 + (this.dimensionAdvice != null ? this.dimensionAdvice.hashCode() : 0);
        hash = hash * 31
                + (this.totalEncouragement != null ? this.totalEncouragement.hashCode() : 0);
        hash = hash * 31 + (this.answersJson != null ? this.answersJson.hashCode() : 0);
        hash = hash * 31 + (this.photoIds != null ? this.photoIds.hashCode() : 0);
        hash = hash * 31 + (this.aiInterpretation != null ? this.aiInterpretation.hashCode() : 0);
        hash = hash * 31
                + (this.aiInterpretationTime != null ? this.aiInterpretationTime.hashCode() : 0);
        hash = hash * 31 + (this.createdAt != null ? this.createdAt.hashCode() : 0);
        // The multiply-and-add chain can overflow and wrap around. That is harmless, because only
        // consistency with equals matters.
        return hash;
    }

    @Override
    public String toString() {
        // Maps and lists print through their own toString, and null fields print as the text null.
        return "AssessmentRecord(id=" + this.id + ", clientId=" + this.clientId + ", clientName="
                + this.clientName + ", configId=" + this.configId + ", configName="
                + this.configName + ", totalScore=" + this.totalScore + ", dimensionScores="
                + this.dimensionScores + ", dimensionAdvice=" + this.dimensionAdvice
                + ", totalEncouragement=" + this.totalEncouragement + ", answersJson="
                + this.answersJson + ", photoIds=" + this.photoIds + ", aiInterpretation="
                + this.aiInterpretation + ", aiInterpretationTime=" + this.aiInterpretationTime
                + ", createdAt=" + this.createdAt + ")";
    }
}
