/*
 * Supplies the concrete Room database for videos: an open helper that creates, validates and
 * migrates the single `videos` table at schema version 1, an invalidation tracker that lets the
 * DAO's flows react to writes, and a lazily created DAO bound to this instance. On open, the
 * helper stores the connection and starts the tracker before any user callback runs. The identity
 * hash written into room_master_table at creation is the same string handed to RoomOpenHelper,
 * which is how a later open recognises this schema.
 */
package com.dravitro.manchestercity.data.video;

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

public final class VideoDatabase_Impl extends VideoDatabase {
  /**
   * Volatile so that the double-checked creation in videoDao publishes a fully built DAO to other
   * threads.
   */
  private volatile VideoDao _videoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 1 is the schema version that the open helper compares with the version stored in the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // id may be bound as NULL on insert; AUTOINCREMENT then assigns a key that SQLite never
        // reuses, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`videoId` TEXT NOT NULL, `videoName` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first hash string passed to RoomOpenHelper below,
        // or Room refuses to open the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03fc59ba816ae75b42dd8e8b8267fa75')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Runs on a destructive migration; each registered callback is told only after the table
        // is gone.
        _db.execSQL("DROP TABLE IF EXISTS `videos`");
        if (VideoDatabase_Impl.this.mCallbacks != null) {
          final int _size = VideoDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            VideoDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        if (VideoDatabase_Impl.this.mCallbacks != null) {
          final int _size = VideoDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            VideoDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker initialised before callbacks run, so a callback
        // that queries already has invalidation in place.
        VideoDatabase_Impl.this.mDatabase = _db;
        VideoDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (VideoDatabase_Impl.this.mCallbacks != null) {
          final int _size = VideoDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            VideoDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers left in the file after a migration.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected `videos` schema with the one found in the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, not-null flag, primary-key position (0 means not in
        // the key) and default; id is key position 1 and nullable. A found table whose videoName
        // lacks NOT NULL compares unequal and fails here.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsVideos = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsVideos.put("videoId", new androidx.room.util.TableInfo.Column("videoId", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("videoName", new androidx.room.util.TableInfo.Column("videoName", "TEXT", true, 0, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, androidx.room.util.TableInfo.CREATED_FROM_ENTITY));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesVideos = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoVideos = new androidx.room.util.TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        // Reads the columns, foreign keys and indices the open file actually has, for comparison
        // with the expected layout.
        final androidx.room.util.TableInfo _existingVideos = androidx.room.util.TableInfo.read(_db, "videos");
        if (!_infoVideos.equals(_existingVideos)) {
          // A false result stops the open; the message prints both layouts so the differing column
          // can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "videos(com.dravitro.manchestercity.data.video.Video).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "03fc59ba816ae75b42dd8e8b8267fa75", "ab5b83272d5c5017458bd7519189d13f");
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text-search shadow tables and no views depend on `videos`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This table name must match the one the DAO's Flow observes, or its collectors are never told
    // about writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "videos");
  }

  // Empties the table in one transaction, then checkpoints the write-ahead log and compacts the
  // file; must not run on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `videos`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint's result cursor is closed unread; only the checkpoint itself is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Pairs the DAO class with its empty converter list, so no converter instances need to be
    // supplied for it.
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    // Empty: this schema declares no auto-migration specs.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist for schema version 1.
    return Arrays.asList();
  }

  @Override
  public VideoDao videoDao() {
    // Fast path without a lock once the DAO exists; the second null check under the lock stops two
    // racing threads from each building one.
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }
}
