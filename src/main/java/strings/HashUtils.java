// String-template outline (R8; no library counterpart).
package strings;

public final class HashUtils {
    private HashUtils() {
    }

    /** String template: head + value + tail. */
    public static String concat(String head, Object value, String tail) {
        // A null value prints as null: concat("id=", null, ";") gives "id=null;".
        return head + value + tail;
    }
}
