// Stands for kotlin.collections.AbstractCollection (its toString lambda compares elements with the collection).
package app.collections;

public abstract class ItemCollection<E> extends kotlin.collections.AbstractCollection<E> {
    protected ItemCollection() {
    }
}
