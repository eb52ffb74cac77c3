// runtime.Checks (kotlin Intrinsics, BuildersKt.launch, ResultKt) under the name Intrinsics.
package h4;

public final class Intrinsics extends runtime.Checks {
    private Intrinsics() {
    }
}
