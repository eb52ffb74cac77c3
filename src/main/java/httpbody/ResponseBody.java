// Stands for okhttp3.ResponseBody (one link of a chain of names for the same wrapper; see the top class).
package httpbody;

public class ResponseBody extends body.ResponseBody {
    protected ResponseBody(okhttp3.ResponseBody real) {
        super(real);
    }
}
