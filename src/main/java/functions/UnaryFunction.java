package functions;

import coroutineSingletons.BaseFunction;

/**
 * Maps one untyped argument to one untyped result.
 */
public interface UnaryFunction extends BaseFunction {
    Object apply(Object o);

    /** apply, under the name the capture screen uses for UvcCameraController's statusReporter. */
    default void report(Object message) {
        apply(message);
    }
}
