/*
 * Handles taps on a photo thumbnail in ServiceEditFragment, and the constructor used fixes the
 * action. With the fragment first, a tap opens a full-screen PhotoViewerFragment over all preview
 * photos, starting at the tapped one. With the int first, a tap deletes the photo from the
 * uploaded or existing list and refreshes the header.
 */
package app.form;

import android.view.View;

import app.ai.preanalysis.PhotoViewerFragment;
import app.api.Photo2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoActionClickListener implements View.OnClickListener {
    /**
     * When previewing, it is matched against PreviewPhoto.type. When deleting, 0 selects
     * uploadedPhotos and any other value selects existingPhotos.
     */
    public final int itemId;
    public final int kind;
    public final ServiceEditFragment owner;
    public final int photoId;

    public PhotoActionClickListener(ServiceEditFragment serviceEditFragment, int i, int i2) {
        this.kind = 0;
        this.owner = serviceEditFragment;
        this.itemId = i;
        this.photoId = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = ServiceEditFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ArrayList arrayList = this.owner.previewItems;
                Iterator it = arrayList.iterator();
                // Linear search for the first preview whose type and id both match; i2 ends as its
                // position, or -1 if none matches. Example: previews (type 0, id 5) and (type 1,
                // id 7), with itemId 1 and photoId 7, give 1.
                int i2 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i2 = -1;
                        break;
                    }
                    PreviewPhoto current = (PreviewPhoto) it.next();
                    if (current.type == this.itemId && current.id == this.photoId) {
                        break;
                    }
                    i2++;
                }
                // When nothing matches, nothing opens. Otherwise the viewer receives every preview
                // converted to Photo2 in list order, with the url passed for two fields, and i2 as
                // its starting position.
                if (i2 >= 0) {
                    Iterable<PreviewPhoto> iterable = arrayList;
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    for (PreviewPhoto previewPhoto : iterable) {
                        arrayList2.add(new Photo2(previewPhoto.id, previewPhoto.url, previewPhoto.url, null, 1010));
                    }
                    ArrayList arrayList3 = new ArrayList(arrayList2);
                    ItemNameMapper itemNameMapper = ItemNameMapper.IGNORE_SET;
                    new PhotoViewerFragment(arrayList3, i2, true, (kotlin.jvm.functions.Function1) itemNameMapper).show(this.owner.fragmentManager(), "service_form_photo_fullscreen");
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Only the list selected by itemId is searched, removing photos matched by
                // IdMatcher on photoId. The header is refreshed even when nothing was removed.
                if (this.itemId == 0) {
                    CollectionsKt.removeAll(this.owner.uploadedPhotos, (kotlin.jvm.functions.Function1) new IdMatcher(this.photoId, 1));
                } else {
                    CollectionsKt.removeAll(this.owner.existingPhotos, (kotlin.jvm.functions.Function1) new IdMatcher(this.photoId, 2));
                }
                this.owner.updateHeader();
                break;
        }
    }

    /**
     * Same parameter types as the first constructor in a different order; this order sets kind 1,
     * the delete action.
     */
    public PhotoActionClickListener(int i, ServiceEditFragment serviceEditFragment, int i2) {
        this.kind = 1;
        this.itemId = i;
        this.owner = serviceEditFragment;
        this.photoId = i2;
    }
}
