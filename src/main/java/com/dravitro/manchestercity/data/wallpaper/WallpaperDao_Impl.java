package com.dravitro.manchestercity.data.wallpaper;

import android.database.Cursor;

import androidx.room.a1;
import androidx.room.c0;
import androidx.room.g0;
import androidx.room.t0;
import androidx.room.x0;

import c.u.a.k_2;

import i.u;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.g3.f_2;

public final class WallpaperDao_Impl implements WallpaperDao {
  private final t0 __db;

  private final g0<Wallpaper> __insertionAdapterOfWallpaper;

  private final a1 __preparedStmtOfDeleteAllWallpapers;

  public WallpaperDao_Impl(final t0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaper = new g0<Wallpaper>(__db) {
      @Override
      public String d() {
        // REPLACE overwrites an existing row with the same `id` instead of failing.
        return "INSERT OR REPLACE INTO `wallpapers` (`imageUrl`,`id`) VALUES (?,?)";
      }

      @Override
      public void g(final k_2 statement, final Wallpaper entity) {
        // A null imageUrl binds NULL, which the NOT NULL column rejects.
        if (entity.getImageUrl() == null) {
          statement.b0(1);
        } else {
          statement.r(1, entity.getImageUrl());
        }
        if (entity.getId() == null) {
          statement.b0(2);
        } else {
          statement.G(2, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllWallpapers = new a1(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM wallpapers";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAllWallpapers(final i.x.d_2<? super u> continuation) {
    return c0.b(__db, true, new Callable<u>() {
      @Override
      public u call() throws Exception {
        final k_2 _stmt = __preparedStmtOfDeleteAllWallpapers.a();
        __db.c();
        try {
          _stmt.s();
          __db.E();
          return u.a;
        } finally {
          __db.g();
          // Returns the prepared statement for reuse even if the delete fails.
          __preparedStmtOfDeleteAllWallpapers.f(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public f_2<List<Wallpaper>> getAllWallpapers() {
    final String _sql = "SELECT * FROM wallpapers";
    final x0 _statement = x0.g(_sql, 0);
    // Observes the `wallpapers` table and re-runs the query on changes.
    return c0.a(__db, false, new String[] {"wallpapers"}, new Callable<List<Wallpaper>>() {
      @Override
      public List<Wallpaper> call() throws Exception {
        final Cursor _cursor = androidx.room.e1.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImageUrl = androidx.room.e1.b_2.e(_cursor, "imageUrl");
          final int _cursorIndexOfId = androidx.room.e1.b_2.e(_cursor, "id");
          final List<Wallpaper> _result = new ArrayList<Wallpaper>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Wallpaper _item;
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            // Only imageUrl goes through the constructor; the id is set after construction.
            _item = new Wallpaper(_tmpImageUrl);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.v();
      }
    });
  }

  @Override
  public Object insertWallpapers(final List<Wallpaper> wallpapers,
      final i.x.d_2<? super u> continuation) {
    // Runs in one transaction off the caller's thread; a failure part way through rolls back the
    // whole batch.
    return c0.b(__db, true, new Callable<u>() {
      @Override
      public u call() throws Exception {
        __db.c();
        try {
          __insertionAdapterOfWallpaper.h(wallpapers);
          __db.E();
          return u.a;
        } finally {
          __db.g();
        }
      }
    }, continuation);
  }
}
