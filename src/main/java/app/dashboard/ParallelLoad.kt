/*
 * Starts five dashboard repository loads concurrently in the given scope, then awaits them in a
 * fixed order. Each successful result is written into the view model's state, and the three list
 * results keep at most their first three items. A failed result leaves the earlier value in place,
 * and the loading flag is cleared once all five awaits return.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun DashboardViewModel.parallelLoad(scope: CoroutineScope) {
        val statsDeferred = scope.async { dashboardRepository.loadDashboardStats() }
        val profileDeferred = scope.async { dashboardRepository.loadUserProfile() }
        val clientsDeferred = scope.async { dashboardRepository.loadClientPreview() }
        val sessionsDeferred = scope.async { dashboardRepository.loadSessions() }
        val assessmentsDeferred = scope.async { dashboardRepository.loadPendingAssessments() }

        // 逐个等待，成功就写入 state
        val dashStats = statsDeferred.await()
        if (dashStats.success) {
            dashStats.data?.let { _stats.value = it }
        }

        val profileResult = profileDeferred.await()
        if (profileResult.success) {
            profileResult.data?.let { _profile.value = it }
        }

        val clientsResult = clientsDeferred.await()
        if (clientsResult.success) {
            _clients.value = clientsResult.data.take(3)
        }

        val sessionsResult = sessionsDeferred.await()
        if (sessionsResult.success) {
            _sessions.value = sessionsResult.data.take(3)
        }

        val assessmentsResult = assessmentsDeferred.await()
        if (assessmentsResult.success) {
            _assessments.value = assessmentsResult.data.take(3)
        }

        _isLoading.value = false
}
