// Stands for okhttp3.MediaType: top of the media-type names (http.MediaType, net.MediaTypes,
// net.request.MediaTypes, network.MediaTypes, app.http.MediaTypes, http.MediaTypes extend it, in that
// order). b = type(); the static Pattern fields are MediaType's TYPE_SUBTYPE pattern.
package t5;

import java.util.regex.Pattern;

public class v_2 {
    public static final Pattern d = typeSubtype();
    public static final Pattern TYPE_PATTERN = d;
    public static final Pattern typePattern = d;
    public static final Pattern mediaType = d;
    public static final Pattern PATTERN = d;
    public static final Pattern pattern = d;

    public final okhttp3.MediaType real;
    public final String b;

    protected v_2(okhttp3.MediaType real) {
        this.real = real;
        this.b = real.type();
    }

    // MediaType's private TYPE_SUBTYPE pattern, read through its compiler-made accessor.
    private static Pattern typeSubtype() {
        try {
            return (Pattern) okhttp3.MediaType.class.getMethod("access$getTYPE_SUBTYPE$cp").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
