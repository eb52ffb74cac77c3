// Stands for okio.Buffer (final in okio, so wrapped).
package io;

public class Buffer {
    public final okio.Buffer real;

    public Buffer(okio.Buffer real) {
        this.real = real;
    }
}
