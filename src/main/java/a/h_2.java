// Data-class outlines (R8): hashCode steps and toString tails of the app's data classes.
package a;

public final class h_2 {
    private h_2() {
    }

    /** hashCode step for a nullable field: (acc + hash(value)) * multiplier. */
    public static int f(Object value, int acc, int multiplier) {
        // Objects.hashCode maps null to 0, so with acc 0 and multiplier 31 a null field gives 0;
        // int overflow wraps.
        return (acc + java.util.Objects.hashCode(value)) * multiplier;
    }

    /**
     * Same step as f, under a second name.
     */
    public static int g(Object value, int acc, int multiplier) {
        return f(value, acc, multiplier);
    }

    /** hashCode step for a boolean field. */
    public static int h(boolean value, int acc, int multiplier) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (0 + 1231) * 31 = 38161.
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** toString tail: the last int field and the closing text. */
    public static String o(StringBuilder sb, int value, String tail) {
        // Appends value, then tail, and returns the whole text; sb is changed in place.
        return sb.append(value).append(tail).toString();
    }

    /** toString tail: the last field and the closing text. */
    public static String p(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
