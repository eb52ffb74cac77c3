// Stands for kotlin.jvm.internal.Lambda (base class of compiled Kotlin lambdas); fixed to Object results so
// that raw subclasses that also implement the app's function interfaces see one kotlin.Function type.
package app.util;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
