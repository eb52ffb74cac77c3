/*
 * Dispatches callbacks to one of several targets, chosen by the kind given at construction and by
 * which interface method is called. Method a with kind 2 treats its argument as a Uri for an
 * AnalysisFragment and launches LoadImageCoroutine in that fragment's lifecycle scope; any other
 * kind treats it as a Boolean grant result for a ProfileFragment. Method b calls refreshAiPreview
 * on a PhotoViewerFragment, and c calls a() on an m1_2. The target is cast on each call, so a
 * method paired with the wrong target type throws ClassCastException.
 */
package n0;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import app.account.ProfileFragment;
import app.ai.preanalysis.PhotoViewerFragment;
import app.jalteren.AnalysisFragment;
import app.jalteren.LoadImageCoroutine;
import app.ui.ToastHelper;
import app.update.Matrix2;
import g0.e_2;
import q1.j_2;
import y0.m1_2;
import y0.v0_2;

public final class b_2 implements e_2, c.c_2, v0_2, j_2, l0.d_2 {

    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 2:
                AnalysisFragment fragment = (AnalysisFragment) target;
                Uri uri = (Uri) obj;
                int defaultMode = AnalysisFragment.DEFAULT_MODE;
                h4.a_2.s(fragment, "this$0");
                // A null Uri ends the call without loading anything.
                if (uri != null) {
                    h4.a_2.I(LifecycleOwnerKt.getLifecycleScope(fragment.n()), null, new LoadImageCoroutine(fragment, uri, null), 3);
                    return;
                }
                return;
            default:
                ProfileFragment profileFragment = (ProfileFragment) target;
                Boolean granted = (Boolean) obj;
                int noFlags = ProfileFragment.NO_FLAGS;
                h4.a_2.s(profileFragment, "this$0");
                Matrix2 pendingUpdate = profileFragment.pendingUpdate;
                // The download starts only when an update is pending and q() holds; a denied grant
                // still starts it, after a warning that download progress cannot be shown.
                if (pendingUpdate != null && profileFragment.q()) {
                    if (!granted) {
                        ToastHelper.showWarning("未授予通知权限，下载进度无法显示");
                    }
                    profileFragment.startDownload(pendingUpdate);
                    return;
                }
                return;
        }
    }

    @Override
    public final void b(String name, Bundle result) {
        PhotoViewerFragment fragment = (PhotoViewerFragment) this.target;
        int defaultPosition = PhotoViewerFragment.DEFAULT_POSITION;
        h4.a_2.s(fragment, "this$0");
        h4.a_2.s(name, "<anonymous parameter 0>");
        fragment.refreshAiPreview();
    }

    @Override
    public final void c() {
        m1_2 runnable = (m1_2) this.target;
        h4.a_2.s(runnable, "this$0");
        runnable.a();
    }
}
