package app.jalteren;

import android.view.View;

import app.account.DeleteAccountFragment;
import app.account.ProfileFragment;
import app.ai.preanalysis.PhotoCompareFragment;
import app.report.ReportDetailFragment2;
import app.ui.SelectionDialog;

/**
 * One click listener shared by several screens; kind selects the action and target must be of the
 * type that branch casts to, or a ClassCastException follows. (Kinds 6 to 9 were Material's own
 * date picker and text-field end-icon listeners, which the library keeps for itself.)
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
                historyFragment.K().w.B().O();
                return;
            case 2:
                ReportDetailFragment2 reportDetailFragment2 = (ReportDetailFragment2) this.target;
                reportDetailFragment2.K().w.B().O();
                return;
            case 3:
                PhotoCompareFragment photoCompareFragment = (PhotoCompareFragment) this.target;
                int defaultFlag = PhotoCompareFragment.$stable;
                photoCompareFragment.Q(false, false);
                return;
            case 4:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                // Opens a new delete dialog on each click using the profile fragment's manager,
                // under the "delete_account" tag.
                new DeleteAccountFragment().T(profileFragment.l(), "delete_account");
                return;
            case 5:
                SelectionDialog selectionDialog = (SelectionDialog) this.target;
                selectionDialog.Q(false, false);
                return;
        }
    }
}
