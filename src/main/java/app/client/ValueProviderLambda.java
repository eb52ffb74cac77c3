/*
 * Supplier bound to an activity: kind 0 returns its view model store and any other kind its
 * default view model factory, the two parts a view model provider is built from.
 */
package app.client;

import androidx.activity.ComponentActivity;
import app.util.Lambda;
import functions.Supplier;

public final class ValueProviderLambda extends Lambda implements Supplier {
    public final int kind;
    public final ComponentActivity source;

    public ValueProviderLambda(ComponentActivity source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        ComponentActivity owner = this.source;
        switch (this.kind) {
            case 0:
                return owner.getViewModelStore();
            default:
                return owner.getDefaultViewModelProviderFactory();
        }
    }
}
