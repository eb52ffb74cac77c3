package functions;

import coroutineSingletons.BaseFunction;

/**
 * Marker type with no methods; it only tags a BaseFunction kind.
 */
public interface ResultMarker extends BaseFunction {
}
