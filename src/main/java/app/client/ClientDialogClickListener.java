/*
 * Handles two buttons of a ClientSearchFragment, picked by mode: mode 0 calls the host's Q(false,
 * false), and every other mode opens a ClientEditDialog whose result reaches the host through a
 * CallbackAdapter.
 */
package app.client;

import android.view.View;

import app.camera.CallbackAdapter;
import app.jalteren.ClientEditDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ClientDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ClientSearchFragment host;

    public ClientDialogClickListener(ClientSearchFragment clientSearchFragment, int i) {
        this.mode = i;
        this.host = clientSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ClientSearchFragment clientSearchFragment = this.host;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(clientSearchFragment, "this$0");
                clientSearchFragment.Q(false, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(clientSearchFragment, "this$0");
                // The dialog gets null as its first argument and a mode-2 CallbackAdapter wrapping
                // the host.
                ClientEditDialog clientEditDialog = new ClientEditDialog(null, new CallbackAdapter(2, clientSearchFragment));
                // Shown on the parent fragment manager under the tag create_client.
                clientEditDialog.show(clientSearchFragment.getParentFragmentManager(), "create_client");
                return;
        }
    }
}
