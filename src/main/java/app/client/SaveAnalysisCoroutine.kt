/*
 * Saves the client edit form: it updates the client when the dialog already holds one, and
 * otherwise creates a new one. The network call runs on the IO dispatcher, and the response is
 * then handed to the UI thread through RunnableWrapper. The class wraps the same call as a suspend
 * function value that takes a CoroutineScope.
 */
package app.client

import app.api.ClientResponse
import app.api.CreateClientRequest
import app.api.UpdateClient
import app.jalteren.EditDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

suspend fun SaveAnalysisCoroutine(
    editDialogFragment: EditDialogFragment,
    clientName: String,
    phone: String,
    age: Int?,
    gender: String,
    notes: String,
    tags: List<String>
) {
    val item = editDialogFragment.item as app.api.Client?
    val phoneOrNull = if (phone.isEmpty()) null else phone
    val notesOrNull = if (notes.isEmpty()) null else notes

    // A non-null item means edit mode and uses its clientId; null means a new client is created.
    val response: ClientResponse = if (item != null) {
        withContext(Dispatchers.IO, UpdateClient(item.clientId, clientName, phoneOrNull, age, gender, notesOrNull, tags, null))
    } else {
        withContext(Dispatchers.IO, CreateClientRequest(clientName, phoneOrNull, age, gender, notesOrNull, tags, null))
    }
    // If the dialog was detached during the request, the response is dropped, since
    // requireActivity() would throw.
    if (!editDialogFragment.isAdded) return
    editDialogFragment.requireActivity().runOnUiThread(app.dialog.RunnableWrapper(editDialogFragment, 13, response))
}

/** The save block ClientFormClickListener launches with the checked form fields. */
class SaveAnalysisCoroutine(
    val dialog: EditDialogFragment, val name: String, val phone: String, val age: Int?, val gender: String,
    val remark: String, val tags: List<String>, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SaveAnalysisCoroutine(dialog, name, phone, age, gender, remark, tags)
}
