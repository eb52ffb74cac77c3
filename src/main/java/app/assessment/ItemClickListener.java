/*
 * Click handler shared by many lists, where $id picks the screen and the three captured objects
 * f$0, f$1 and f$2 are cast to the types that case expects. The cases record answer choices in the
 * assessment flow and result screen, remove a photo from a report being edited, and toggle photo
 * selections in several pickers. Another case opens a full-screen viewer for a service record's
 * photos. The selection cases share one pattern: change the owner's selected set, set the holder's
 * indicator from the set's new contents, then refresh the owner's confirm button or text.
 */
package app.assessment;

import android.view.View;

import cn.norbevia.mxjpad.feature.assessment.AssessmentFlowActivity;

import app.report.PhotoPickerDialog;
import app.report.PhotoViewHolder;
import app.report.ReportEditFragment;

import app.ai.preanalysis.PhotoGridAdapter;
import app.ai.preanalysis.PhotoGridHolder;
import app.ai.preanalysis.PhotoItemHolder;
import app.ai.preanalysis.PhotoPickerSheet;
import app.ai.preanalysis.PhotoViewerFragment;
import app.ai.preanalysis.SelectionMode;

import app.form.PhotoPickerFragment;
import app.form.PickerPhotoHolder;
import app.form.ServiceDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.api.AssessmentOption;
import app.api.AssessmentQuestion;
import app.api.AvailablePhoto;
import app.api.Photo2;
import app.api.ServicePhoto;
import app.api.ServiceRecordDetail;

import app.ui.ToastHelper;

