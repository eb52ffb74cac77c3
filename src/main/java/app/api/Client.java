/*
 * Immutable client record as received from the backend, with value equality over all thirteen
 * fields. It holds the identity, contact details, tags, per-kind activity counts and two timestamp
 * strings. The getters expose the id, name, phone and age under client-prefixed names. The
 * two-argument constructor fills every other field with an empty default.
 */
package app.api;

import h4.a_2;
import java.util.List;
import support.ViewFactory;
import util.HashUtils;

public final class Client {
    public final int id;
    public final String name;
    public final String phone;
    public final Integer age;
    public final String gender;
    public final String remark;
    public final List tags;
    public final int photoCount;
    public final int checkCount;
    public final int assessmentCount;
    public final int serviceCount;
    public final String createdAt;
    public final String lastActiveTime;

    /**
     * Short form for a client known only by id and name: every optional field is null, tags is
     * kotlin.collections.EmptyList.INSTANCE and every count is 0.
     */
    // The names the Kotlin screens read a client's id, name, phone and age by.
    public int getClientId() { return id; }
    public String getClientName() { return name; }
    public String getClientPhone() { return phone; }
    /**
     * Returns null when the age is unknown, so callers must not unbox it blindly.
     */
    public Integer getClientAge() { return age; }

    public Client(int id, String name) {
        // Delegates with the tags list set to EmptyList.INSTANCE rather than null, so a short-form
        // client's tags field is not null.
        this(id, name, null, null, null, null, kotlin.collections.EmptyList.INSTANCE, 0, 0, 0, 0, null, null);
    }

    /**
     * Every argument is stored as passed, including null for any reference-typed field; no range
     * check is made on the counts.
     */
    public Client(int id, String name, String phone, Integer age, String gender, String remark, List tags,
            int photoCount, int checkCount, int assessmentCount, int serviceCount, String createdAt,
            String lastActiveTime) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.age = age;
        this.gender = gender;
        this.remark = remark;
        this.tags = tags;
        this.photoCount = photoCount;
        this.checkCount = checkCount;
        this.assessmentCount = assessmentCount;
        this.serviceCount = serviceCount;
        this.createdAt = createdAt;
        this.lastActiveTime = lastActiveTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Client)) {
            return false;
        }
        Client other = (Client) o;
        // Fields are compared in declaration order: primitives with != and the rest through a_2.d.
        // The first mismatch returns false.
        int id = other.id;
        if (this.id != id) {
            return false;
        }
        if (!a_2.d(name, other.name)) {
            return false;
        }
        if (!a_2.d(phone, other.phone)) {
            return false;
        }
        if (!a_2.d(age, other.age)) {
            return false;
        }
        if (!a_2.d(gender, other.gender)) {
            return false;
        }
        if (!a_2.d(remark, other.remark)) {
            return false;
        }
        if (!a_2.d(tags, other.tags)) {
            return false;
        }
        if (photoCount != other.photoCount) {
            return false;
        }
        if (checkCount != other.checkCount) {
            return false;
        }
        if (assessmentCount != other.assessmentCount) {
            return false;
        }
        if (serviceCount != other.serviceCount) {
            return false;
        }
        if (!a_2.d(createdAt, other.createdAt)) {
            return false;
        }
        if (!a_2.d(lastActiveTime, other.lastActiveTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash by adding the next field's hash to the running value and multiplying by
        // 31; a null string or age contributes 0.
        int hashId = Integer.hashCode(id) * 31;
        int nullHash = 0;
        String name = this.name;
        int hashName = (hashId + (name == null ? 0 : name.hashCode())) * 31;
        String phone = this.phone;
        int hashPhone = (hashName + (phone == null ? 0 : phone.hashCode())) * 31;
        Integer age = this.age;
        int hashAge = (hashPhone + (age == null ? 0 : age.hashCode())) * 31;
        String gender = this.gender;
        int hashGender = (hashAge + (gender == null ? 0 : gender.hashCode())) * 31;
        String remark = this.remark;
        int hashRemark = (hashGender + (remark == null ? 0 : remark.hashCode())) * 31;
        // From tags onward, the running value and the multiplier 31 are handed to
        // ViewFactory.hashList and HashUtils.hashInt, one field per call in declaration order. The
        // two timestamps are then folded in directly.
        int hashTags = ViewFactory.hashList(this.tags, hashRemark, 31);
        int hashPhotos = HashUtils.hashInt(photoCount, hashTags, 31);
        int hashChecks = HashUtils.hashInt(this.checkCount, hashPhotos, 31);
        int hashAssessments = HashUtils.hashInt(assessmentCount, hashChecks, 31);
        int hashServices = HashUtils.hashInt(serviceCount, hashAssessments, 31);
        String createdAt = this.createdAt;
        int hashCreated = (hashServices + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        String lastActiveTime = this.lastActiveTime;
        // lastActiveTime is the last term, so it is added without a further multiplication by 31.
        return hashCreated + (lastActiveTime != null ? lastActiveTime.hashCode() : nullHash);
    }

    @Override
    public final String toString() {
        // Produces Client(id=..., name=..., ...) listing all thirteen fields in declaration order,
        // with the closing part appended by ViewFactory.appendLast.
        return ViewFactory.appendLast(new StringBuilder("Client(id=").append(id).append(", name=").append(name)
                .append(", phone=").append(phone).append(", age=").append(age).append(", gender=").append(gender)
                .append(", remark=").append(remark).append(", tags=").append(tags).append(", photoCount=")
                .append(photoCount).append(", checkCount=").append(checkCount).append(", assessmentCount=")
                .append(assessmentCount).append(", serviceCount=").append(serviceCount).append(", createdAt=")
                .append(createdAt).append(", lastActiveTime="), lastActiveTime, ")");
    }
}
