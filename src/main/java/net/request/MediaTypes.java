// Stands for okhttp3.MediaType (one link of a chain of names for the same wrapper; see the top class).
package net.request;

public class MediaTypes extends net.MediaTypes {
    protected MediaTypes(okhttp3.MediaType real) {
        super(real);
    }
}
