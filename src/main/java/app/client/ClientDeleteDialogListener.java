/*
 * Dialog button handler that ignores both the dialog and the button index. Every click builds a
 * ClientDeleteCoroutine for the bound client's id, with a CallbackAdapter and the list view model,
 * and passes it to h4.a_2.I.
 */
package app.client;

import android.content.DialogInterface;

import app.api.Client;
import app.camera.CallbackAdapter;

/**
 * 删除确认对话框
 */
public final class ClientDeleteDialogListener implements DialogInterface.OnClickListener {
    public final CustomerListFragment fragment;
    public final Client client;

    public ClientDeleteDialogListener(CustomerListFragment fragment, Client client) {
        this.fragment = fragment;
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClientListViewModel viewModel = fragment.getViewModel();
        CallbackAdapter callback = new CallbackAdapter(3, client);
        h4.a_2.I(l2.a_2.q0(viewModel), null, new ClientDeleteCoroutine(client.id, callback, viewModel, null), 3);
    }
}
