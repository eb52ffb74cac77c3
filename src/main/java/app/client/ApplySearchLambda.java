/*
 * Two-argument callback that ignores both of its arguments, asks the list fragment's view model to
 * refresh, and returns Unit; kind selects a branch, but both branches do the same refresh.
 */
package app.client;

import app.util.Lambda;
import coroutineSingletons.Unit;
import functions.Function2;

public final class ApplySearchLambda extends Lambda implements Function2 {
   public final int kind;
   public final CustomerListFragment fragment;

   public ApplySearchLambda(CustomerListFragment fragment, int kind) {
      super(2);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object load, Object keyword) {
      Unit unit = Unit.INSTANCE;

      switch(kind) {
      case 0:
         fragment.getViewModel().refresh();
         break;
      default:
         fragment.getViewModel().refresh();
      }

      return unit;
   }
}
