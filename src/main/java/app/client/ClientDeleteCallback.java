/*
 * Two-argument callback used by the client detail activity that always returns Unit; kind 0
 * handles a delete result and any other kind reloads the client.
 */
package app.client;

import android.os.Handler;

import app.ui.ToastHelper;
import app.util.Lambda;
import cn.norbevia.mxjpad.feature.client.ClientDetailActivity;
import functions.BinaryFunction;
import lang.Unit;

public final class ClientDeleteCallback extends Lambda implements BinaryFunction {
    public final int kind;
    public final ClientDetailActivity activity;

    public ClientDeleteCallback(ClientDetailActivity activity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        ClientDetailActivity detailActivity = this.activity;
        String message;
        switch (this.kind) {
            case 0:
                boolean deleted = (Boolean)first;
                message = (String)second;
                // On success the activity closes; on failure the server's message is shown, or a
                // fixed fallback text when the message is null.
                if (deleted) {
                    ToastHelper.showSuccess("已删除");
                    detailActivity.finish();
                } else {
                    ToastHelper.showError(message == null ? "删除失败" : message);
                }
                break;
            // The first argument must be a Number or the cast throws; the reload passes
            // forceReload true, so it skips both early returns in loadClient.
            default:
                ((Number) first).intValue();
                message = (String)second;
                ((ClientDetailViewModel)detailActivity.viewModel.getValue()).loadClient(detailActivity.clientId, true);
        }

        return unit;
    }
}
