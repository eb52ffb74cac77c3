/*
 * Carries one string, and equality, hash and text depend on that string alone.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * The case of BasePayload that carries one piece of streamed text.
 */
public final class Chunk extends BasePayload {
    public final String data;

    public Chunk(final String data) {
        this.data = data;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Chunk)) {
            return false;
        }

        final Chunk chunk = (Chunk) other;
        // areEqual is null-safe here, so two chunks whose data is null compare equal.
        if (!Intrinsics.areEqual(this.data, chunk.data))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the data string's own hash, so equal chunks hash the same as their text.
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        return "Chunk(data=" + this.data + ")";
    }
}
