package com.dravitro.manchestercity.data.video;

import androidx.room.e0;
import androidx.room.l0;
import androidx.room.w0;

import c.u.a.g_2;
import c.u.a.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VideoDatabase_Impl extends VideoDatabase {
  private volatile VideoDao _videoDao;

  @Override
  protected h_2 f(e0 config) {
    final w0 _openCallback = new w0(config, new w0.a(1) {
      @Override
      public void a(final g_2 _db) {
        // `id` is nullable INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a null id
        // gets a fresh rowid that is never reused.
        _db.q("CREATE TABLE IF NOT EXISTS `videos` (`videoId` TEXT NOT NULL, `videoName` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must equal the one passed to the open helper below; a mismatch
        // on open means the schema changed without a version bump.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03fc59ba816ae75b42dd8e8b8267fa75')");
      }

      @Override
      public void b(final g_2 _db) {
        // Drops all video rows; runs only when the open helper discards the schema, so no data
        // survives it.
        _db.q("DROP TABLE IF EXISTS `videos`");
        if (VideoDatabase_Impl.this.h != null) {
          final int _size = VideoDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            VideoDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(final g_2 _db) {
        if (VideoDatabase_Impl.this.h != null) {
          final int _size = VideoDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            VideoDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(final g_2 _db) {
        // The connection is recorded before callbacks run so that they can already use the
        // database through this object.
        VideoDatabase_Impl.this.a_4 = _db;
        VideoDatabase_Impl.this.v(_db);
        if (VideoDatabase_Impl.this.h != null) {
          final int _size = VideoDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            VideoDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(final g_2 _db) {
      }

      @Override
      public void f(final g_2 _db) {
        androidx.room.e1.c_2.a(_db);
      }

      // Compares the expected `videos` schema with the one found in the database.
      @Override
      protected w0.b_2 g(final g_2 _db) {
        // Column specs must match the CREATE statement exactly: name, affinity, NOT NULL flag and
        // primary key position, or validation fails.
        final HashMap<String, androidx.room.e1.g_2.a> _columnsVideos = new HashMap<String, androidx.room.e1.g_2.a>(3);
        _columnsVideos.put("videoId", new androidx.room.e1.g_2.a("videoId", "TEXT", true, 0, null, 1));
        _columnsVideos.put("videoName", new androidx.room.e1.g_2.a("videoName", "TEXT", true, 0, null, 1));
        // Primary key position 1 and not-null false mirror `id INTEGER PRIMARY KEY` without NOT
        // NULL.
        _columnsVideos.put("id", new androidx.room.e1.g_2.a("id", "INTEGER", false, 1, null, 1));
        final HashSet<androidx.room.e1.g_2.b_2> _foreignKeysVideos = new HashSet<androidx.room.e1.g_2.b_2>(0);
        final HashSet<androidx.room.e1.g_2.d_2> _indicesVideos = new HashSet<androidx.room.e1.g_2.d_2>(0);
        final androidx.room.e1.g_2 _infoVideos = new androidx.room.e1.g_2("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        final androidx.room.e1.g_2 _existingVideos = androidx.room.e1.g_2.a(_db, "videos");
        if (!_infoVideos.equals(_existingVideos)) {
          // A failed check reports both the expected and the found table layout so the mismatch
          // can be read from the message.
          return new w0.b_2(false, "videos(com.dravitro.manchestercity.data.video.Video).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        return new w0.b_2(true, null);
      }
    }, "03fc59ba816ae75b42dd8e8b8267fa75", "ab5b83272d5c5017458bd7519189d13f");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected l0 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `videos` is tracked for invalidation; observers of other table names get no change
    // notices.
    return new l0(this, _shadowTablesMap, _viewTables, "videos");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.d1.a>> n() {
    final HashSet<Class<? extends androidx.room.d1.a>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.d1.a>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.d1.b_2> h(
      final Map<Class<? extends androidx.room.d1.a>, androidx.room.d1.a> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public VideoDao videoDao() {
    // Double-checked lazy creation; `_videoDao` being volatile makes the unlocked first read see a
    // fully built DAO.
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
