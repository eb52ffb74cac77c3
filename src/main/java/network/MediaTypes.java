// Stands for okhttp3.MediaType (one link of a chain of names for the same wrapper; see the top class).
package network;

public class MediaTypes extends net.request.MediaTypes {
    protected MediaTypes(okhttp3.MediaType real) {
        super(real);
    }
}
