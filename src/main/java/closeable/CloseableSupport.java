// Stands for kotlin.io.CloseableKt.closeFinally (Kotlin's use {} helper).
package closeable;

public final class CloseableSupport {
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
