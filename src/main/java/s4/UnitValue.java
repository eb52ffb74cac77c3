// Stands for kotlin.Unit (the app's own singleton; kotlin.Unit is final, so this cannot be the same object).
package s4;

public final class UnitValue {
    /**
     * Only instance; distinct from s4.Unit and kotlin.Unit, though all print the same.
     */
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
