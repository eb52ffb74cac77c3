// Stands for okio.RealBufferedSink (what Okio.buffer(sink) returns).
package buffers;

public class RealBufferedSink extends BufferedSink {
    public RealBufferedSink(okio.BufferedSink real) {
        super(real);
    }
}
