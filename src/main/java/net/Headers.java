// Stands for okhttp3.Headers (one link of a chain of names for the same wrapper; see the top class).
package net;

public class Headers extends t5.r_2 {
    /**
     * Adds only a constructor; every header member comes from t5.r_2.
     */
    public Headers(okhttp3.Headers real) {
        super(real);
    }
}
