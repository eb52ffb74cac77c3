/*
 * Holds an asynchronous Handler for the main looper, created once when the object initializes. Any
 * Throwable during creation leaves holder null instead of breaking initialization.
 */
package ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    private val holder: HandlerWrapper? =
        try {
            HandlerWrapper(createHandler(Looper.getMainLooper()))
        } catch (e: Throwable) {
            null
        }

    fun createHandler(looper: Looper): Handler {
        // On API 28+, createAsync is static, so the reflective invoke passes null as the receiver.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28+: 使用 createAsync 创建异步 Handler
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // API < 28: 使用反射将异步标志设为 true
            try {
                // Only NoSuchMethodException is caught here; other reflection errors propagate up
                // and leave holder set to null.
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType // async flag
                    )
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // 如果连这个构造函数都找不到，回退到普通构造函数
                Handler(looper)
            }
        }
    }
}
