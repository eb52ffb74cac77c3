package cn.norbevia.mxjpad.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 本地影像记录（表 `photos`）。
 *
 * Columns and their order are those the schema check expects (15 columns, see
 * PhotoDatabase_Impl.onValidateSchema). Three properties carry app-side names for their columns:
 * [folder] is stored as `ownerUserId` (the per-user folder name, also the sub-folder under
 * files/photos/), [displayName] as `fileName`, [isCaptured] as `isAuto`.
 *
 * [saveMode] 0: [filePath] is an absolute file path; 1: [filePath] is a MediaStore content Uri.
 */
@Entity(tableName = "photos")
data class Photo(
    /** Row id; 0 before insert (the insert lets SQLite assign it). */
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val filePath: String,
    @ColumnInfo(name = "ownerUserId")
    val folder: String,
    val saveMode: Int,
    /** Epoch milliseconds. */
    val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "fileName")
    val displayName: String,
    @ColumnInfo(name = "isAuto")
    val isCaptured: Boolean,
    /** Id of the uploaded copy on the server, null until uploaded. */
    val cloudId: Long? = null,
    val cloudUrl: String? = null,
    /** Epoch milliseconds of the upload, null until uploaded. */
    val uploadedAt: Long? = null,
    val uploadStatus: Int = 0,
    val deviceInfo: String? = null,
    val deviceLabel: String? = null,
    val deviceType: String? = null,
    val deviceResolution: String? = null,
)
