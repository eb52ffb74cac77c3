// Stands for okhttp3.ResponseBody (one link of a chain of names for the same wrapper; see the top class).
package responses;

public class ResponseBody extends p2.o_2 {
    /**
     * Only passes the body on; all reads go through p2.o_2.
     */
    protected ResponseBody(okhttp3.ResponseBody real) {
        super(real);
    }
}
