/*
 * Click listener for the client picker's buttons, where the integer given at construction picks
 * the action: 0 calls the owner's Q(false, false), and any other value opens a ClientEditDialog
 * tagged "create_client" whose callback reaches the owner through CallbackAdapter.
 */
package app.ai.preanalysis;

import android.view.View;

import app.camera.CallbackAdapter;
import app.jalteren.EditDialogFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int $r8$classId;
    public final ClientPickerFragment owner;

    public ClickHandler(ClientPickerFragment clientPickerFragment, int i) {
        this.$r8$classId = i;
        this.owner = clientPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        // ClientPickerFragment passes 0 for its close button and 1 for its create button.
        switch (this.$r8$classId) {
            case 0:
                ClientPickerFragment clientPickerFragment = this.owner;
                h4.a_2.s(clientPickerFragment, "this$0");
                clientPickerFragment.Q(false, false);
                return;
            default:
                ClientPickerFragment clientPickerFragment2 = this.owner;
                h4.a_2.s(clientPickerFragment2, "this$0");
                new app.jalteren.ClientEditDialog(null, new CallbackAdapter(4, clientPickerFragment2)).T(clientPickerFragment2.l(), "create_client");
                return;
        }
    }
}
