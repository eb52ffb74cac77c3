/*
 * Immutable record of one health-check report: client details, report texts, eight area scores
 * with a total, photos, a lock flag with a day count, and a creation time. equals, hashCode and
 * toString each cover all twenty-three fields in declaration order. getScores exposes the eight
 * area scores as one ordered list.
 */
package app.api;

import app.util.HashUtils;
import app.view.ViewFactory;
import java.util.List;

public final class HealthCheckReportDetail {
    public final int recordId;
    public final int clientId;
    public final String clientName;
    public final String clientPhone;
    /**
     * Boxed so the age can be null; equals compares it like the other nullable fields, and
     * hashCode adds 0 for null.
     */
    public final Integer clientAge;
    public final String reportNo;
    public final String lastPeriodDate;
    public final String chiefComplaint;
    public final String treatmentPlan;
    public final String treatmentInfo;
    public final int scoreVulvar;
    public final int scoreInner;
    public final int scoreElastic;
    public final int scoreMoisture;
    public final int scoreControl;
    public final int scoreTightness;
    public final int scoreColor;
    public final int scoreCervix;
    /**
     * Stored as passed; nothing here checks that it matches the eight area scores.
     */
    public final int totalScore;
    /**
     * Raw list with no declared element type; the constructor keeps the passed reference.
     */
    public final List photos;
    public final boolean locked;
    /**
     * Stored as passed, with no range check.
     */
    public final int daysLeft;
    public final String createdAt;

    public HealthCheckReportDetail(int recordId, int clientId, String clientName, String clientPhone, Integer clientAge, String reportNo, String lastPeriodDate, String chiefComplaint, String treatmentPlan, String treatmentInfo, int scoreVulvar, int scoreInner, int scoreElastic, int scoreMoisture, int scoreControl, int scoreTightness, int scoreColor, int scoreCervix, int totalScore, List photos, boolean locked, int daysLeft, String createdAt) {
        this.recordId = recordId;
        this.clientId = clientId;
        this.clientName = clientName;
        this.clientPhone = clientPhone;
        this.clientAge = clientAge;
        this.reportNo = reportNo;
        this.lastPeriodDate = lastPeriodDate;
        this.chiefComplaint = chiefComplaint;
        this.treatmentPlan = treatmentPlan;
        this.treatmentInfo = treatmentInfo;
        this.scoreVulvar = scoreVulvar;
        this.scoreInner = scoreInner;
        this.scoreElastic = scoreElastic;
        this.scoreMoisture = scoreMoisture;
        this.scoreControl = scoreControl;
        this.scoreTightness = scoreTightness;
        this.scoreColor = scoreColor;
        this.scoreCervix = scoreCervix;
        this.totalScore = totalScore;
        this.photos = photos;
        this.locked = locked;
        this.daysLeft = daysLeft;
        this.createdAt = createdAt;
    }

