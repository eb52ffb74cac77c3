// Stands for okio.BufferedSink (wrapped; it is itself a real okio.Sink handing on to the one it wraps).
package buffers;

public class BufferedSink implements okio.Sink {
    public final okio.BufferedSink real;

    public BufferedSink(okio.BufferedSink real) {
        this.real = real;
    }

    @Override
    public final void write(okio.Buffer source, long byteCount) throws java.io.IOException {
        real.write(source, byteCount);
    }

    @Override
    public final void flush() {
        try {
            real.flush();
        } catch (java.io.IOException e) {
            throw t5.c0_2.<RuntimeException>sneaky(e);
        }
    }

    @Override
    public final okio.Timeout timeout() {
        return real.timeout();
    }

    @Override
    public final void close() throws java.io.IOException {
        real.close();
    }
}
