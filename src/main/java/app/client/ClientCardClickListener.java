/*
 * Click handler for a client card, where the action code chooses the response. Action 0 casts
 * fragment.K() to MainActivity and opens the client by id. Action 1 shows a ClientEditDialog for
 * this client. Any other value hands a ClientLookupCoroutine with a PhotoPickerCallback to
 * h4.a_2.I.
 */
package app.client;

import android.view.View;

import app.api.Client;
import app.jalteren.ClientEditDialog;
import cn.norbevia.mxjpad.MainActivity;
import g1.PhotoPickerCallback;

/**
 * 点击/编辑/删除
 */
public final class ClientCardClickListener implements View.OnClickListener {
    public final int action;
    public final Client client;
    public final CustomerListFragment fragment;

    /**
     * The two-argument constructor always sets action 1, so the card opens the edit dialog.
     */
    public ClientCardClickListener(CustomerListFragment fragment, Client client) {
        this.action = 1;
        this.client = client;
        this.fragment = fragment;
    }

    public ClientCardClickListener(CustomerListFragment fragment, Client client, int action) {
        this.action = action;
        this.fragment = fragment;
        this.client = client;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((MainActivity) fragment.K()).openClient(client.id);
                break;
            case 1:
                // When the dialog calls back, ApplySearchLambda kind 0 refreshes the list view
                // model; "client_form" is passed to T along with fragment.l().
                new ClientEditDialog(client, new ApplySearchLambda(fragment, 0)).T(fragment.l(), "client_form");
                break;
            default: {
                ClientListViewModel viewModel = fragment.getViewModel();
                PhotoPickerCallback callback = new PhotoPickerCallback(fragment, 2, client);
                h4.a_2.I(l2.a_2.q0(viewModel), null, new ClientLookupCoroutine(client.id, callback, null), 3);
                break;
            }
        }
    }
}
