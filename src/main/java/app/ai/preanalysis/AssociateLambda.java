/*
 * Receives the client chosen in the picker that ActionLambda code 0 opens. It links the held photo
 * ids to that client through the view model's updatePhotoMeta, then shows a success toast and
 * clears the selection.
 */
package app.ai.preanalysis;

import app.ui.ToastHelper;
import coroutineSingletons.Unit;
import functions.BinaryFunction;
import java.util.List;
import app.util.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AssociateLambda extends Lambda implements BinaryFunction {
    public final PhotoListFragment owner;
    public final List photos;

    public AssociateLambda(PhotoListFragment owner, List photos) {
        super(2);
        this.owner = owner;
        this.photos = photos;
    }

    @Override
    public final Object apply2(Object r, Object wall) {
        // The first argument must be a Number (the client id) and the second a non-null String
        // name; otherwise the casts or the null check throw.
        int clientId = ((Number) r).intValue();
        String name = (String) wall;
        Intrinsics.checkNotNullParameter(name, "name");

        PhotoListFragment frag = this.owner;

        PhotoListViewModel viewModel = (PhotoListViewModel) frag.getViewModel();

        List photoIds = this.photos;

        // toSet drops repeated ids before the update, and the selection is cleared only after the
        // update call returns.
        viewModel.updatePhotoMeta(CollectionsKt.toSet(photoIds), clientId, name, true);
        ToastHelper.showSuccess("已关联");

        // 清空选择
        frag.getViewModel().clearSelection();

        return Unit.INSTANCE;
    }
}
