// Stands for okhttp3.MediaType (bottom of the media-type names; see t5.v_2).
package http;

public class MediaTypes extends app.http.MediaTypes {
    public MediaTypes(okhttp3.MediaType real) {
        super(real);
    }

    public static MediaTypes of(okhttp3.MediaType real) {
        // null gives null, so an optional content type can be wrapped directly.
        return real == null ? null : new MediaTypes(real);
    }

    public static MediaTypes get(String text) {
        return new MediaTypes(okhttp3.MediaType.get(text));
    }
}
