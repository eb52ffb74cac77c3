/*
 * Immutable value holding one configuration entry: an id, name, key, optional description and
 * active flag. Equality, hashing and the text form are all built from those five fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import util.ViewFactory;

public final class JalteRenConfig {
    public final int id;
    public final String name;
    public final String key;
    public final String description;
    public final boolean isActive;
    public JalteRenConfig(int id, String name, String key, String description, boolean isActive) {
        this.id = id;
        this.name = name;
        this.key = key;
        this.description = description;
        this.isActive = isActive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalteRenConfig)) {
            return false;
        }
        JalteRenConfig jalteRenConfig = (JalteRenConfig) obj;
        // Fields are compared in declaration order, and the first mismatch ends the check. A null
        // string is equal only to null.
        if (this.id != jalteRenConfig.id || !Intrinsics.areEqual(this.name, jalteRenConfig.name) || !Intrinsics.areEqual(this.key, jalteRenConfig.key) || !Intrinsics.areEqual(this.description, jalteRenConfig.description)) {
            return false;
        }
        return this.isActive == jalteRenConfig.isActive;
    }

    @Override
    public final int hashCode() {
        // Follows the usual 31-multiplier chain over id, name and key through ViewFactory.
        // description adds zero when it is null, and isActive is added last without a further
        // multiply.
        int nameHash = ViewFactory.combineString(this.name, Integer.hashCode(this.id) * 31, 31);
        int keyHash = ViewFactory.combineString(this.key, nameHash, 31);
        String description = this.description;
        return Boolean.hashCode(this.isActive) + ((keyHash + (description == null ? 0 : description.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The text form lists every field by name, for example JalteRenConfig(id=3, name=a, key=k,
        // description=null, isActive=true).
        StringBuilder sb = new StringBuilder("JalteRenConfig(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(")");
        return sb.toString();
    }
}
