/*
 * A zero-argument callback bound to a config fragment and one service item. When run, it opens
 * either the edit dialog or the delete confirmation for that item and returns Unit. Kind 0 means
 * edit, and any other kind means delete.
 */
package app.form;

import app.api.ServiceItem;
import coroutineSingletons.Unit;
import functions.Supplier;
import app.util.Lambda;

public final class ItemSaveAction extends Lambda implements Supplier {
    public final int kind;
    public final ServiceConfigFragment owner;
    public final ServiceItem item;

    public ItemSaveAction(ServiceConfigFragment serviceConfigFragment, ServiceItem serviceItem, int i) {
        super(0);
        this.kind = i;
        this.owner = serviceConfigFragment;
        this.item = serviceItem;
    }

    @Override
    public final Object get() {
        Unit unit = Unit.INSTANCE;
        ServiceItem serviceItem = this.item;
        ServiceConfigFragment serviceConfigFragment = this.owner;
        int i = this.kind;
        // The outer and inner switches test the same kind, so only kind 0 versus non-zero matters.
        // For example, kind 1 ends in showDeleteConfirm.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // Each run wraps the item in a new ItemEntry, which equals any list entry
                        // holding an equal ServiceItem.
                        ServiceConfigFragment.showEditDialog(serviceConfigFragment, new ItemEntry(serviceItem));
                        break;
                    default:
                        ServiceConfigFragment.showDeleteConfirm(serviceConfigFragment, new ItemEntry(serviceItem));
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        ServiceConfigFragment.showEditDialog(serviceConfigFragment, new ItemEntry(serviceItem));
                        break;
                    default:
                        ServiceConfigFragment.showDeleteConfirm(serviceConfigFragment, new ItemEntry(serviceItem));
                        break;
                }
                return unit;
        }
    }
}
