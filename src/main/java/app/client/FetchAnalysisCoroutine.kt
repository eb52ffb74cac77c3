/*
 * Fetches a client's photo data by running a ClientPhotosLoader for that id through withContext on
 * the IO dispatcher.
 */
package app.client

import app.api.ClientPhotosLoader
import app.api.ClientPhotosResponse
import kotlinx.coroutines.Dispatchers

suspend fun FetchAnalysisCoroutine(clientId: Int): ClientPhotosResponse =
    withContext(Dispatchers.IO, ClientPhotosLoader(clientId, null))
