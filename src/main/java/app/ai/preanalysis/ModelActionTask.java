/*
 * No-argument action bound to a PhotoListFragment, with the id given at construction choosing what
 * it does. Ids 0 and 1 both clear the view model's selection. Any other id calls loadNextPage,
 * which reloads from page one unless a load is already flagged. invoke runs the action through
 * perform and returns the shared unit value.
 */
package app.ai.preanalysis;

public final class ModelActionTask extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final PhotoListFragment owner;

    public ModelActionTask(PhotoListFragment photoListFragment, int i) {
        super(0);
        this.$r8$classId = i;
        this.owner = photoListFragment;
    }

    @Override
    public final Object invoke() {
        s4.k_2 unit = s4.k_2.a;
        switch (this.$r8$classId) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }

    /**
     * perform repeats the id switch, so every branch of invoke funnels into this one body.
     */
    public final void perform() {
        switch (this.$r8$classId) {
            case 0:
                PhotoListFragment photoListFragment = this.owner;
                int i = PhotoListFragment.DEFAULT_VALUE;
                photoListFragment.getViewModel().clearSelection();
                return;
            case 1:
                PhotoListFragment photoListFragment2 = this.owner;
                photoListFragment2.getViewModel().clearSelection();
                return;
            default:
                PhotoListFragment photoListFragment3 = this.owner;
                photoListFragment3.getViewModel().loadNextPage();
                return;
        }
    }
}
