/*
 * One-argument callback whose kind decides how the value updates the customer list fragment. Kind
 * 0 replaces the adapter's items with a list. Kind 1 writes a customer-count subtitle. Kinds 2 and
 * 3 recheck the empty state. Any other kind applies a picked sort index.
 */
package app.client;

import app.assessment.PhotoAdapter;
import app.util.Lambda;
import coroutineSingletons.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SearchStateLambda extends Lambda implements Function1<Object, Object> {
   public final int kind;
   public final CustomerListFragment fragment;

   public SearchStateLambda(CustomerListFragment fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object load) {
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0: {
         // The value must be a List; the adapter's own list is cleared and refilled in place, and
         // adapter.d() and updateEmptyState are called only after the new items are in.
         List list = (List) load;
         PhotoAdapter adapter = fragment.adapter;
         List items = adapter.items;
         items.clear();
         items.addAll(list);
         adapter.d();
         CustomerListFragment.updateEmptyState(fragment);
         break;
      }
      case 1:
         // The value is joined by string concatenation, so 12 gives "共 12 位客户".
         fragment.binding.subtitleText.setText("共 " + load + " 位客户");
         break;
      case 2:
         CustomerListFragment.updateEmptyState(fragment);
         break;
      case 3:
         CustomerListFragment.updateEmptyState(fragment);
         break;
      default: {
         // The index must be valid for both sortKeys and sortLabels; sortKey is set before refresh
         // so the refresh uses the new key.
         int index = ((Number) load).intValue();
         ClientListViewModel viewModel = fragment.getViewModel();
         String sortKey = fragment.sortKeys[index];
         viewModel.sortKey = sortKey;
         viewModel.refresh();
         fragment.binding.sortText.setText(fragment.sortLabels[index]);
         break;
      }
      }

      return unit;
   }
}
