/*
 * A zero-argument action that carries an owner object and an extra object and runs a deferred UI
 * action chosen by $r8$classId, across several screens. Its branches do one of several things:
 * pass a new task object to h4.a_2.I with a fragment's lifecycle scope, build a confirmation
 * dialog before a record is deleted, forward a message or bitmap to the camera screen, or start an
 * update download. Only case 3 returns a value, namely ViewModel creation extras; every other id
 * goes through dispatch and returns s4.k_2.a. owner and extra have no fixed type, and each branch
 * casts them, so the id and the objects must match at construction.
 */
package app.assessment;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.os.Build;

import app.account.ProfileFragment;
import app.ui.ConfirmDialog;
import app.api.AssessmentRecord;
import app.api.HealthCheckRecord;
import app.api.Photo2;
import app.api.ServiceRecord;
import app.api.ServiceRecord2;
import app.ai.preanalysis.PhotoDeleteTask;
import app.ai.preanalysis.PhotoViewerFragment;
import app.camera.CameraFragment;
import app.camera.CameraViewModel;
import app.client.ClientDetailFragment;
import app.client.ClientLoadLambda;
import app.form.DeleteTaskJob;
import app.form.FormItem;
import app.form.RemoveOrderItemCoroutine;
import app.form.ServiceConfigFragment;
import app.form.ServiceListFragment;
import app.report.InspectionListFragment;
import app.report.ReportDeleteTask;
import app.update.Matrix2;

public final class DeferredAction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the branch in invoke and dispatch, and so also fixes the types that owner and extra
     * must have.
     */
    public final int $r8$classId;
    public final Object owner;
    public final Object extra;

    public DeferredAction(Object obj, int i, Object obj2) {
        super(0);
        this.$r8$classId = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke() {
        s4.k_2 unit = s4.k_2.a;
        switch (this.$r8$classId) {
            case 3: {
                // Creation extras from the given producer, else the default ones.
                kotlin.jvm.functions.Function0 provider = (kotlin.jvm.functions.Function0) this.owner;
                androidx.lifecycle.viewmodel.CreationExtras creationExtras;
                // A producer that returns null also falls back to the activity's default extras.
                if (provider != null) {
                    creationExtras = (androidx.lifecycle.viewmodel.CreationExtras) provider.invoke();
                    if (creationExtras != null) {
                        return creationExtras;
                    }
                }
                creationExtras = ((androidx.activity.ComponentActivity) this.extra).getDefaultViewModelCreationExtras();
                return creationExtras;
            }
            default:
                // All other ids run for their side effect only.
                dispatch();
                return unit;
        }
    }

    public final void dispatch() {
        switch (this.$r8$classId) {
            case 0:
                AssessmentListFragment configFragment = (AssessmentListFragment) this.owner;
                // Case 0 builds a LoadDataTask for the selected AssessmentRecord and passes it to
                // h4.a_2.I with the list fragment's lifecycle scope.
                h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(configFragment), null, new LoadDataTask(configFragment, (AssessmentRecord) this.extra, null), 3);
                break;
            case 1:
                CameraFragment cameraFragment = (CameraFragment) this.owner;
                ColorMatrix colorMatrix = CameraFragment.enhanceMatrix;
                CameraViewModel cameraViewModel = cameraFragment.getViewModel();
                String message = (String) this.extra;
                h4.a_2.s(message, "msg");
                // Case 1 passes the message string to status.f on the camera view model.
                cameraViewModel.status.f(message);
                break;
            case 2:
                CameraFragment cameraFragment2 = (CameraFragment) this.owner;
                // Case 2 hands the bitmap to CameraFragment.applyBitmap, with true as the last
                // argument.
                CameraFragment.applyBitmap(cameraFragment2, (Bitmap) this.extra, true);
                break;
            case 4:
                ClientDetailFragment clientDetailFragment = (ClientDetailFragment) this.owner;
                int i = ((AssessmentRecord) this.extra).id;
                clientDetailFragment.getClass();
                // Cases 4 to 6 do not delete anything here. They build a dialog through
                // RequestBodies.newInstance, give it a ClientLoadLambda carrying the record id and
                // a kind index of 0, 1 or 2, and call T with a separate tag for each kind.
                app.ui.RequestBodies.newInstance("删除记录", "确定删除该评估记录吗？", "删除", true, null, new ClientLoadLambda(clientDetailFragment, i, 0), 40).T(clientDetailFragment.l(), "delete_assessment");
                break;
            case 5:
                ClientDetailFragment clientDetailFragment2 = (ClientDetailFragment) this.owner;
                int i3 = ((HealthCheckRecord) this.extra).id;
                clientDetailFragment2.getClass();
                app.ui.RequestBodies.newInstance("删除记录", "确定删除该检查报告吗？", "删除", true, null, new ClientLoadLambda(clientDetailFragment2, i3, 1), 40).T(clientDetailFragment2.l(), "delete_healthcheck");
                break;
            case 6:
                ClientDetailFragment clientDetailFragment3 = (ClientDetailFragment) this.owner;
                // Service records are keyed by recordId rather than id.
                int i5 = ((ServiceRecord) this.extra).recordId;
                clientDetailFragment3.getClass();
                app.ui.RequestBodies.newInstance("删除记录", "确定删除该服务记录吗？", "删除", true, null, new ClientLoadLambda(clientDetailFragment3, i5, 2), 40).T(clientDetailFragment3.l(), "delete_service");
                break;
            case 7:
                InspectionListFragment inspectionListFragment = (InspectionListFragment) this.owner;
                // Case 7 passes a ReportDeleteTask for the health check record to h4.a_2.I.
                h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(inspectionListFragment), null, new ReportDeleteTask(inspectionListFragment, (HealthCheckRecord) this.extra, null), 3);
                break;
            case 8:
                PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment) this.owner;
                Photo2 photo2 = (Photo2) this.extra;
                photoViewerFragment.getClass();
                // Case 8 does the same with a PhotoDeleteTask for the photo.
                h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(photoViewerFragment), null, new PhotoDeleteTask(photo2, photoViewerFragment, null), 3);
                break;
            case 9:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                Matrix2 matrix2 = (Matrix2) this.extra;
                // Android 13+ needs the notification permission before the download starts.
                if (Build.VERSION.SDK_INT < 33 || androidx.core.content.ContextCompat.checkSelfPermission(profileFragment.L(), "android.permission.POST_NOTIFICATIONS") == 0) {
                    profileFragment.startDownload(matrix2);
                } else {
                    // Without the permission, the update is kept in pendingUpdate and the
                    // permission request is launched; the download is not started on this path.
                    profileFragment.pendingUpdate = matrix2;
                    profileFragment.activityLauncher.a("android.permission.POST_NOTIFICATIONS");
                }
                break;
            case 10:
                ServiceConfigFragment serviceConfigFragment = (ServiceConfigFragment) this.owner;
                // Case 10 builds a DeleteTaskJob from the form item, cast to FormItemBase, and the
                // fragment.
                h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(serviceConfigFragment), null, new DeleteTaskJob((app.form.FormItemBase) this.extra, serviceConfigFragment, null), 3);
                break;
            default:
                ServiceListFragment serviceListFragment = (ServiceListFragment) this.owner;
                // Any id not matched above is treated as the service list case and casts owner to
                // ServiceListFragment. It uses the scope of n() rather than that of the fragment
                // itself.
                h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(serviceListFragment.n()), null, new RemoveOrderItemCoroutine((ServiceRecord2) this.extra, serviceListFragment, null), 3);
                break;
        }
    }
}
