// Stands for kotlin.ranges.IntRange (final in the stdlib) as a delimited range of a string; wraps the real one.
package app.regex;

public final class Delimiter {
    public final kotlin.ranges.IntRange range;

    public Delimiter(kotlin.ranges.IntRange range) {
        this.range = range;
    }
}
