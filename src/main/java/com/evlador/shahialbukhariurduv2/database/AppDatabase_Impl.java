/*
 * Concrete Room database for the chapters, refrences and details tables at schema version 2.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, opens, pre-migrates and
 * validates those tables, then passes it as the callback to the SQLite open-helper factory from
 * the configuration. Each DAO getter builds its implementation on the first call, using
 * double-checked locking on a volatile field, so every caller shares one instance per DAO.
 * clearAllTables empties all three tables in one transaction. createInvalidationTracker registers
 * the same three table names, so observers hear about changes to them.
 */
package com.evlador.shahialbukhariurduv2.database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.data.dao.ChapterDao;
import app.core.data.dao.ChapterDaoImpl;
import app.core.data.dao.DetailDao;
import app.core.data.dao.DetailDaoImpl;
import app.core.data.dao.ReferenceDao;
import app.core.data.dao.ReferenceDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile, so the unlocked first read in its getter sees a fully built object
   * that was published inside the synchronized block.
   */
  public volatile DetailDao detailDao;

  public volatile ReferenceDao referenceDao;

  public volatile ChapterDao chapterDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version; a database found at a lower version goes
    // through the configuration's migrations. Of the two hashes that close this call, the first is
    // this schema's identity hash, compared with the one stored in room_master_table. The second
    // is the legacy hash still accepted from older databases.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // On a fresh database this creates all three tables and then stores the identity hash in
      // room_master_table row 42. The same hash string is the first one passed to RoomOpenHelper below, so
      // change both together with the schema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In chapters, name and num_of_hadees may be NULL. onValidateSchema below expects exactly
        // these types, nullabilities and keys, so a column change must be made in both places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapters` (`id` INTEGER NOT NULL, `name` TEXT, `num_of_hadees` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `refrences` (`id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `refrence` TEXT NOT NULL, `hadees_type` TEXT NOT NULL, `hadees_detail_refrence` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `details` (`id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `reference_id` INTEGER NOT NULL, `detail` TEXT, `is_bookmarked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7cdc0d4f1a33fe52dbb753428bb766cc')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three app tables are dropped and room_master_table stays. After that, each
        // registered callback gets onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `chapters`");
        _db.execSQL("DROP TABLE IF EXISTS `refrences`");
        _db.execSQL("DROP TABLE IF EXISTS `details`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and invalidation tracking is started before the registered
        // callbacks' onOpen runs, so those callbacks run against an initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Trigger names are gathered into a list and the cursor is closed before any DROP runs, so
        // the cursor is never read while triggers are being removed.
        List<String> _triggerNames = new ArrayList<String>();
        Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggerNames.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _triggerName : _triggerNames) {
          // Only triggers whose names start with room_fts_content_sync_ are dropped; all other
          // triggers stay in place.
          if (!_triggerName.startsWith("room_fts_content_sync_"))continue;
          _db.execSQL("DROP TRIGGER IF EXISTS " + _triggerName);
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column is TableInfo.Column(name, type, notNull, primaryKeyPosition,
        // defaultValue, createdFrom). For example, id is INTEGER, not null and key column 1, while
        // name is TEXT, nullable and not part of the key. The tables are checked in order, and the
        // first mismatch is returned.
        final HashMap<String, TableInfo.Column> _columnsChapters = new HashMap<String, TableInfo.Column>(3);
        _columnsChapters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChapters.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsChapters.put("num_of_hadees", new TableInfo.Column("num_of_hadees", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapters = new TableInfo("chapters", _columnsChapters, _foreignKeysChapters, _indicesChapters);
        // TableInfo.read inspects the live table, and equals compares its columns, foreign keys
        // and indices. On a mismatch the result is invalid, and the message shows both the
        // expected and the found definitions.
        final TableInfo _existingChapters = TableInfo.read(_db, "chapters");
        if (! _infoChapters.equals(_existingChapters)) {
          return new RoomOpenHelper.ValidationResult(false, "chapters(com.evlador.shahialbukhariurduv2.database.tables.Chapters).\n"
                  + " Expected:\n" + _infoChapters + "\n"
                  + " Found:\n" + _existingChapters);
        }
        final HashMap<String, TableInfo.Column> _columnsRefrences = new HashMap<String, TableInfo.Column>(5);
        _columnsRefrences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRefrences.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, 1));
        _columnsRefrences.put("refrence", new TableInfo.Column("refrence", "TEXT", true, 0, null, 1));
        _columnsRefrences.put("hadees_type", new TableInfo.Column("hadees_type", "TEXT", true, 0, null, 1));
        _columnsRefrences.put("hadees_detail_refrence", new TableInfo.Column("hadees_detail_refrence", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRefrences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRefrences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRefrences = new TableInfo("refrences", _columnsRefrences, _foreignKeysRefrences, _indicesRefrences);
        final TableInfo _existingRefrences = TableInfo.read(_db, "refrences");
        if (! _infoRefrences.equals(_existingRefrences)) {
          return new RoomOpenHelper.ValidationResult(false, "refrences(com.evlador.shahialbukhariurduv2.database.tables.References).\n"
                  + " Expected:\n" + _infoRefrences + "\n"
                  + " Found:\n" + _existingRefrences);
        }
        final HashMap<String, TableInfo.Column> _columnsDetails = new HashMap<String, TableInfo.Column>(5);
        _columnsDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDetails.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("reference_id", new TableInfo.Column("reference_id", "INTEGER", true, 0, null, 1));
        _columnsDetails.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
        _columnsDetails.put("is_bookmarked", new TableInfo.Column("is_bookmarked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetails = new TableInfo("details", _columnsDetails, _foreignKeysDetails, _indicesDetails);
        final TableInfo _existingDetails = TableInfo.read(_db, "details");
        if (! _infoDetails.equals(_existingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "details(com.evlador.shahialbukhariurduv2.database.tables.Details).\n"
                  + " Expected:\n" + _infoDetails + "\n"
                  + " Found:\n" + _existingDetails);
        }
        // Reached only when chapters, refrences and details all match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7cdc0d4f1a33fe52dbb753428bb766cc", "d35c80a97ae92730ea48bd307a928581");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A configuration without a context is rejected here, before any SQLite configuration is
    // built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name)
        .callback(openHelper)
        .build();
    // The configured factory makes the real helper, with openHelper as its callback, so the
    // delegate above runs when the database is first opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chapters`");
      _db.execSQL("DELETE FROM `refrences`");
      _db.execSQL("DELETE FROM `details`");
      super.setTransactionSuccessful();
    } finally {
      // Once the transaction ends, the WAL checkpoint moves the deletions into the main database
      // file. VACUUM then reclaims space, but only when no outer transaction is still open,
      // because SQLite refuses VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views; the three table names listed are the ones observers can
    // watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chapters","refrences","details");
  }

  @Override
  public DetailDao detailDao() {
    // This is the fast path once the DAO exists. Inside the lock the field is checked again, so
    // two threads that both passed the first check still create only one DetailDaoImpl. chapterDao
    // and referenceDao follow the same pattern.
    if (detailDao != null) {
      return detailDao;
    } else {
      synchronized(this) {
        if(detailDao == null) {
          detailDao = new DetailDaoImpl(this);
        }
        return detailDao;
      }
    }
  }

  @Override
  public ChapterDao chapterDao() {
    if (chapterDao != null) {
      return chapterDao;
    } else {
      synchronized(this) {
        if(chapterDao == null) {
          chapterDao = new ChapterDaoImpl(this);
        }
        return chapterDao;
      }
    }
  }

  @Override
  public ReferenceDao referenceDao() {
    if (referenceDao != null) {
      return referenceDao;
    } else {
      synchronized(this) {
        if(referenceDao == null) {
          referenceDao = new ReferenceDaoImpl(this);
        }
        return referenceDao;
      }
    }
  }
}
