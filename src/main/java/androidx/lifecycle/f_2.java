// Stands for androidx.lifecycle.DefaultLifecycleObserver: g = onStart, f = onStop.
package androidx.lifecycle;

public interface f_2 extends DefaultLifecycleObserver {
    void f(x_2 owner);

    void g(x_2 owner);

    @Override
    default void onStart(LifecycleOwner owner) {
        g(new x_2(owner));
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        f(new x_2(owner));
    }
}
