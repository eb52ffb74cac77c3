package cn.norbevia.mxjpad.storage

import androidx.room.Dao
import androidx.room.Insert

/**
 * Access to the `photos` table. Implemented by the hand-written [PhotoDao_Impl] (this build has no
 * Room annotation processor; the annotations document what the generated code would do).
 */
@Dao
interface PhotoDao {
    /** Inserts [photo] (an [Photo.id] of 0 lets SQLite assign one) and returns the new row id. */
    @Insert
    suspend fun insert(photo: Photo): Long
}
