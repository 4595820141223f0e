/*
 * Stores and reads station records. The constructor compiles one upsert adapter and one
 * delete-by-uuid adapter. Every read goes through a private cursor converter that turns the
 * current row into an Emissora. get returns a single row, getAll returns all rows sorted by nome,
 * and each of the four write methods wraps one adapter call in a transaction on the shared
 * database. The sixteen columns must stay in the same order in the INSERT list, the bind indexes
 * and the Emissora constructor call.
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

import br.app.caseradio.model.Emissora;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the Emissora table, written in the style of Room's generated code (Room's
 * annotation processor is not run in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmissoraDao_Impl implements EmissoraDao {
  // The shared database on which this DAO's queries and transactions run.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Emissora> __insertionAdapterOfEmissora;

  private final EntityDeletionOrUpdateAdapter<Emissora> __deletionAdapterOfEmissora;

  public EmissoraDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: inserting an Emissora whose uuid already exists replaces the whole row. A field
    // left null in the new object therefore becomes NULL in the table instead of keeping its old
    // value.
    this.__insertionAdapterOfEmissora = new EntityInsertionAdapter<Emissora>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Emissora` (`uuid`,`nome`,`site`,`email`,`telefone`,`logo`,`fachada`,`quem_somos`,`bairro`,`cep`,`cidade`,`estado`,`logradouro`,`numero`,`criado`,`modificado`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Emissora value) {
        // Each field binds to its column's position in createQuery, from 1 for uuid to 16 for
        // modificado. A null field binds SQL NULL, except that a null uuid breaks the NOT NULL key
        // and the insert throws.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getNome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNome());
        }
        if (value.getSite() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSite());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getTelefone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTelefone());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        if (value.getFachada() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFachada());
        }
        if (value.getQuem_somos() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuem_somos());
        }
        if (value.getBairro() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBairro());
        }
        if (value.getCep() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCep());
        }
        if (value.getCidade() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCidade());
        }
        if (value.getEstado() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEstado());
        }
        if (value.getLogradouro() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLogradouro());
        }
        if (value.getNumero() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNumero());
        }
        if (value.getCriado() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCriado());
        }
        if (value.getModificado() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getModificado());
        }
      }
    };
    // Deletes by uuid only. A passed Emissora whose other fields differ from the stored row still
    // removes that row. One with a null uuid removes nothing, since uuid = NULL never matches.
    this.__deletionAdapterOfEmissora = new EntityDeletionOrUpdateAdapter<Emissora>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Emissora` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Emissora value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
  }

  @Override
  public Emissora get() {
    // LIMIT 1 with no ORDER BY: if the table holds more than one station, SQLite decides which row
    // comes back.
    final String _sql = "SELECT * FROM emissora limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false and there is no cancellation signal, so the cursor reads the database
    // directly and is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table returns null.
      return _cursor.moveToFirst() ? __entityCursorConverter_brAppCaseradioModelEmissora(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Emissora> getAll() {
    // The station's name column is nome, so the alphabetical order is by nome.
    final String _sql = "SELECT * FROM emissora ORDER BY nome ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each loop step hands the cursor, already on the next row, to the converter. With ASC
      // order, rows whose nome is NULL come first. SQLite's default binary comparison also puts
      // "Zeta" before "alfa".
      final List<Emissora> _result = new ArrayList<Emissora>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_brAppCaseradioModelEmissora(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Emissora ms) {
    __db.assertNotSuspendingTransaction();
    // A single upsert in its own transaction, following the same replace rule as insertAll.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmissora.insert(ms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Emissora> e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is upserted in one transaction. An empty list commits without writing
      // anything.
      __insertionAdapterOfEmissora.insert(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Emissora e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because uuid is the primary key, this removes at most one row; a uuid that is not stored
      // changes nothing.
      __deletionAdapterOfEmissora.handle(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Emissora> e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes at most one row per element, and all removals commit together or none do.
      __deletionAdapterOfEmissora.handleMultiple(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads whichever row the cursor is on, so the caller must first move it onto a row, as get does
  // with moveToFirst and getAll with moveToNext. Each column is checked with isNull so that SQL
  // NULL becomes null. Called from getAll, it repeats the sixteen index lookups for every row.
  private Emissora __entityCursorConverter_brAppCaseradioModelEmissora(Cursor _cursor) {
    // Indexes are found by name, so the column order of SELECT * does not matter. A missing column
    // throws IllegalArgumentException.
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
    final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfTelefone = CursorUtil.getColumnIndexOrThrow(_cursor, "telefone");
    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
    final int _cursorIndexOfFachada = CursorUtil.getColumnIndexOrThrow(_cursor, "fachada");
    final int _cursorIndexOfQuemSomos = CursorUtil.getColumnIndexOrThrow(_cursor, "quem_somos");
    final int _cursorIndexOfBairro = CursorUtil.getColumnIndexOrThrow(_cursor, "bairro");
    final int _cursorIndexOfCep = CursorUtil.getColumnIndexOrThrow(_cursor, "cep");
    final int _cursorIndexOfCidade = CursorUtil.getColumnIndexOrThrow(_cursor, "cidade");
    final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
    final int _cursorIndexOfLogradouro = CursorUtil.getColumnIndexOrThrow(_cursor, "logradouro");
    final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
    final int _cursorIndexOfCriado = CursorUtil.getColumnIndexOrThrow(_cursor, "criado");
    final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
    final String _tmpUuid;
    if (_cursor.isNull(_cursorIndexOfUuid)) {
      _tmpUuid = null;
    } else {
      _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
    }
    final String _tmpNome;
    if (_cursor.isNull(_cursorIndexOfNome)) {
      _tmpNome = null;
    } else {
      _tmpNome = _cursor.getString(_cursorIndexOfNome);
    }
    final String _tmpSite;
    if (_cursor.isNull(_cursorIndexOfSite)) {
      _tmpSite = null;
    } else {
      _tmpSite = _cursor.getString(_cursorIndexOfSite);
    }
    final String _tmpEmail;
    if (_cursor.isNull(_cursorIndexOfEmail)) {
      _tmpEmail = null;
    } else {
      _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
    }
    final String _tmpTelefone;
    if (_cursor.isNull(_cursorIndexOfTelefone)) {
      _tmpTelefone = null;
    } else {
      _tmpTelefone = _cursor.getString(_cursorIndexOfTelefone);
    }
    final String _tmpLogo;
    if (_cursor.isNull(_cursorIndexOfLogo)) {
      _tmpLogo = null;
    } else {
      _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
    }
    final String _tmpFachada;
    if (_cursor.isNull(_cursorIndexOfFachada)) {
      _tmpFachada = null;
    } else {
      _tmpFachada = _cursor.getString(_cursorIndexOfFachada);
    }
    final String _tmpQuemSomos;
    if (_cursor.isNull(_cursorIndexOfQuemSomos)) {
      _tmpQuemSomos = null;
    } else {
      _tmpQuemSomos = _cursor.getString(_cursorIndexOfQuemSomos);
    }
    final String _tmpBairro;
    if (_cursor.isNull(_cursorIndexOfBairro)) {
      _tmpBairro = null;
    } else {
      _tmpBairro = _cursor.getString(_cursorIndexOfBairro);
    }
    final String _tmpCep;
    if (_cursor.isNull(_cursorIndexOfCep)) {
      _tmpCep = null;
    } else {
      _tmpCep = _cursor.getString(_cursorIndexOfCep);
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
    final String _tmpLogradouro;
    if (_cursor.isNull(_cursorIndexOfLogradouro)) {
      _tmpLogradouro = null;
    } else {
      _tmpLogradouro = _cursor.getString(_cursorIndexOfLogradouro);
    }
    final String _tmpNumero;
    if (_cursor.isNull(_cursorIndexOfNumero)) {
      _tmpNumero = null;
    } else {
      _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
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
    // Arguments follow the table's column order, with quem_somos in eighth place. All sixteen are
    // Strings, so swapping two of them still compiles and stores the values in the wrong columns.
    return new Emissora(_tmpUuid,_tmpNome,_tmpSite,_tmpEmail,_tmpTelefone,_tmpLogo,_tmpFachada,_tmpQuemSomos,_tmpBairro,_tmpCep,_tmpCidade,_tmpEstado,_tmpLogradouro,_tmpNumero,_tmpCriado,_tmpModificado);
  }

  // Empty because all sixteen columns are TEXT, so no TypeConverter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
