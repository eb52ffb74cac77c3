/*
 * Immutable user profile of eight fields: an int id, six text fields and an Integer status, with
 * equality and hashing over every field in declaration order.
 */
package app.api;

public final class UserProfile {
    public final int id;
    public final String phone;
    public final String nickname;
    public final String shopName;
    public final String shopAddress;
    public final String createdAt;
    public final Integer status;
    public final String wechatOpenid;

    /**
     * status is boxed, so a profile without a status can hold null instead of a sentinel number.
     */
    public UserProfile(int id, String phone, String nickname, String shopName, String shopAddress, String createdAt, Integer status, String wechatOpenid) {
        this.id = id;
        this.phone = phone;
        this.nickname = nickname;
        this.shopName = shopName;
        this.shopAddress = shopAddress;
        this.createdAt = createdAt;
        this.status = status;
        this.wechatOpenid = wechatOpenid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfile)) {
            return false;
        }
        UserProfile userProfile = (UserProfile) obj;
        // The int id is checked first; the other seven fields are compared in declaration order,
        // and the first mismatch stops the chain.
        return this.id == userProfile.id && h4.a_2.d(this.phone, userProfile.phone) && h4.a_2.d(this.nickname, userProfile.nickname) && h4.a_2.d(this.shopName, userProfile.shopName) && h4.a_2.d(this.shopAddress, userProfile.shopAddress) && h4.a_2.d(this.createdAt, userProfile.createdAt) && h4.a_2.d(this.status, userProfile.status) && h4.a_2.d(this.wechatOpenid, userProfile.wechatOpenid);
    }

    @Override
    public final int hashCode() {
        // A helper folds in id and phone; after that each field adds its hash, or 0 when null, and
        // the sum is multiplied by 31.
        int phoneHash = a.h_2.f(this.phone, Integer.hashCode(this.id) * 31, 31);
        String nickname = this.nickname;
        int nicknameHash = (phoneHash + (nickname == null ? 0 : nickname.hashCode())) * 31;
        String shopName = this.shopName;
        int shopNameHash = (nicknameHash + (shopName == null ? 0 : shopName.hashCode())) * 31;
        String shopAddress = this.shopAddress;
        int shopAddressHash = (shopNameHash + (shopAddress == null ? 0 : shopAddress.hashCode())) * 31;
        String createdAt = this.createdAt;
        int createdAtHash = (shopAddressHash + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        Integer num = this.status;
        int statusHash = (createdAtHash + (num == null ? 0 : num.hashCode())) * 31;
        String wechatOpenid = this.wechatOpenid;
        // The last field is added without a final multiply, like the other value classes in this
        // package.
        return statusHash + (wechatOpenid != null ? wechatOpenid.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, the same order that equals and hashCode use.
        return a.h_2.p(new StringBuilder("UserProfile(id=").append(this.id).append(", phone=").append(this.phone)
                .append(", nickname=").append(this.nickname).append(", shopName=").append(this.shopName)
                .append(", shopAddress=").append(this.shopAddress).append(", createdAt=").append(this.createdAt)
                .append(", status=").append(this.status).append(", wechatOpenid="), this.wechatOpenid, ")");
    }
}
