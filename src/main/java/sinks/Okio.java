// Stands for okio.Okio (buffer(Sink)).
package sinks;

public final class Okio {
    public static buffers.BufferedSink buffer(okio.Sink sink) {
        // Writes are buffered and reach sink only on flush or close.
        return new buffers.BufferedSink(okio.Okio.buffer(sink));
    }
}
