/*
 * Stores and lists message-board entries in the Mural table, each carrying author fields, text,
 * timestamps and an is_audio flag. insertAll writes a batch with INSERT OR REPLACE, delete removes
 * one entry by uuid, and deleteAll removes each entry of a list; each of these runs in its own
 * transaction on the shared database. getAll reads every row, largest criado first, and rebuilds
 * each Mural by converting the integer is_audio column back to a boolean. The bind order in the
 * insert and the read order in getAll must both match the twelve-column layout.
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

import br.app.caseradio.model.Mural;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MuralDao_Impl implements MuralDao {
  // Database handle shared by the two adapters and by getAll.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Mural> __insertionAdapterOfMural;

  private final EntityDeletionOrUpdateAdapter<Mural> __deletionAdapterOfMural;

  public MuralDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMural = new EntityInsertionAdapter<Mural>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns map to bind indexes 1 to 12; is_audio at index 7 is the only non-string
        // value.
        return "INSERT OR REPLACE INTO `Mural` (`uuid`,`usuario_uuid`,`usuario_nome`,`usuario_email`,`usuario_perfil`,`endereco_format`,`is_audio`,`msg_text`,`criado`,`criado_format`,`modificado`,`inicio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mural value) {
        // Each nullable string field is bound as SQL NULL when its getter returns null.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getUsuario_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsuario_uuid());
        }
        if (value.getUsuario_nome() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsuario_nome());
        }
        if (value.getUsuario_email() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsuario_email());
        }
        if (value.getUsuario_perfil() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsuario_perfil());
        }
        if (value.getEndereco_format() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndereco_format());
        }
        final int _tmp;
        // SQLite has no boolean type, so is_audio is stored as an integer: true is written as 1
        // and false as 0.
        _tmp = value.is_audio() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getMsg_text() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMsg_text());
        }
        if (value.getCriado() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCriado());
        }
        if (value.getCriado_format() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCriado_format());
        }
        if (value.getModificado() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModificado());
        }
        if (value.getInicio() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInicio());
        }
      }
    };
    // Deletion matches uuid alone; a null uuid binds NULL, which never matches, so nothing is
    // removed.
    this.__deletionAdapterOfMural = new EntityDeletionOrUpdateAdapter<Mural>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Mural` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mural value) {
        // Only the uuid is bound; every other field of the passed Mural is ignored.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Mural> m) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entries go in one transaction, so one failing row rolls back the whole batch; entries
      // colliding on a unique key replace the stored ones.
      __insertionAdapterOfMural.insert(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Mural m) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so deleting an entry that is not stored passes
      // silently.
      __deletionAdapterOfMural.handle(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Mural> m) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes one element at a time inside this single transaction; an empty list
      // commits with no change.
      __deletionAdapterOfMural.handleMultiple(m);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Mural> getAll() {
    // Rows come back with the largest stored criado first; the list is newest first only if those
    // stored values compare in time order. Rows with equal criado have no tie-breaker.
    final String _sql = "SELECT * FROM mural order by criado desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The assertion runs before the query so that a call from inside a suspending transaction
    // throws before any database access.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All twelve column positions are resolved by name once, before the loop; a missing column
      // throws here.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUsuarioUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario_uuid");
      final int _cursorIndexOfUsuarioNome = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario_nome");
      final int _cursorIndexOfUsuarioEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario_email");
      final int _cursorIndexOfUsuarioPerfil = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario_perfil");
      final int _cursorIndexOfEnderecoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "endereco_format");
      final int _cursorIndexOfIsAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "is_audio");
      final int _cursorIndexOfMsgText = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_text");
      final int _cursorIndexOfCriado = CursorUtil.getColumnIndexOrThrow(_cursor, "criado");
      final int _cursorIndexOfCriadoFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "criado_format");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfInicio = CursorUtil.getColumnIndexOrThrow(_cursor, "inicio");
      // The list is presized to the cursor's row count.
      final List<Mural> _result = new ArrayList<Mural>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mural _item;
        final String _tmpUuid;
        // isNull is tested before getString so that a NULL column becomes a null field.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpUsuario_uuid;
        if (_cursor.isNull(_cursorIndexOfUsuarioUuid)) {
          _tmpUsuario_uuid = null;
        } else {
          _tmpUsuario_uuid = _cursor.getString(_cursorIndexOfUsuarioUuid);
        }
        final String _tmpUsuario_nome;
        if (_cursor.isNull(_cursorIndexOfUsuarioNome)) {
          _tmpUsuario_nome = null;
        } else {
          _tmpUsuario_nome = _cursor.getString(_cursorIndexOfUsuarioNome);
        }
        final String _tmpUsuario_email;
        if (_cursor.isNull(_cursorIndexOfUsuarioEmail)) {
          _tmpUsuario_email = null;
        } else {
          _tmpUsuario_email = _cursor.getString(_cursorIndexOfUsuarioEmail);
        }
        final String _tmpUsuario_perfil;
        if (_cursor.isNull(_cursorIndexOfUsuarioPerfil)) {
          _tmpUsuario_perfil = null;
        } else {
          _tmpUsuario_perfil = _cursor.getString(_cursorIndexOfUsuarioPerfil);
        }
        final String _tmpEndereco_format;
        if (_cursor.isNull(_cursorIndexOfEnderecoFormat)) {
          _tmpEndereco_format = null;
        } else {
          _tmpEndereco_format = _cursor.getString(_cursorIndexOfEnderecoFormat);
        }
        final boolean _tmpIs_audio;
        final int _tmp;
        // Any nonzero integer reads as true: 1 gives true, 0 gives false, and a stored 2 would
        // also give true.
        _tmp = _cursor.getInt(_cursorIndexOfIsAudio);
        _tmpIs_audio = _tmp != 0;
        final String _tmpMsg_text;
        if (_cursor.isNull(_cursorIndexOfMsgText)) {
          _tmpMsg_text = null;
        } else {
          _tmpMsg_text = _cursor.getString(_cursorIndexOfMsgText);
        }
        final String _tmpCriado;
        if (_cursor.isNull(_cursorIndexOfCriado)) {
          _tmpCriado = null;
        } else {
          _tmpCriado = _cursor.getString(_cursorIndexOfCriado);
        }
        final String _tmpCriado_format;
        if (_cursor.isNull(_cursorIndexOfCriadoFormat)) {
          _tmpCriado_format = null;
        } else {
          _tmpCriado_format = _cursor.getString(_cursorIndexOfCriadoFormat);
        }
        final String _tmpModificado;
        if (_cursor.isNull(_cursorIndexOfModificado)) {
          _tmpModificado = null;
        } else {
          _tmpModificado = _cursor.getString(_cursorIndexOfModificado);
        }
        final String _tmpInicio;
        if (_cursor.isNull(_cursorIndexOfInicio)) {
          _tmpInicio = null;
        } else {
          _tmpInicio = _cursor.getString(_cursorIndexOfInicio);
        }
        // Arguments follow the Mural constructor's order, the same order as the insert's columns;
        // a mismatch would silently swap string fields.
        _item = new Mural(_tmpUuid,_tmpUsuario_uuid,_tmpUsuario_nome,_tmpUsuario_email,_tmpUsuario_perfil,_tmpEndereco_format,_tmpIs_audio,_tmpMsg_text,_tmpCriado,_tmpCriado_format,_tmpModificado,_tmpInicio);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The boolean is converted inline and the rest are strings, so this DAO needs no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
