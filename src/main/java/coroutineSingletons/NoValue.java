// Stands for the result value a coroutine is first resumed with (kotlin.Unit in compiled suspend lambdas).
package coroutineSingletons;

public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
