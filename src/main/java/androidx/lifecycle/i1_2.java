// Stands for androidx.lifecycle.ViewModelStoreOwner.
package androidx.lifecycle;

/**
 * Adds nothing to ViewModelStoreOwner.
 */
public interface i1_2 extends ViewModelStoreOwner {
}
