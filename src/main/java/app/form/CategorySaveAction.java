/*
 * A zero-argument callback bound to a config fragment and one category. When run, it opens either
 * the edit dialog or the delete confirmation for that category and returns Unit. The choice
 * follows the stored kind: kind 0 means edit, and any other value means delete.
 */
package app.form;

import app.api.ServiceCategory;
import coroutineSingletons.Unit;
import functions.Supplier;
import app.util.Lambda;

public final class CategorySaveAction extends Lambda implements Supplier {
    public final int kind;
    public final ServiceConfigFragment owner;
    public final ServiceCategory category;

    public CategorySaveAction(ServiceConfigFragment serviceConfigFragment, ServiceCategory serviceCategory, int i) {
        super(0);
        this.kind = i;
        this.owner = serviceConfigFragment;
        this.category = serviceCategory;
    }

    @Override
    public final Object get() {
        Unit unit = Unit.INSTANCE;
        ServiceCategory serviceCategory = this.category;
        ServiceConfigFragment serviceConfigFragment = this.owner;
        int i = this.kind;
        // Both outer branches switch on the same kind again, so only whether kind is 0 matters.
        // For example, kind 1 takes the default arm of the outer switch and then the default arm
        // of the inner switch, reaching showDeleteConfirm.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // A new CategoryItem wraps the category each time the action runs. Because
                        // equality goes by data, it matches any list entry that holds an equal
                        // category.
                        ServiceConfigFragment.showEditDialog(serviceConfigFragment, new CategoryItem(serviceCategory));
                        break;
                    default:
                        ServiceConfigFragment.showDeleteConfirm(serviceConfigFragment, new CategoryItem(serviceCategory));
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        ServiceConfigFragment.showEditDialog(serviceConfigFragment, new CategoryItem(serviceCategory));
                        break;
                    default:
                        ServiceConfigFragment.showDeleteConfirm(serviceConfigFragment, new CategoryItem(serviceCategory));
                        break;
                }
                return unit;
        }
    }
}
