/*
 * Immutable record of one uploaded service photo: its id, access url, storage url and object key,
 * optional size and dimensions, and creation time. The boxed Long and Integer fields let size,
 * width and height be absent, and equals, hashCode and toString all handle those nulls.
 */
package app.api;

public final class ServicePhoto {   // 服务照片
    public final int id;                    // 记录 id
    public final String url;              // 访问用 url
    public final String cosUrl;            // COS 地址
    public final String cosKey;            // COS 对象 key
    /**
     * Boxed so a missing size is null rather than 0; equals compares it through h4.a_2.d, not ==,
     * which would compare box identity.
     */
    public final Long fileSize;           // 文件大小
    public final Integer width;            // 宽
    public final Integer height;           // 高
    public final String createdAt;      // 创建时间
    public ServicePhoto(int id, String url, String cosUrl, String cosKey, Long fileSize, Integer width, Integer height, String createdAt) {
        this.id = id;
        this.url = url;
        this.cosUrl = cosUrl;
        this.cosKey = cosKey;
        this.fileSize = fileSize;
        this.width = width;
        this.height = height;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServicePhoto)) {
            return false;
        }
        ServicePhoto other = (ServicePhoto) o;
        int id = other.id;
        if (this.id != id) {
            return false;
        }
        if (!h4.a_2.d(url, other.url)) {
            return false;
        }
        if (!h4.a_2.d(cosUrl, other.cosUrl)) {
            return false;
        }
        if (!h4.a_2.d(cosKey, other.cosKey)) {
            return false;
        }
        if (!h4.a_2.d(fileSize, other.fileSize)) {
            return false;
        }
        if (!h4.a_2.d(width, other.width)) {
            return false;
        }
        if (!h4.a_2.d(height, other.height)) {
            return false;
        }
        if (!h4.a_2.d(createdAt, other.createdAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int idHash = Integer.hashCode(id) * 31;
        // nullHash is the 0 used for a null createdAt at the end; every other null field also adds
        // 0.
        int nullHash = 0;
        String url = this.url;
        // Each step adds the field's hash, or 0 for null, to the running value and multiplies by
        // 31; for example id 2 with url null gives (62 + 0) * 31 = 1922 going into the cosUrl
        // step.
        int urlHash = (idHash + (url == null ? 0 : url.hashCode())) * 31;
        String cosUrl = this.cosUrl;
        int cosUrlHash = (urlHash + (cosUrl == null ? 0 : cosUrl.hashCode())) * 31;
        String cosKey = this.cosKey;
        int cosKeyHash = (cosUrlHash + (cosKey == null ? 0 : cosKey.hashCode())) * 31;
        Long fileSize = this.fileSize;
        int fileSizeHash = (cosKeyHash + (fileSize == null ? 0 : fileSize.hashCode())) * 31;
        Integer width = this.width;
        int widthHash = (fileSizeHash + (width == null ? 0 : width.hashCode())) * 31;
        Integer height = this.height;
        int heightHash = (widthHash + (height == null ? 0 : height.hashCode())) * 31;
        String createdAt = this.createdAt;
        return heightHash + (createdAt != null ? createdAt.hashCode() : nullHash);
    }

    @Override
    public final String toString() {
        // The Long and Integer fields print as their number, or as "null" when absent, through
        // StringBuilder.append(Object).
        return a.h_2.p(new StringBuilder("ServicePhoto(id=").append(id).append(", url=").append(url).append(", cosUrl=")
                .append(cosUrl).append(", cosKey=").append(cosKey).append(", fileSize=").append(fileSize).append(", width=").append(width)
                .append(", height=").append(height).append(", createdAt="), createdAt, ")");
    }
}
