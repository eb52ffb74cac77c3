/*
 * Runs one deferred photo-list operation, chosen by an action code fixed at construction. Callers
 * build it with the owning list fragment and a list, then either hand it to a confirmation dialog
 * or call get() directly. get() runs performAction() and returns Unit.INSTANCE, which lets the
 * object serve as a Supplier. Code 0 opens the client picker, codes 1 and 2 both pass the list to
 * PhotoListFragment.uploadPhotos, and any other code launches AssessedPhotoScanner against the
 * fragment's view model.
 */
package app.ai.preanalysis;

import app.util.Lambda;
import coroutineSingletons.Unit;
import functions.Supplier;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 相册图片操作逻辑
 */
public final class ActionLambda extends Lambda implements Supplier {
    /**
     * Branch selector for performAction(); the two-argument constructor always sets 0.
     */
    public final int action;
    /**
     * Holds Integer photo ids for code 0, as ToolbarClickListener builds it, and Photo2 objects
     * for the codes 1, 2 and 3 that the same class passes.
     */
    public final List photos;
    public final PhotoListFragment owner;

    /**
     * 关联客户
     * @param extraRec 待关联的图片 id 列表
     */
    public ActionLambda(PhotoListFragment owner, ArrayList extraRec) {
        super(0);
        this.action = 0;
        this.photos = extraRec;
        this.owner = owner;
    }

    public ActionLambda(PhotoListFragment owner, ArrayList photos, int type) {
        super(0);
        this.action = type;
        this.owner = owner;
        this.photos = photos;
    }

    @Override
    public final Object get() {
        Unit unitY = Unit.INSTANCE;
        performAction();
        return unitY;
    }

    public final void performAction(){

        int action = this.action;
        List photos = this.photos;
        PhotoListFragment frag = this.owner;

        switch (action) {
            case 0:
                // 关联客户
                new ClientPickerFragment(photos, new AssociateLambda(frag,photos))
                        .show(frag.getChildFragmentManager(), "associate");
                break;
            case 1:
                // 删除公共库图片
                PhotoListFragment phlist1 = this.owner;
                // Codes 1 and 2 make the same call; ToolbarClickListener uses 1 for an all-public
                // selection and 2 for a mixed one, and passes only the public photos in both
                // cases.
                PhotoListFragment.uploadPhotos(phlist1, this.photos);
                break;
            case 2:
                PhotoListFragment phlist2 = this.owner;
                PhotoListFragment.uploadPhotos(phlist2, this.photos);
                break;
            default:
                // 取消关联
                PhotoListViewModel viewModel3 = (PhotoListViewModel) frag.getViewModel();

                ResultReporter callbackRemoEx = new ResultReporter(0, frag);
                Intrinsics.checkNotNullParameter(photos, "photos");
                // Launched with an empty context and default start in the scope taken from the
                // view model, so performAction returns before the coroutine finishes; the reporter
                // built above with code 0 and the fragment goes in with the photos.
                BuildersKt.launch(l2.a_2.q0(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AssessedPhotoScanner(photos, viewModel3, callbackRemoEx, null));
                break;
        }

    }

}
