/*
 * One-argument callbacks bound to a PhotoListFragment, where the id chosen at construction decides
 * how the argument updates the photo list screen. j dispatches on the id. updateSelection and
 * applySearchQuery switch on the same id again: ids 4 and 1 take their main branches, while 6 and
 * anything above 6 fall to their default branches. Every case returns the shared unit value.
 */
package app.ai.preanalysis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import app.api.Photo2;
import app.ui.binding.PhotosFragmentBinding;

public final class ModelUpdateTask extends kotlin.jvm.internal.Lambda<Object> implements d5.l_2 {
    public final int $r8$classId;
    public final PhotoListFragment owner;

    public ModelUpdateTask(PhotoListFragment photoListFragment, int i) {
        super(1);
        this.$r8$classId = i;
        this.owner = photoListFragment;
    }

    @Override
    public final Object j(Object obj) {
        Set emptySet = kotlin.collections.EmptySet.INSTANCE;
        s4.k_2 unit = s4.k_2.a;
        PhotoListFragment photoListFragment = this.owner;
        switch (this.$r8$classId) {
            case 0: {
                // toggle the selection state of one photo
                int intValue = ((Number) obj).intValue();
                int i = PhotoListFragment.DEFAULT_VALUE;
                androidx.lifecycle.f0_2 selectionData = photoListFragment.getViewModel().selectionData;
                Set current = (Set) selectionData.d();
                // Builds a fresh mutable copy, with a null current value treated as empty, so the
                // stored set is not edited in place; e.g. {4, 7} with id 7 gives {4}, and with id
                // 9 gives {4, 7, 9}.
                Set updated = kotlin.collections.CollectionsKt.toMutableSet(current != null ? current : emptySet);
                boolean contains = updated.contains(intValue);
                Integer photoId = intValue;
                if (contains) {
                    updated.remove(photoId);
                } else {
                    updated.add(photoId);
                }
                selectionData.f(updated);
                return unit;
            }
            case 1:
                applySearchQuery((String) obj);
                return unit;
            // Case 2 receives the filtered photo list. It copies the view model's selection into
            // the adapter's selectedIds before submitting, so rows built from the new list see the
            // current selection, then calls updateStateViews.
            case 2: {
                List list = (List) obj;
                PhotoGridAdapter photoGridAdapter = photoListFragment.adapter;
                if (photoGridAdapter == null) {
                    h4.a_2.c0("adapter");
                    throw null;
                }
                h4.a_2.p(list);
                Set selection = (Set) photoListFragment.getViewModel().selection.d();
                Set selected = selection != null ? selection : emptySet;
                Set selectedIds = photoGridAdapter.selectedIds;
                selectedIds.clear();
                selectedIds.addAll(selected);
                // submit the new list to the adapter's list differ; the first list is applied at
                // once, later ones are diffed off the main thread, and the same instance does nothing
                photoGridAdapter.d.submitList(list);
                PhotoListFragment.updateStateViews(photoListFragment);
                return unit;
            }
            // Case 3 writes the photo total into the subtitle.
            case 3: {
                Integer count = (Integer) obj;
                PhotosFragmentBinding photosFragmentBinding = photoListFragment.binding;
                h4.a_2.p(photosFragmentBinding);
                photosFragmentBinding.subtitleText.setText("共 " + count + " 张影像");
                return unit;
            }
            case 4:
                updateSelection((Set) obj);
                return unit;
            // Case 5 ignores the flag's value and only calls updateStateViews.
            case 5: {
                Boolean value = (Boolean) obj;
                PhotoListFragment.updateStateViews(photoListFragment);
                return unit;
            }
            case 6:
                applySearchQuery((String) obj);
                return unit;
            default:
                updateSelection((Set) obj);
                return unit;
        }
    }

