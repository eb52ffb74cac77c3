// Stands for kotlinx.coroutines.Dispatchers (b = IO).
package l5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class g0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private g0_2() {
    }
}
