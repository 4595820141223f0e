/*
 * Keeps Notification rows, each a uuid with its criado text. The constructor compiles an upsert
 * statement and a delete-by-uuid statement. The write methods run these inside transactions on the
 * shared database, and getAll maps every row back to a Notification.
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

import br.app.caseradio.model.Notification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the Notification table, written in the style of Room's generated code (Room's
 * annotation processor is not run in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Upsert keyed on uuid: storing a uuid that is already present replaces its criado, so the
    // table holds one row per uuid.
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Notification` (`uuid`,`criado`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // A null uuid hits the NOT NULL key, which has no default, so the insert throws even under
        // OR REPLACE.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCriado() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCriado());
        }
      }
    };
    // Only uuid is bound. A Notification with a null uuid deletes nothing, since uuid = NULL never
    // matches.
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Notification` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
  }

  @Override
  public List<Notification> getAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite returns it, not sorted by
    // criado.
    final String _sql = "SELECT * FROM notification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCriado = CursorUtil.getColumnIndexOrThrow(_cursor, "criado");
      // Sized from getCount. An empty table gives an empty list.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpCriado;
        if (_cursor.isNull(_cursorIndexOfCriado)) {
          _tmpCriado = null;
        } else {
          _tmpCriado = _cursor.getString(_cursorIndexOfCriado);
        }
        _item = new Notification(_tmpUuid,_tmpCriado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final Notification m) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a uuid that is not in the table changes nothing and does not throw.
      __deletionAdapterOfNotification.handle(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Notification> m) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is deleted inside one transaction. An empty list commits with nothing
      // removed.
      __deletionAdapterOfNotification.handleMultiple(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Notification> m) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written in one transaction, so if any row fails, none of them are kept.
      __insertionAdapterOfNotification.insert(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
