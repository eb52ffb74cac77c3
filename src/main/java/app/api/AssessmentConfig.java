/*
 * Immutable value holder for one assessment configuration, with field-by-field equality, hashing
 * and a readable string form, so instances can be compared or used as map keys.
 */
package app.api;

import app.ui.ViewFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AssessmentConfig {
   public final int id;
   public final String name;
   public final String description;
   public final boolean isActive;

   public AssessmentConfig(int id, String name, String description, boolean isActive) {
      this.id = id;
      this.name = name;
      this.description = description;
      this.isActive = isActive;
   }

   @Override
   public final String toString() {
      return "AssessmentConfig(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", isActive=" + this.isActive + ")";
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order, multiplying by 31 between steps. The name goes
      // through ViewFactory.hashString, and a null description adds 0, which matches equals
      // treating two null descriptions as equal.
      int result = Integer.hashCode(this.id) * 31;
      result = ViewFactory.hashString(this.name, result, 31);
      String description = this.description;
      return (result + (description != null ? description.hashCode() : 0)) * 31 + Boolean.hashCode(this.isActive);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AssessmentConfig) {
            AssessmentConfig that = (AssessmentConfig) other;
            if (this.id == that.id && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.description, that.description) && this.isActive == that.isActive) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
