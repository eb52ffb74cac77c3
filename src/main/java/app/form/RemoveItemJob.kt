/*
 * Flips a consultant's active flag through the API client. On success, it reloads the config
 * screen so the new state shows.
 */
package app.form

import app.api.ApiRepository as ApiClient
import app.api.BeautyConsultant
import app.api.ToggleConsultantActive
import app.ui.ToastHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 切换美容顾问启用状态
suspend fun RemoveItemJob(
    item: BeautyConsultant,
    fragment: ServiceConfigFragment
) {
    // The request sends the negation of the item's current state; for example, an active
    // consultant is sent false.
    val response = withContext(Dispatchers.IO) { ApiClient.ToggleConsultantActive(item.id, !item.isActive) }
    if (response.success) {
        // Success shows no toast; the reload is the only feedback.
        fragment.showLoading()
    } else {
        ToastHelper.showError(response.error ?: "失败")
    }
}

/** The launch block the config screen starts to switch a consultant on or off. */
class RemoveItemJob(val item: BeautyConsultant, val fragment: ServiceConfigFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RemoveItemJob(item, fragment)
}
