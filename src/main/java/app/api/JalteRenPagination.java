/*
 * Immutable paging metadata made of page, limit, total and totalPages. The values are stored
 * exactly as given, with no range checks.
 */
package app.api;

import util.HashUtils;

public final class JalteRenPagination {

   public final int page;
   public final int limit;
   public final int total;
   public final int totalPages;

   public JalteRenPagination(int page, int limit, int total, int totalPages) {
      this.page = page;
      this.limit = limit;
      this.total = total;
      this.totalPages = totalPages;
   }


   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("JalteRenPagination(page=");
      sb.append(this.page);
      sb.append(", limit=");
      sb.append(this.limit);
      sb.append(", total=");
      sb.append(this.total);
      sb.append(", totalPages=");
      sb.append(this.totalPages);
      sb.append(')');
      return sb.toString();
   }

   @Override
   public final int hashCode() {
      // Seeded with page * 31, then limit and total are folded in through HashUtils.combine with
      // 31. totalPages is added last without a multiplier.
      return Integer.hashCode(this.totalPages) + HashUtils.combine(this.total, HashUtils.combine(this.limit, Integer.hashCode(this.page) * 31, 31), 31);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof JalteRenPagination)) {
         return false;
      } else {
         JalteRenPagination pagination = (JalteRenPagination)other;
         // The fields are compared in the same order as they are declared, returning false at the
         // first difference. The same four fields feed hashCode, which keeps the two consistent.
         if(this.page != pagination.page) {
            return false;
         } else if(this.limit != pagination.limit) {
            return false;
         } else if(this.total != pagination.total) {
            return false;
         } else if(this.totalPages != pagination.totalPages) {
            return false;
         } else {
            return true;
         }
      }
   }
}
