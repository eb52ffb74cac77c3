/*
 * Holds the photo list screen's state: the full loaded list in allPhotos, a filtered view of it in
 * photosData, the selected ids, the loading, error and count values, and the search query.
 * applyFilters derives photosData from allPhotos. removePhotos and updatePhotoMeta change
 * allPhotos and then call applyFilters, so photosData follows each edit made here.
 */
package app.ai.preanalysis;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;

import java.util.ArrayList;
import java.util.Set;

import app.api.Photo2;
import app.client.IdFilterLambda;

public final class PhotoListViewModel extends ViewModel {
    public final ArrayList allPhotos = new ArrayList();
    public final f0_2 photosData = new f0_2();
    /**
     * photos and photosData name the same object; the same pairing holds for selection, loading,
     * error and count.
     */
    public final f0_2 photos = photosData;
    public final f0_2 selectionData = new f0_2(kotlin.collections.EmptySet.INSTANCE);
    public final f0_2 selection = selectionData;
    public final f0_2 loadingData;
    public final f0_2 loading;
    public final f0_2 errorData;
    public final f0_2 error;
    public String query;
    public int page;
    public boolean loading2;
    public boolean hasMore;
    public final f0_2 deleteEnabled;
    public boolean filterUnreviewed;

    public final f0_2 count;
    public final f0_2 countData;

    public PhotoListViewModel() {
        Boolean bool = Boolean.FALSE;
        this.loadingData = new f0_2(bool);
        this.loading = loadingData;
        f0_2 errorLiveData = new f0_2();
        this.errorData = errorLiveData;
        this.error = errorLiveData;
        this.query = "";
        this.page = 1;
        this.hasMore = true;
        this.deleteEnabled = new f0_2(bool);
        f0_2 countLiveData = new f0_2(Integer.valueOf(0));
        this.countData = countLiveData;
        this.count = countLiveData;
    }

    public final void applyFilters() {
        // Works on a copy made by toList, so changes to allPhotos during filtering do not affect
        // this pass.
        Iterable iterable = kotlin.collections.CollectionsKt.toList(this.allPhotos);
        if (this.filterUnreviewed) {
            // keep only photos that are neither associated nor assigned to a client
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                Photo2 photo = (Photo2) obj;
                Boolean bool = photo.isAssociated;
                if ((bool == null || !bool.booleanValue()) && photo.clientId == null) {
                    arrayList.add(obj);
                }
            }
            iterable = arrayList;
        }
        // An empty query skips matching. Otherwise the test is a case-sensitive substring match on
        // clientName or clientPhone, so "An" matches "Anna" and "an" does not.
        if (this.query.length() > 0) {
            String str = this.query;
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : iterable) {
                Photo2 photo2 = (Photo2) obj2;
                String str2 = photo2.clientName;
                if (str2 == null || !kotlin.text.StringsKt.contains(str2, str, false)) {
                    String str3 = photo2.clientPhone;
                    if (str3 == null || !kotlin.text.StringsKt.contains(str3, str, false)) {
                        continue;
                    }
                }
                arrayList2.add(obj2);
            }
            iterable = arrayList2;
        }
        this.photosData.f(iterable);
    }

    public final void clearSelection() {
        kotlin.collections.EmptySet emptySet = kotlin.collections.EmptySet.INSTANCE;
        this.selectionData.f(emptySet);
    }

    /**
     * Returns at once when the current loadingData value compares equal to TRUE. Otherwise it
     * passes TRUE to loadingData and null to errorData, resets page to 1 and hasMore to true, and
     * launches PhotoListLoader, so each call restarts from the first page.
     */
    public final void loadNextPage() {
        f0_2 loadingLiveData = this.loadingData;
        Object current = loadingLiveData.d();
        Boolean bool = Boolean.TRUE;
        if (h4.a_2.d(current, bool)) {
            return;
        }
        loadingLiveData.f(bool);
        this.errorData.f(null);
        this.page = 1;
        this.hasMore = true;
        h4.a_2.I(l2.a_2.q0(this), null, new PhotoListLoader(this, null), 3);
    }

    /**
     * Drops the allPhotos entries that IdFilterLambda matches for these ids, removes the same ids
     * from a fresh copy of the selection, then reruns applyFilters so the visible list loses them
     * too.
     */
    public final void removePhotos(Set set) {
        h4.a_2.s(set, "ids");
        kotlin.collections.CollectionsKt.removeAll(this.allPhotos, (kotlin.jvm.functions.Function1) new IdFilterLambda(set, 1));
        f0_2 selectionLiveData = this.selectionData;
        Set set2 = (Set) selectionLiveData.d();
        Set remaining = kotlin.collections.CollectionsKt.toMutableSet(set2 == null ? kotlin.collections.EmptySet.INSTANCE : set2);
        remaining.removeAll(set);
        selectionLiveData.f(remaining);
        applyFilters();
    }

    /**
     * Walks allPhotos rather than the filtered list, so selected photos hidden by the current
     * filter or query are still returned, in allPhotos order.
     */
    public final ArrayList getSelectedPhotos() {
        ArrayList arrayList = this.allPhotos;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            Photo2 photo = (Photo2) obj;
            f0_2 selectionLiveData = this.selectionData;
            Set set = (Set) selectionLiveData.d();
            if (set == null) {
                set = kotlin.collections.EmptySet.INSTANCE;
            }
            if (set.contains(photo.id)) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    /**
     * Replaces each photo whose id is in set with a Photo2.copy built from num, str and z at the
     * same index, then reapplies filters; ids not present in allPhotos have no effect.
     */
    public final void updatePhotoMeta(Set set, Integer num, String str, boolean z) {
        h4.a_2.s(set, "photoIds");
        ArrayList arrayList = this.allPhotos;
        int i = 0;
        for (Object obj : arrayList) {
            int i2 = i + 1;
            if (i < 0) {
                n4.a_2.V();
                throw null;
            }
            Photo2 photo = (Photo2) obj;
            if (set.contains(photo.id)) {
                arrayList.set(i, Photo2.copy(photo, num, str, z, null, 671));
            }
            i = i2;
        }
        applyFilters();
    }
}
