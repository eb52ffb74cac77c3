/*
 * Handles taps on the photo list toolbar, choosing its branch from an action code fixed at
 * construction. The search, reset and unreviewed-toggle branches write query or filterUnreviewed
 * on the view model, call applyFilters(), and keep the icUnassociated icon in step with the
 * toggle. The compare, associate, unassociate and delete branches start from getSelectedPhotos()
 * and treat a photo as associated when isAssociated is TRUE or clientId is set. The last three
 * branches pass an ActionLambda into a dialog, so the work runs when the user confirms; the
 * exception is an associate with nothing to skip, which runs at once.
 */
package app.ai.preanalysis;

import app.api.Photo2;
import app.jalteren.DelegatingSupplier;
import kotlin.text.StringsKt;
import app.ui.ConfirmDialog;
import app.ui.ToastHelper;
import app.ui.binding.PhotosFragmentBinding;
import cn.norbevia.mxjpad.R;
import app.ui.RequestBodies;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import textutil.HashUtils;
import views.ViewFactory;

/** 相册页: 工具栏按钮点击监听 */
public final class ToolbarClickListener implements android.view.View.OnClickListener {
    /**
     * Branch selector for onClick(); codes 0 to 7 have their own branches, and any other code
     * clears the selection.
     */
    public final int action;
    public final PhotoListFragment owner;

