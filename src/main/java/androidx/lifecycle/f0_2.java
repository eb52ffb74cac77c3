// Stands for androidx.lifecycle.MutableLiveData (R8-renamed members).
package androidx.lifecycle;

public class f0_2<T> extends MutableLiveData<T> {
    public f0_2() {
        super();
    }

    /**
     * Starts with the value already set, so d() returns it before any f call. The no-argument
     * constructor leaves the value null until it is set.
     */
    public f0_2(T value) {
        super(value);
    }

    /** getValue */
    public final T d() {
        return getValue();
    }

    /** setValue */
    public final void f(T value) {
        setValue(value);
    }

    /** observe(owner, observer) */
    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
