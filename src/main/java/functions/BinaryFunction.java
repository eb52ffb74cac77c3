package functions;

import coroutineSingletons.BaseFunction;

/**
 * Maps two untyped arguments to one untyped result.
 */
public interface BinaryFunction extends BaseFunction {
    Object apply2(Object obj, Object obj2);
}
