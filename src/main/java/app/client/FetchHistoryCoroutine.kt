/*
 * Fetches a client's service records by running a ServiceRecordsLoader with the fixed arguments 1
 * and 20 on the IO dispatcher.
 */
package app.client

import app.api.ServiceRecordsLoader
import app.api.ServiceRecordsResponse
import kotlinx.coroutines.Dispatchers

suspend fun FetchHistoryCoroutine(clientId: Int): ServiceRecordsResponse =
    withContext(Dispatchers.IO, ServiceRecordsLoader(1, 20, clientId, null))