    /**
     * For id 4 the set is the new selection: the batch bar becomes VISIBLE when anything is
     * selected and GONE otherwise, the count label is updated, and only grid rows whose selection
     * changed are touched. Any other id treats the set as deleted photo ids and hands them to the
     * view model.
     */
    public final void updateSelection(Set set) {
        switch (this.$r8$classId) {
            case 4:
                h4.a_2.p(set);
                boolean z = !set.isEmpty();
                PhotoListFragment photoListFragment = this.owner;
                PhotosFragmentBinding photosFragmentBinding = photoListFragment.binding;
                h4.a_2.p(photosFragmentBinding);
                photosFragmentBinding.batchBarScroll.setVisibility(z ? 0 : 8);
                PhotosFragmentBinding photosFragmentBinding2 = photoListFragment.binding;
                h4.a_2.p(photosFragmentBinding2);
                photosFragmentBinding2.selectedCountText.setText("已选 " + set.size() + " 张");
                PhotoGridAdapter photoGridAdapter = photoListFragment.adapter;
                if (photoGridAdapter == null) {
                    h4.a_2.c0("adapter");
                    throw null;
                }
                Set selectedIds = photoGridAdapter.selectedIds;
                h4.a_2.s(selectedIds, "<this>");
                // set.size() is boxed, so number is never null and size is always the sum of both
                // set sizes, which is enough room for their union.
                Number number = set.size();
                int size = number != null ? number.intValue() + selectedIds.size() : selectedIds.size() * 2;
                int capacity = l2.a_2.x0(size);
                LinkedHashSet union = new LinkedHashSet(capacity);
                union.addAll(selectedIds);
                kotlin.collections.CollectionsKt.addAll(union, set);
                // collect ids whose selection state changed
                ArrayList arrayList = new ArrayList();
                // Example: the adapter holds {1, 2} and the new set is {2, 3}; the union is {1, 2,
                // 3}, and ids 1 and 3 differ in membership while 2 does not, so only 1 and 3 are
                // kept.
                for (Object obj : union) {
                    int intValue = ((Number) obj).intValue();
                    if (selectedIds.contains(Integer.valueOf(intValue)) != set.contains(Integer.valueOf(intValue))) {
                        arrayList.add(obj);
                    }
                }
                // selectedIds is replaced only after the diff, because the comparison above needs
                // its old contents.
                selectedIds.clear();
                selectedIds.addAll(set);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    int intValue2 = ((Number) it.next()).intValue();
                    List currentList = photoGridAdapter.d.getCurrentList();
                    h4.a_2.r(currentList, "getCurrentList(...)");
                    // Linear scan of the adapter's current list for the photo with this id; i ends
                    // as its position, or -1 when the list no longer holds it.
                    Iterator it2 = currentList.iterator();
                    int i = 0;
                    while (true) {
                        if (it2.hasNext()) {
                            if (((Photo2) it2.next()).id == intValue2) {
                                break;
                            } else {
                                i++;
                            }
                        } else {
                            i = -1;
                            break;
                        }
                    }
                    // Ids missing from the displayed list are skipped, and each found row's
                    // position alone is passed on with the "select" payload.
                    if (i >= 0) {
                        photoGridAdapter.a_3.d("select", i, 1);
                    }
                }
                return;
            default:
                h4.a_2.s(set, "deletedIds");
                this.owner.getViewModel().removePhotos(set);
                return;
        }
    }

    /**
     * For id 1, the name is put into the search box and set as the view model's query before
     * filters are reapplied, so the box and the list agree. For any other id the string is ignored
     * and only updateStateViews runs.
     */
    public final void applySearchQuery(String str) {
        switch (this.$r8$classId) {
            case 1:
                h4.a_2.s(str, "name");
                PhotosFragmentBinding photosFragmentBinding = this.owner.binding;
                h4.a_2.p(photosFragmentBinding);
                photosFragmentBinding.searchInput.setText(str);
                PhotoListViewModel viewModel = this.owner.getViewModel();
                viewModel.query = str;
                viewModel.applyFilters();
                return;
            default:
                PhotoListFragment.updateStateViews(this.owner);
                return;
        }
    }
}
