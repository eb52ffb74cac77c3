/*
 * Runs after a report image save, carrying only the fragment and whether the save worked. i builds
 * a fresh copy through b and runs its body with s4.k_2.a. The body hides the saving overlay and
 * shows a success or error toast.
 */
package app.report;

import android.view.View;

import app.ui.ToastHelper;

/**
 * Hides the saving overlay and tells whether the report was saved to the gallery.
 */
public final class SaveStatusSuspendLambda extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReportDetailFragment2 fragment;
    public final boolean success;

    public SaveStatusSuspendLambda(ReportDetailFragment2 fragment, boolean success, w4.e_2 completion) {
        super(completion);
        this.fragment = fragment;
        this.success = success;
    }

    @Override
    public final Object l(Object obj) {
        h4.a_2.b0(obj);
        // savingView must be set; if it is not, h4.a_2.c0 gets the name savingOverlay and null is
        // thrown before any toast.
        View view = this.fragment.savingView;
        if (view != null) {
            view.setVisibility(View.GONE);
            if (this.success) {
                ToastHelper.showSuccess("报告已保存到相册");
            } else {
                ToastHelper.showError("保存失败");
            }
            return s4.k_2.a;
        } else {
            h4.a_2.c0("savingOverlay");
            throw null;
        }
    }

    @Override
    public final w4.e_2 b(Object value, w4.e_2 completion) {
        // Each call gets its own instance with the flag and fragment copied from this one; value
        // is not used.
        return new SaveStatusSuspendLambda(fragment, success, completion);
    }

    @Override
    public final Object i(Object t1, Object t2) {
        SaveStatusSuspendLambda lambda = (SaveStatusSuspendLambda) b((l5.w_2) t1, (w4.e_2) t2);
        s4.k_2 result = s4.k_2.a;
        lambda.l(result);
        return result;
    }
}
