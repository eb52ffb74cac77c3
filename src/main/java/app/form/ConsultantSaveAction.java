/*
 * A zero-argument callback bound to a config fragment and one consultant. When run, it opens
 * either the edit dialog or the delete confirmation for that consultant and returns Unit. Kind 0
 * selects edit, and every other kind selects delete.
 */
package app.form;

import app.api.BeautyConsultant;
import coroutineSingletons.Unit;
import functions.Supplier;
import app.util.Lambda;

public final class ConsultantSaveAction extends Lambda implements Supplier {
    public final int kind;
    public final ServiceConfigFragment owner;
    public final BeautyConsultant consultant;

    public ConsultantSaveAction(ServiceConfigFragment serviceConfigFragment, BeautyConsultant beautyConsultant, int i) {
        super(0);
        this.kind = i;
        this.owner = serviceConfigFragment;
        this.consultant = beautyConsultant;
    }

    @Override
    public final Object get() {
        Unit unit = Unit.INSTANCE;
        BeautyConsultant beautyConsultant = this.consultant;
        ServiceConfigFragment serviceConfigFragment = this.owner;
        int i = this.kind;
        // The nested switch repeats the test on the same kind, so the result depends only on
        // whether kind is 0. For example, kind 1 goes through both default arms to
        // showDeleteConfirm.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // A new ConsultantItem is built on every run. Because it compares by data,
                        // it equals any list entry wrapping an equal consultant.
                        ServiceConfigFragment.showEditDialog(serviceConfigFragment, new ConsultantItem(beautyConsultant));
                        break;
                    default:
                        ServiceConfigFragment.showDeleteConfirm(serviceConfigFragment, new ConsultantItem(beautyConsultant));
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        ServiceConfigFragment.showEditDialog(serviceConfigFragment, new ConsultantItem(beautyConsultant));
                        break;
                    default:
                        ServiceConfigFragment.showDeleteConfirm(serviceConfigFragment, new ConsultantItem(beautyConsultant));
                        break;
                }
                return unit;
        }
    }
}
