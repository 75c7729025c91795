/*
 * Implements the wallpaper DAO on one Room database: insert and delete-all suspend while running
 * inside a write transaction, and the listing is a Flow that queries the table again after each
 * reported write. The insert adapter and delete statement are created once in the constructor and
 * shared by all later calls through the same database handle.
 */
package com.dravitro.manchestercity.data.wallpaper;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class WallpaperDao_Impl implements WallpaperDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Wallpaper> __insertionAdapterOfWallpaper;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWallpapers;

  public WallpaperDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaper = new EntityInsertionAdapter<Wallpaper>(__db) {
      @Override
      public String createQuery() {
        // With replace on conflict, inserting [url A with id null, url B with id 3] while row 3
        // exists gives A a fresh key and overwrites row 3 with B.
        return "INSERT OR REPLACE INTO `wallpapers` (`imageUrl`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Wallpaper entity) {
        if (entity.getImageUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getImageUrl());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllWallpapers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wallpapers";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Wallpaper needs no type converters; the database reports this empty list for the DAO.
    return Collections.emptyList();
  }

  @Override
  public Object deleteAllWallpapers(final kotlin.coroutines.Continuation<? super Unit> continuation) {
    // True runs the block as a transaction on Room's executor and suspends the caller until it
    // ends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrowed from a shared slot and returned in finally after the transaction ends, so the
        // next delete can reuse the compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWallpapers.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllWallpapers.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Wallpaper>> getAllWallpapers() {
    final String _sql = "SELECT * FROM wallpapers";
    // No bind arguments; the query stays pooled for the Flow's whole life and is released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the `wallpapers` table and re-runs the query on changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"wallpapers"}, new Callable<List<Wallpaper>>() {
      @Override
      public List<Wallpaper> call() throws Exception {
        // Every emission runs the query again and closes its cursor in finally, even on a read
        // error.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Lookup by name makes column order irrelevant; a missing column throws.
          final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the row count; an empty table gives an empty list.
          final List<Wallpaper> _result = new ArrayList<Wallpaper>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Wallpaper _item;
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            // The id is not taken by the constructor, so it is set afterwards through the setter.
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
        // Releases the pooled query only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object insertWallpapers(final List<Wallpaper> wallpapers,
      final kotlin.coroutines.Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All wallpapers go in under one transaction: a failing row rolls back the whole batch,
        // and an empty list changes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWallpaper.insert(wallpapers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
