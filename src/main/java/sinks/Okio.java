// Stands for okio.Okio (buffer(Sink)).
package sinks;

public final class Okio {
    public static buffers.RealBufferedSink buffer(okio.Sink sink) {
        return new buffers.RealBufferedSink(okio.Okio.buffer(sink));
    }
}