    public ToolbarClickListener(PhotoListFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View view) {
        int action = this.action;
        // Default icon; case 2 switches it to ic_select_on only when the new filter value is true.
        int unselected = R.drawable.ic_select_off;
        PhotoListFragment frag = this.owner;
        switch (action) {
            case 0: {
                // Each branch first checks the fragment reference, and the binding checks throw
                // NullPointerException when binding is null.
                Intrinsics.checkNotNullParameter(frag, "this$0");
                // 搜索按钮
                PhotoListViewModel viewModel = (PhotoListViewModel) frag.getViewModel();
                PhotosFragmentBinding binding = frag.binding;
                Intrinsics.checkNotNull(binding);

                // Leading and trailing whitespace is removed, so a query made only of spaces
                // becomes empty.
                String query = StringsKt.trim(binding.searchInput.getText().toString()).toString();
                Intrinsics.checkNotNullParameter(query, "text");
                viewModel.query = query;
                // applyFilters() is called after the field is set, so filtering sees the new
                // query.
                viewModel.applyFilters();
                break;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(frag, "this$0");
                PhotosFragmentBinding binding2 = frag.binding;
                Intrinsics.checkNotNull(binding2);
                // Reset clears the text box, the stored query and the unreviewed filter, applies
                // the filters once, and then sets the toggle icon back to off to match
                // filterUnreviewed false.
                binding2.searchInput.setText("");

                PhotoListViewModel viewModel2 = (PhotoListViewModel) frag.getViewModel();
                viewModel2.query = "";
                viewModel2.filterUnreviewed = false;
                viewModel2.applyFilters();

                PhotosFragmentBinding binding3 = frag.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.icUnassociated.setImageResource(R.drawable.ic_select_off);
                break;
            }

            case 2: {
                Intrinsics.checkNotNullParameter(frag, "this$0");

                PhotoListViewModel viewModel3 = (PhotoListViewModel) frag.getViewModel();

                // The new value is the negation of the current one, so false becomes true and the
                // icon turns on.
                boolean filterUnreviewed = !viewModel3.filterUnreviewed;
                PhotoListViewModel viewModel4 = (PhotoListViewModel) frag.getViewModel();
                viewModel4.filterUnreviewed = filterUnreviewed;

                // Filters are reapplied before the icon changes, and both follow the same new
                // value.
                viewModel4.applyFilters();

                PhotosFragmentBinding binding4 = frag.binding;
                Intrinsics.checkNotNull(binding4);
                if (filterUnreviewed) {
                    unselected = R.drawable.ic_select_on;
                }
                binding4.icUnassociated.setImageResource(unselected);
                break;
            }

            case 3: {
                Intrinsics.checkNotNullParameter(frag, "this$0");
                // 选择要上传的图片
                frag.pickImagesLauncher.launch("image/*");
                break;
            }

            case 4: {
                Intrinsics.checkNotNullParameter(frag, "this$0");
                java.util.ArrayList list5 = frag.getViewModel().getSelectedPhotos();
                // Only a selection of 2, 3 or 4 photos opens the compare view; a selection of 1 or
                // 5 shows the warning instead.
                int size = list5.size();
                if (size >= 2 && size <= 4) {
                    // 对比图片
                    new PhotoCompareFragment(list5).show(frag.getChildFragmentManager(), "compare");
                } else {
                    ToastHelper.showWarning("请选择 2-4 张对比");
                }
                break;
            }

            case 5: {
                Intrinsics.checkNotNullParameter(frag, "this$0");
                java.util.ArrayList photos = frag.getViewModel().getSelectedPhotos();
                // An empty selection does nothing here, with no dialog and no toast.
                if (!photos.isEmpty()) {

                    // 未关联的照片（既未标记关联，也没有 clientId）
                    java.util.ArrayList unassociatedPhotos = new java.util.ArrayList();
                    for (Object element : photos) {
                        Photo2 photo = (Photo2) element;
                        Boolean isAssociated = photo.isAssociated;
                        // A null isAssociated together with a null clientId counts as
                        // unassociated, and only those photos are kept.
                        if ((isAssociated != null && isAssociated) || photo.clientId != null) {
                            continue;
                        }
                        unassociatedPhotos.add(element);
                    }

                    // Every selected photo is already associated, so only an info dialog appears
                    // and no action is attached to it.
                    if (unassociatedPhotos.isEmpty()) {
                        // 所有照片都已关联
                        RequestBodies.confirmDialog("无法关联",
                                HashUtils.concat("选中的 ", photos.size(), " 张均已关联客户。\n\n已关联客户的图片不能再关联给其他客户。\n\n💡 请先取消现有关联后再重新关联。"),
                                "知道了",
                                false, null, null,
                                112).show(frag.getChildFragmentManager(), "cannot_associate");
                    } else {
                        // Only ids go to ActionLambda, which hands them to the client picker and
                        // then to AssociateLambda.
                        ArrayList phIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(unassociatedPhotos, 10));
                        for (Photo2 p : (java.util.ArrayList<Photo2>) unassociatedPhotos) {
                            phIds.add(Integer.valueOf(p.id));
                        }
                        // Worked case: 5 photos selected with 2 already associated leaves 3 ids to
                        // link and gives skipped = 2.
                        int skipped = photos.size() - unassociatedPhotos.size();

                        // Built once and either run at once or wrapped for the dialog, so both
                        // paths link the same ids.
                        ActionLambda actionLambda = new ActionLambda(frag, phIds);

                        // 如果有部分已关联，显示提示
                        if (skipped > 0) {

                            // The dialog lists the total, linkable and skipped counts, and
                            // confirming goes through DelegatingSupplier code 5 to the same
                            // ActionLambda.
                            int size2 = photos.size();
                            int size3 = unassociatedPhotos.size();
                            RequestBodies.confirmDialog(
                                    "部分已关联",
                                    ViewFactory.buildText(new StringBuilder("选中 ")
                                    .append(size2).append(" 张图片：\n• ").append(size3)
                                    .append(" 张可关联（未关联）\n• "), skipped, " 张跳过（已关联客户）\n\n操作后：\n✓ 未关联图片将关联到客户\n✗ 已关联图片保留原状态"),
                                    "继续关联",
                                    false,
                                    null,
                                    new DelegatingSupplier(actionLambda, 5),
                                    56
                            ).show(frag.getChildFragmentManager(), "partial_associate");

                        } else {
                            // 全部未关联，直接执行
                            actionLambda.get();
                        }
                    }
                }
                break;
            }

            case 6: {
                Intrinsics.checkNotNullParameter(frag, "this$0");
                // There is no empty check here: an empty selection leaves associatedPhotos empty,
                // and the warning below is shown.
                java.util.ArrayList photos2 = frag.getViewModel().getSelectedPhotos();

                // 仅选择已关联的照片进行取消关联
                java.util.ArrayList associatedPhotos = new java.util.ArrayList();
                for (Object element : photos2) {
                    Photo2 photo = (Photo2) element;
                    // This is the exact opposite of the associate rule, so a photo is either
                    // linkable in code 5 or unlinkable here, never both.
                    if (Intrinsics.areEqual(photo.isAssociated, Boolean.TRUE) || photo.clientId != null) {
                        associatedPhotos.add(element);
                    }
                }

                if (associatedPhotos.isEmpty()) {
                    ToastHelper.showWarning("选中的均未关联");
                } else {

                    // 获取客户名称列表
                    java.util.ArrayList clientNames = new java.util.ArrayList();
                    // Photos with a null clientName add no name, but they are still counted and
                    // unlinked.
                    for (Photo2 assPhoto : (java.util.ArrayList<Photo2>) associatedPhotos){
                        String nameOfClient = assPhoto.clientName;
                        if (nameOfClient != null) clientNames.add(nameOfClient);
                    }
                    // Names are de-duplicated and sorted before being joined with 、, and a limit
                    // of -1 means the ... marker is never used; if every name is null the result
                    // is an empty string.
                    String clientNameStr = CollectionsKt.joinToString(
                            CollectionsKt.sorted(CollectionsKt.distinct(clientNames)),
                            "、", "", "", -1, "...", null
                    );

                    String b = "确定要取消 " + associatedPhotos.size() + " 张图片与客户的关联吗？\n\n" +
                            "关联客户：" + clientNameStr + "\n\n" +
                            "取消关联后，图片将回到公共库。";
                    // Confirming runs ActionLambda code 3, whose default branch launches
                    // AssessedPhotoScanner with Photo2 objects rather than ids.
                    RequestBodies.confirmDialog("取消关联确认", b, "确定", true,
                            null,
                            new ActionLambda(frag, associatedPhotos, 3),
                            40).show(frag.getChildFragmentManager(), "confirm_disassociate");
                }
                break;
            }

            case 7: {
                Intrinsics.checkNotNullParameter(frag, "this$0");
                java.util.List list2 = frag.getViewModel().getSelectedPhotos();
                // An empty selection shows nothing.
                if (!list2.isEmpty()) {
                    // 已关联客户的照片
                    java.util.List toDeletePhotos = new java.util.ArrayList();
                    for (Object o : list2) {
                        Photo2 photo = (Photo2) o;
                        // Same rule as cases 5 and 6: isAssociated == TRUE or a set clientId
                        // counts as associated.
                        if (Intrinsics.areEqual(photo.isAssociated, Boolean.TRUE) || photo.clientId != null) {
                            toDeletePhotos.add(o);
                        }
                    }

                    // 公共库照片（未关联）
                    java.util.ArrayList publicPhotos = new java.util.ArrayList();
                    for (Object o : list2) {
                        Photo2 photo = (Photo2) o;
                        Boolean isAssociated = photo.isAssociated;
                        // This is the exact negation of the associated rule above, so each
                        // selected photo ends up in exactly one of the two lists.
                        if (!(isAssociated != null ? isAssociated.booleanValue() : false) && photo.clientId == null) {
                            publicPhotos.add(o);
                        }
                    }

                    boolean isPublicPhotoEmpty = publicPhotos.isEmpty();
                    // There are three outcomes: no public photos gives an info dialog with no
                    // action, no associated photos gives a plain delete confirmation, and a mix
                    // gives a confirmation that deletes only the public ones.
                    if (isPublicPhotoEmpty) {

                        java.util.ArrayList uniqueClients = new java.util.ArrayList();
                        for (Photo2 toDeletePhoto : (java.util.ArrayList<Photo2>) toDeletePhotos){
                            String oToDeletePhoto = toDeletePhoto.clientName;
                            if (oToDeletePhoto != null) uniqueClients.add(oToDeletePhoto);
                        }
                        // Built the same way as the client list in the unassociate branch; since
                        // every selected photo is associated here, the count in the message equals
                        // toDeletePhotos.size().
                        String display = CollectionsKt.joinToString(
                                CollectionsKt.sorted(CollectionsKt.distinct(uniqueClients)),
                                "、", "", "", -1, "...", null);

                        // 所有照片都已关联
                        StringBuilder sb = new StringBuilder("选中的 ");
                        sb.append(list2.size());
                        sb.append(" 幅影像均已关联客户。\n\n请先取消关联再删除：\n① 点击客户名筛选 -> ② 选中图片 -> ③ 点击「取消关联」\n\n关联客户：");
                        sb.append(display);
                        RequestBodies.confirmDialog(
                                "无法删除",
                                sb.toString(),
                                "知道了",
                                false,
                                null,
                                null,
                                112
                        ).show(frag.getChildFragmentManager(), "cannot_delete");

                    } else if (toDeletePhotos.isEmpty()) {
                        // 全部未关联，确认后删除
                        RequestBodies.confirmDialog(
                                "确认删除",
                                HashUtils.concat("确定删除选中的 ", list2.size(), " 幅影像吗？\n\n\u26a0\ufe0f 删除后不可恢复。"),
                                "删除",
                                true,
                                new ModelActionTask(frag, 0),
                                new ActionLambda(frag, publicPhotos, 1),
                                8
                        ).show(frag.getChildFragmentManager(), "confirm_delete");

                    } else {

                        // 混合情况：有已关联和未关联的
                        int size = list2.size();
                        // Worked case: 5 selected, 3 public and 2 associated puts 5, 3 and 2 into
                        // the message, and confirming acts on the 3 public photos only.
                        int size2 = publicPhotos.size();
                        int size3 = toDeletePhotos.size();

                        // Confirming runs ActionLambda code 2 on publicPhotos, and ModelActionTask
                        // code 1 fills the slot that the all-public case fills with code 0.
                        RequestBodies.confirmDialog(
                                "删除确认",
                                ViewFactory.buildText(new StringBuilder("选中 ")
                                .append(size).append(" 幅影像：\n• ").append(size2)
                                .append(" 幅可删除（公共库）\n• "), size3, " 幅无法删除（已关联客户）\n\n操作后：\n✓ 公共图片将被删除\n✗ 已关联图片保留，需先取消关联"),
                                "继续删除",
                                true,
                                new ModelActionTask(frag, 1),
                                new ActionLambda(frag, publicPhotos, 2),
                                8
                        ).show(frag.getChildFragmentManager(), "confirm_delete_mixed");
                    }
                }
                break;
            }

            default: {
                Intrinsics.checkNotNullParameter(frag, "this$0");

                // Any code above 7 clears the selection in the view model.
                frag.getViewModel().clearSelection();
                break;
            }
        }
    }
}
