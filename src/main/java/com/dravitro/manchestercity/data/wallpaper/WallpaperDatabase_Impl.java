/*
 * Supplies the concrete Room database for wallpapers: an open helper that creates, validates and
 * migrates the single `wallpapers` table at schema version 1, an invalidation tracker that lets
 * the DAO's flows see writes, and a lazily built DAO tied to this instance. Opening stores the
 * connection and starts the tracker before any user callback runs. The identity hash inserted into
 * room_master_table when the tables are created is the same string given to RoomOpenHelper,
 * letting a later open confirm the schema.
 */
package com.dravitro.manchestercity.data.wallpaper;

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

public final class WallpaperDatabase_Impl extends WallpaperDatabase {
  /**
   * Volatile so the double-checked creation in wallpaperDao hands other threads a fully built DAO.
   */
  private volatile WallpaperDao _wallpaperDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 1 is the schema version the open helper checks against the version stored in the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Binding NULL for id makes AUTOINCREMENT pick a key that SQLite never reuses, even after
        // deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallpapers` (`imageUrl` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must stay equal to the first hash string passed to RoomOpenHelper below, or Room refuses
        // to open the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'adfff0a4c32c491137c78b5127d55d70')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Called on a destructive migration; callbacks hear of it only after the table has been
        // dropped.
        _db.execSQL("DROP TABLE IF EXISTS `wallpapers`");
        if (WallpaperDatabase_Impl.this.mCallbacks != null) {
          final int _size = WallpaperDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            WallpaperDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        if (WallpaperDatabase_Impl.this.mCallbacks != null) {
          final int _size = WallpaperDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            WallpaperDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Storing the connection and initialising the tracker first means callbacks that query
        // already have invalidation working.
        WallpaperDatabase_Impl.this.mDatabase = _db;
        WallpaperDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (WallpaperDatabase_Impl.this.mCallbacks != null) {
          final int _size = WallpaperDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            WallpaperDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers left behind by a migration.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected `wallpapers` schema with the one found in the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsWallpapers = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        // Each Column lists name, SQL type, not-null flag, primary-key position (0 means not part
        // of the key) and default; imageUrl must be NOT NULL, and an existing table lacking that
        // compares unequal.
        _columnsWallpapers.put("imageUrl", new androidx.room.util.TableInfo.Column("imageUrl", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysWallpapers = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesWallpapers = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoWallpapers = new androidx.room.util.TableInfo("wallpapers", _columnsWallpapers, _foreignKeysWallpapers, _indicesWallpapers);
        // Reads the columns, foreign keys and indices actually present in the open file.
        final androidx.room.util.TableInfo _existingWallpapers = androidx.room.util.TableInfo.read(_db, "wallpapers");
        if (!_infoWallpapers.equals(_existingWallpapers)) {
          // A false result stops the open; the message prints expected and found layouts side by
          // side.
          return new RoomOpenHelper.ValidationResult(false, "wallpapers(com.dravitro.manchestercity.data.wallpaper.Wallpaper).\n"
                  + " Expected:\n" + _infoWallpapers + "\n"
                  + " Found:\n" + _existingWallpapers);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "adfff0a4c32c491137c78b5127d55d70", "96d87d65fca17919d3cbb9a79bdd2d01");
    // The name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text-search shadow tables or views depend on `wallpapers`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This table name must match the one observed by the DAO's Flow, or collectors miss writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wallpapers");
  }

  // Empties the table in one transaction, then checkpoints the write-ahead log and compacts the
  // file; must not run on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `wallpapers`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint's cursor is closed without being read; only the checkpoint is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it is skipped while an outer transaction
      // remains open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Links the DAO class to its empty converter list, so no converter instances are required for
    // it.
    _typeConvertersMap.put(WallpaperDao.class, WallpaperDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    // Empty: no auto-migration specs are declared for this schema.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    // Schema version 1 has no auto-migrations.
    return Arrays.asList();
  }

  @Override
  public WallpaperDao wallpaperDao() {
    // Lock-free once built; re-checking null inside the lock keeps racing threads from creating
    // two DAOs.
    if (_wallpaperDao != null) {
      return _wallpaperDao;
    } else {
      synchronized(this) {
        if(_wallpaperDao == null) {
          _wallpaperDao = new WallpaperDao_Impl(this);
        }
        return _wallpaperDao;
      }
    }
  }
}
