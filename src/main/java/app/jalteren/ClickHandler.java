package app.jalteren;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.account.DeleteAccountFragment;
import app.account.ProfileFragment;
import app.ai.preanalysis.PhotoCompareFragment;
import app.input.ActionButton;
import app.input.ClearableInput;
import app.input.PasswordToggle;
import app.report.ReportDetailFragment2;
import app.ui.SelectionDialog;

import com.google.android.material.datepicker.m_2;

/**
 * One click listener shared by several screens; kind selects the action and target must be of the
 * type that branch casts to, or a ClassCastException follows.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                EditDialogFragment editDialogFragment = (EditDialogFragment) this.target;
                editDialogFragment.Q(false, false);
                return;
            case 1:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                // The static field is read into an unused local; the branch's work is the call on
                // the next line.
                int requestCode = HistoryFragment.REQUEST_CODE;
                historyFragment.K().w.B().O();
                return;
            case 2:
                ReportDetailFragment2 reportDetailFragment2 = (ReportDetailFragment2) this.target;
                int initialState = ReportDetailFragment2.INITIAL_STATE;
                reportDetailFragment2.K().w.B().O();
                return;
            case 3:
                PhotoCompareFragment photoCompareFragment = (PhotoCompareFragment) this.target;
                int defaultFlag = PhotoCompareFragment.defaultFlag;
                photoCompareFragment.Q(false, false);
                return;
            case 4:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                int noFlags = ProfileFragment.NO_FLAGS;
                // Opens a new delete dialog on each click using the profile fragment's manager,
                // under the "delete_account" tag.
                new DeleteAccountFragment().T(profileFragment.l(), "delete_account");
                return;
            case 5:
                SelectionDialog selectionDialog = (SelectionDialog) this.target;
                int defaultState = SelectionDialog.DEFAULT_STATE;
                selectionDialog.Q(false, false);
                return;
            case 6:
                m_2 picker = (m_2) this.target;
                int pickerFlag = m_2.O0;
                picker.U();
                // picker.U() is expected not to return; if it does, this line throws
                // NullPointerException.
                throw null;
            case 7:
                ClearableInput clearableInput = (ClearableInput) this.target;
                EditText editText = clearableInput.editText;
                // A click before the input view is set does nothing, not even a refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableInput.refresh();
                    return;
                }
                return;
            case 8:
                ((ActionButton) this.target).performAction();
                return;
            default:
                PasswordToggle passwordToggle = (PasswordToggle) this.target;
                TextView inputView = passwordToggle.editText;
                if (inputView != null) {
                    // The caret position is saved first because swapping the transformation method
                    // can reset the selection.
                    int selectionEnd = inputView.getSelectionEnd();
                    TextView currentView = passwordToggle.editText;
                    // Shows plain text when currently masked, otherwise masks it, so each click
                    // alternates between the two.
                    if (currentView != null && (currentView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.editText.setTransformationMethod(null);
                    } else {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd() returns -1 when there is no selection; restoring that
                    // value would throw.
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    passwordToggle.refresh();
                    return;
                }
                return;
        }
    }
}
