// Stands for okhttp3.ResponseBody (one link of a chain of names for the same wrapper; see the top class).
package app.body;

public class ResponseContent extends body.ResponseBody {
    protected ResponseContent(okhttp3.ResponseBody real) {
        super(real);
    }
}
