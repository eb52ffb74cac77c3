// Stands for kotlinx.coroutines.ChildHandle.
package l5;

public interface k_2 extends kotlinx.coroutines.ChildHandle {
    /**
     * Narrows getParent: implementers must return a parent that is an x0_2.
     */
    @Override
    x0_2 getParent();
}
