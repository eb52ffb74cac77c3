// Stands for kotlin.ranges.IntProgressionIterator; same as ranges.IntIterator under another name.
package util.ranges;

/**
 * Adds nothing. It only lets the delegate iterator go where this package's type is expected.
 */
public class IntIterator extends ranges.IntIterator {
    public IntIterator(kotlin.collections.IntIterator delegate) {
        super(delegate);
    }
}
