/*
 * Writes and reads the rows of the Grade table through a RoomDatabase. The constructor builds
 * three reusable statements once: an INSERT OR REPLACE for whole rows, a delete that matches on
 * uuid, and a shared DELETE that clears the table. Each write method runs its statement inside its
 * own transaction. getAll runs a fresh query each time and copies every row into a Grade, ordered
 * by the dia column. Every public method first calls assertNotSuspendingTransaction, so these
 * methods are for blocking callers.
 */
package br.app.caseradio.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.app.caseradio.model.Grade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GradeDao_Impl implements GradeDao {
  // Single database handle used by every statement, query and transaction in this class.
  private final RoomDatabase __db;

  // Because of OR REPLACE, a Grade that collides with an existing row on a unique key overwrites
  // that row instead of failing the insert.
  private final EntityInsertionAdapter<Grade> __insertionAdapterOfGrade;

  private final EntityDeletionOrUpdateAdapter<Grade> __deletionAdapterOfGrade;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GradeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGrade = new EntityInsertionAdapter<Grade>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below (uuid 1 through modificado 6),
        // so adding or moving a column means changing both places together.
        return "INSERT OR REPLACE INTO `Grade` (`uuid`,`dia`,`inicio`,`programa`,`criado`,`modificado`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Grade value) {
        // Each nullable string is bound as SQL NULL when its getter returns null, so null is never
        // handed to bindString.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // dia is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(2, value.getDia());
        if (value.getInicio() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInicio());
        }
        if (value.getPrograma() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrograma());
        }
        if (value.getCriado() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCriado());
        }
        if (value.getModificado() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModificado());
        }
      }
    };
    this.__deletionAdapterOfGrade = new EntityDeletionOrUpdateAdapter<Grade>(__db) {
      @Override
      public String createQuery() {
        // Only the uuid of the passed Grade takes part in the match. If uuid is null, NULL is
        // bound and `uuid = NULL` never matches in SQL, so nothing is deleted.
        return "DELETE FROM `Grade` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Grade value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so the lowercase grade names the same table as
        // `Grade` above, and the statement removes every row.
        final String _query = "DELETE FROM grade";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Grade> grade) {
    // The whole list goes in one transaction: if the third of three rows fails,
    // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGrade.insert(grade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Grade grade) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows it removed, but the count is discarded, so a Grade with no
      // matching row passes silently.
      __deletionAdapterOfGrade.handle(grade);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Grade> getAll() {
    // Rows with equal dia values have no tie-breaker, so their relative order is not fixed by this
    // query.
    final String _sql = "SELECT * FROM grade order by dia asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query takes zero bind arguments; the two trailing arguments request no cursor copy and
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of failing on each row.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfDia = CursorUtil.getColumnIndexOrThrow(_cursor, "dia");
      final int _cursorIndexOfInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "inicio");
      final int _cursorIndexOfPrograma = CursorUtil.getColumnIndexOrThrow(_cursor, "programa");
      final int _cursorIndexOfCriado = CursorUtil.getColumnIndexOrThrow(_cursor, "criado");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      // The list is presized to the row count, so rows are added without the list growing.
      final List<Grade> _result = new ArrayList<Grade>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Grade _item;
        final String _tmpUuid;
        // isNull is checked first so that a NULL column becomes a null field instead of going
        // through getString.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final int _tmpDia;
        // dia is read without a null check, unlike the string columns.
        _tmpDia = _cursor.getInt(_cursorIndexOfDia);
        final String _tmpInicio;
        if (_cursor.isNull(_cursorIndexOfInicio)) {
          _tmpInicio = null;
        } else {
          _tmpInicio = _cursor.getString(_cursorIndexOfInicio);
        }
        final String _tmpPrograma;
        if (_cursor.isNull(_cursorIndexOfPrograma)) {
          _tmpPrograma = null;
        } else {
          _tmpPrograma = _cursor.getString(_cursorIndexOfPrograma);
        }
        final String _tmpCriado;
        if (_cursor.isNull(_cursorIndexOfCriado)) {
          _tmpCriado = null;
        } else {
          _tmpCriado = _cursor.getString(_cursorIndexOfCriado);
        }
        final String _tmpModificado;
        if (_cursor.isNull(_cursorIndexOfModificado)) {
          _tmpModificado = null;
        } else {
          _tmpModificado = _cursor.getString(_cursorIndexOfModificado);
        }
        // Arguments follow the Grade constructor's parameter order, which must stay in step with
        // the column reads above.
        _item = new Grade(_tmpUuid,_tmpDia,_tmpInicio,_tmpPrograma,_tmpCriado,_tmpModificado);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column is a plain string or integer, so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
