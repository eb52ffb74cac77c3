package app.client

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs one of app.api's compiled request classes (a suspend lambda seen as a plain Function2 of
 * scope and continuation) on [context] and returns what it returns.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> withContext(context: CoroutineContext, request: Function2<*, *, *>): T =
    kotlinx.coroutines.withContext(context) {
        // The request may return COROUTINE_SUSPENDED and resume cont later; any other return value
        // is the result itself.
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> (request as Function2<Any?, Any?, Any?>).invoke(this, cont) } as T
    }
