// Stands for kotlin.ranges.IntProgressionIterator; same as ranges.IndexIterator under another name.
package ranges;

public class IntIterator extends IndexIterator {
    public IntIterator(kotlin.collections.IntIterator delegate) {
        // Adds nothing; all behaviour is IndexIterator's.
        super(delegate);
    }
}
