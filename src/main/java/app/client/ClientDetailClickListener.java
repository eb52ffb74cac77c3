/*
 * Handles taps on the client detail activity by action code: 0 closes the activity, 1 opens the
 * edit dialog for the loaded client, and any other code fetches the client again in the view
 * model's scope and delivers the result through a UiCallback.
 */
package app.client;

import android.view.View;

import app.api.Client;
import app.jalteren.EditDialogFragment;
import app.ui.ToastHelper;
import cn.norbevia.mxjpad.feature.client.ClientDetailActivity;
import app.fragment.UiCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class ClientDetailClickListener implements View.OnClickListener {
    public final int action;
    public final ClientDetailActivity activity;

    public ClientDetailClickListener(ClientDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClientDetailActivity detailActivity = this.activity;
        switch (this.action) {
            case 0:
                detailActivity.finish();
                break;
            case 1:
                Client client = (Client)((ClientDetailViewModel)detailActivity.viewModel.getValue()).clients.getValue();
                // The client stays null until the view model publishes it, so editing is refused
                // with a warning until then.
                if (client == null) {
                    ToastHelper.showWarning("客户信息加载中，请稍候");
                } else {
                    // Kind 1 of ClientDeleteCallback reloads the client with a forced reload when
                    // the dialog calls back.
                    new EditDialogFragment(client, new ClientDeleteCallback(detailActivity, 1)).show(detailActivity.fragments.getSupportFragmentManager(), "client_form");
                }
                break;
            default:
                // Ids of zero or below are skipped, so no request runs for an unset id.
                if (detailActivity.clientId > 0) {
                    ClientDetailViewModel viewModel = (ClientDetailViewModel)detailActivity.viewModel.getValue();
                    int clientId = detailActivity.clientId;
                    UiCallback callback = new UiCallback(2, detailActivity);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchAndDeliver(clientId, callback, null));
                }
        }

    }
}
