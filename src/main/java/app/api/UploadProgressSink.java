/*
 * Wraps the sink of a ProgressRequestBody, counts bytes as they pass through, and after each write
 * reports whole-number percent progress to the owner's listener.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class UploadProgressSink  extends ForwardingSink {

    public long bytesWritten;
    public final ProgressRequestBody owner;
    public final long totalBytes;
    public UploadProgressSink(ProgressRequestBody owner, Sink sink) {
        super(sink);
        this.owner = owner;
        this.totalBytes = owner.contentLength();
    }

    @Override
    public final void write(Buffer source, long byteCount) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        super.write(source, byteCount);
        bytesWritten += byteCount;
        // totalBytes is read once, at construction, and no progress is reported when it is zero or
        // negative. With 1000 bytes in total, a 250-byte first write reports 25, and the final
        // write reports 99, not 100.
        if (totalBytes > 0) {
            int progress = (int) (bytesWritten * 100 / totalBytes);
            // 最多 99%
            int clamped = RangesKt.coerceAtMost(progress, 99);
            owner.listener.apply(clamped);
        }
    }
}
