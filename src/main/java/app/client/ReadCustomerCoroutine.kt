/*
 * Runs the ClientDeleteCheck call on Dispatchers.IO and hands its data to the callback, which
 * FetchAndDeliver adapts to a callback taking Any?.
 */
package app.client

import app.api.ClientDeleteCheck
import app.api.DeleteCheckData
import app.api.DeleteCheckResponse
import kotlinx.coroutines.withContext

public suspend fun readCustomerCoroutine(customerId: Int, callback: (DeleteCheckData?) -> Unit): Unit {
    val response: DeleteCheckResponse = withContext(kotlinx.coroutines.Dispatchers.IO, ClientDeleteCheck(customerId, null))
    // The callback gets null both on failure and on a success without data, and it is called in
    // every case, without the q() check the other coroutines make.
    val data: DeleteCheckData? = if (response.success) response.data else null
    callback(data)
}

/** The launch block ClientDetailActivity's delete button starts: the delete check, then the callback. */
class FetchAndDeliver(val customerId: Int, val callback: (Any?) -> Any?, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = readCustomerCoroutine(customerId) { callback(it) }
}
