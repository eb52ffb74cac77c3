// Stands for kotlin.Unit (the app's own singleton; kotlin.Unit is final, so this cannot be the same object).
package lang;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        // Prints as kotlin.Unit does, yet an identity check against kotlin.Unit is false.
        return kotlin.Unit.INSTANCE.toString();
    }
}
