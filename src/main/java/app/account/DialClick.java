/*
 * Click handler for the phone contact dialog: action 0 closes it, and any other value opens the
 * system dialer with a fixed service number.
 */
package app.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class DialClick implements View.OnClickListener {
    public final int action;
    public final PhoneDialogFragment owner;

    public /* synthetic */ DialClick(PhoneDialogFragment phoneDialogFragment, int i) {
        this.action = i;
        this.owner = phoneDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PhoneDialogFragment phoneDialogFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(phoneDialogFragment, "this$0");
                phoneDialogFragment.dismissDialog(false, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(phoneDialogFragment, "this$0");
                try {
                    // ACTION_DIAL only fills the number into the dialer and needs no call
                    // permission; the user still has to place the call.
                    phoneDialogFragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:400-555-0100")));
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
