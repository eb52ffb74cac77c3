/*
 * Holds the workbench's LiveData and fetches its data through DashboardRepository, whose io helper
 * moves each backend call onto Dispatchers.IO. load is the entry point: it sets the loading flag,
 * then starts parallelLoad in viewModelScope, so the work is cancelled when the view model is
 * cleared. The fragment observes the public fields, including the underscore-named lists,
 * directly.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient.run as call
import app.api.AssessmentListCall
import app.api.AssessmentListResponse
import app.api.ClientFragment
import app.api.ClientsResponse
import app.api.DashboardStats
import app.api.DashboardStatsRequest
import app.api.DashboardStatsResponse
import app.api.DashboardTodayFetch
import app.api.ProfileCall
import app.api.ServiceStatsResponse
import app.api.UserProfile
import app.api.UserProfileResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A list load's outcome as ParallelLoad reads it. */
class ListResult(@JvmField val success: Boolean, @JvmField val data: List<Any?>)

/** The workbench's five backend loads. */
class DashboardRepository {
    suspend fun loadDashboardStats(): DashboardStatsResponse = io { call(DashboardStatsRequest(null)) }
    suspend fun loadUserProfile(): UserProfileResponse = io { call(ProfileCall(null)) }
    /**
     * Asks for three clients in active_desc order to fill the recent list.
     */
    suspend fun loadClientPreview(): ClientsResponse = io { call(ClientFragment(3, "active_desc", null)) }

    /** Today's and this month's service totals, as the session rows of the workbench. */
    suspend fun loadSessions(): ListResult = io {
        val r = call<ServiceStatsResponse>(DashboardTodayFetch(null))
        // listOfNotNull skips a missing today or month block, so the list holds zero to two
        // entries. A null data yields an empty list, while success is still passed on.
        ListResult(r.success, listOfNotNull(r.data?.today, r.data?.month))
    }

    suspend fun loadPendingAssessments(): AssessmentListResponse = io { call(AssessmentListCall(1, 3, null)) }

    /**
     * Runs block on Dispatchers.IO and returns its result to the calling coroutine.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }
}

/** Workbench state: figures, greeting profile and the three recent lists. */
class DashboardViewModel : ViewModel() {
    val dashboardRepository = DashboardRepository()
    val _stats = MutableLiveData<DashboardStats>()
    val _profile = MutableLiveData<UserProfile>()
    /**
     * These lists start empty, so observers receive an empty list rather than no value before the
     * first load.
     */
    val _clients = MutableLiveData<List<Any?>>(emptyList())
    val _sessions = MutableLiveData<List<Any?>>(emptyList())
    val _assessments = MutableLiveData<List<Any?>>(emptyList())
    val _isLoading = MutableLiveData(false)
    val stats: LiveData<DashboardStats> get() = _stats
    val profile: LiveData<UserProfile> get() = _profile
    val isLoading: LiveData<Boolean> get() = _isLoading

    fun load() {
        // A second call while a load is running is dropped, not queued.
        if (_isLoading.value == true) return
        _isLoading.value = true
        viewModelScope.launch { parallelLoad(this) }
    }
}
