/*
 * Keeps the audio setting record in the MuralAudioConfig table: a uuid plus the integer
 * tempo_audio. insert writes or replaces the record, delete removes it by uuid, and deleteAll
 * removes each record in a list within one transaction. get maps the first row returned, or null
 * when the table is empty. Every method first asserts that it is not inside a suspending
 * transaction.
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

import br.app.caseradio.model.MuralAudioConfig;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MuralAudioConfDao_Impl implements MuralAudioConfDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MuralAudioConfig> __insertionAdapterOfMuralAudioConfig;

  private final EntityDeletionOrUpdateAdapter<MuralAudioConfig> __deletionAdapterOfMuralAudioConfig;

  public MuralAudioConfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMuralAudioConfig = new EntityInsertionAdapter<MuralAudioConfig>(__db) {
      @Override
      public String createQuery() {
        // Only two columns: uuid at index 1 and tempo_audio at index 2.
        return "INSERT OR REPLACE INTO `MuralAudioConfig` (`uuid`,`tempo_audio`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MuralAudioConfig value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // tempo_audio is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(2, value.getTempo_audio());
      }
    };
    this.__deletionAdapterOfMuralAudioConfig = new EntityDeletionOrUpdateAdapter<MuralAudioConfig>(__db) {
      @Override
      public String createQuery() {
        // Matching uses uuid alone; a null uuid binds NULL and deletes nothing.
        return "DELETE FROM `MuralAudioConfig` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MuralAudioConfig value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
  }

  @Override
  public void insert(final MuralAudioConfig mac) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a unique-key collision the stored record is replaced, so saving a new tempo_audio under
      // the same uuid overwrites the old value.
      __insertionAdapterOfMuralAudioConfig.insert(mac);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MuralAudioConfig mac) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMuralAudioConfig.handle(mac);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<MuralAudioConfig> mac) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted in turn inside one transaction; a failure rolls back all of them,
      // and an empty list changes nothing.
      __deletionAdapterOfMuralAudioConfig.handleMultiple(mac);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MuralAudioConfig get() {
    // Without ORDER BY, which row comes first, and is returned, is not fixed when more than one
    // row exists.
    final String _sql = "SELECT * FROM MuralAudioConfig";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTempoAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "tempo_audio");
      final MuralAudioConfig _result;
      // Only the first row is mapped; an empty table gives false here and the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final int _tmpTempo_audio;
        // tempo_audio is read without a null check, unlike uuid.
        _tmpTempo_audio = _cursor.getInt(_cursorIndexOfTempoAudio);
        _result = new MuralAudioConfig(_tmpUuid,_tmpTempo_audio);
      } else {
        // Callers must handle null when no setting has been saved.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Both columns are plain types, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
