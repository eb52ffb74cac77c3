package cn.norbevia.mxjpad.storage;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Hand-written the way Room 2.6.1's annotation processor would generate it for {@link PhotoDao}
 * (there is no processor in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDao_Impl implements PhotoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto;

  public PhotoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `photos` (`id`,`filePath`,`ownerUserId`,`saveMode`,`createdAt`,`fileName`,`isAuto`,`cloudId`,`cloudUrl`,`uploadedAt`,`uploadStatus`,`deviceInfo`,`deviceLabel`,`deviceType`,`deviceResolution`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Photo entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getFilePath());
        statement.bindString(3, entity.getFolder());
        statement.bindLong(4, entity.getSaveMode());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindString(6, entity.getDisplayName());
        final int _tmp = entity.isCaptured() ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.getCloudId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCloudId());
        }
        if (entity.getCloudUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCloudUrl());
        }
        if (entity.getUploadedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getUploadedAt());
        }
        statement.bindLong(11, entity.getUploadStatus());
        if (entity.getDeviceInfo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDeviceInfo());
        }
        if (entity.getDeviceLabel() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDeviceLabel());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDeviceType());
        }
        if (entity.getDeviceResolution() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDeviceResolution());
        }
      }
    };
  }

  @Override
  public Object insert(final Photo photo, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPhoto.insertAndReturnId(photo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
