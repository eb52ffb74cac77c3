// Stands for okhttp3.Request.Builder: top of the builder names (http.RequestBuilder extends it).
// Obfuscated: i = url, a = header, e = get, g = method, h = put, b = build, static d = delete$default
// (delete with the empty body).
package t5;

public class c0_2 {
    public final okhttp3.Request.Builder real;

    public c0_2() {
        this(new okhttp3.Request.Builder());
    }

    protected c0_2(okhttp3.Request.Builder real) {
        this.real = real;
    }

    private static okhttp3.RequestBody toReal(app.http.RequestBody body) {
        // A null body stays null; OkHttp accepts that only for methods without a body, such as
        // GET.
        return body == null ? null : body.toReal();
    }

    /**
     * Each short name and its long twin make the same call; both return this for chaining.
     */
    public final c0_2 i(String url) { real.url(url); return this; }
    public final c0_2 url(String url) { real.url(url); return this; }

    public final c0_2 a(String name, String value) { real.header(name, value); return this; }
    public final c0_2 header(String name, String value) { real.header(name, value); return this; }

    public final c0_2 e() { real.get(); return this; }
    public final c0_2 get() { real.get(); return this; }

    public final c0_2 g(String method, app.http.RequestBody body) { real.method(method, toReal(body)); return this; }
    public final c0_2 method(String method, app.http.RequestBody body) { real.method(method, toReal(body)); return this; }

    public final c0_2 post(app.http.RequestBody body) { real.post(toReal(body)); return this; }

    public final c0_2 h(app.http.RequestBody body) { real.put(toReal(body)); return this; }
    public final c0_2 body(app.http.RequestBody body) { real.put(toReal(body)); return this; }

    /**
     * The url must be set first, or OkHttp's build throws IllegalStateException.
     */
    public final request.Request b() { return new request.Request(real.build()); }
    public final request.Request build() { return new request.Request(real.build()); }

    /** Request.Builder.delete$default: DELETE with the empty body. */
    public static c0_2 d(c0_2 builder) { builder.real.delete(); return builder; }
    /**
     * A DELETE with no body argument sends an empty request body.
     */
    public static c0_2 delete(c0_2 builder) { builder.real.delete(); return builder; }
    public static c0_2 applyDefaults(c0_2 builder) { builder.real.delete(); return builder; }

    /** Rethrows a checked exception unchanged (as compiled Kotlin code does). */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> E sneaky(Throwable t) throws E {
        // Never returns normally; the generic throws clause lets a checked exception pass without
        // a throws clause at the call site.
        throw (E) t;
    }
}
