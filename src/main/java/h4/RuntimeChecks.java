// runtime.Checks (kotlin Intrinsics, BuildersKt.launch, ResultKt) under the name RuntimeChecks.
package h4;

public final class RuntimeChecks extends runtime.Checks {
    /**
     * No instances: the private constructor blocks any construction from outside.
     */
    private RuntimeChecks() {
    }
}
