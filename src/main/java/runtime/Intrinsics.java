// runtime.Checks under the name Intrinsics, plus ResultKt.createFailure.
package runtime;

public final class Intrinsics extends Checks {
    private Intrinsics() {
    }

    /** ResultKt.createFailure: returns a coroutineSingletons.ResultFailure (the type the callers instanceof-check). */
    public static Object createFailure(Throwable exception) {
        // Callers detect failure by an instanceof check on this type, so the type must not change.
        return new coroutineSingletons.ResultFailure(exception);
    }
}
