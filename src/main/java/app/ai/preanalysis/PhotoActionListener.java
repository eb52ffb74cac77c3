/*
 * Routes clicks in the preanalysis dialog to the fragment, according to the code fixed at
 * construction. Code 0 asks for confirmation before deleting and gives the dialog NoteEditLambda
 * code 0 to run. Codes 1 to 3 call loadAnalysis(false, false), saveResult() and
 * startAnalysis(true) directly. Any other code, such as the 4 used by the editor's cancel button,
 * calls showResult().
 */
package app.ai.preanalysis;

import app.ui.ConfirmDialog;
import app.ui.RequestBodies;
import kotlin.jvm.internal.Intrinsics;

/**
 * 预读弹窗按钮点击
 */
public final class PhotoActionListener implements android.view.View.OnClickListener{
    public final int action;
    public final PreanalysisDialogFragment fragment;

    public PhotoActionListener(PreanalysisDialogFragment fragment, int action){
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        int actionId = this.action;
        PreanalysisDialogFragment frag = this.fragment;

        switch (actionId) {
            case 0:
                // Each branch first checks the fragment reference and throws NullPointerException
                // if it is null.
                Intrinsics.checkNotNullParameter(frag, "this$0");

                RequestBodies.confirmDialog("删除预读",
                        "确定删除该图片的 AI 预读结果吗？", "删除",
                        true, null,
                        new NoteEditLambda(frag, 0),
                        40).show(frag.getChildFragmentManager(), "delete_preanalysis");
                break;

            case 1:
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.loadAnalysis(false, false);
                break;

            case 2:
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.saveResult();
                break;

            case 3:
                Intrinsics.checkNotNullParameter(frag, "this$0");

                frag.startAnalysis(true);
                break;

            default:
                Intrinsics.checkNotNullParameter(frag, "this$0");
                frag.showResult();
                break;
        }
    }
}
