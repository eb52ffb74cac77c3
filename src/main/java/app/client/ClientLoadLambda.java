/*
 * Zero-argument callback bound to a detail fragment and a page value. Invoking it calls start.
 * start chooses a coroutine function by kind: 0 picks the recent one, 1 the latest one, and any
 * other value the pinned one. Each function gets the page and the fragment, wrapped in a lambda
 * that goes to h4.a_2.I with the fragment's lifecycle scope.
 */
package app.client;

import app.util.Lambda;
import coroutineSingletons.Unit;
import kotlin.jvm.functions.Function0;

public final class ClientLoadLambda extends Lambda implements Function0<Object> {
    public final int kind;
    public final ClientDetailFragment clientDetailFragment;
    /**
     * page is passed unchanged to whichever delete coroutine start selects.
     */
    public final int page;

    public ClientLoadLambda(ClientDetailFragment clientDetailFragment, int page, int kind) {
        super(0);
        this.kind = kind;
        this.clientDetailFragment = clientDetailFragment;
        this.page = page;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                start();
                return unit;
            case 1:
                start();
                return unit;
            default:
                start();
                return unit;
        }
    }

    /**
     * Each call passes a fresh lambda to h4.a_2.I, so calling start twice requests the delete
     * twice; nothing here merges repeated calls.
     */
    public void start() {
        switch (kind) {
            case 0:
                // The lambda ignores scope and casts cont to Continuation, so whatever invokes it
                // must pass a Continuation as the second argument.
                h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(clientDetailFragment), null, (scope, cont) -> DeleteFromRecentCoroutineKt.deleteFromRecentCoroutine(page, clientDetailFragment, (kotlin.coroutines.Continuation) cont), 3);
                return;
            case 1:
                h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(clientDetailFragment), null, (scope, cont) -> DeleteFromLatestCoroutineKt.deleteFromLatestCoroutine(page, clientDetailFragment, (kotlin.coroutines.Continuation) cont), 3);
                return;
            default:
                h4.a_2.I(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(clientDetailFragment), null, (scope, cont) -> DeleteFromPinnedCoroutineKt.deleteFromPinnedCoroutine(page, clientDetailFragment, (kotlin.coroutines.Continuation) cont), 3);
                return;
        }
    }
}
