package app.form

import app.api.ApiRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// The save blocks SaveClickListener starts from the config edit dialog: each creates the entry, or
// updates it when the dialog was opened for one, and hands the reply to EditDialogFragment.handleResult.

/** Category: POST /api/services/categories, or PUT .../categories/{id}. */
class SaveServiceCoroutine(val fragment: EditDialogFragment, val name: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Fragment state is read here, before the switch to IO, so the request uses the values
        // held at save time.
        val category = fragment.category
        val response = withContext(Dispatchers.IO) {
            // A null category means the dialog was opened to create one.
            if (category == null) ApiRepository.createCategory(name) else ApiRepository.updateCategory(category.id, name)
        }
        // Runs back on the calling context once the IO block returns. An exception from the
        // request skips it.
        EditDialogFragment.handleResult(fragment, response)
    }
}

/** Service item: POST /api/services/items, or PUT .../items/{id} with the same fields. */
class CreateServiceCoroutine(
    val fragment: EditDialogFragment, val categoryId: Int, val name: String, val basePrice: Double, val description: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val project = fragment.project
        val response = withContext(Dispatchers.IO) {
            if (project == null) {
                ApiRepository.createItem(categoryId, name, basePrice, description)
            } else {
                // The update body always carries all four keys; a null description is sent as "".
                val body = JSONObject().put("categoryId", categoryId).put("name", name).put("basePrice", basePrice)
                    .put("description", description ?: "")
                ApiRepository.updateItem(project.id, body)
            }
        }
        EditDialogFragment.handleResult(fragment, response)
    }
}

/** Consultant: POST /api/services/beauty-consultants, or PUT .../{id} with the status the tabs show. */
class FetchServiceCoroutine(val fragment: EditDialogFragment, val name: String, val phone: String?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val staff = fragment.staff
        // The status goes only with an update; a create sends name and phone alone.
        val active = fragment.active
        val response = withContext(Dispatchers.IO) {
            if (staff == null) ApiRepository.createConsultant(name, phone)
            else ApiRepository.updateConsultant(staff.id, active, name, phone)
        }
        EditDialogFragment.handleResult(fragment, response)
    }
}
