// Stands for java.io.Closeable (closed from a completion callback; close() here declares no IOException).
package app.stream;

public interface Closer extends java.io.Closeable {
    @Override
    void close();
}
