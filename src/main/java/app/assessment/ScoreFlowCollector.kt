/*
 * Collects the repository's flow into an AiStreamCollector built with the fragment and the scope,
 * and suspends until the flow completes.
 */
package app.assessment

import app.repository.ResultRepository
import kotlinx.coroutines.CoroutineScope

internal class ScoreFlowCollector(
    private val viewModelStore: ResultRepository,
    private val owner: AssessmentReportFragment
) {
    suspend fun collect(scope: CoroutineScope) {
        viewModelStore.flow().collect(AiStreamCollector(owner, scope))
    }
}
