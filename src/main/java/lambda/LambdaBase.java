// Stands for kotlin.jvm.internal.Lambda.
package lambda;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    /**
     * arity is the parameter count the Kotlin runtime reports, e.g. 1 for a one-argument lambda.
     */
    public LambdaBase(int arity) {
        super(arity);
    }
}