    /**
     * Passes the eight scores, boxed, in a fixed order to the list helper: vulvar, inner, elastic,
     * moisture, control, tightness, color, cervix. totalScore is not included. Any caller that
     * reads by index depends on this order, so adding or reordering a score field means updating
     * those callers too.
     */
    public final List getScores() {
        return n4.a_2.C(new Integer[]{Integer.valueOf(this.scoreVulvar), Integer.valueOf(this.scoreInner), Integer.valueOf(this.scoreElastic), Integer.valueOf(this.scoreMoisture), Integer.valueOf(this.scoreControl), Integer.valueOf(this.scoreTightness), Integer.valueOf(this.scoreColor), Integer.valueOf(this.scoreCervix)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HealthCheckReportDetail)) {
            return false;
        }
        HealthCheckReportDetail healthCheckReportDetail = (HealthCheckReportDetail) obj;
        // Fields are checked in declaration order and the first mismatch returns false; ints and
        // the boolean use !=, all other fields go through h4.a_2.d.
        if (this.recordId != healthCheckReportDetail.recordId) {
            return false;
        }
        if (this.clientId != healthCheckReportDetail.clientId) {
            return false;
        }
        if (!h4.a_2.d(this.clientName, healthCheckReportDetail.clientName)) {
            return false;
        }
        if (!h4.a_2.d(this.clientPhone, healthCheckReportDetail.clientPhone)) {
            return false;
        }
        if (!h4.a_2.d(this.clientAge, healthCheckReportDetail.clientAge)) {
            return false;
        }
        if (!h4.a_2.d(this.reportNo, healthCheckReportDetail.reportNo)) {
            return false;
        }
        if (!h4.a_2.d(this.lastPeriodDate, healthCheckReportDetail.lastPeriodDate)) {
            return false;
        }
        if (!h4.a_2.d(this.chiefComplaint, healthCheckReportDetail.chiefComplaint)) {
            return false;
        }
        if (!h4.a_2.d(this.treatmentPlan, healthCheckReportDetail.treatmentPlan)) {
            return false;
        }
        if (!h4.a_2.d(this.treatmentInfo, healthCheckReportDetail.treatmentInfo)) {
            return false;
        }
        if (this.scoreVulvar != healthCheckReportDetail.scoreVulvar) {
            return false;
        }
        if (this.scoreInner != healthCheckReportDetail.scoreInner) {
            return false;
        }
        if (this.scoreElastic != healthCheckReportDetail.scoreElastic) {
            return false;
        }
        if (this.scoreMoisture != healthCheckReportDetail.scoreMoisture) {
            return false;
        }
        if (this.scoreControl != healthCheckReportDetail.scoreControl) {
            return false;
        }
        if (this.scoreTightness != healthCheckReportDetail.scoreTightness) {
            return false;
        }
        if (this.scoreColor != healthCheckReportDetail.scoreColor) {
            return false;
        }
        if (this.scoreCervix != healthCheckReportDetail.scoreCervix) {
            return false;
        }
        if (this.totalScore != healthCheckReportDetail.totalScore) {
            return false;
        }
        if (!h4.a_2.d(this.photos, healthCheckReportDetail.photos)) {
            return false;
        }
        if (this.locked != healthCheckReportDetail.locked) {
            return false;
        }
        if (this.daysLeft != healthCheckReportDetail.daysLeft) {
            return false;
        }
        // createdAt is the last check, so its result decides the outcome once every other field
        // has matched.
        if (h4.a_2.d(this.createdAt, healthCheckReportDetail.createdAt)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Starts from recordId hash times 31 and combines clientId through HashUtils.hashCombine.
        // Each following nullable field adds 0 when null, and the running value is multiplied by
        // 31 before the next field.
        int iHashCode2 = HashUtils.hashCombine(this.clientId, Integer.hashCode(this.recordId) * 31, 31);
        String str = this.clientName;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.clientPhone;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.clientAge;
        int iHashCode5 = (iHashCode4 + (num == null ? 0 : num.hashCode())) * 31;
        String str3 = this.reportNo;
        int iHashCode6 = (iHashCode5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.lastPeriodDate;
        int iHashCode7 = (iHashCode6 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.chiefComplaint;
        int iHashCode8 = (iHashCode7 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.treatmentPlan;
        int iHashCode9 = (iHashCode8 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.treatmentInfo;
        // The nested calls take the remaining fields in declaration order, from scoreVulvar
        // innermost out through totalScore, photos, locked and daysLeft. createdAt is added last
        // without a further multiply, adding 0 when null. A field added to equals must also be
        // added here, in the same position, to keep the two in step.
        return HashUtils.hashCombine(this.daysLeft, ViewFactory.hashBoolean(this.locked, ViewFactory.hashObject(this.photos, HashUtils.hashCombine(this.totalScore, HashUtils.hashCombine(this.scoreCervix, HashUtils.hashCombine(this.scoreColor, HashUtils.hashCombine(this.scoreTightness, HashUtils.hashCombine(this.scoreControl, HashUtils.hashCombine(this.scoreMoisture, HashUtils.hashCombine(this.scoreElastic, HashUtils.hashCombine(this.scoreInner, HashUtils.hashCombine(this.scoreVulvar, (iHashCode9 + (str7 == null ? 0 : str7.hashCode())) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31) + (this.createdAt != null ? this.createdAt.hashCode() : 0);
    }

    /**
     * Labels recordId as id, e.g. HealthCheckReportDetail(id=5, clientId=2, ...), and prints every
     * field, including the phone and free-text notes.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("HealthCheckReportDetail(id=");
        sb.append(this.recordId);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", clientName=");
        sb.append(this.clientName);
        sb.append(", clientPhone=");
        sb.append(this.clientPhone);
        sb.append(", clientAge=");
        sb.append(this.clientAge);
        sb.append(", reportNo=");
        sb.append(this.reportNo);
        sb.append(", lastPeriodDate=");
        sb.append(this.lastPeriodDate);
        sb.append(", chiefComplaint=");
        sb.append(this.chiefComplaint);
        sb.append(", treatmentPlan=");
        sb.append(this.treatmentPlan);
        sb.append(", treatmentInfo=");
        sb.append(this.treatmentInfo);
        sb.append(", scoreVulvar=");
        sb.append(this.scoreVulvar);
        sb.append(", scoreInner=");
        sb.append(this.scoreInner);
        sb.append(", scoreElastic=");
        sb.append(this.scoreElastic);
        sb.append(", scoreMoisture=");
        sb.append(this.scoreMoisture);
        sb.append(", scoreControl=");
        sb.append(this.scoreControl);
        sb.append(", scoreTightness=");
        sb.append(this.scoreTightness);
        sb.append(", scoreColor=");
        sb.append(this.scoreColor);
        sb.append(", scoreCervix=");
        sb.append(this.scoreCervix);
        sb.append(", totalScore=");
        sb.append(this.totalScore);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", locked=");
        sb.append(this.locked);
        sb.append(", daysLeft=");
        sb.append(this.daysLeft);
        sb.append(", createdAt=");
        // ViewFactory.finishToString appends the createdAt value and the closing parenthesis and
        // produces the final string.
        return ViewFactory.finishToString(sb, this.createdAt, ")");
    }
}
