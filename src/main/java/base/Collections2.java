// Stands for okhttp3.RequestBody (a link of the request-body chain; see app.http.RequestBody).
package base;

public abstract class Collections2 extends app.http.RequestBody {
    protected Collections2() {
        super();
    }

    protected Collections2(okhttp3.RequestBody real) {
        super(real);
    }
}
