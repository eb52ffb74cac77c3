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
    clientNotes: String,
    maxListSize: Int?,
    description: String,
    salesScript: String,
    photos: List<String>
) {
    // A present item means an edit of that client; null means a new client is created.
    val item = editDialogFragment.item as app.api.Client?
    // Empty strings are sent as null rather than as blank values.
    val remark = if (clientNotes.isEmpty()) null else clientNotes
    val expectation = if (salesScript.isEmpty()) null else salesScript

    val response: ClientResponse = if (item != null) {
        withContext(Dispatchers.IO, UpdateClient(item.clientId, clientName, remark, maxListSize, description, expectation, photos, null))
    } else {
        withContext(Dispatchers.IO, CreateClientRequest(clientName, remark, maxListSize, description, expectation, photos, null))
    }
    // The request completes even if the dialog closed meanwhile; its result is then dropped to
    // avoid requireActivity failing on a detached fragment.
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
