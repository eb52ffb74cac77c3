// Stands for okio.Sink (buffers.BufferedSink and io.ForwardingSink implement it).
package io;

public interface Sink extends okio.Sink {
}
