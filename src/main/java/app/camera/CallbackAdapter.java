/*
 * Routes two-argument callbacks from several screens through one class: the kind chosen at
 * construction decides how i casts its arguments and which target it acts on. Kinds 1, 2 and 4
 * pass an id and a name to handleResult. Kinds 3, 6 and 7 pass a success flag and a message to
 * showResult. Kind 0 forwards a preview size to the camera screen, kind 5 opens a photo viewer,
 * and any other kind runs a job-ancestry check that returns an integer. target must have the type
 * its kind expects, or the casts throw ClassCastException.
 */
package app.camera;

import android.os.Handler;

import app.account.EditProfileFragment;
import app.account.SaveDialogFragment;
import app.account.SaveResultRunnable;
import app.api.Client;
import app.api.Photo2;
import app.client.ClientDetailFragment;
import app.client.ClientSearchFragment;
import app.client.ClientSearchViewModel;
import app.ai.preanalysis.ClientPickerFragment;
import app.ai.preanalysis.CreateAndAssociateTask;
import app.ai.preanalysis.ModelUpdateTask;
import app.ai.preanalysis.PhotoListFragment;
import app.ai.preanalysis.PhotoViewerFragment;
import app.ui.ToastHelper;

import functions.p_2;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;
import l5.g1_2;
import l5.u_2;
import l5.x0_2;

import q5.t_2;

/**
 * kind and target are set once in the constructor, so an instance always takes the same branch in
 * i, handleResult and showResult.
 */
public final class CallbackAdapter extends kotlin.jvm.internal.Lambda<Object> implements p_2 {
    public final int kind;
    public final Object target;

    // region Initialization

    public CallbackAdapter(int kind, Object target) {
        // The arity of 2 matches the two arguments that i accepts.
        super(2);
        this.kind = kind;
        this.target = target;
    }

    // endregion

