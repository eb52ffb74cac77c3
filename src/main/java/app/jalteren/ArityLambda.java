/*
 * Offers four shared Function0 singletons, created once in the static initializer, and invoking
 * any of them yields the same s4.k_2.a value.
 */
package app.jalteren;

public final class ArityLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    /**
     * The four fields differ only in the constructor argument, which has no effect, so they behave
     * the same.
     */
    public static final app.jalteren.ArityLambda oneArg;
    public static final app.jalteren.ArityLambda threeArg;
    public static final app.jalteren.ArityLambda twoArg;
    public static final app.jalteren.ArityLambda zeroArg;

    static {
        app.jalteren.ArityLambda arityLambda = new app.jalteren.ArityLambda(0);
        zeroArg = arityLambda;
        app.jalteren.ArityLambda arityLambda2 = new app.jalteren.ArityLambda(1);
        oneArg = arityLambda2;
        app.jalteren.ArityLambda arityLambda3 = new app.jalteren.ArityLambda(2);
        twoArg = arityLambda3;
        app.jalteren.ArityLambda arityLambda4 = new app.jalteren.ArityLambda(3);
        threeArg = arityLambda4;
    }

    // The argument is ignored; every instance is a no-op returning Unit.
    public ArityLambda(int arity) {
        // Every instance reports arity 0 to the Kotlin Lambda base, whatever value was passed.
        super(0);
    }

    @Override
    public final java.lang.Object invoke() {
        return s4.k_2.a;
    }
}
