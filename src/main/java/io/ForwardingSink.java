// Stands for okio.ForwardingSink: a real okio.Sink whose write(Buffer, long) can be overridden with the io.Buffer wrapper.
package io;

public class ForwardingSink implements okio.Sink {
    public final okio.Sink delegate;

    public ForwardingSink(okio.Sink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void write(okio.Buffer source, long byteCount) {
        write(new Buffer(source), byteCount);
    }

    public void write(Buffer source, long byteCount) {
        try {
            delegate.write(source.real, byteCount);
        } catch (java.io.IOException e) {
            throw t5.c0_2.<RuntimeException>sneaky(e);
        }
    }

    @Override
    public void flush() throws java.io.IOException {
        delegate.flush();
    }

    @Override
    public okio.Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws java.io.IOException {
        delegate.close();
    }
}
