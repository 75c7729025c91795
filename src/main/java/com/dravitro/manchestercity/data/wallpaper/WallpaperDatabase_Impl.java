package com.dravitro.manchestercity.data.wallpaper;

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

public final class WallpaperDatabase_Impl extends WallpaperDatabase {
  private volatile WallpaperDao _wallpaperDao;

  @Override
  protected h_2 f(e0 config) {
    final w0 _openCallback = new w0(config, new w0.a(1) {
      @Override
      public void a(final g_2 _db) {
        // `id` is a nullable autoincrement key, so wallpapers inserted without an id get new,
        // never reused ids.
        _db.q("CREATE TABLE IF NOT EXISTS `wallpapers` (`imageUrl` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must match the identity hash given to the open helper; a differing stored hash means the
        // schema changed without a version bump.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'adfff0a4c32c491137c78b5127d55d70')");
      }

      @Override
      public void b(final g_2 _db) {
        // Runs only when the schema is being discarded, so every stored wallpaper is lost.
        _db.q("DROP TABLE IF EXISTS `wallpapers`");
        if (WallpaperDatabase_Impl.this.h != null) {
          final int _size = WallpaperDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            WallpaperDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(final g_2 _db) {
        if (WallpaperDatabase_Impl.this.h != null) {
          final int _size = WallpaperDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            WallpaperDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(final g_2 _db) {
        // The connection is set before callbacks run so they can use the database through this
        // object.
        WallpaperDatabase_Impl.this.a_4 = _db;
        WallpaperDatabase_Impl.this.v(_db);
        if (WallpaperDatabase_Impl.this.h != null) {
          final int _size = WallpaperDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            WallpaperDatabase_Impl.this.h.get(_i).c(_db);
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

      // Compares the expected `wallpapers` schema with the one found in the database.
      @Override
      protected w0.b_2 g(final g_2 _db) {
        final HashMap<String, androidx.room.e1.g_2.a> _columnsWallpapers = new HashMap<String, androidx.room.e1.g_2.a>(2);
        // Must match the CREATE statement: imageUrl is TEXT NOT NULL and not part of the key.
        _columnsWallpapers.put("imageUrl", new androidx.room.e1.g_2.a("imageUrl", "TEXT", true, 0, null, 1));
        _columnsWallpapers.put("id", new androidx.room.e1.g_2.a("id", "INTEGER", false, 1, null, 1));
        final HashSet<androidx.room.e1.g_2.b_2> _foreignKeysWallpapers = new HashSet<androidx.room.e1.g_2.b_2>(0);
        final HashSet<androidx.room.e1.g_2.d_2> _indicesWallpapers = new HashSet<androidx.room.e1.g_2.d_2>(0);
        final androidx.room.e1.g_2 _infoWallpapers = new androidx.room.e1.g_2("wallpapers", _columnsWallpapers, _foreignKeysWallpapers, _indicesWallpapers);
        final androidx.room.e1.g_2 _existingWallpapers = androidx.room.e1.g_2.a(_db, "wallpapers");
        if (!_infoWallpapers.equals(_existingWallpapers)) {
          return new w0.b_2(false, "wallpapers(com.dravitro.manchestercity.data.wallpaper.Wallpaper).\n"
                  + " Expected:\n" + _infoWallpapers + "\n"
                  + " Found:\n" + _existingWallpapers);
        }
        return new w0.b_2(true, null);
      }
    }, "adfff0a4c32c491137c78b5127d55d70", "96d87d65fca17919d3cbb9a79bdd2d01");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected l0 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Invalidation tracks only `wallpapers`; observers of other tables get no notices here.
    return new l0(this, _shadowTablesMap, _viewTables, "wallpapers");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WallpaperDao.class, WallpaperDao_Impl.getRequiredConverters());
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
  public WallpaperDao wallpaperDao() {
    // Lazy creation guarded by double-checked locking over the volatile field.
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
