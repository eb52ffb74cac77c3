/*
 * Dispatches clicks in the photo viewer by actionId. Case 0 calls Q(false, false), cases 1 to 3
 * zoom in, zoom out or reset, and 4 and 5 page back or forward. Case 6 starts a delete and case 7
 * opens the AI preanalysis sheet for the current photo, while any other id toggles the zoom
 * controls. Each zoom step changes zoomScale and then calls animateCurrentPhoto to apply it.
 */
package app.ai.preanalysis;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.assessment.DeferredAction;
import app.api.Photo2;
import app.ui.RequestBodies;

public final class PreviewClickListener implements View.OnClickListener {

    public final int actionId;
    public final PhotoViewerFragment owner;

    public PreviewClickListener(PhotoViewerFragment photoViewerFragment, int i) {
        this.actionId = i;
        this.owner = photoViewerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int actionId = this.actionId;
        PhotoViewerFragment photoViewerFragment = this.owner;
        switch (actionId) {
            case 0:
                photoViewerFragment.Q(false, false);
                return;
            case 1:
                // Each step multiplies by 1.5, capped at 4: starting from 1 it goes 1.5, 2.25,
                // 3.375, then 4.
                photoViewerFragment.zoomScale = Math.min(4, photoViewerFragment.zoomScale * 1.5f);
                photoViewerFragment.animateCurrentPhoto();
                return;
            case 2:
                // Each step divides by 1.5, with a floor of 0.5: starting from 1 it goes about
                // 0.667, then 0.5.
                photoViewerFragment.zoomScale = Math.max(0.5f, photoViewerFragment.zoomScale / 1.5f);
                photoViewerFragment.animateCurrentPhoto();
                return;
            case 3:
                photoViewerFragment.zoomScale = 1;
                photoViewerFragment.animateCurrentPhoto();
                return;
            case 4:
                // Paging stops at either end; setCurrentItem animates, and currentIndex is only
                // read here, not changed.
                if (photoViewerFragment.currentIndex > 0) {
                    photoViewerFragment.binding.pager.setCurrentItem(photoViewerFragment.currentIndex - 1, true);
                    return;
                }
                return;
            case 5:
                if (photoViewerFragment.currentIndex < photoViewerFragment.photos.size() - 1) {
                    photoViewerFragment.binding.pager.setCurrentItem(photoViewerFragment.currentIndex + 1, true);
                    return;
                }
                return;
            case 6:
                ArrayList arrayList = photoViewerFragment.photos;
                // getOrNull returns null for an index outside the list, so an empty viewer does
                // nothing.
                Photo2 photo2 = (Photo2) kotlin.collections.CollectionsKt.getOrNull(arrayList, photoViewerFragment.currentIndex);
                if (photo2 != null) {
                    // A photo counts as associated when isAssociated is TRUE or clientId is set,
                    // and Boolean.TRUE.equals treats a null flag as false. An associated photo
                    // gets an explanatory dialog instead of the delete confirmation.
                    if (Boolean.TRUE.equals(photo2.isAssociated) || photo2.clientId != null) {
                        String clientName = photo2.clientName;
                        String concat = clientName != null ? "「" + clientName + "」" : "";
                        RequestBodies.showDialog("无法删除", "该影像已关联客户" + concat + "。\n\n请先取消关联再删除：\n① 关闭全屏 -> ② 筛选客户 -> ③ 选中图片 -> ④ 点击「取消关联」", "知道了", false, null, null, 112).T(photoViewerFragment.l(), "cannot_delete");
                        return;
                    } else {
                        // Only this branch passes a DeferredAction, built with the viewer and this
                        // photo, to the dialog.
                        RequestBodies.showDialog("删除确认", "确定要删除这幅影像吗？\n\n⚠️ 删除后不可恢复，请谨慎操作！", "删除", true, null, new DeferredAction(photoViewerFragment, 8, photo2), 40).T(photoViewerFragment.l(), "confirm_delete");
                        return;
                    }
                }
                return;
            case 7:
                ArrayList arrayList2 = photoViewerFragment.photos;
                Photo2 photo22 = (Photo2) kotlin.collections.CollectionsKt.getOrNull(arrayList2, photoViewerFragment.currentIndex);
                Integer num = photo22 != null ? photo22.id : null;
                if (num != null) {
                    int intValue = num.intValue();
                    PreanalysisDialogFragment itemFormDialog = new PreanalysisDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("photo_id", intValue);
                    // The photo id goes to the sheet as the "photo_id" argument; a photo with a
                    // null id opens nothing.
                    itemFormDialog.O(bundle);
                    itemFormDialog.T(photoViewerFragment.l(), "ai_sheet");
                    return;
                }
                return;
            default:
                photoViewerFragment.zoomReady = !photoViewerFragment.zoomReady;
                // 0 and 8 are View.VISIBLE and View.GONE.
                photoViewerFragment.binding.controls.setVisibility(photoViewerFragment.zoomReady ? 0 : 8);
                return;
        }
    }
}
