// Stands for kotlin.collections.MapsKt.mapOf(vararg Pair); the pairs come as coroutineSingletons.DialogInfo (kotlin.Pair).
package app.util;

import coroutineSingletons.DialogInfo;
import java.util.Map;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Map mapOf(DialogInfo... pairs) {
        kotlin.Pair[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i].toPair();
        }
        return kotlin.collections.MapsKt.mapOf(real);
    }
}
