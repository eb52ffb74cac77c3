package app.assessment

import app.api.AssessmentConfigFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetch config count. */
suspend fun fetchConfigCount(count: Int) =
    withContext(Dispatchers.IO) { AssessmentConfigFetcher(count).invoke() }
