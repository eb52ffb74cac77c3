package app.assessment

import app.api.FetchAssessmentConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Load assessment configs. */
suspend fun loadAssessmentConfigs() =
    withContext(Dispatchers.IO) { FetchAssessmentConfigs().invoke() }
