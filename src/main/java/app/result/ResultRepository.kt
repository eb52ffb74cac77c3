package app.result

import kotlinx.coroutines.flow.Flow

/** Ids of assessments whose results changed; the report screen reloads when its own id comes by. */
interface ResultRepository {
    fun resultUpdates(): Flow<Int>
}
