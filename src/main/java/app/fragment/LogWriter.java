/*
 * A Writer that collects characters into a buffer and sends each completed line to the Android
 * debug log under the tag "FragmentManager". flush and close both emit any partial line, and an
 * empty buffer logs nothing.
 */
package app.fragment;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    public final String tag;

    public final void flushBuffer() {
        StringBuilder sb = this.buffer;
        if (sb.length() > 0) {
            Log.d(this.tag, sb.toString());
            // Clearing after logging keeps the builder's grown capacity for the next line.
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        flushBuffer();
    }

    @Override // java.io.Writer, java.io.Flushable
    public final void flush() {
        flushBuffer();
    }

    // Each completed line is written to the log separately.
    @Override // java.io.Writer
    public final void write(char[] charArray, int offset, int length) {
        // The newline itself is never appended. Two newlines in a row log nothing for the second,
        // because the buffer is then empty.
        for (int i = 0; i < length; i++) {
            char c = charArray[offset + i];
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }

    public LogWriter() {
        this.tag = "FragmentManager";
    }
}
