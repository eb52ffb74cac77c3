/*
 * Function object with two behaviours chosen by variant. Variant 0 passes an int to the delegate
 * and returns Unit. Any other variant runs the delegate on a throwable and returns the result, or
 * null.
 */
package app.api;

import core.Failure;
import core.Unit;
import functions.UnaryFunction;
import intrinsics.Intrinsics;
import app.util.Lambda;

public final class SafeCallWrapper extends Lambda implements UnaryFunction {
    /**
     * 0 selects the int-forwarding branch; every other value takes the throwable branch.
     */
    public final int variant;
    public final UnaryFunction $delegate;

    public SafeCallWrapper(int variant, UnaryFunction delegate) {
        super(1);
        this.variant = variant;
        this.$delegate = delegate;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // The delegate's result is discarded.
                this.$delegate.apply(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                // Maps the throwable through the delegate; keeps the result only when its message still matches
                Throwable error = (Throwable) obj;
                Object result;
                try {
                    Throwable mapped = (Throwable) this.$delegate.apply(error);
                    // The result is also accepted when the mapped message equals the original
                    // throwable's toString text.
                    result = (Intrinsics.areEqual(error.getMessage(), mapped.getMessage()) || Intrinsics.areEqual(mapped.getMessage(), error.toString())) ? mapped : null;
                } catch (Throwable failure) {
                    // Anything thrown here is wrapped as a Failure, which the return turns into
                    // null. This covers the delegate itself, a bad cast, or a null result that
                    // fails on getMessage, so this branch does not rethrow.
                    result = Intrinsics.createFailure(failure);
                }
                return (Throwable) (result instanceof Failure ? null : result);
        }
    }
}
