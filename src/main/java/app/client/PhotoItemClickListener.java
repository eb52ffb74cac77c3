/*
 * Handles taps on photo items from two adapters, picked by mode. In mode 0 the owner is a
 * ClientDetailFragment: while its hasLoaded flag is set a tap toggles the photo's selection,
 * otherwise the view model's photos open in a full-screen PhotoViewerFragment at the tapped index.
 * In any other mode the owner is the preanalysis PhotoGridAdapter, and the photo and index go to
 * its loader.
 */
package app.client;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.api.CloudPhoto;
import app.api.Photo2;
import app.ai.preanalysis.PhotoViewerFragment;
import app.ai.preanalysis.PhotoGridAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoItemClickListener implements View.OnClickListener {
    public final int index;
    /**
     * A CloudPhoto in mode 0, a Photo2 otherwise.
     */
    public final Object item;
    public final int mode;
    public final Object owner;

    /**
     * Arguments arrive as index, mode, owner, item, which is not the field order.
     */
    public PhotoItemClickListener(int i, int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.owner = obj;
        this.item = obj2;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        int i2 = this.mode;
        Object obj = this.item;
        Object obj2 = this.owner;
        switch (i2) {
            case 0:
                ClientDetailFragment clientDetailFragment = (ClientDetailFragment) obj2;
                CloudPhoto cloudPhoto = (CloudPhoto) obj;
                Intrinsics.checkNotNullParameter(clientDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(cloudPhoto, "$photo");
                if (clientDetailFragment.hasLoaded) {
                    ClientDetailFragment.toggleSelection(clientDetailFragment, cloudPhoto.id);
                    return;
                }
                // The viewer list comes from the view model, not the adapter, so the index only
                // matches when both hold the photos in the same order.
                List<CloudPhoto> list = (List) clientDetailFragment.getViewModel().services.d();
                // A null or empty list leaves the tap without effect.
                if (list == null || list.isEmpty()) {
                    return;
                }
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (CloudPhoto cloudPhoto2 : list) {
                    arrayList.add(new Photo2(cloudPhoto2.id, cloudPhoto2.url, cloudPhoto2.thumbnailUrl, cloudPhoto2.createdAt, 994));
                }
                // The viewer also gets true and a mode-5 SelectionLambda bound to the fragment; it
                // is shown under the tag full_screen_photo.
                PhotoViewerFragment photoViewerFragment = new PhotoViewerFragment(new ArrayList(arrayList), i, true, (kotlin.jvm.functions.Function1) new SelectionLambda(clientDetailFragment, 5));
                photoViewerFragment.show(clientDetailFragment.getParentFragmentManager(), "full_screen_photo");
                return;
            default:
                PhotoGridAdapter previewPhotoAdapter = (PhotoGridAdapter) obj2;
                Photo2 photo2 = (Photo2) obj;
                Intrinsics.checkNotNullParameter(previewPhotoAdapter, "this$0");
                Intrinsics.checkNotNull(photo2);
                // The photo and its position are passed to the adapter's open callback.
                previewPhotoAdapter.loader.invoke(photo2, Integer.valueOf(i));
                return;
        }
    }
}
