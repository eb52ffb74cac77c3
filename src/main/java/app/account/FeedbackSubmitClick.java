/*
 * Submits the feedback dialog. Action 0 closes it. Any other value reads the feedback text and the
 * contact field and rejects empty feedback with a warning. Otherwise it disables the submit
 * button, shows a submitting label and launches FetchResultTask with both strings and the fragment
 * in the fragment's coroutine scope.
 */
package app.account;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import l5.CoroutineScopes;
import app.ui.ToastHelper;
import u.HashUtils;
import app.ui.binding.FeedbackDialogBinding;

public final class FeedbackSubmitClick implements View.OnClickListener {
    public final int action;
    public final ActionFormFragment owner;

    public /* synthetic */ FeedbackSubmitClick(ActionFormFragment actionFormFragment, int i) {
        this.action = i;
        this.owner = actionFormFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ActionFormFragment actionFormFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(actionFormFragment, "this$0");
                actionFormFragment.dismissDialog(false, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(actionFormFragment, "this$0");
                FeedbackDialogBinding feedbackDialogBinding = actionFormFragment.binding;
                Intrinsics.checkNotNull(feedbackDialogBinding);
                // binding is null-checked at each read, so this throws if the binding has already
                // been cleared.
                String textOrEmpty = HashUtils.getText(feedbackDialogBinding.feedbackContent);
                FeedbackDialogBinding feedbackDialogBinding2 = actionFormFragment.binding;
                Intrinsics.checkNotNull(feedbackDialogBinding2);
                String textOrEmpty2 = HashUtils.getText(feedbackDialogBinding2.contactInput);
                // Only the feedback text is required; an empty contact string is passed on as it
                // is.
                if (textOrEmpty.length() == 0) {
                    ToastHelper.showWarning("请输入反馈内容");
                    return;
                }
                FeedbackDialogBinding feedbackDialogBinding3 = actionFormFragment.binding;
                Intrinsics.checkNotNull(feedbackDialogBinding3);
                // The button is locked before launching so repeated taps cannot send duplicate
                // feedback. Nothing in this listener re-enables it.
                feedbackDialogBinding3.btnSubmit.setEnabled(false);
                FeedbackDialogBinding feedbackDialogBinding4 = actionFormFragment.binding;
                Intrinsics.checkNotNull(feedbackDialogBinding4);
                feedbackDialogBinding4.btnSubmit.setText("提交中...");
                BuildersKt.launch(CoroutineScopes.getScope(actionFormFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchResultTask(textOrEmpty, textOrEmpty2, actionFormFragment, null));
                return;
        }
    }
}