public final class ItemClickListener implements View.OnClickListener {
    public final int $id;
    /**
     * The captured objects are typed as Object and cast per case, so a mismatch between $id and
     * what was passed in throws ClassCastException when clicked.
     */
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    public ItemClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.$id = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                AssessmentFlowActivity assessmentFlowActivity = (AssessmentFlowActivity) this.f$0;
                AssessmentQuestion question = (AssessmentQuestion) this.f$1;
                AssessmentOption option = (AssessmentOption) this.f$2;
                int i = AssessmentFlowActivity.DEFAULT_STEP;
                Intrinsics.checkNotNullParameter(assessmentFlowActivity, "this$0");
                Intrinsics.checkNotNullParameter(question, "$question");
                Intrinsics.checkNotNullParameter(option, "$option");
                ConfigViewModel configViewModel = assessmentFlowActivity.viewModel;
                if (configViewModel != null) {
                    // The third argument is true only when questionType equals "multiple", letting
                    // setSelected handle multiple-choice questions differently from single-choice
                    // ones; renderContent then redraws the options.
                    configViewModel.setSelected(question.id, option.id, Intrinsics.areEqual(question.questionType, "multiple"));
                    assessmentFlowActivity.renderContent();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                ResultFragment resultFragment = (ResultFragment) this.f$0;
                AssessmentQuestion question2 = (AssessmentQuestion) this.f$1;
                AssessmentOption option2 = (AssessmentOption) this.f$2;
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                Intrinsics.checkNotNullParameter(question2, "$question");
                Intrinsics.checkNotNullParameter(option2, "$option");
                // Same answer logic as case 0, but for ResultFragment, and only the result area is
                // redrawn.
                resultFragment.getViewModel().setSelected(question2.id, option2.id, Intrinsics.areEqual(question2.questionType, "multiple"));
                resultFragment.renderResult();
                return;
            case 2:
                ReportEditFragment reportEditFragment = (ReportEditFragment) this.f$0;
                String type = (String) this.f$1;
                AvailablePhoto photo = (AvailablePhoto) this.f$2;
                Intrinsics.checkNotNullParameter(reportEditFragment, "this$0");
                Intrinsics.checkNotNullParameter(type, "$type");
                Intrinsics.checkNotNullParameter(photo, "$photo");
                // "vulvar" and "inner" pick their own lists; any other type, including a misspelt
                // one, works on cervixPhotos.
                Iterable vulvarPhotos = Intrinsics.areEqual(type, "vulvar") ? reportEditFragment.vulvarPhotos : Intrinsics.areEqual(type, "inner") ? reportEditFragment.innerPhotos : reportEditFragment.cervixPhotos;
                // A new list holds every photo whose id differs from the tapped one, so all
                // entries sharing that id are removed; setPhotos then receives it for the same
                // type.
                ArrayList rs = new ArrayList();
                for (Object obj : vulvarPhotos) {
                    if (((AvailablePhoto) obj).id != photo.id) {
                        rs.add(obj);
                    }
                }
                reportEditFragment.setPhotos(type, rs);
                reportEditFragment.refreshPhotoCounts();
                return;
            case 3:
                PhotoPickerDialog photoPickerDialog = (PhotoPickerDialog) this.f$0;
                AvailablePhoto p = (AvailablePhoto) this.f$1;
                PhotoViewHolder holder = (PhotoViewHolder) this.f$2;
                Intrinsics.checkNotNullParameter(photoPickerDialog, "this$0");
                Intrinsics.checkNotNullParameter(p, "$p");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Set any = photoPickerDialog.selected;
                // A selected photo is always deselected, even at the limit, because membership is
                // checked before the size.
                if (any.contains(p.id)) {
                    any.remove(p.id);
                } else if (any.size() >= 2) {
                    ToastHelper.showWarning("每类最多选 2 张");
                    return;
                } else {
                    any.add(p.id);
                }
                holder.selectIndicator.setSelected(any.contains(p.id));
                photoPickerDialog.updateConfirmText();
                return;
            case 4:
                PhotoGridAdapter photoGridAdapter = (PhotoGridAdapter) this.f$0;
                Photo2 p2 = (Photo2) this.f$1;
                PhotoItemHolder holder2 = (PhotoItemHolder) this.f$2;
                Intrinsics.checkNotNullParameter(photoGridAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                Set selectedIds = photoGridAdapter.selectedIds;
                boolean zContains = selectedIds.contains(p2.id);
                // The background is set from the state the photo is about to have, computed before
                // the set changes.
                PhotoGridAdapter.updateSelectionBackground(holder2, !zContains);
                if (zContains) {
                    selectedIds.remove(p2.id);
                } else {
                    selectedIds.add(p2.id);
                }
                // The photo id is passed to clickHandler after the set has been updated.
                photoGridAdapter.clickHandler.j(Integer.valueOf(p2.id));
                return;
            case 5:
                PhotoPickerSheet photoPickerSheet = (PhotoPickerSheet) this.f$0;
                Photo2 photo2 = (Photo2) this.f$1;
                PhotoGridHolder photoGridHolder = (PhotoGridHolder) this.f$2;
                Intrinsics.checkNotNullParameter(photoPickerSheet, "this$0");
                Intrinsics.checkNotNullParameter(photo2, "$p");
                Intrinsics.checkNotNullParameter(photoGridHolder, "$holder");
                // In SINGLE mode the tap delivers a one-photo list to callback and calls Q(false,
                // false); the selected set is left untouched.
                if (photoPickerSheet.mode == SelectionMode.SINGLE) {
                    photoPickerSheet.callback.j(CollectionsKt.listOf(photo2));
                    photoPickerSheet.Q(false, false);
                    return;
                }
                Set selectedIds2 = photoPickerSheet.selectedIds;
                // Ids are boxed to Integer for the set lookups, so add, remove and contains all
                // compare the same value.
                if (selectedIds2.contains(Integer.valueOf(photo2.id))) {
                    selectedIds2.remove(Integer.valueOf(photo2.id));
                } else {
                    selectedIds2.add(Integer.valueOf(photo2.id));
                }
                photoGridHolder.selectIndicator.setSelected(selectedIds2.contains(Integer.valueOf(photo2.id)));
                photoPickerSheet.updateConfirmButton();
                return;
            case 6:
                ServiceDetailFragment serviceDetailFragment = (ServiceDetailFragment) this.f$0;
                ServiceRecordDetail d = (ServiceRecordDetail) this.f$1;
                ServicePhoto photo3 = (ServicePhoto) this.f$2;
                Intrinsics.checkNotNullParameter(serviceDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(d, "$d");
                Intrinsics.checkNotNullParameter(photo3, "$photo");
                List list = d.photos;
                // indexOf uses equals, so the start position is -1 when the tapped photo is not
                // found in d.photos.
                int iIndexOf = list.indexOf(photo3);
                // Kotlin's collectionSizeOrDefault gives the list's size, with 10 only as the
                // default for non-collections; it just pre-sizes the new list.
                int size = CollectionsKt.collectionSizeOrDefault(list, 10);
                ArrayList photos = new ArrayList(size);
                for (ServicePhoto servicePhoto : (List<ServicePhoto>) list) {
                    int id = servicePhoto.id;
                    String url = servicePhoto.url;
                    String thumbnailUrl = servicePhoto.cosUrl;
                    // the thumbnail is preferred, the full url is the fallback
                    String s = thumbnailUrl == null ? url : thumbnailUrl;
                    // Both image fields of Photo2 receive the same chosen address.
                    String s1 = thumbnailUrl == null ? url : thumbnailUrl;
                    // The photo's createdAt value is shown as its caption.
                    String caption = servicePhoto.createdAt;
                    photos.add(new Photo2(id, s, s1, caption, 994));
                }
                ArrayList mutableList = new ArrayList(photos);
                // The viewer opens at the tapped photo's index over the converted list, under the
                // tag "service_photo_fullscreen".
                new PhotoViewerFragment(mutableList, iIndexOf, false, null).show(serviceDetailFragment.getParentFragmentManager(), "service_photo_fullscreen");
                return;
            default:
                PhotoPickerFragment photoPickerFragment = (PhotoPickerFragment) this.f$0;
                AvailablePhoto p3 = (AvailablePhoto) this.f$1;
                PickerPhotoHolder holder3 = (PickerPhotoHolder) this.f$2;
                Intrinsics.checkNotNullParameter(photoPickerFragment, "this$0");
                Intrinsics.checkNotNullParameter(p3, "$p");
                Intrinsics.checkNotNullParameter(holder3, "$holder");
                // Unlike the dialog picker in case 3, this picker has no limit on how many photos
                // can be selected.
                Set any2 = photoPickerFragment.selectedPhotos;
                if (any2.contains(p3.id)) {
                    any2.remove(p3.id);
                } else {
                    any2.add(p3.id);
                }
                holder3.selectIndicator.setSelected(any2.contains(p3.id));
                photoPickerFragment.updateConfirmButton();
                return;
        }
    }
}
