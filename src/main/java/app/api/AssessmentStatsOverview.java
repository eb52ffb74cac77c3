/*
 * An immutable snapshot of five assessment counts: a total, today's count, and the excellent, good
 * and warning counts. The constructor accepts any ints and does not check them against each other,
 * so, for example, nothing makes the three category counts sum to totalCount. Equality, hashing
 * and the text form are all built from the same five fields.
 */
package app.api;

import util.HashUtils;

public final class AssessmentStatsOverview {

   public final int totalCount;
   public final int todayCount;
   public final int excellentCount;
   public final int goodCount;
   public final int warningCount;

   public AssessmentStatsOverview(int totalCount, int todayCount, int excellentCount, int goodCount, int warningCount) {
      this.totalCount = totalCount;
      this.todayCount = todayCount;
      this.excellentCount = excellentCount;
      this.goodCount = goodCount;
      this.warningCount = warningCount;
   }


   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("AssessmentStatsOverview(totalCount=");
      sb.append(this.totalCount);
      sb.append(", todayCount=");
      sb.append(this.todayCount);
      sb.append(", excellentCount=");
      sb.append(this.excellentCount);
      sb.append(", goodCount=");
      sb.append(this.goodCount);
      sb.append(", warningCount=");
      sb.append(this.warningCount);
      sb.append(')');
      return sb.toString();
   }

   @Override
   public final int hashCode() {
      // The seed is totalCount * 31. HashUtils.combine then folds in todayCount, excellentCount
      // and goodCount, in that order, with 31 as the multiplier. warningCount is added last
      // without being multiplied. Any change to the field set has to be made here and in equals
      // together.
      return Integer.hashCode(this.warningCount) + HashUtils.combine(this.goodCount, HashUtils.combine(this.excellentCount, HashUtils.combine(this.todayCount, Integer.hashCode(this.totalCount) * 31, 31), 31), 31);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AssessmentStatsOverview)) {
         return false;
      } else {
         AssessmentStatsOverview overview = (AssessmentStatsOverview)other;
         // Fields are compared in declaration order, and the first mismatch returns false. All
         // five must match, which is the same set of fields that hashCode uses.
         if(this.totalCount != overview.totalCount) {
            return false;
         } else if(this.todayCount != overview.todayCount) {
            return false;
         } else if(this.excellentCount != overview.excellentCount) {
            return false;
         } else if(this.goodCount != overview.goodCount) {
            return false;
         } else if(this.warningCount != overview.warningCount) {
            return false;
         } else {
            return true;
         }
      }
   }
}
