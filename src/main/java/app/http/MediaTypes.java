// Stands for okhttp3.MediaType (one link of a chain of names for the same wrapper; see the top class).
package app.http;

public class MediaTypes extends t5.v_2 {
    protected MediaTypes(okhttp3.MediaType real) {
        super(real);
    }
}
