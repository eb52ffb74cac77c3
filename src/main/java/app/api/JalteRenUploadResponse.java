/*
 * Immutable envelope for an upload reply: a success flag, optional JalteRenUploadData and an
 * optional error text, compared field by field.
 */
package app.api;

/**
 * 快速分析上传响应
 */
public final class JalteRenUploadResponse {
    public final JalteRenUploadData data;
    public final String error;
    public final boolean success;

    /**
     * Shortcut for a failed reply: success is false, there is no data, and only the given error
     * text is kept.
     */
    public JalteRenUploadResponse(String error) {
        this(false, null, error);
    }

    public JalteRenUploadResponse(boolean success, JalteRenUploadData jalteRenUploadData, String str) {
        this.success = success;
        this.data = jalteRenUploadData;
        this.error = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalteRenUploadResponse)) {
            return false;
        }
        JalteRenUploadResponse jalteRenUploadResponse = (JalteRenUploadResponse) obj;
        // success is compared first, then data, then error.
        if (this.success != jalteRenUploadResponse.success) {
            return false;
        }
        if (!h4.a_2.d(this.data, jalteRenUploadResponse.data)) {
            return false;
        }
        return h4.a_2.d(this.error, jalteRenUploadResponse.error);
    }

    public int hashCode() {
        // Starts from Boolean.hashCode (1231 for true, 1237 for false) times 31. A null data or
        // error adds 0 at its step.
        int a = Boolean.hashCode(this.success) * 31;
        JalteRenUploadData jalteRenUploadData = this.data;
        int a2 = (a + (jalteRenUploadData == null ? 0 : jalteRenUploadData.hashCode())) * 31;
        String str = this.error;
        return a2 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        boolean z = this.success;
        JalteRenUploadData jalteRenUploadData = this.data;
        String str = this.error;
        StringBuilder sb = new StringBuilder("JalteRenUploadResponse(success=");
        sb.append(z);
        sb.append(", data=");
        sb.append(jalteRenUploadData);
        sb.append(", error=");
        return a.h_2.p(sb, str, ")");
    }
}
