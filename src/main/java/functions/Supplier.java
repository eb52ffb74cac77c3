package functions;

import coroutineSingletons.BaseFunction;

/**
 * Supplies a value with no input; the result may be any object.
 */
public interface Supplier extends BaseFunction {
    Object get();
}
