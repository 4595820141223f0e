/*
 * Reads and writes Programa rows through Room. The constructor builds an insert-or-replace adapter
 * and a delete-by-uuid adapter once, and insertAll, delete and deleteAll reuse them, each inside a
 * transaction of its own. Every query method acquires a pooled statement, runs it, maps each row
 * through the shared cursor converter, and releases the cursor and the statement in a finally
 * block. The schedule queries fill inicio from Grade instead of Programa, so a Programa carries
 * either its stored start or its scheduled one, depending on which method returned it.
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

import br.app.caseradio.model.Programa;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the Programa table, written in the style of Room's generated code (Room's
 * annotation processor is not run in this build). The schedule queries join the Grade table,
 * whose programa column holds the program's uuid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramaDao_Impl implements ProgramaDao {
  // Shared by both adapters and every method; each method first asserts it is not inside a
  // suspending transaction before it touches the database.
  private final RoomDatabase __db;

  // Compiled once and reused by insertAll; because of the OR REPLACE clause, a Programa whose uuid
  // is already stored overwrites that row instead of adding a second one.
  private final EntityInsertionAdapter<Programa> __insertionAdapterOfPrograma;

  // Used by delete and deleteAll; only the uuid is bound, so the other fields of the Programa
  // passed in play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<Programa> __deletionAdapterOfPrograma;

  public ProgramaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrograma = new EntityInsertionAdapter<Programa>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder positions 1 to 8 in bind below, so a new column
        // has to be added in both places at once.
        return "INSERT OR REPLACE INTO `Programa` (`uuid`,`criado`,`descricao`,`locutor`,`logo`,`modificado`,`nome`,`inicio`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Programa value) {
        // Each null field is bound with bindNull, so the column stores SQL NULL.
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
        if (value.getDescricao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescricao());
        }
        if (value.getLocutor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocutor());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogo());
        }
        if (value.getModificado() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModificado());
        }
        if (value.getNome() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNome());
        }
        if (value.getInicio() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInicio());
        }
      }
    };
    this.__deletionAdapterOfPrograma = new EntityDeletionOrUpdateAdapter<Programa>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Programa` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Programa value) {
        // A null uuid binds NULL, and uuid = NULL is never true in SQL, so such a Programa deletes
        // nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
  }

  @Override
  public List<Programa> getAll() {
    // The table has no emissora or rotulo column: programs are listed by name.
    final String _sql = "SELECT * FROM programa ORDER BY nome ASC";
    // Takes no bind arguments; the statement comes from Room's pool and is released in the finally
    // block even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<Programa> _result = new ArrayList<Programa>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_brAppCaseradioModelPrograma(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Programa programaComGrade() {
    // Without ORDER BY, the row returned is whichever one SQLite yields first.
    final String _sql = "SELECT * FROM programa limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table returns null.
      return _cursor.moveToFirst() ? __entityCursorConverter_brAppCaseradioModelPrograma(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Programa> getGradeByDay(final int day) {
    // The programs scheduled on that weekday (Grade.dia, 0 = Sunday), in start order, each with
    // the start time of its schedule entry.
    final String _sql = "SELECT p.`uuid`, p.`criado`, p.`descricao`, p.`locutor`, p.`logo`, p.`modificado`, p.`nome`, g.`inicio` AS `inicio` FROM `Programa` p JOIN `Grade` g ON g.`programa` = p.`uuid` WHERE g.`dia` = ? ORDER BY g.`inicio`";
    // The column list names every Programa column except its own inicio, so the cursor has a
    // single inicio column, Grade's, and the converter's lookup by name reads the scheduled start.
    // A program with two Grade rows that day appears twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1; this query has only the one.
    _statement.bindLong(_argIndex, day);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Programa> _result = new ArrayList<Programa>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_brAppCaseradioModelPrograma(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Programa> getProximosProgramas() {
    // Uses the current time in the default time zone; the overload below takes the Calendar as a
    // parameter, so the window can be computed for any instant.
    return proximosProgramas(Calendar.getInstance());
  }

  List<Programa> proximosProgramas(final Calendar now) {
    // Minutes from now to each start of today's and tomorrow's schedule (a tomorrow entry counts
    // 1440 minutes more), so the window crosses midnight; only starts after now and less than 180
    // minutes away are kept.
    final int _today = now.get(Calendar.DAY_OF_WEEK) - 1;
    // Calendar numbers weekdays from 1 (Sunday) to 7 (Saturday), so _today runs from 0 to 6,
    // matching Grade.dia; minutes since midnight run from 0 to 1439.
    final int _minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    // Grade.inicio must be HH:MM text, because the hour is read from characters 1 to 2 and the
    // minute from characters 4 to 5. Example: Tuesday at 23:00 gives _today 2 and _minutes 1380. A
    // Wednesday 00:30 entry waits 1440 + 30 - 1380 = 90 and is kept, while a Tuesday 22:00 entry
    // waits 1320 - 1380 = -60 and is dropped, as is one that starts exactly now (0). At most three
    // rows are returned, soonest first.
    final String _sql = "SELECT * FROM (SELECT p.`uuid`, p.`criado`, p.`descricao`, p.`locutor`, p.`logo`, p.`modificado`, p.`nome`, g.`inicio` AS `inicio`, (CASE WHEN g.`dia` = ? THEN 0 ELSE 1440 END) + CAST(substr(g.`inicio`, 1, 2) AS INTEGER) * 60 + CAST(substr(g.`inicio`, 4, 2) AS INTEGER) - ? AS `espera` FROM `Programa` p JOIN `Grade` g ON g.`programa` = p.`uuid` WHERE g.`dia` IN (?, ?)) WHERE `espera` > 0 AND `espera` < 180 ORDER BY `espera` LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Placeholders follow text order: 1 is the day the CASE counts as today, 2 is the minutes
    // subtracted, and 3 and 4 limit dia to today and tomorrow.
    _statement.bindLong(1, _today);
    _statement.bindLong(2, _minutes);
    _statement.bindLong(3, _today);
    // Saturday (6) wraps to Sunday (0).
    _statement.bindLong(4, (_today + 1) % 7);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Programa> _result = new ArrayList<Programa>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_brAppCaseradioModelPrograma(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<Programa> programas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction: if any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back the whole list.
      __insertionAdapterOfPrograma.insert(programas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Programa programa) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Programa whose uuid matches no row deletes nothing and raises no error.
      __deletionAdapterOfPrograma.handle(programa);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Programa> programa) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is matched by its own uuid, all within the one transaction.
      __deletionAdapterOfPrograma.handleMultiple(programa);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks columns up by name, not by position, so it serves both SELECT * and the joins as long as
  // each result has these eight names; if one is missing, getColumnIndexOrThrow throws
  // IllegalArgumentException. The indexes are resolved again for every row.
  private Programa __entityCursorConverter_brAppCaseradioModelPrograma(Cursor _cursor) {
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final int _cursorIndexOfCriado = CursorUtil.getColumnIndexOrThrow(_cursor, "criado");
    final int _cursorIndexOfDescricao = CursorUtil.getColumnIndexOrThrow(_cursor, "descricao");
    final int _cursorIndexOfLocutor = CursorUtil.getColumnIndexOrThrow(_cursor, "locutor");
    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
    final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
    final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
    final int _cursorIndexOfInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "inicio");
    final String _tmpUuid;
    // NULL columns become null fields, not empty strings.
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
    final String _tmpDescricao;
    if (_cursor.isNull(_cursorIndexOfDescricao)) {
      _tmpDescricao = null;
    } else {
      _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
    }
    final String _tmpLocutor;
    if (_cursor.isNull(_cursorIndexOfLocutor)) {
      _tmpLocutor = null;
    } else {
      _tmpLocutor = _cursor.getString(_cursorIndexOfLocutor);
    }
    final String _tmpLogo;
    if (_cursor.isNull(_cursorIndexOfLogo)) {
      _tmpLogo = null;
    } else {
      _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
    }
    final String _tmpModificado;
    if (_cursor.isNull(_cursorIndexOfModificado)) {
      _tmpModificado = null;
    } else {
      _tmpModificado = _cursor.getString(_cursorIndexOfModificado);
    }
    final String _tmpNome;
    if (_cursor.isNull(_cursorIndexOfNome)) {
      _tmpNome = null;
    } else {
      _tmpNome = _cursor.getString(_cursorIndexOfNome);
    }
    final String _tmpInicio;
    if (_cursor.isNull(_cursorIndexOfInicio)) {
      _tmpInicio = null;
    } else {
      _tmpInicio = _cursor.getString(_cursorIndexOfInicio);
    }
    // The argument order has to match Programa's constructor.
    return new Programa(_tmpUuid,_tmpCriado,_tmpDescricao,_tmpLocutor,_tmpLogo,_tmpModificado,_tmpNome,_tmpInicio);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column is read and written as a string.
    return Collections.emptyList();
  }
}
