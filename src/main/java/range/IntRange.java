// Stands for kotlin.ranges.IntRange (start..endInclusive, step 1 for the callers).
package range;

public class IntRange extends IntProgression {
    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
