package app.form

import app.api.ApiClient
import app.api.BeautyConsultant
import app.api.ToggleConsultantActive
import app.ui.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 切换美容顾问启用状态
suspend fun RemoveItemJob(
    item: BeautyConsultant,
    fragment: ServiceConfigFragment
) {
    // Sends the negated current flag; on success the fragment shows its loading state, otherwise
    // an error toast.
    val response = withContext(Dispatchers.IO) { ApiClient.ToggleConsultantActive(item.id, !item.isActive) }
    if (response.success) {
        fragment.showLoading()
    } else {
        ToastHelper.showError(response.error ?: "失败")
    }
}
