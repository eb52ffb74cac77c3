package cn.norbevia.mxjpad.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * 本地影像数据库（schema version 5）。
 *
 * Tables: `photos` ([Photo]) and `pending_cloud_deletes` (cloud photo ids whose server-side delete
 * is still to be sent; no code here reads or writes it, so it has no entity class and is created
 * and validated by [PhotoDatabase_Impl] only).
 *
 * There is no Room annotation processor in this build: [Room.databaseBuilder] loads the
 * hand-written [PhotoDatabase_Impl] by its conventional name.
 */
@Database(entities = [Photo::class], version = PhotoDatabase.VERSION, exportSchema = false)
abstract class PhotoDatabase : RoomDatabase() {

    abstract fun photoDao(): PhotoDao

    companion object {
        const val VERSION = 5
        const val NAME = "mxjpad_photos.db"

        @Volatile
        private var instance: PhotoDatabase? = null

        /** The process-wide database, opened on first use. */
        @JvmStatic
        fun getInstance(context: Context): PhotoDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    PhotoDatabase::class.java,
                    NAME
                ).build().also { instance = it }
            }
    }
}
