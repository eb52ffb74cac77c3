/*
 * Handles two actions on the photos selected in a ClientDetailFragment, picked by mode. Both read
 * the fragment's selectedIds at click time and keep the photos of the given list whose id is
 * selected, in list order. Mode 0 turns two to four selected photos into Photo2 values and shows a
 * PhotoCompareFragment; any other mode shows a confirmation dialog about unlinking the selected
 * photos from the client.
 */
package app.client;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import app.ui.RequestBodies;
import app.api.CloudPhoto;
import app.api.Photo2;
import app.ai.preanalysis.PhotoCompareFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ConfirmDialog;
import util.HashUtils;

public final class PhotoAssociationClickListener implements View.OnClickListener {
    public final int mode;
    public final ClientDetailFragment owner;
    /**
     * Raw list of CloudPhoto; the casts below fail for any other element type.
     */
    public final List photos;

    public PhotoAssociationClickListener(ClientDetailFragment clientDetailFragment, List list, int i) {
        this.mode = i;
        this.owner = clientDetailFragment;
        this.photos = list;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        List list = this.photos;
        ClientDetailFragment clientDetailFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(clientDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$photos");
                Set<Integer> set = clientDetailFragment.selectedIds;
                int size = set.size();
                // Comparison needs between two and four selected photos
                if (2 <= size && size < 5) {
                    ArrayList arrayList = new ArrayList();
                    // Selected ids absent from the list are skipped, so the compared set can be
                    // smaller than the selection count checked above.
                    for (Object obj : list) {
                        if (set.contains(((CloudPhoto) obj).id)) {
                            arrayList.add(obj);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        CloudPhoto cloudPhoto = (CloudPhoto) it.next();
                        // Each entry copies id, url, thumbnail and creation time; 994 is passed
                        // unchanged as the last argument.
                        arrayList2.add(new Photo2(cloudPhoto.id, cloudPhoto.url, cloudPhoto.thumbnailUrl, cloudPhoto.createdAt, 994));
                    }
                    PhotoCompareFragment photoCompareFragment = new PhotoCompareFragment(new ArrayList(arrayList2));
                    photoCompareFragment.show(clientDetailFragment.getParentFragmentManager(), "compare");
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(clientDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$photos");
                Set<Integer> set2 = clientDetailFragment.selectedIds;
                // With nothing selected the click does nothing.
                if (!set2.isEmpty()) {
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj2 : list) {
                        if (set2.contains(((CloudPhoto) obj2).id)) {
                            arrayList3.add(obj2);
                        }
                    }
                    // Also does nothing when no selected id matches a photo in the list.
                    if (!arrayList3.isEmpty()) {
                        // The message embeds the matched count, for example 3; the dialog's
                        // callback is a mode-0 SectionCardBuilder holding the fragment and the
                        // matched photos, and the dialog is shown under the tag
                        // confirm_disassociate.
                        RequestBodies.confirmDialog("取消关联确认", HashUtils.concat("确定取消 ", arrayList3.size(), " 张图片与客户的关联吗？\n\n取消后图片回到公共图库。"), "确定", true, null, new SectionCardBuilder(clientDetailFragment, arrayList3, 0), 40).show(clientDetailFragment.getParentFragmentManager(), "confirm_disassociate");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
