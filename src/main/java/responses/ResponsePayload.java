// Stands for okhttp3.ResponseBody (one link of a chain of names for the same wrapper; see the top class).
package responses;

public class ResponsePayload extends responses.ResponseBody {
    protected ResponsePayload(okhttp3.ResponseBody real) {
        super(real);
    }
}
