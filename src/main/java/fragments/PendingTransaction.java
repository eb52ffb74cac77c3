// Stands for androidx.fragment.app.BackStackRecord (another name for y0.a_2).
package fragments;

public class PendingTransaction extends fragment.BackStackRecord {
    public PendingTransaction(y0.q0_2 manager) {
        super(manager);
    }

    /** commitInternal(allowStateLoss) */
    public final int commit(boolean allowStateLoss) {
        return e(allowStateLoss);
    }
}
