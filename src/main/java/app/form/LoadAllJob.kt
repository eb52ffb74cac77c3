/*
 * Reloads the config screen's categories, service items and consultants by starting all three
 * requests at once inside one coroutine scope and then awaiting each. Each list is replaced only
 * when its own response succeeds, so a failed request leaves that list's previous contents in
 * place. Once all three results are in, the loading view is hidden and the list is redrawn.
 */
package app.form

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// 加载所有
// Load categories, services, and consultants in parallel using coroutines
suspend fun ServiceConfigFragment.LoadAllJob() = coroutineScope {
    val categoriesDeferred = async { WarmupJob() }
    val servicesDeferred = async { PreloadJob() }
    val consultantsDeferred = async { ClearCacheJob() }
    // The awaits run one after another, but the requests already overlap. If any child throws,
    // coroutineScope cancels the others and rethrows.
    val categoriesResponse = categoriesDeferred.await()
    val servicesResponse = servicesDeferred.await()
    val consultantsResponse = consultantsDeferred.await()
    if (categoriesResponse.success) {
        categories.clear()
        categories.addAll(categoriesResponse.data)
    }
    if (servicesResponse.success) {
        projects.clear()
        projects.addAll(servicesResponse.data)
    }
    if (consultantsResponse.success) {
        consultants.clear()
        consultants.addAll(consultantsResponse.data)
    }
    // The lists are updated even when the fragment is detached; only the view work is skipped.
    if (!isAttached()) return@coroutineScope
    loadingView.visibility = View.GONE
    refreshList()
}

/** The launch block ServiceConfigFragment.showLoading starts. */
class LoadAllJob(val fragment: ServiceConfigFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.LoadAllJob()
}
