/*
 * Sends a request for a config list row, chosen by the row's runtime type, and reports the
 * outcome, with a class wrapper that lets a coroutine launcher run it. The call runs on the IO
 * dispatcher. On success the function shows a toast and asks the fragment to reload through
 * showLoading. On failure it shows an error toast.
 */
package app.form

import app.api.ApiRepository as ApiClient
import app.api.FetchServiceCategory
import app.api.FetchServiceItem
import app.api.GetBeautyConsultant
import app.ui.ToastHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 删除异步任务
suspend fun DeleteTaskJob(
    item: FormItemBase,
    fragment: ServiceConfigFragment
) {
    // Only category, service item and consultant rows send a request; any other row returns at
    // once and shows no toast.
    val response = when (item) {
        is CategoryItem -> {
            val id = item.data.id
            withContext(Dispatchers.IO) { ApiClient.FetchServiceCategory(id) }
        }
        is ItemEntry -> {
            val id = item.data.id
            withContext(Dispatchers.IO) { ApiClient.FetchServiceItem(id) }
        }
        is ConsultantItem -> {
            val id = item.data.id
            withContext(Dispatchers.IO) { ApiClient.GetBeautyConsultant(id) }
        }
        else -> return
    }
    if (response.success) {
        ToastHelper.showSuccess("已删除")
        // Reloading fetches all three lists again, so the screen reflects the deletion.
        fragment.showLoading()
    } else {
        // The error text prefers the response's error, then its message, then a fixed fallback.
        ToastHelper.showError(response.error ?: response.message ?: "删除失败")
    }
}

/** The launch block DeferredAction starts once a delete is confirmed. */
class DeleteTaskJob(val item: FormItemBase, val fragment: ServiceConfigFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The launch scope is ignored, so the work runs in the coroutine that calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = DeleteTaskJob(item, fragment)
}
