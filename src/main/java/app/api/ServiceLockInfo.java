/*
 * Immutable value holding whether service is locked, how many days are left and the lock date
 * text, with equality, hashing and a string form over those three fields.
 */
package app.api;

import common.ViewFactory;
import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public final class ServiceLockInfo {
    public final int daysLeft;
    public final String lockDate;
    public final boolean locked;

    /**
     * Parameters arrive as daysLeft, lockDate, locked, but equality, hashing and toString all
     * treat locked first.
     */
    public ServiceLockInfo(int daysLeft, String lockDate, boolean locked) {
        this.locked = locked;
        this.daysLeft = daysLeft;
        this.lockDate = lockDate;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceLockInfo)) {
            return false;
        }
        ServiceLockInfo serviceLockInfo = (ServiceLockInfo) other;
        return this.locked == serviceLockInfo.locked && this.daysLeft == serviceLockInfo.daysLeft && Intrinsics.areEqual(this.lockDate, serviceLockInfo.lockDate);
    }

    public final int hashCode() {
        // Starts from locked's hash times 31, folds in daysLeft through HashUtils.combineIntHash,
        // then adds the lock date's hash, or 0 when it is null.
        int combineIntHash = HashUtils.combineIntHash(this.daysLeft, Boolean.hashCode(this.locked) * 31, 31);
        String lockDate = this.lockDate;
        return combineIntHash + (lockDate == null ? 0 : lockDate.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ServiceLockInfo(locked=");
        sb.append(this.locked);
        sb.append(", daysLeft=");
        sb.append(this.daysLeft);
        sb.append(", lockDate=");
        return ViewFactory.appendLast(sb, this.lockDate, ")");
    }
}
