// Stands for okhttp3.ResponseBody (one link of a chain of names for the same wrapper; see the top class).
package app.http;

public class ResponseBody extends httpbody.ResponseBody {
    protected ResponseBody(okhttp3.ResponseBody real) {
        super(real);
    }
}
