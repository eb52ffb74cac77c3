/*
 * Immutable value for one photo attached to a health check, with equality, hashing and a text form
 * that cover all five fields in declaration order.
 */
package app.api;

public final class HealthCheckPhoto {
    public final int id;                    // 记录 id
    public final String photoType;          // 照片类型
    public final int photoId;               // 照片 id
    public final String cosUrl;             // COS 地址
    public final int sortOrder;             // 排序
    public HealthCheckPhoto(int id, String photoType, int photoId, String cosUrl, int sortOrder) {
        this.id = id;
        this.photoType = photoType;
        this.photoId = photoId;
        this.cosUrl = cosUrl;
        this.sortOrder = sortOrder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HealthCheckPhoto)) {
            return false;
        }
        HealthCheckPhoto other = (HealthCheckPhoto) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        int id = other.id;
        if (this.id != id) {
            return false;
        }
        if (!h4.a_2.d(photoType, other.photoType)) {
            return false;
        }
        if (photoId != other.photoId) {
            return false;
        }
        if (!h4.a_2.d(cosUrl, other.cosUrl)) {
            return false;
        }
        return sortOrder == other.sortOrder;
    }

    @Override
    public final int hashCode() {
        // Starts from id times 31 (id 1 gives 31) and folds in each later field in equals order; a
        // null cosUrl adds 0, and sortOrder is added last with no further multiply.
        int idHash = Integer.hashCode(id) * 31;
        int photoTypeHash = a.h_2.f(this.photoType, idHash, 31);
        int photoIdHash = u.f_2.b(photoId, photoTypeHash, 31);
        String cosUrl = this.cosUrl;
        int cosUrlHash = (photoIdHash + (cosUrl == null ? 0 : cosUrl.hashCode())) * 31;
        return Integer.hashCode(sortOrder) + cosUrlHash;
    }

    @Override
    public final String toString() {
        return a.h_2.o(new StringBuilder("HealthCheckPhoto(id=").append(id).append(", photoType=").append(photoType)
                .append(", photoId=").append(photoId).append(", cosUrl=").append(cosUrl).append(", sortOrder="), sortOrder, ")");
    }
}
