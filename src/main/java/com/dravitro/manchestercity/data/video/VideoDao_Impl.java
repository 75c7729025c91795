package com.dravitro.manchestercity.data.video;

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

public final class VideoDao_Impl implements VideoDao {
  private final t0 __db;

  private final g0<Video> __insertionAdapterOfVideo;

  private final a1 __preparedStmtOfDeleteAllVideos;

  public VideoDao_Impl(final t0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new g0<Video>(__db) {
      @Override
      public String d() {
        // REPLACE means a row whose `id` already exists is overwritten instead of raising a
        // conflict.
        return "INSERT OR REPLACE INTO `videos` (`videoId`,`videoName`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void g(final k_2 statement, final Video entity) {
        // A null videoId is bound as NULL, which the NOT NULL column rejects at execution time.
        if (entity.getVideoId() == null) {
          statement.b0(1);
        } else {
          statement.r(1, entity.getVideoId());
        }
        if (entity.getVideoName() == null) {
          statement.b0(2);
        } else {
          statement.r(2, entity.getVideoName());
        }
        // A null id binds NULL so SQLite assigns the next autoincrement value.
        if (entity.getId() == null) {
          statement.b0(3);
        } else {
          statement.G(3, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllVideos = new a1(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM videos";
        return _query;
      }
    };
  }

  @Override
  public Object insertVideos(final List<Video> videos,
      final i.x.d_2<? super u> continuation) {
    // Runs off the caller's thread inside a transaction, so a batch is inserted all or nothing.
    return c0.b(__db, true, new Callable<u>() {
      @Override
      public u call() throws Exception {
        __db.c();
        try {
          __insertionAdapterOfVideo.h(videos);
          // Only marked successful after every row is written; an exception skips this and the end
          // call in finally rolls back.
          __db.E();
          return u.a;
        } finally {
          __db.g();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllVideos(final i.x.d_2<? super u> continuation) {
    return c0.b(__db, true, new Callable<u>() {
      @Override
      public u call() throws Exception {
        final k_2 _stmt = __preparedStmtOfDeleteAllVideos.a();
        __db.c();
        try {
          _stmt.s();
          __db.E();
          return u.a;
        } finally {
          __db.g();
          // The prepared delete statement is handed back for reuse even when the delete throws.
          __preparedStmtOfDeleteAllVideos.f(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public f_2<List<Video>> getAllVideos() {
    final String _sql = "SELECT * FROM videos";
    final x0 _statement = x0.g(_sql, 0);
    // Observes the `videos` table and re-runs the query on changes.
    return c0.a(__db, false, new String[] {"videos"}, new Callable<List<Video>>() {
      @Override
      public List<Video> call() throws Exception {
        final Cursor _cursor = androidx.room.e1.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVideoId = androidx.room.e1.b_2.e(_cursor, "videoId");
          final int _cursorIndexOfVideoName = androidx.room.e1.b_2.e(_cursor, "videoName");
          final int _cursorIndexOfId = androidx.room.e1.b_2.e(_cursor, "id");
          // An empty table yields an empty list, never null.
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
            // The constructor takes only the two text columns; id is set afterwards.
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

      // The query statement is released only when this callable is garbage collected, since it is
      // reused for every re-run.
      @Override
      protected void finalize() {
        _statement.v();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
