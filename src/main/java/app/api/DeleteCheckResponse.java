/*
 * Immutable envelope for a deletion-check reply: a success flag, optional DeleteCheckData and an
 * optional error text. It has field-wise equality and a hash that counts a null data or error as
 * 0, starting from the 1231/1237 boolean hash.
 */
package app.api;

public final class DeleteCheckResponse {
    public final DeleteCheckData data;
    public final String error;
    public final boolean success;

    /**
     * mask chooses arguments to drop: bit 2 forces data to null and bit 4 forces error to null,
     * whatever was passed, while success is always kept. For example mask 6 yields success with
     * both data and error null, and mask 0 keeps all three.
     */
    public DeleteCheckResponse(boolean success, DeleteCheckData deleteCheckData, String str, int mask) {
        deleteCheckData = (mask & 2) != 0 ? null : deleteCheckData;
        str = (mask & 4) != 0 ? null : str;
        this.success = success;
        this.data = deleteCheckData;
        this.error = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteCheckResponse)) {
            return false;
        }
        DeleteCheckResponse deleteCheckResponse = (DeleteCheckResponse) obj;
        if (this.success != deleteCheckResponse.success) {
            return false;
        }
        if (!h4.a_2.d(this.data, deleteCheckResponse.data)) {
            return false;
        }
        return h4.a_2.d(this.error, deleteCheckResponse.error);
    }

    public int hashCode() {
        int a = Boolean.hashCode(this.success) * 31;
        DeleteCheckData deleteCheckData = this.data;
        int a2 = (a + (deleteCheckData == null ? 0 : deleteCheckData.hashCode())) * 31;
        String str = this.error;
        return a2 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        boolean z = this.success;
        DeleteCheckData deleteCheckData = this.data;
        String str = this.error;
        StringBuilder sb = new StringBuilder("DeleteCheckResponse(success=");
        sb.append(z);
        sb.append(", data=");
        sb.append(deleteCheckData);
        sb.append(", error=");
        return a.h_2.p(sb, str, ")");
    }
}
