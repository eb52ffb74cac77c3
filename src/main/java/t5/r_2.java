// Stands for okhttp3.Headers (f = get); net.Headers extends it.
package t5;

public class r_2 {
    public final okhttp3.Headers real;

    protected r_2(okhttp3.Headers real) {
        this.real = real;
    }

    public final String f(String name) {
        // Name matching ignores case; a missing header gives null.
        return real.get(name);
    }

    public final String header(String name) {
        return real.get(name);
    }
}
