// Data-class outline (R8): the hashCode step for an int field.
package u;

public final class f_2 {
    private f_2() {
    }

    public static int b(int value, int acc, int multiplier) {
        // E.g. value 7, acc 3 and multiplier 31 give (3 + 7) * 31 = 310.
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
