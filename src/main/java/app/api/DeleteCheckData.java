/*
 * Immutable result of a deletion check. It holds counts of linked photos, assessments, services
 * and health checks, an optional reason text and the canDelete verdict. Equality compares every
 * field, the hash treats a null reason as 0, and toString lists canDelete first.
 */
package app.api;

/**
 * API 响应模型
 */
public final class DeleteCheckData {
    public final int assessmentCount;
    public final boolean canDelete;
    public final int healthCheckCount;
    public final int photoCount;
    public final String reason;
    public final int serviceCount;

    /**
     * The parameter order (four counts, then reason, then canDelete) differs from the field and
     * toString order, so positional callers must follow this signature.
     */
    public DeleteCheckData(int photoCount, int assessmentCount, int serviceCount, int healthCheckCount, String reason, boolean canDelete) {
        this.canDelete = canDelete;
        this.reason = reason;
        this.photoCount = photoCount;
        this.assessmentCount = assessmentCount;
        this.serviceCount = serviceCount;
        this.healthCheckCount = healthCheckCount;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteCheckData)) {
            return false;
        }
        DeleteCheckData deleteCheckData = (DeleteCheckData) obj;
        // canDelete is checked first, then reason, then the four counts; the first mismatch
        // returns false at once.
        if (this.canDelete != deleteCheckData.canDelete) {
            return false;
        }
        if (!h4.a_2.d(this.reason, deleteCheckData.reason)) {
            return false;
        }
        if (this.photoCount != deleteCheckData.photoCount) {
            return false;
        }
        if (this.assessmentCount != deleteCheckData.assessmentCount) {
            return false;
        }
        if (this.serviceCount != deleteCheckData.serviceCount) {
            return false;
        }
        return this.healthCheckCount == deleteCheckData.healthCheckCount;
    }

    public int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false, so canDelete true seeds 1231*31 =
        // 38161. A null reason then adds 0, the counts are folded in, and healthCheckCount is
        // added last.
        int a = Boolean.hashCode(this.canDelete) * 31;
        String str = this.reason;
        return Integer.hashCode(this.healthCheckCount) + u.f_2.b(this.serviceCount, u.f_2.b(this.assessmentCount, u.f_2.b(this.photoCount, (a + (str == null ? 0 : str.hashCode())) * 31, 31), 31), 31);
    }

    public String toString() {
        boolean z = this.canDelete;
        String str = this.reason;
        int i2 = this.photoCount;
        int i3 = this.assessmentCount;
        int i4 = this.serviceCount;
        int i5 = this.healthCheckCount;
        StringBuilder sb = new StringBuilder("DeleteCheckData(canDelete=");
        sb.append(z);
        sb.append(", reason=");
        sb.append(str);
        sb.append(", photoCount=");
        sb.append(i2);
        sb.append(", assessmentCount=");
        sb.append(i3);
        sb.append(", serviceCount=");
        sb.append(i4);
        sb.append(", healthCheckCount=");
        sb.append(i5);
        sb.append(")");
        return sb.toString();
    }
}
