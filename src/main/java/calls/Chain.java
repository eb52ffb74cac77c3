// Stands for okhttp3.Request (one link of a chain of names for the same wrapper; see the top class).
package calls;

public class Chain extends j.w_2 {
    protected Chain(okhttp3.Request real) {
        super(real);
    }
}