    public final void handleResult(int id, String name) {
        // Kind 1 ignores id and name, and kind 2 acts only on a positive id. Any other kind, which
        // is kind 4 when the call comes from i, goes to the picker branch.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ClientDetailFragment detailFragment = (ClientDetailFragment) target;
                // Reloads the shown client by its stored clientId, not by the id argument, then
                // refreshes the search list held in photoViewModel so both views reflect the
                // change.
                detailFragment.getViewModel().loadClient(detailFragment.clientId, true);
                ClientSearchViewModel clientSearchViewModel = (ClientSearchViewModel) detailFragment.photoViewModel.getValue();
                clientSearchViewModel.refresh();
                return;

            case 2:
                // A zero or negative id is dropped silently, so onResult is never invoked with
                // one.
                if (id > 0) {
                    ClientSearchFragment searchFragment = (ClientSearchFragment) target;
                    searchFragment.onResult.invoke(new Client(id, name));
                    searchFragment.Q(false, false);
                }
                return;

            default:
                ClientPickerFragment pickerFragment = (ClientPickerFragment) target;
                // A non-positive id counts as a failed creation: an error toast is shown and no
                // task is launched.
                if (id <= 0) {
                    ToastHelper.showError("创建失败");
                    return;
                }
                // The association runs as a CreateAndAssociateTask in the picker fragment's
                // lifecycle scope, so it is bound to that fragment's lifecycle.
                h4.a_2.I(LifecycleOwnerKt.getLifecycleScope(pickerFragment), null, new CreateAndAssociateTask(id, pickerFragment, name, null), 3);
                return;
        }
    }

    public final void showResult(String message, boolean ok) {
        // For kind 3 the ok flag picks the success or failure toast. Kinds 6 and 7 hand both
        // values to SaveResultRunnable, with a last argument of 0 for the save dialog and 1 for
        // the profile screen.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                if (ok) {
                    // Here target is the deleted Client. A null name becomes an empty string so
                    // the toast never shows the word null.
                    String clientName = ((Client) target).name;
                    if (clientName == null) {
                        clientName = "";
                    }
                    ToastHelper.showSuccess("已删除「" + clientName + "」");
                    return;
                }
                // A null failure message falls back to a fixed error text.
                if (message == null) {
                    message = "删除失败";
                }
                ToastHelper.showError(message);
                return;

            case 6:
                SaveDialogFragment saveDialogFragment = (SaveDialogFragment) target;
                // When q() is false nothing is posted and the result is dropped.
                if (!saveDialogFragment.q()) {
                    return;
                }
                // The runnable goes through runOnUiThread on the object K() returns, so its work
                // runs on the UI thread whichever thread delivered the result.
                saveDialogFragment.K().runOnUiThread(new SaveResultRunnable(saveDialogFragment, ok, message, 0));
                return;

            default:
                EditProfileFragment editProfileFragment = (EditProfileFragment) target;
                if (!editProfileFragment.q()) {
                    return;
                }
                editProfileFragment.K().runOnUiThread(new SaveResultRunnable(editProfileFragment, ok, message, 1));
                return;
        }
    }

    @Override
    public final Object i(Object arg0, Object arg1) {
        // Every branch except the default returns this same s4.k_2.a value; the default returns an
        // int or throws.
        s4.k_2 unit = s4.k_2.a;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 treats the two numbers as preview width and height and hands the view
                // work to CameraFragment.runOnUiThread as a PreviewSizeAction instead of doing it
                // on the calling thread.
                int previewWidth = ((Number) arg0).intValue();
                int previewHeight = ((Number) arg1).intValue();
                CameraFragment camera = (CameraFragment) target;
                CameraFragment.runOnUiThread(camera, (kotlin.jvm.functions.Function0) new PreviewSizeAction(camera, previewWidth, previewHeight));
                return unit;
            case 1:
                handleResult(((Number) arg0).intValue(), (String) arg1);
                return unit;
            case 2:
                handleResult(((Number) arg0).intValue(), (String) arg1);
                return unit;
            case 3:
                boolean deleted = ((Boolean) arg0).booleanValue();
                showResult((String) arg1, deleted);
                return unit;
            case 4:
                handleResult(((Number) arg0).intValue(), (String) arg1);
                return unit;
            case 5:
                Photo2 photo2 = (Photo2) arg0;
                int position = ((Number) arg1).intValue();
                PhotoListFragment photoListFragment = (PhotoListFragment) target;
                // The current photo list is copied, with null treated as empty, so the viewer gets
                // its own list. position must index into that list: with three photos only 0 to 2
                // open the viewer, and 3 or -1 do nothing.
                List list = (List) photoListFragment.getViewModel().photos.d();
                if (list == null) {
                    list = kotlin.collections.EmptyList.INSTANCE;
                }
                ArrayList arrayList = new ArrayList(list);
                if (!arrayList.isEmpty() && position >= 0 && position < arrayList.size()) {
                    // A ModelUpdateTask with code 7 is passed as the viewer's one-argument
                    // callback, and the viewer is shown under the tag full_screen.
                    PhotoViewerFragment photoViewerFragment = new PhotoViewerFragment(arrayList, position, true, (kotlin.jvm.functions.Function1) new ModelUpdateTask(photoListFragment, 7));
                    photoViewerFragment.T(photoListFragment.l(), "full_screen");
                }
                return unit;
            case 6:
                boolean saved = ((Boolean) arg0).booleanValue();
                showResult((String) arg1, saved);
                return unit;
            case 7:
                boolean profileSaved = ((Boolean) arg0).booleanValue();
                showResult((String) arg1, profileSaved);
                return unit;
            default:
                // Any other kind folds over elements: arg0 is a running count and arg1 an element
                // whose key is looked up through the target's i.m. For the key equal to u_2.f,
                // both values are compared as x0_2 jobs. For any other key the lookup must return
                // the same element, or Integer.MIN_VALUE is returned as a mismatch marker.
                int count = ((Number) arg0).intValue();
                w4.h_2 element = (w4.h_2) arg1;
                w4.i_2 key = element.getKey();
                w4.h_2 collectElement = ((p5.m_2) target).i.m(key);
                if (key == u_2.f) {
                    x0_2 collectJob = (x0_2) collectElement;
                    x0_2 emissionJob = (x0_2) element;
                    // 沿父级向上查找，跳过作用域协程，直到遇到收集方的 Job
                    while (true) {
                        x0_2 parentJob = null;
                        // A null emitting job ends the walk with null, which then fails the check
                        // below unless the collecting job is also null.
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        }
                        // The walk stops at the collecting job or at the first ancestor that is
                        // not a t_2; only t_2 instances are stepped over.
                        if (emissionJob == collectJob || !(emissionJob instanceof t_2)) {
                            break;
                        }
                        g1_2 jobSupport = (g1_2) emissionJob;
                        // The parent is read through the handle stored in g1_2.f. With no handle
                        // the parent is null, and the next pass ends the walk.
                        l5.k_2 parentHandle = (l5.k_2) g1_2.f.get(jobSupport);
                        if (parentHandle != null) {
                            parentJob = parentHandle.getParent();
                        }
                        emissionJob = parentJob;
                    }
                    // Ending anywhere but at the collecting job means the element came from
                    // another coroutine, so collection is aborted with the message below.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A null collecting job adds nothing: with count 2 the result is 3 when the
                    // job exists and stays 2 when both jobs are null.
                    return collectJob != null ? count + 1 : count;
                }
                return element != collectElement ? Integer.MIN_VALUE : count + 1;
        }
    }

}
