/*
 * Reads and writes Banner rows. The constructor compiles an upsert adapter and a delete-by-uuid
 * adapter once. Each write method wraps one adapter call in its own transaction on the shared
 * database. getAll maps every row back to a Banner and keeps SQL NULL as a null field. The INSERT
 * column list, the bind indexes and the Banner constructor call must stay in the same order.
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

import br.app.caseradio.model.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the Banner table, written in the style of Room's generated code (Room's
 * annotation processor is not run in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDao_Impl implements BannerDao {
  // The database this DAO was built with; every statement and transaction here goes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Banner> __insertionAdapterOfBanner;

  private final EntityDeletionOrUpdateAdapter<Banner> __deletionAdapterOfBanner;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes insert an upsert keyed on uuid. A banner whose uuid is already stored
    // deletes the old row and writes the new one. Two list entries with the same uuid leave only
    // the later one.
    this.__insertionAdapterOfBanner = new EntityInsertionAdapter<Banner>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Banner` (`uuid`,`descricao`,`url`,`limite`,`link`,`criado`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Banner value) {
        // Bind indexes start at 1 and follow the column list in createQuery. A null uuid hits the
        // NOT NULL key, which has no default, so SQLite aborts the statement with an exception
        // even under OR REPLACE.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getDescricao() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescricao());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getLimite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLimite());
        }
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getCriado() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCriado());
        }
      }
    };
    // Matches on uuid alone, so the other fields of the passed Banner play no part. A null uuid
    // binds NULL, and uuid = NULL is never true, so nothing is deleted.
    this.__deletionAdapterOfBanner = new EntityDeletionOrUpdateAdapter<Banner>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Banner` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Banner value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
  }

  @Override
  public List<Banner> getAll() {
    // No ORDER BY: rows come back in no guaranteed order.
    final String _sql = "SELECT * FROM banner";
    // The query takes no arguments. The pooled statement is released in the finally block after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks one of them.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLimite = CursorUtil.getColumnIndexOrThrow(_cursor, "limite");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfCriado = CursorUtil.getColumnIndexOrThrow(_cursor, "criado");
      // getCount sizes the list up front. An empty table gives an empty list, never null.
      final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Banner _item;
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpDescricao;
        if (_cursor.isNull(_cursorIndexOfDescricao)) {
          _tmpDescricao = null;
        } else {
          _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpLimite;
        if (_cursor.isNull(_cursorIndexOfLimite)) {
          _tmpLimite = null;
        } else {
          _tmpLimite = _cursor.getString(_cursorIndexOfLimite);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final String _tmpCriado;
        if (_cursor.isNull(_cursorIndexOfCriado)) {
          _tmpCriado = null;
        } else {
          _tmpCriado = _cursor.getString(_cursorIndexOfCriado);
        }
        _item = new Banner(_tmpUuid,_tmpDescricao,_tmpUrl,_tmpLimite,_tmpLink,_tmpCriado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final Banner banner) {
    __db.assertNotSuspendingTransaction();
    // handle runs one DELETE. A banner that is not in the table changes no row and raises no
    // error.
    __db.beginTransaction();
    try {
      __deletionAdapterOfBanner.handle(banner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Banner> banner) {
    __db.assertNotSuspendingTransaction();
    // handleMultiple runs the same compiled statement once per element. Inside the transaction,
    // either every delete commits or, if one throws, none does. An empty list commits without
    // deleting anything.
    __db.beginTransaction();
    try {
      __deletionAdapterOfBanner.handleMultiple(banner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Banner> banner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway through leaves the
      // table as it was.
      __insertionAdapterOfBanner.insert(banner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No TypeConverter is needed because every column is plain TEXT.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
