/*
 * Drives a two-step account deletion dialog through four action indices. In step one the user
 * types the word DELETE; a match hides step one's layout, shows step two and focuses the password
 * field. Step two needs a non-empty password, then disables the confirm button, shows the progress
 * bar and launches DeleteAccountTask with that password in the fragment's scope. A back action
 * returns from step two to step one. Every branch except dismiss shows errorText with a message
 * when a check fails and hides it when a check passes or the user goes back.
 */
package app.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import l5.CoroutineScopes;
import u.HashUtils;

public final class DeleteAccountClick implements View.OnClickListener {
    /**
     * 0 dismisses, 1 checks the confirmation word, 2 submits the password, and any other value
     * goes back to step one.
     */
    public final int action;
    public final DeleteAccountFragment owner;

    public /* synthetic */ DeleteAccountClick(DeleteAccountFragment deleteAccountFragment, int i) {
        this.action = i;
        this.owner = deleteAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DeleteAccountFragment deleteAccountFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
                deleteAccountFragment.dismissDialog(false, false);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
                // Each view field is null until the fragment has assigned it. Reading one earlier
                // throws an uninitialized-property exception naming the field, instead of a
                // NullPointerException.
                EditText editText = deleteAccountFragment.deleteInput;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etConfirmation");
                    throw null;
                }
                // The text is trimmed, then compared case-sensitively. So " DELETE " passes, but
                // "delete" or "Delete" fails and shows the uppercase hint.
                if (!Intrinsics.areEqual(StringsKt.trim(editText.getText().toString()).toString(), "DELETE")) {
                    TextView textView = deleteAccountFragment.errorText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                    textView.setText("请输入大写 DELETE 以确认");
                    TextView textView2 = deleteAccountFragment.errorText;
                    if (textView2 != null) {
                        textView2.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                } else {
                    TextView textView3 = deleteAccountFragment.errorText;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                    // Any earlier error is hidden before switching steps, so it does not carry
                    // over onto the password step.
                    textView3.setVisibility(View.GONE);
                    View linearLayout = deleteAccountFragment.step1Layout;
                    if (linearLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("step1");
                        throw null;
                    }
                    linearLayout.setVisibility(View.GONE);
                    View linearLayout2 = deleteAccountFragment.step2Layout;
                    if (linearLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("step2");
                        throw null;
                    }
                    linearLayout2.setVisibility(View.VISIBLE);
                    EditText editText2 = deleteAccountFragment.passwordInput;
                    if (editText2 != null) {
                        // Focus moves to the password field so the user can type straight away in
                        // step two.
                        editText2.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("etPassword");
                        throw null;
                    }
                }
            case 2:
                Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
                EditText editText3 = deleteAccountFragment.passwordInput;
                if (editText3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etPassword");
                    throw null;
                }
                // Only an empty password is rejected here; any non-empty value is passed to the
                // task as read.
                String textOrEmpty = HashUtils.getText(editText3);
                if (textOrEmpty.length() == 0) {
                    TextView textView4 = deleteAccountFragment.errorText;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                    textView4.setText("请输入密码");
                    TextView textView5 = deleteAccountFragment.errorText;
                    if (textView5 != null) {
                        textView5.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                } else {
                    TextView textView6 = deleteAccountFragment.errorText;
                    if (textView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvError");
                        throw null;
                    }
                    textView6.setVisibility(View.GONE);
                    TextView textView7 = deleteAccountFragment.confirmButton;
                    if (textView7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnConfirm");
                        throw null;
                    }
                    // The confirm button is disabled and the progress bar shown before the launch,
                    // so a second tap cannot start another deletion while the first is running.
                    // This listener never restores either of them.
                    textView7.setEnabled(false);
                    View progressBar = deleteAccountFragment.progressBar;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progress");
                        throw null;
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    // EmptyCoroutineContext adds nothing to the scope's own context, so the task
                    // runs with whatever dispatcher the fragment's scope already uses.
                    BuildersKt.launch(CoroutineScopes.getScope(deleteAccountFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccountTask(textOrEmpty, deleteAccountFragment, null));
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
                // The back path reverses the step switch and hides the error but leaves both text
                // fields as typed. Moving forward again still goes through the DELETE check in
                // case 1.
                View linearLayout3 = deleteAccountFragment.step2Layout;
                if (linearLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("step2");
                    throw null;
                }
                linearLayout3.setVisibility(View.GONE);
                View linearLayout4 = deleteAccountFragment.step1Layout;
                if (linearLayout4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("step1");
                    throw null;
                }
                linearLayout4.setVisibility(View.VISIBLE);
                TextView textView8 = deleteAccountFragment.errorText;
                if (textView8 != null) {
                    textView8.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvError");
                    throw null;
                }
        }
    }
}
