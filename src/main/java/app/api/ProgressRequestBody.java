/*
 * Wraps another request body so its bytes pass through an UploadProgressSink as they are written.
 * Length and media type are read straight from the wrapped body.
 */
package app.api;

import buffers.BufferedSink;
import functions.UnaryFunction;
import http.MediaTypes;
import http.RequestBody;
import sinks.Okio;

public final class ProgressRequestBody extends app.http.RequestBody {

    public final app.http.RequestBody delegate;
    public final UnaryFunction listener;

    public ProgressRequestBody(RequestBody requestBody, SafeCallWrapper safeCallWrapper) {
        this.delegate = requestBody;
        this.listener = safeCallWrapper;
    }

    // Reports -1 (unknown length) when the wrapped body cannot tell its size.
    @Override
    public final long contentLength() {
        long length = -1L;
        try {
            length = this.delegate.contentLength();
        } catch (Exception e) {
        }
        return length;
    }

    @Override
    public final MediaTypes contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) {
        // The delegate writes into a buffered sink layered over the progress sink. The flush
        // pushes out bytes still held in the buffer; without it the tail of the body could stay
        // unsent.
        BufferedSink realBufferedSinkBuffer = Okio.buffer(new UploadProgressSink(this, bufferedSink));
        this.delegate.writeTo(realBufferedSinkBuffer);
        realBufferedSinkBuffer.flush();
    }
}
