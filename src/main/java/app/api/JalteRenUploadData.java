/*
 * Immutable upload result holding a url, an optional cosKey and an optional size, with field-wise
 * equality, a hash over all three and a readable text form.
 */
package app.api;

/**
 * 快速分析上传响应模型
 */
public final class JalteRenUploadData {
    public final String cosKey;
    public final Long size;
    public final String url;

    /**
     * Arguments are stored as given, in the order url, cosKey, size.
     */
    public JalteRenUploadData(String url, String cosKey, Long size) {
        this.url = url;
        this.cosKey = cosKey;
        this.size = size;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalteRenUploadData)) {
            return false;
        }
        JalteRenUploadData jalteRenUploadData = (JalteRenUploadData) obj;
        if (!h4.a_2.d(this.url, jalteRenUploadData.url)) {
            return false;
        }
        if (!h4.a_2.d(this.cosKey, jalteRenUploadData.cosKey)) {
            return false;
        }
        return h4.a_2.d(this.size, jalteRenUploadData.size);
    }

    public int hashCode() {
        // url is dereferenced directly, so it must be non-null. A null cosKey or size contributes
        // 0; for example, both null gives url.hashCode()*31*31.
        int hashCode = this.url.hashCode() * 31;
        String str = this.cosKey;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Long l2 = this.size;
        return hashCode2 + (l2 != null ? l2.hashCode() : 0);
    }

    public String toString() {
        String str = this.url;
        String str2 = this.cosKey;
        Long l2 = this.size;
        StringBuilder sb = new StringBuilder("JalteRenUploadData(url=");
        sb.append(str);
        sb.append(", cosKey=");
        sb.append(str2);
        sb.append(", size=");
        sb.append(l2);
        sb.append(")");
        return sb.toString();
    }
}
