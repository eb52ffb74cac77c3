package functions;

import coroutineSingletons.BaseFunction;

/**
 * Maps three untyped arguments to one untyped result.
 */
public interface TernaryFunction extends BaseFunction {
    Object apply(Object obj, Object obj2, Object obj3);
}
