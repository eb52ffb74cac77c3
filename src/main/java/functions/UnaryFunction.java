package functions;

import coroutineSingletons.BaseFunction;

/**
 * Maps one untyped argument to one untyped result.
 */
public interface UnaryFunction extends BaseFunction {
    Object apply(Object o);
}
