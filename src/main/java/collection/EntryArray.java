// Stands for androidx.collection.SparseArrayCompat. Its values/size fields are synthetic (not visible to
// Java), so "array" and "size" here mirror them (values in key order) after each put/append/clear.
package collection;

public final class EntryArray extends androidx.collection.SparseArrayCompat<Object> {
    public Object[] array = new Object[0];
    public int size;

    public EntryArray() {
        super(10);
    }

    private void sync() {
        int n = size();
        Object[] copy = new Object[n];
        for (int i = 0; i < n; i++) {
            copy[i] = valueAt(i);
        }
        array = copy;
        size = n;
    }

    @Override
    public void put(int key, Object value) {
        super.put(key, value);
        sync();
    }

    @Override
    public void append(int key, Object value) {
        super.append(key, value);
        sync();
    }

    @Override
    public void clear() {
        super.clear();
        sync();
    }
}
