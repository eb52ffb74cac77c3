// Stands for okhttp3.MediaType (one link of a chain of names for the same wrapper; see the top class).
package http;

public class MediaType extends t5.v_2 {
    protected MediaType(okhttp3.MediaType real) {
        super(real);
    }
}
