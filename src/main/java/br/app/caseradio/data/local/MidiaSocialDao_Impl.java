/*
 * Stores the social-media link record in the MidiaSocial table and reads it back as one object.
 * insert writes or replaces a single record. delete removes one record by uuid, and deleteAll
 * removes each record in a given list, all within one transaction. get maps only the first row the
 * query returns, or returns null when the table is empty, so the code treats the table as holding
 * at most one meaningful row. Each write opens and commits its own transaction on the shared
 * database.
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

import br.app.caseradio.model.MidiaSocial;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MidiaSocialDao_Impl implements MidiaSocialDao {
  // Database handle shared by both write adapters and by get.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MidiaSocial> __insertionAdapterOfMidiaSocial;

  private final EntityDeletionOrUpdateAdapter<MidiaSocial> __deletionAdapterOfMidiaSocial;

  public MidiaSocialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMidiaSocial = new EntityInsertionAdapter<MidiaSocial>(__db) {
      @Override
      public String createQuery() {
        // Seven columns are bound by position 1 to 7 in exactly this order; bind below must follow
        // the same sequence.
        return "INSERT OR REPLACE INTO `MidiaSocial` (`uuid`,`face_book`,`twitter`,`instagram`,`youtube`,`whats_app`,`telegram`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MidiaSocial value) {
        // Every field here is a nullable string, so each one is bound as SQL NULL when its getter
        // returns null.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getFace_book() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFace_book());
        }
        if (value.getTwitter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTwitter());
        }
        if (value.getInstagram() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInstagram());
        }
        if (value.getYoutube() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getYoutube());
        }
        if (value.getWhats_app() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWhats_app());
        }
        if (value.getTelegram() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelegram());
        }
      }
    };
    // Deletion matches on uuid only; the six link fields of the passed object play no part.
    this.__deletionAdapterOfMidiaSocial = new EntityDeletionOrUpdateAdapter<MidiaSocial>(__db) {
      @Override
      public String createQuery() {
        // A null uuid binds NULL, which `uuid = ?` never matches, so that call deletes nothing.
        return "DELETE FROM `MidiaSocial` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MidiaSocial value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
  }

  @Override
  public void insert(final MidiaSocial ms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A record colliding on a unique key replaces the stored one, so repeated inserts of the
      // same uuid update rather than duplicate.
      __insertionAdapterOfMidiaSocial.insert(ms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MidiaSocial ms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of removed rows is not returned, so deleting an absent record gives no signal.
      __deletionAdapterOfMidiaSocial.handle(ms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<MidiaSocial> ms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per list element inside this single transaction; if
      // one throws, earlier deletes roll back. An empty list commits a transaction that changes
      // nothing.
      __deletionAdapterOfMidiaSocial.handleMultiple(ms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MidiaSocial get() {
    // There is no ORDER BY or LIMIT, so with several rows stored, which row comes first, and is
    // returned, is not fixed.
    final String _sql = "SELECT * FROM MidiaSocial";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once; a missing column makes getColumnIndexOrThrow
      // throw before any row is read.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFaceBook = CursorUtil.getColumnIndexOrThrow(_cursor, "face_book");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
      final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
      final int _cursorIndexOfYoutube = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube");
      final int _cursorIndexOfWhatsApp = CursorUtil.getColumnIndexOrThrow(_cursor, "whats_app");
      final int _cursorIndexOfTelegram = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram");
      final MidiaSocial _result;
      // moveToFirst is false on an empty cursor, which selects the null result; any rows after the
      // first are never read.
      if(_cursor.moveToFirst()) {
        final String _tmpUuid;
        // NULL columns become null fields; isNull is tested before getString for each of the seven
        // columns.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpFace_book;
        if (_cursor.isNull(_cursorIndexOfFaceBook)) {
          _tmpFace_book = null;
        } else {
          _tmpFace_book = _cursor.getString(_cursorIndexOfFaceBook);
        }
        final String _tmpTwitter;
        if (_cursor.isNull(_cursorIndexOfTwitter)) {
          _tmpTwitter = null;
        } else {
          _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
        }
        final String _tmpInstagram;
        if (_cursor.isNull(_cursorIndexOfInstagram)) {
          _tmpInstagram = null;
        } else {
          _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
        }
        final String _tmpYoutube;
        if (_cursor.isNull(_cursorIndexOfYoutube)) {
          _tmpYoutube = null;
        } else {
          _tmpYoutube = _cursor.getString(_cursorIndexOfYoutube);
        }
        final String _tmpWhats_app;
        if (_cursor.isNull(_cursorIndexOfWhatsApp)) {
          _tmpWhats_app = null;
        } else {
          _tmpWhats_app = _cursor.getString(_cursorIndexOfWhatsApp);
        }
        final String _tmpTelegram;
        if (_cursor.isNull(_cursorIndexOfTelegram)) {
          _tmpTelegram = null;
        } else {
          _tmpTelegram = _cursor.getString(_cursorIndexOfTelegram);
        }
        // Constructor arguments follow MidiaSocial's parameter order, matching the column list of
        // the insert.
        _result = new MidiaSocial(_tmpUuid,_tmpFace_book,_tmpTwitter,_tmpInstagram,_tmpYoutube,_tmpWhats_app,_tmpTelegram);
      } else {
        // Callers receive null, not an empty object, when no record has been stored.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // All seven columns are strings, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
