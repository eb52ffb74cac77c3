/*
 * Receives two kinds of results for the photo list fragment. onFragmentResult takes a photo id and
 * an AI status from a result bundle, writes the status into the matching entries of the view
 * model's allPhotos, and then reapplies the filters. onResult takes a list of picked images and
 * starts their upload behind a progress dialog the user cannot dismiss.
 */
package app.ai.preanalysis;

import app.api.Photo2;
import kotlin.collections.CollectionsKt;
import l5.CoroutineScopes;
import java.util.Iterator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import textutil.HashUtils;

/** 相册页: 选图上传与预读结果回调 */
public final class PhotoResultListener implements androidx.fragment.app.FragmentResultListener {
    public final PhotoListFragment owner;

    public PhotoResultListener(PhotoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFragmentResult(String s, android.os.Bundle bundle) {
        java.lang.Object ret;
        PhotoListFragment frag = this.owner;
        Intrinsics.checkNotNullParameter(frag, "this$0");
        Intrinsics.checkNotNullParameter(s, "<anonymous parameter 0>");

        // Missing keys read as 0, so the check below ignores a bundle without photo_id.
        int photoId = bundle.getInt("photo_id", 0);
        int aiStatus = bundle.getInt("ai_status", 0);
        // 没有有效的照片 id 时不处理
        if (photoId > 0) {

            PhotoListViewModel viewModel = frag.getViewModel();

            // 找到对应照片，更新其 AI 状态（<= 0 视为无状态）
            java.util.ArrayList allPhotos = viewModel.allPhotos;

            int index = 0;
            Iterator it = allPhotos.iterator();
            while (it.hasNext()) {
                ret = it.next();
                // Guards against the int index wrapping negative; with fewer than
                // Integer.MAX_VALUE photos it never fires.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                Photo2 current = (Photo2) (ret);
                // The loop does not stop at the first hit, so every entry with this id is
                // replaced, and a status of 0 or below is stored as null.
                if (current.id == photoId) {
                    Integer aiStatusF = aiStatus> 0 ? Integer.valueOf(aiStatus) : null;
                    // ArrayList.set is not a structural change, so replacing the element while the
                    // iterator is open does not raise ConcurrentModificationException.
                    allPhotos.set(index, app.api.Photo2.copy(current, null, null, null, aiStatusF, 511));
                }

                index++;
            }
            // Runs even when no entry matched, so every valid result rebuilds the filtered view.
            viewModel.applyFilters();
        }
    }

    public final void onResult(Object ret) {
        java.util.List images = (java.util.List) ret;
        PhotoListFragment frag = this.owner;
        Intrinsics.checkNotNullParameter(frag, "this$0");

        // 选中图片后开始上传
        if (images != null && !images.isEmpty()) {
            // Only a non-empty list gets here, and a null or empty result does nothing. The
            // message carries the image count, and setCancelable(false) stops back presses from
            // closing the dialog.
            androidx.appcompat.app.AlertDialog progressDialog = new androidx.appcompat.app.AlertDialog.Builder(frag.requireContext())
                    .setMessage(HashUtils.concat("准备上传 ", images.size(), " 张图片...")).setCancelable(false).create();
            // The dialog is shown before the upload coroutine starts in the fragment's own
            // lifecycle scope, and the dialog object is handed to PhotoUploadTask.
            progressDialog.show();

            // 开始上传
            BuildersKt.launch(CoroutineScopes.getLifecycleScope(frag),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PhotoUploadTask(images, progressDialog, frag, null));
        }
    }
}
