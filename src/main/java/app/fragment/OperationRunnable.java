/*
 * A Runnable bound to one operation and its manager, whose kind selects between two actions. Kind
 * 0 applies the operation's final state to the fragment's view through HashUtils.applyVisibility.
 * Any other kind drops the operation from the manager's pending and running lists.
 */
package app.fragment;

import android.view.View;

import app.hash.HashUtils;

public final class OperationRunnable implements Runnable {
    public final int kind;
    public final OperationManager manager;
    public final OperationBase operation;

    public OperationRunnable(OperationManager operationManager, OperationBase operationBase, int i) {
        this.kind = i;
        this.manager = operationManager;
        this.operation = operationBase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        SpecialEffectsOperation specialEffectsOperation = this.operation;
        OperationManager operationManager = this.manager;
        switch (kind) {
            case 0:
                h4.a_2.s(operationManager, "this$0");
                h4.a_2.s(specialEffectsOperation, "$operation");
                // Applies the final state to the view only while the operation is still pending.
                if (operationManager.pendingOperations.contains(specialEffectsOperation)) {
                    // The final state and the view are read at run time, not when the runnable is
                    // built.
                    int finalState = specialEffectsOperation.finalState;
                    View view = specialEffectsOperation.fragment.view;
                    h4.a_2.r(view, "operation.fragment.mView");
                    HashUtils.applyVisibility(finalState, view);
                }
                return;
            default:
                h4.a_2.s(operationManager, "this$0");
                h4.a_2.s(specialEffectsOperation, "$operation");
                // Removal happens from both lists. A kind-0 runnable for the same operation that
                // runs later finds it no longer pending and leaves the view alone.
                operationManager.pendingOperations.remove(specialEffectsOperation);
                operationManager.runningOperations.remove(specialEffectsOperation);
                return;
        }
    }
}
