package app.assessment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetch config count. */
suspend fun fetchConfigCount(count: Int) =
    withContext(Dispatchers.IO) { loadFullConfig(count) }
