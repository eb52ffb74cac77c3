/*
 * A zero-argument callback given to the configuration edit forms. When run, it calls showLoading
 * on the config fragment and returns Unit.
 */
package app.form;

import coroutineSingletons.Unit;
import functions.Supplier;
import app.util.Lambda;

public final class RefreshAction extends Lambda implements Supplier {
    public final int kind;
    public final ServiceConfigFragment fragment;

    public RefreshAction(ServiceConfigFragment serviceConfigFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = serviceConfigFragment;
    }

    /**
     * All six branches make the same showLoading call, so the stored kind does not change the
     * outcome.
     */
    public final void refresh() {
        switch (this.kind) {
            case 0:
                this.fragment.showLoading();
                return;
            case 1:
                this.fragment.showLoading();
                return;
            case 2:
                this.fragment.showLoading();
                return;
            case 3:
                this.fragment.showLoading();
                return;
            case 4:
                this.fragment.showLoading();
                return;
            default:
                this.fragment.showLoading();
                return;
        }
    }

    @Override
    public final Object get() {
        // get runs refresh and then returns Unit as the Supplier result.
        Unit unit = Unit.INSTANCE;
        refresh();
        return unit;
    }
}
