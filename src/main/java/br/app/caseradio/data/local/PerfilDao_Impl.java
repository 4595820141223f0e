/*
 * Reads and writes the local Perfil record through two insert adapters that differ only in how
 * they handle conflicts. The suspend insert uses IGNORE and returns the new row id, while the
 * blocking insertAll uses REPLACE and blocks the calling thread. get reads one row. deleteAll
 * empties the table with a DELETE statement compiled once and reused. The three suspend members
 * take a Continuation, so Kotlin callers await their result.
 */
package br.app.caseradio.data.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.app.caseradio.model.Perfil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the Perfil table, written in the style of Room's generated code (Room's annotation
 * processor is not run in this build). The suspend members run through CoroutinesRoom, off the
 * caller's thread. id is generated: an id of 0 is written as NULL, so SQLite picks the next one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PerfilDao_Impl implements PerfilDao {
  private final RoomDatabase __db;

  // Backs insert. With OR IGNORE, a row whose id already exists is left as it was.
  private final EntityInsertionAdapter<Perfil> __insertionAdapterOfPerfil;

  // Backs insertAll. With OR REPLACE, a stored row with the same id is deleted and rewritten.
  private final EntityInsertionAdapter<Perfil> __insertionAdapterOfPerfil_1;

  // One compiled DELETE shared by all deleteAll calls. Each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PerfilDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPerfil = new EntityInsertionAdapter<Perfil>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, and SQLite then assigns the next id. On a
        // table that never held a row, a Perfil with id 0 gets id 1. A Perfil with id 5 is stored
        // as 5 unless row 5 already exists. AUTOINCREMENT does not reuse ids, so after deleteAll
        // empties a table that reached id 3, the next id is 4.
        return "INSERT OR IGNORE INTO `Perfil` (`id`,`usercode`,`bairo`,`cidade`,`estado`,`pais`,`dia_niver`,`mes_niver`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Perfil value) {
        // id is bound with bindLong without a null check. The other seven fields bind NULL when
        // absent.
        stmt.bindLong(1, value.getId());
        if (value.getUsercode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsercode());
        }
        if (value.getBairo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBairo());
        }
        if (value.getCidade() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCidade());
        }
        if (value.getEstado() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEstado());
        }
        if (value.getPais() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPais());
        }
        if (value.getDia_niver() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDia_niver());
        }
        if (value.getMes_niver() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMes_niver());
        }
      }
    };
    this.__insertionAdapterOfPerfil_1 = new EntityInsertionAdapter<Perfil>(__db) {
      @Override
      public String createQuery() {
        // The same statement apart from OR REPLACE. An id of 0 still inserts a fresh row, since
        // NULL never conflicts, so only a nonzero id that already exists replaces a row.
        return "INSERT OR REPLACE INTO `Perfil` (`id`,`usercode`,`bairo`,`cidade`,`estado`,`pais`,`dia_niver`,`mes_niver`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Perfil value) {
        stmt.bindLong(1, value.getId());
        if (value.getUsercode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsercode());
        }
        if (value.getBairo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBairo());
        }
        if (value.getCidade() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCidade());
        }
        if (value.getEstado() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEstado());
        }
        if (value.getPais() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPais());
        }
        if (value.getDia_niver() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDia_niver());
        }
        if (value.getMes_niver() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMes_niver());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM perfil";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Perfil p, final Continuation<? super Long> continuation) {
    // The true flag has CoroutinesRoom run the callable in Room's transaction context. The
    // callable still opens its own transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // With IGNORE a conflicting row is left as it is and -1 comes back.
          long _result = __insertionAdapterOfPerfil.insertAndReturnId(p);
          // The transaction is marked successful before the id is returned. endTransaction in the
          // finally block then commits, or rolls back if insertAndReturnId threw.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object get(final Continuation<? super Perfil> continuation) {
    // The query is acquired on the caller's thread, before the callable runs, and released inside
    // the callable after the cursor closes.
    final String _sql = "SELECT * FROM perfil limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: the read does not run in Room's transaction context.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Perfil>() {
      @Override
      public Perfil call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsercode = CursorUtil.getColumnIndexOrThrow(_cursor, "usercode");
          final int _cursorIndexOfBairo = CursorUtil.getColumnIndexOrThrow(_cursor, "bairo");
          final int _cursorIndexOfCidade = CursorUtil.getColumnIndexOrThrow(_cursor, "cidade");
          final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
          final int _cursorIndexOfPais = CursorUtil.getColumnIndexOrThrow(_cursor, "pais");
          final int _cursorIndexOfDiaNiver = CursorUtil.getColumnIndexOrThrow(_cursor, "dia_niver");
          final int _cursorIndexOfMesNiver = CursorUtil.getColumnIndexOrThrow(_cursor, "mes_niver");
          final Perfil _result;
          // An empty table returns null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read with getLong and no isNull check, since the column is NOT NULL.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUsercode;
            if (_cursor.isNull(_cursorIndexOfUsercode)) {
              _tmpUsercode = null;
            } else {
              _tmpUsercode = _cursor.getString(_cursorIndexOfUsercode);
            }
            final String _tmpBairo;
            if (_cursor.isNull(_cursorIndexOfBairo)) {
              _tmpBairo = null;
            } else {
              _tmpBairo = _cursor.getString(_cursorIndexOfBairo);
            }
            final String _tmpCidade;
            if (_cursor.isNull(_cursorIndexOfCidade)) {
              _tmpCidade = null;
            } else {
              _tmpCidade = _cursor.getString(_cursorIndexOfCidade);
            }
            final String _tmpEstado;
            if (_cursor.isNull(_cursorIndexOfEstado)) {
              _tmpEstado = null;
            } else {
              _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
            }
            final String _tmpPais;
            if (_cursor.isNull(_cursorIndexOfPais)) {
              _tmpPais = null;
            } else {
              _tmpPais = _cursor.getString(_cursorIndexOfPais);
            }
            final String _tmpDiaNiver;
            if (_cursor.isNull(_cursorIndexOfDiaNiver)) {
              _tmpDiaNiver = null;
            } else {
              _tmpDiaNiver = _cursor.getString(_cursorIndexOfDiaNiver);
            }
            final String _tmpMesNiver;
            if (_cursor.isNull(_cursorIndexOfMesNiver)) {
              _tmpMesNiver = null;
            } else {
              _tmpMesNiver = _cursor.getString(_cursorIndexOfMesNiver);
            }
            // Constructor arguments follow the column order: id first, then the seven text fields
            // in the same order both adapters bind them.
            _result = new Perfil(_tmpId,_tmpUsercode,_tmpBairo,_tmpCidade,_tmpEstado,_tmpPais,_tmpDiaNiver,_tmpMesNiver);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released after
        // endTransaction, so a later call can reuse the same compiled DELETE.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of removed rows, which is discarded; the caller
          // only gets Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void insertAll(final Perfil m) {
    // Blocking, not a coroutine. assertNotSuspendingTransaction throws if this is reached from
    // inside a suspending Room transaction. beginTransaction throws on the main thread unless
    // main-thread queries were allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, unlike insert, and returns no id.
      __insertionAdapterOfPerfil_1.insert(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because id is INTEGER and the other columns are TEXT, so no TypeConverter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
