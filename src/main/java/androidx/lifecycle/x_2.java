// Stands for androidx.lifecycle.LifecycleOwner; wraps the real owner handed to the observer callbacks.
package androidx.lifecycle;

public final class x_2 implements LifecycleOwner {
    public final LifecycleOwner real;

    public x_2(LifecycleOwner real) {
        this.real = real;
    }

    @Override
    public Lifecycle getLifecycle() {
        return real.getLifecycle();
    }
}
