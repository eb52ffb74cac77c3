/*
 * Immutable user summary with a numeric id, a phone and a nickname, compared and hashed by all
 * three fields.
 */
package app.api;

public final class UserData {
    public final int id;
    public final String phone;
    public final String nickname;

    public UserData(int id, String phone, String nickname) {
        this.id = id;
        this.phone = phone;
        this.nickname = nickname;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserData)) {
            return false;
        }
        UserData userData = (UserData) obj;
        // The int id is compared first, so users with different ids never reach the string
        // comparisons.
        return this.id == userData.id && h4.a_2.d(this.phone, userData.phone) && h4.a_2.d(this.nickname, userData.nickname);
    }

    @Override
    public final int hashCode() {
        int phoneHash = a.h_2.f(this.phone, Integer.hashCode(this.id) * 31, 31);
        // Nickname is added last without a trailing multiply, and null counts as 0.
        return phoneHash + (this.nickname == null ? 0 : this.nickname.hashCode());
    }

    @Override
    public final String toString() {
        return a.h_2.p(new StringBuilder("UserData(id=").append(this.id).append(", phone=").append(this.phone).append(", nickname="), this.nickname, ")");
    }
}
