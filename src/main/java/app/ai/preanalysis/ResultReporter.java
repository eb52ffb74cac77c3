/*
 * Three-argument callback that tells the user how a batch photo operation went, taking a success
 * count, a failure count and an optional error message. Id 0 reports undoing client associations,
 * and any other id reports deletion. invoke unboxes the arguments and hands them to report. A
 * non-null message is shown in a dialog and leaves the selection unchanged. A null message shows
 * toasts and then clears the PhotoListFragment's selection.
 */
package app.ai.preanalysis;

import android.os.Handler;

import app.ui.RequestBodies;
import app.ui.ConfirmDialog;
import app.ui.ToastHelper;

public final class ResultReporter extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int $r8$classId;
    public final Object capturedVar;

    public ResultReporter(int i, Object obj) {
        super(3);
        this.$r8$classId = i;
        this.capturedVar = obj;
    }

    public final void report(int intValue, int intValue2, String str) {
        switch (this.$r8$classId) {
            case 0:
                if (str != null) {
                    int i = ConfirmDialog.$stable;
                    // The message gets a note appended asking the user to delete the related
                    // assessment reports first, and the dialog is shown under the tag
                    // cannot_disassociate.
                    String concat = str.concat("\n\n请先删除相关评估报告后再操作。");
                    RequestBodies.newInstance("无法取消", concat, "知道了", false, null, null, 112).T(((PhotoListFragment) this.capturedVar).l(), "cannot_disassociate");
                } else {
                    // The success toast appears even when intValue is 0; the warning appears only
                    // when something failed.
                    ToastHelper.showSuccess("已取消 " + intValue + " 张关联");
                    if (intValue2 > 0) {
                        ToastHelper.showWarning(intValue2 + " 张失败");
                    }
                    PhotoListFragment photoListFragment = (PhotoListFragment) this.capturedVar;
                    int i = PhotoListFragment.DEFAULT_VALUE;
                    photoListFragment.getViewModel().clearSelection();
                }
                return;
            default:
                if (str != null) {
                    int i2 = ConfirmDialog.$stable;
                    String concat2 = str.concat("\n\n请先删除相关评估报告后再删除此影像。");
                    RequestBodies.newInstance("无法删除", concat2, "知道了", false, null, null, 112).T(((PhotoListFragment) this.capturedVar).l(), "cannot_delete_err");
                } else {
                    // Example: 3 deleted and 1 failed give two lines, the success line then the
                    // failure line. 0 and 2 give only the failure line, still shown through
                    // showSuccess, and 0 and 0 pass an empty string.
                    StringBuilder sb = new StringBuilder();
                    if (intValue > 0) {
                        sb.append("✓ 成功删除 " + intValue + " 幅");
                    }
                    if (intValue2 > 0) {
                        if (sb.length() > 0) {
                            sb.append("\n");
                        }
                        sb.append("✗ " + intValue2 + " 幅失败");
                    }
                    String sb2 = sb.toString();
                    h4.a_2.r(sb2, "toString(...)");
                    ToastHelper.showSuccess(sb2);
                    PhotoListFragment photoListFragment2 = (PhotoListFragment) this.capturedVar;
                    int i2 = PhotoListFragment.DEFAULT_VALUE;
                    photoListFragment2.getViewModel().clearSelection();
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        s4.k_2 unit = s4.k_2.a;
        switch (this.$r8$classId) {
            case 0:
                report(((Number) obj).intValue(), ((Number) obj2).intValue(), (String) obj3);
                return unit;
            default:
                report(((Number) obj).intValue(), ((Number) obj2).intValue(), (String) obj3);
                return unit;
        }
    }
}
