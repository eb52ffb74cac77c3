// Stands for okhttp3.MediaType: top of the media-type names (app.http.MediaTypes, http.MediaTypes
// extend it, in that order). b = type(). The static Pattern fields stand for MediaType's
// type/subtype pattern, which the request classes read and never use before they build a media type
// with OkHttp's public MediaType.get (RequestBodies.parseMediaType); OkHttp keeps its own
// pattern private.
package t5;

import java.util.regex.Pattern;

public class v_2 {
    /**
     * Matches type/subtype with no slash, whitespace or semicolon in either part; e.g. text/plain
     * gives the groups text and plain.
     */
    public static final Pattern d = Pattern.compile("([^/\\s;]+)/([^/\\s;]+)");
    public static final Pattern TYPE_PATTERN = d;
    public static final Pattern typePattern = d;
    public static final Pattern mediaType = d;
    public static final Pattern PATTERN = d;
    public static final Pattern pattern = d;

    public final okhttp3.MediaType real;
    public final String b;

    protected v_2(okhttp3.MediaType real) {
        this.real = real;
        // Only the main type is kept, e.g. text for text/plain; charset=utf-8.
        this.b = real.type();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
