package app.assessment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Load assessment configs. */
suspend fun loadAssessmentConfigs() =
    withContext(Dispatchers.IO) { loadConfigList() }
