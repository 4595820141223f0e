/*
 * Builds and opens the SQLite file behind AppDatabase and hands each caller the DAO for a table.
 * createOpenHelper wires a RoomOpenHelper delegate. The delegate creates the ten tables on a new
 * file, and on every open it stores the connection and starts the invalidation tracker, whose
 * table list comes from createInvalidationTracker. Every DAO is constructed with this instance, so
 * all their queries and transactions run through the same database object. clearAllTables empties
 * every table in one transaction and then compacts the file.
 */
package br.app.caseradio.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * AppDatabase as Room's processor would generate it (the processor is not run in this build):
 * Room.databaseBuilder finds this class by its _Impl name. One table per model class, the Grade
 * table included; each DAO is built once, on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile and starts null. The getters below set it at most once under
  // synchronized(this), and volatile makes the finished object visible to threads that read it
  // without taking the lock.
  private volatile EmissoraDao _emissoraDao;

  private volatile PerfilDao _perfilDao;

  private volatile StreamDao _streamDao;

  private volatile MidiaSocialDao _midiaSocialDao;

  private volatile BannerDao _bannerDao;

  private volatile ProgramaDao _programaDao;

  private volatile GradeDao _gradeDao;

  private volatile MuralDao _muralDao;

  private volatile NotificationDao _notificationDao;

  private volatile MuralAudioConfDao _muralAudioConfDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The two strings after the delegate are the identity hash
    // and the legacy hash. RoomOpenHelper writes them into a new file and compares them on each
    // open, and a mismatch at the same version throws.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs on a new file, and again after dropAllTables when Room rebuilds the schema. Every
        // table keys on a TEXT uuid except Perfil, whose INTEGER id autoincrements. NOT NULL
        // columns have no default, so each insert has to supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Emissora` (`uuid` TEXT NOT NULL, `nome` TEXT, `site` TEXT, `email` TEXT, `telefone` TEXT, `logo` TEXT, `fachada` TEXT, `quem_somos` TEXT, `bairro` TEXT, `cep` TEXT, `cidade` TEXT, `estado` TEXT, `logradouro` TEXT, `numero` TEXT, `criado` TEXT, `modificado` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Perfil` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `usercode` TEXT, `bairo` TEXT, `cidade` TEXT, `estado` TEXT, `pais` TEXT, `dia_niver` TEXT, `mes_niver` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Stream` (`uuid` TEXT NOT NULL, `audio_stream` TEXT, `video_stream` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MidiaSocial` (`uuid` TEXT NOT NULL, `face_book` TEXT, `twitter` TEXT, `instagram` TEXT, `youtube` TEXT, `whats_app` TEXT, `telegram` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`uuid` TEXT NOT NULL, `descricao` TEXT, `url` TEXT, `limite` TEXT, `link` TEXT, `criado` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Programa` (`uuid` TEXT NOT NULL, `criado` TEXT, `descricao` TEXT, `locutor` TEXT, `logo` TEXT, `modificado` TEXT, `nome` TEXT, `inicio` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Grade` (`uuid` TEXT NOT NULL, `dia` INTEGER NOT NULL, `inicio` TEXT, `programa` TEXT, `criado` TEXT, `modificado` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Mural` (`uuid` TEXT NOT NULL, `usuario_uuid` TEXT, `usuario_nome` TEXT, `usuario_email` TEXT, `usuario_perfil` TEXT, `endereco_format` TEXT, `is_audio` INTEGER NOT NULL, `msg_text` TEXT, `criado` TEXT, `criado_format` TEXT, `modificado` TEXT, `inicio` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`uuid` TEXT NOT NULL, `criado` TEXT, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MuralAudioConfig` (`uuid` TEXT NOT NULL, `tempo_audio` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same ten tables that createAllTables makes, and IF EXISTS lets it run when
        // some are missing. A table added above must also be added here, to
        // createInvalidationTracker and to clearAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `Emissora`");
        _db.execSQL("DROP TABLE IF EXISTS `Perfil`");
        _db.execSQL("DROP TABLE IF EXISTS `Stream`");
        _db.execSQL("DROP TABLE IF EXISTS `MidiaSocial`");
        _db.execSQL("DROP TABLE IF EXISTS `Banner`");
        _db.execSQL("DROP TABLE IF EXISTS `Programa`");
        _db.execSQL("DROP TABLE IF EXISTS `Grade`");
        _db.execSQL("DROP TABLE IF EXISTS `Mural`");
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        _db.execSQL("DROP TABLE IF EXISTS `MuralAudioConfig`");
      }

      // Left empty, so a new file starts with no rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection in mDatabase for the base class. It then lets the
        // invalidation tracker set itself up on that connection, so that writes made through the
        // DAOs reach observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration runs. createAllTables makes no FTS
        // table, so a file built from this schema has none to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "caseradio-schema-1", "caseradio-schema-1");
    // The file name and the open-helper factory both come from the DatabaseConfiguration that
    // Room.databaseBuilder built. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. The names
    // passed after them must match the CREATE TABLE names, or the tracker cannot report changes to
    // that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Emissora", "Perfil", "Stream", "MidiaSocial", "Banner", "Programa", "Grade", "Mural", "Notification", "MuralAudioConfig");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten DELETEs commit together. If one throws, endTransaction rolls them all back and the
      // exception still leaves the method.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Emissora`");
      _db.execSQL("DELETE FROM `Perfil`");
      _db.execSQL("DELETE FROM `Stream`");
      _db.execSQL("DELETE FROM `MidiaSocial`");
      _db.execSQL("DELETE FROM `Banner`");
      _db.execSQL("DELETE FROM `Programa`");
      _db.execSQL("DELETE FROM `Grade`");
      _db.execSQL("DELETE FROM `Mural`");
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `MuralAudioConfig`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction, so the deletions are already committed. The FULL checkpoint
      // moves them from the write-ahead log into the main file. VACUUM, which SQLite refuses
      // inside a transaction, is skipped while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EmissoraDao emissoraDao() {
    // Double-checked locking. The unlocked read returns an existing DAO cheaply, and the second
    // check under the lock stops two threads that both saw null from building two instances.
    if (_emissoraDao != null) {
      return _emissoraDao;
    } else {
      synchronized(this) {
        if(_emissoraDao == null) {
          _emissoraDao = new EmissoraDao_Impl(this);
        }
        return _emissoraDao;
      }
    }
  }

  @Override
  public PerfilDao perfilDao() {
    if (_perfilDao != null) {
      return _perfilDao;
    } else {
      synchronized(this) {
        if(_perfilDao == null) {
          _perfilDao = new PerfilDao_Impl(this);
        }
        return _perfilDao;
      }
    }
  }

  @Override
  public StreamDao streamDao() {
    if (_streamDao != null) {
      return _streamDao;
    } else {
      synchronized(this) {
        if(_streamDao == null) {
          _streamDao = new StreamDao_Impl(this);
        }
        return _streamDao;
      }
    }
  }

  @Override
  public MidiaSocialDao midiaSocialDao() {
    if (_midiaSocialDao != null) {
      return _midiaSocialDao;
    } else {
      synchronized(this) {
        if(_midiaSocialDao == null) {
          _midiaSocialDao = new MidiaSocialDao_Impl(this);
        }
        return _midiaSocialDao;
      }
    }
  }

  @Override
  public BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  @Override
  public ProgramaDao programaDao() {
    if (_programaDao != null) {
      return _programaDao;
    } else {
      synchronized(this) {
        if(_programaDao == null) {
          _programaDao = new ProgramaDao_Impl(this);
        }
        return _programaDao;
      }
    }
  }

  @Override
  public GradeDao gradeDao() {
    if (_gradeDao != null) {
      return _gradeDao;
    } else {
      synchronized(this) {
        if(_gradeDao == null) {
          _gradeDao = new GradeDao_Impl(this);
        }
        return _gradeDao;
      }
    }
  }

  @Override
  public MuralDao muralDao() {
    if (_muralDao != null) {
      return _muralDao;
    } else {
      synchronized(this) {
        if(_muralDao == null) {
          _muralDao = new MuralDao_Impl(this);
        }
        return _muralDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public MuralAudioConfDao muralAudioConfDao() {
    if (_muralAudioConfDao != null) {
      return _muralAudioConfDao;
    } else {
      synchronized(this) {
        if(_muralAudioConfDao == null) {
          _muralAudioConfDao = new MuralAudioConfDao_Impl(this);
        }
        return _muralAudioConfDao;
      }
    }
  }
}
