/*
 * Implements the video DAO on one Room database: insert and delete-all run as suspending calls
 * inside a write transaction, while the listing is a Flow that runs the query again whenever Room
 * reports a write to the table. The insert adapter and the delete statement are built once in the
 * constructor and reused by every later call. All three paths go through the same database handle
 * passed in at construction.
 */
package com.dravitro.manchestercity.data.video;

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

public final class VideoDao_Impl implements VideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideos;

  public VideoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the new row overwrites the old one, so a video carrying an existing id
        // replaces that row; a null id lets SQLite assign the next key.
        return "INSERT OR REPLACE INTO `videos` (`videoId`,`videoName`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Video entity) {
        if (entity.getVideoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getVideoId());
        }
        if (entity.getVideoName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVideoName());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM videos";
        return _query;
      }
    };
  }

  @Override
  public Object insertVideos(final List<Video> videos,
      final kotlin.coroutines.Continuation<? super Unit> continuation) {
    // True runs the block as a transaction on Room's executor; the Object returned is either the
    // suspend marker or Unit once the block finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written under one transaction, so one failing row leaves none of the
        // batch stored; an empty list commits without changing anything.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideo.insert(videos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If setTransactionSuccessful was not reached because insert threw, ending the
          // transaction rolls the batch back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllVideos(final kotlin.coroutines.Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The compiled statement is borrowed from a shared slot and handed back in finally, after
        // the transaction has ended, so the next delete can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideos.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllVideos.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Video>> getAllVideos() {
    final String _sql = "SELECT * FROM videos";
    // The query has no bind arguments; it is kept for the Flow's whole life and released only in
    // finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the `videos` table and re-runs the query on changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"videos"}, new Callable<List<Video>>() {
      @Override
      public List<Video> call() throws Exception {
        // Each emission runs the query afresh and closes its own cursor in finally, even when
        // reading a row throws.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column throws.
          final int _cursorIndexOfVideoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfVideoName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Video _item;
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            // The id is not a constructor argument, so it is set afterwards through the setter,
            // for example a stored 7 becomes Integer 7.
            _item = new Video(_tmpVideoId,_tmpVideoName);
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
        // Returns the pooled query only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Video needs no type converters; the database reports this empty list for the DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
