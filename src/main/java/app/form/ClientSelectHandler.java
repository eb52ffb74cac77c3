/*
 * A one-argument callback for the service edit fragment with two behaviours chosen by kind. Kind 0
 * takes a chosen Client, records its id and name, refreshes the labels and loads the client. Any
 * other kind takes a list of photo ids and launches PhotoLoadCoroutine in the fragment's lifecycle
 * scope. Both paths return Unit.
 */
package app.form;

import android.view.View;

import java.util.List;

import app.api.Client;
import functions.UnaryFunction;
import app.util.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import coroutineSingletons.Unit;
import androidx.lifecycle.LifecycleKt;

public final class ClientSelectHandler extends Lambda implements UnaryFunction {
    public final int kind;
    public final ServiceEditFragment fragment;

    public ClientSelectHandler(ServiceEditFragment fragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Client client = (Client) obj;
                this.fragment.clientId = client.id;
                String clientName = client.name;
                // A null client name is replaced by a fixed placeholder string, so the stored name
                // is never null.
                this.fragment.clientName = clientName == null ? "未知" : clientName;
                // refreshLabels runs before loadClient, so the label already shows the newly
                // chosen name when the load starts.
                this.fragment.refreshLabels();
                this.fragment.loadClient();
                return unit;
            }
            default: {
                List photoIds = (List) obj;
                // Nothing happens while no client is chosen (clientId 0) or when the list is
                // empty. For example, three ids with clientId 12 start exactly one coroutine.
                if (this.fragment.clientId != 0 && !photoIds.isEmpty()) {
                    // The flag is set and the loading text is shown before the launch. The
                    // coroutine runs later in the lifecycle scope, which cancels it when the
                    // lifecycle is destroyed.
                    this.fragment.copyingPhotos = true;
                    View view = this.fragment.photoLoadingText;
                    view.setVisibility(View.VISIBLE);
                    BuildersKt.launch(LifecycleKt.getCoroutineScope(this.fragment.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoLoadCoroutine(photoIds, this.fragment, null));
                }
                return unit;
            }
        }
    }
}
