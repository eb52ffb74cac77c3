/*
 * Immutable photo record that carries the image addresses plus the linked client's id, name and
 * phone, an isAssociated flag and an aiPreanalysisStatus value. The short constructor and copy
 * both follow a bit-mask convention for defaulted arguments and both end in the full constructor.
 * equals, hashCode and toString cover all ten fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class Photo2 {
    public final int id;

    public final String filename;

    public final String url;

    public final String thumbnailUrl;

    public final String createdAt;

    public final Integer clientId;

    public final String clientName;

    public final String clientPhone;

    /**
     * isAssociated is a boxed Boolean, so it may be null as well as true or false.
     */
    public final Boolean isAssociated;

    public final Integer aiPreanalysisStatus;

    // mask marks the arguments that take their default value
    public Photo2(int id, String url, String thumbnailUrl, String createdAt, int mask) {
        // Only bits 4, 8 and 16 are read; they null out url, thumbnailUrl and createdAt, while
        // filename and the five client-related fields are always null. For example, mask 24 keeps
        // url but drops thumbnailUrl and createdAt, and mask 0 keeps all three.
        this(id, null, (mask & 4) != 0 ? null : url, (mask & 8) != 0 ? null : thumbnailUrl, (mask & 16) != 0 ? null : createdAt, null, null, null, null, null);
    }

    public Photo2(int id, String filename, String url, String thumbnailUrl, String createdAt, Integer clientId, String clientName, String clientPhone, Boolean isAssociated, Integer aiPreanalysisStatus) {
        this.id = id;
        this.filename = filename;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.createdAt = createdAt;
        this.clientId = clientId;
        this.clientName = clientName;
        this.clientPhone = clientPhone;
        this.isAssociated = isAssociated;
        this.aiPreanalysisStatus = aiPreanalysisStatus;
    }

    // mask marks the fields copied from the source photo
    public static Photo2 copy(Photo2 photo2, Integer clientId, String clientName, Boolean isAssociated, Integer aiPreanalysisStatus, int mask) {
        // A set bit keeps the source photo's field. A clear bit takes the argument for clientId,
        // clientName, isAssociated and aiPreanalysisStatus, and resets every other field to 0 or
        // null. With mask 159 (1+2+4+8+16+128), the id, filename, addresses, timestamp and
        // clientPhone are kept while the four client values come from the arguments. With mask 0,
        // the result has id 0 and only the four argument values.
        int newId = (mask & 1) != 0 ? photo2.id : 0;
        String newFilename = (mask & 2) != 0 ? photo2.filename : null;
        String newUrl = (mask & 4) != 0 ? photo2.url : null;
        String newThumbnailUrl = (mask & 8) != 0 ? photo2.thumbnailUrl : null;
        String newCreatedAt = (mask & 16) != 0 ? photo2.createdAt : null;
        Integer newClientId = (mask & 32) != 0 ? photo2.clientId : clientId;
        String newClientName = (mask & 64) != 0 ? photo2.clientName : clientName;
        String newClientPhone = (mask & 128) != 0 ? photo2.clientPhone : null;
        Boolean newIsAssociated = (mask & 256) != 0 ? photo2.isAssociated : isAssociated;
        Integer newAiPreanalysisStatus = (mask & 512) != 0 ? photo2.aiPreanalysisStatus : aiPreanalysisStatus;
        // The full constructor does no checks, so any mix of nulls is accepted.
        return new Photo2(newId, newFilename, newUrl, newThumbnailUrl, newCreatedAt, newClientId, newClientName, newClientPhone, newIsAssociated, newAiPreanalysisStatus);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Photo2)) {
            return false;
        }
        Photo2 photo2 = (Photo2) other;
        // Fields are compared in declaration order; boxed and string fields go through areEqual,
        // so two nulls match.
        if (this.id != photo2.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filename, photo2.filename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, photo2.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, photo2.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, photo2.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientId, photo2.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientName, photo2.clientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientPhone, photo2.clientPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAssociated, photo2.isAssociated)) {
            return false;
        }
        return Intrinsics.areEqual(this.aiPreanalysisStatus, photo2.aiPreanalysisStatus);
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier hash over all ten fields, with null counting as 0; id is
        // used directly because an int's hash is its own value.
        int iHashCode = this.id * 31;
        String str = this.filename;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.url;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.thumbnailUrl;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.createdAt;
        int iHashCode5 = (iHashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Integer num = this.clientId;
        int iHashCode6 = (iHashCode5 + (num == null ? 0 : num.hashCode())) * 31;
        String str5 = this.clientName;
        int iHashCode7 = (iHashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.clientPhone;
        int iHashCode8 = (iHashCode7 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Boolean bool = this.isAssociated;
        int iHashCode9 = (iHashCode8 + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num2 = this.aiPreanalysisStatus;
        return iHashCode9 + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text form starts with Photo( rather than the class name.
        StringBuilder sb = new StringBuilder("Photo(id=");
        sb.append(this.id);
        sb.append(", filename=");
        sb.append(this.filename);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", clientId=");
        sb.append(this.clientId);
        sb.append(", clientName=");
        sb.append(this.clientName);
        sb.append(", clientPhone=");
        sb.append(this.clientPhone);
        sb.append(", isAssociated=");
        sb.append(this.isAssociated);
        sb.append(", aiPreanalysisStatus=");
        sb.append(this.aiPreanalysisStatus);
        sb.append(")");
        return sb.toString();
    }
}
