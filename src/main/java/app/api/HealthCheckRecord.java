/*
 * Immutable snapshot of one health-check record: client, score, creation time, complaint, photo
 * count, report number, lock state and days left. Equality, hashing and the text form each cover
 * all ten fields in the same order, so two records are equal only when every field matches.
 */
package app.api;

public final class HealthCheckRecord {   // 检测记录
    public final int id;
    public final String clientName;         // 客户姓名
    public final String clientPhone;       // 客户手机号
    public final int score;                         // 评分
    public final String createdAt;          // 创建时间
    public final String chiefComplaint;    // 主诉
    public final int photoCount;                // 照片数量
    public final String reportNo;           // 报告编号
    public final boolean locked;              // 是否锁定
    public final int daysLeft;                      // 剩余天数
    /**
     * Stores the arguments as given with no checks; equals and hashCode handle null in each String
     * field.
     */
    public HealthCheckRecord(int id, String clientName, String clientPhone, int score, String createdAt, String chiefComplaint, int photoCount, String reportNo, boolean locked, int daysLeft) {
        this.id = id;
        this.clientName = clientName;
        this.clientPhone = clientPhone;
        this.score = score;
        this.createdAt = createdAt;
        this.chiefComplaint = chiefComplaint;
        this.photoCount = photoCount;
        this.reportNo = reportNo;
        this.locked = locked;
        this.daysLeft = daysLeft;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HealthCheckRecord)) {
            return false;
        }
        HealthCheckRecord other = (HealthCheckRecord) o;
        // The ints and the boolean are compared with !=, the strings through h4.a_2.d; the chain
        // stops at the first difference.
        int id = other.id;
        if (this.id != id) {
            return false;
        }
        if (!h4.a_2.d(clientName, other.clientName)) {
            return false;
        }
        if (!h4.a_2.d(clientPhone, other.clientPhone)) {
            return false;
        }
        if (score != other.score) {
            return false;
        }
        if (!h4.a_2.d(createdAt, other.createdAt)) {
            return false;
        }
        if (!h4.a_2.d(chiefComplaint, other.chiefComplaint)) {
            return false;
        }
        if (photoCount != other.photoCount) {
            return false;
        }
        if (!h4.a_2.d(reportNo, other.reportNo)) {
            return false;
        }
        if (locked != other.locked) {
            return false;
        }
        return daysLeft == other.daysLeft;
    }

    @Override
    public final int hashCode() {
        int idHash = Integer.hashCode(id) * 31;
        String clientName = this.clientName;
        // Each nullable string adds its hashCode, or 0 when null, and the running total is then
        // multiplied by 31 before the next field.
        int clientNameHash = (idHash + (clientName == null ? 0 : clientName.hashCode())) * 31;
        String clientPhone = this.clientPhone;
        int clientPhoneHash = (clientNameHash + (clientPhone == null ? 0 : clientPhone.hashCode())) * 31;
        int scoreHash = u.f_2.b(score, clientPhoneHash, 31);
        String createdAt = this.createdAt;
        int createdAtHash = (scoreHash + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        String chiefComplaint = this.chiefComplaint;
        int chiefComplaintHash = (createdAtHash + (chiefComplaint == null ? 0 : chiefComplaint.hashCode())) * 31;
        int photoCountHash = u.f_2.b(photoCount, chiefComplaintHash, 31);
        String reportNo = this.reportNo;
        int reportNoHash = (photoCountHash + (reportNo != null ? reportNo.hashCode() : 0)) * 31;
        int lockedHash = a.h_2.h(this.locked, reportNoHash, 31);
        // daysLeft, the last field, is added with no multiply by 31 after it, matching the closing
        // step of the other hashCode methods here.
        return Integer.hashCode(daysLeft) + lockedHash;
    }

    @Override
    public final String toString() {
        // Builds text like HealthCheckRecord(id=1, clientName=..., daysLeft=3), with daysLeft and
        // the closing parenthesis passed to a.h_2.o.
        return a.h_2.o(new StringBuilder("HealthCheckRecord(id=").append(id).append(", clientName=").append(clientName)
                .append(", clientPhone=").append(clientPhone).append(", score=").append(score).append(", createdAt=").append(createdAt)
                .append(", chiefComplaint=").append(chiefComplaint).append(", photoCount=").append(photoCount).append(", reportNo=").append(reportNo)
                .append(", locked=").append(locked).append(", daysLeft="), daysLeft, ")");
    }
}
