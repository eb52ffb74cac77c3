// Stands for kotlin.Unit (the app's own singleton; kotlin.Unit is final, so this cannot be the same object).
package s4;

public final class k_2 {
    /**
     * Only instance, in field a; not the same object as kotlin.Unit.
     */
    public static final k_2 a = new k_2();

    private k_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
