/*
 * Room's concrete MusicDatabase. createOpenHelper builds a RoomOpenHelper delegate for schema
 * version 1 that creates, drops and checks the `Music` table and passes lifecycle events on to
 * registered callbacks; the SupportSQLiteOpenHelper itself comes from the configured factory. The
 * invalidation tracker watches `Music`, which is what lets the Flow from MusicDao_Impl re-query
 * after writes. getMusicDao lazily builds a single MusicDao_Impl bound to this database.
 */
package com.dravitro.manchestercity.data.music;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MusicDatabase_Impl extends MusicDatabase {
  private volatile MusicDao _musicDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) carries schema version 1. The two strings after the delegate are the identity
    // hash, which createAllTables also stores in room_master_table, and a legacy hash. Room
    // compares them with what an existing file records when it opens it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // id is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL makes SQLite
        // assign the next key; both text columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Music` (`musicName` TEXT NOT NULL, `musicUrl` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // room_master_table keeps one row, keyed 42, holding the identity hash of the schema that
        // built the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must match the identity hash given to the open helper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c72dd94d9ed520837396bdd5b7c6c393')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Only `Music` is dropped; then each registered callback hears of the destructive
        // migration. mCallbacks is null when no callback was added, and the loop is skipped.
        _db.execSQL("DROP TABLE IF EXISTS `Music`");
        if (MusicDatabase_Impl.this.mCallbacks != null) {
          final int _size = MusicDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MusicDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        // Passes the creation event to every registered callback, if any.
        if (MusicDatabase_Impl.this.mCallbacks != null) {
          final int _size = MusicDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MusicDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialized before any callback runs, so a
        // callback's onOpen already finds a usable database and change tracking.
        MusicDatabase_Impl.this.mDatabase = _db;
        MusicDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (MusicDatabase_Impl.this.mCallbacks != null) {
          final int _size = MusicDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            MusicDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Removes the sync triggers Room keeps for FTS tables after a migration; no FTS table is
        // declared in this schema.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected `Music` schema with the one found in the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMusic = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        // Column arguments are name, type, NOT NULL flag, primary-key position (0 means not in the
        // key), default value and origin; id is the only key column, at position 1, and the only
        // nullable one.
        _columnsMusic.put("musicName", new androidx.room.util.TableInfo.Column("musicName", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("musicUrl", new androidx.room.util.TableInfo.Column("musicUrl", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsMusic.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMusic = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMusic = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMusic = new androidx.room.util.TableInfo("Music", _columnsMusic, _foreignKeysMusic, _indicesMusic);
        // TableInfo.read inspects the live table, and equals fails on any difference in columns,
        // foreign keys or indices.
        final androidx.room.util.TableInfo _existingMusic = androidx.room.util.TableInfo.read(_db, "Music");
        // An invalid result carries both the expected and the found layout, and Room refuses to
        // use the database with that message.
        if (!_infoMusic.equals(_existingMusic)) {
          return new RoomOpenHelper.ValidationResult(false, "Music(com.dravitro.manchestercity.data.music.Music).\n"
                  + " Expected:\n" + _infoMusic + "\n"
                  + " Found:\n" + _existingMusic);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c72dd94d9ed520837396bdd5b7c6c393", "470492a28e81675751257cf0e8696372");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so only `Music` itself is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Music");
  }

  // Empties the table in one transaction, then checkpoints the write-ahead log and compacts the
  // file; must not run on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Music`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a surrounding transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // MusicDao is the only DAO, and it maps to an empty converter list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MusicDao.class, MusicDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set stays empty.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist for version 1, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public MusicDao getMusicDao() {
    // Double-checked locking on the volatile field: once the DAO exists, the fast path skips the
    // lock, and the second check inside synchronized keeps two threads from building two DAOs.
    if (_musicDao != null) {
      return _musicDao;
    } else {
      synchronized(this) {
        if(_musicDao == null) {
          _musicDao = new MusicDao_Impl(this);
        }
        return _musicDao;
      }
    }
  }
}
