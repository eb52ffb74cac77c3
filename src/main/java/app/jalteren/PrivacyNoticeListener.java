/*
 * Handles the agree and disagree buttons of an AgreementDialog: both call Q(false, false) on the
 * dialog and then a() on the matching callback field.
 */
package app.jalteren;

public final class PrivacyNoticeListener implements android.view.View.OnClickListener {
    public final int kind;
    public final app.jalteren.AgreementDialog owner;

    public PrivacyNoticeListener(app.jalteren.AgreementDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View view) {
        int kind = this.kind;
        app.jalteren.AgreementDialog owner = this.owner;
        // kind 0 agrees (optionally hiding the notice from now on), any other kind disagrees
        switch (kind) {
            case 0: {
                int requestCode = app.jalteren.AgreementDialog.AGREE_REQUEST_CODE;
                h4.a_2.s(owner, "this$0");
                app.ui.binding.QuickNoticeBinding quickNoticeBinding = owner.binding;
                h4.a_2.p(quickNoticeBinding);
                // The checkbox is only read on agree; disagreeing leaves jalteRen_hideUsageNotice
                // unchanged.
                if (quickNoticeBinding.cbDontShow.isChecked()) {
                    // Writes true into the mxj_settings preferences opened with mode 0
                    // (MODE_PRIVATE); apply() saves in the background, so the click does not wait
                    // for disk.
                    owner.L().getSharedPreferences("mxj_settings", 0).edit().putBoolean("jalteRen_hideUsageNotice", true).apply();
                }
                // The preference is saved before Q and onAgree run, so the choice is already
                // stored when the callback acts.
                owner.Q(false, false);
                owner.onAgree.a();
                return;
            }
            default: {
                int requestCode = app.jalteren.AgreementDialog.AGREE_REQUEST_CODE;
                h4.a_2.s(owner, "this$0");
                owner.Q(false, false);
                owner.onDisagree.a();
                return;
            }
        }
    }
}
