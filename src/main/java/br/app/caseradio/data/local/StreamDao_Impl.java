/*
 * Stores and reads Stream rows, each holding a uuid and audio and video stream columns, through
 * Room. The constructor builds one insert-or-replace adapter and one delete-by-uuid adapter;
 * insert, delete and deleteAll reuse them, each in its own transaction. get reads a single row
 * through a pooled statement, which it releases together with the cursor in a finally block.
 */
package br.app.caseradio.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.app.caseradio.model.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the Stream table, written in the style of Room's generated code (Room's
 * annotation processor is not run in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamDao_Impl implements StreamDao {
  private final RoomDatabase __db;

  // Because of OR REPLACE, inserting a Stream whose uuid is already stored overwrites that row, so
  // insert also serves as an update.
  private final EntityInsertionAdapter<Stream> __insertionAdapterOfStream;

  // Binds only the uuid; a null uuid binds NULL and so matches no row.
  private final EntityDeletionOrUpdateAdapter<Stream> __deletionAdapterOfStream;

  public StreamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStream = new EntityInsertionAdapter<Stream>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes positions 1 to 3 used in bind below.
        return "INSERT OR REPLACE INTO `Stream` (`uuid`,`audio_stream`,`video_stream`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stream value) {
        // Null fields are stored as SQL NULL through bindNull.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getAudio_stream() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAudio_stream());
        }
        if (value.getVideo_stream() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideo_stream());
        }
      }
    };
    this.__deletionAdapterOfStream = new EntityDeletionOrUpdateAdapter<Stream>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Stream` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stream value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
  }

  @Override
  public Stream get() {
    // Without ORDER BY, when there are several rows the one returned is whichever SQLite yields
    // first.
    final String _sql = "SELECT * FROM stream limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The indexes are resolved before the cursor moves, so a table missing any of these columns
      // throws IllegalArgumentException even when it has no rows.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfAudioStream = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_stream");
      final int _cursorIndexOfVideoStream = CursorUtil.getColumnIndexOrThrow(_cursor, "video_stream");
      final Stream _result;
      // An empty table returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        // NULL columns come back as null fields.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpAudioStream;
        if (_cursor.isNull(_cursorIndexOfAudioStream)) {
          _tmpAudioStream = null;
        } else {
          _tmpAudioStream = _cursor.getString(_cursorIndexOfAudioStream);
        }
        final String _tmpVideoStream;
        if (_cursor.isNull(_cursorIndexOfVideoStream)) {
          _tmpVideoStream = null;
        } else {
          _tmpVideoStream = _cursor.getString(_cursorIndexOfVideoStream);
        }
        _result = new Stream(_tmpUuid,_tmpAudioStream,_tmpVideoStream);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Stream stream) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the success flag is never set and endTransaction rolls the write
      // back.
      __insertionAdapterOfStream.insert(stream);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Stream stream) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Stream with no matching uuid is a no-op, not an error.
      __deletionAdapterOfStream.handle(stream);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Stream> stream) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its own uuid, all inside the one transaction.
      __deletionAdapterOfStream.handleMultiple(stream);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column is a string, so no type converters are required.
    return Collections.emptyList();
  }
}
