/*
 * Room's implementation of MusicDao over one RoomDatabase. The constructor prepares an
 * insert-or-replace adapter and a shared DELETE statement. Each suspending method hands its work
 * to CoroutinesRoom.execute, which runs it inside a transaction and either returns Unit to the
 * caller or suspends. getAllMusics instead returns a Flow that re-reads the whole table whenever
 * the database reports a write to `Music`, turning each cursor row into a Music.
 */
package com.dravitro.manchestercity.data.music;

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

public final class MusicDao_Impl implements MusicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Music> __insertionAdapterOfMusic;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMusics;

  public MusicDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusic = new EntityInsertionAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        // REPLACE overwrites a row whose `id` already exists instead of raising a conflict.
        return "INSERT OR REPLACE INTO `Music` (`musicName`,`musicUrl`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Music entity) {
        // Parameters are 1-based and follow the column order in createQuery: 1 is musicName, 2 is
        // musicUrl, 3 is id.
        if (entity.getMusicName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMusicName());
        }
        if (entity.getMusicUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMusicUrl());
        }
        // A null id binds NULL, which lets SQLite pick the next key for the AUTOINCREMENT column;
        // a set id such as 5 replaces any row already stored under 5.
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getId());
        }
      }
    };
    // A single compiled DELETE is kept; acquire hands it to one caller at a time, and release
    // returns it for reuse.
    this.__preparedStmtOfDeleteAllMusics = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Music";
        return _query;
      }
    };
  }

  @Override
  public Object insertMusics(final List<Music> musics,
      final kotlin.coroutines.Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable as a transaction off the main thread; the caller's
    // coroutine suspends until it ends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back what was inserted so far, so a list of 10 with a
        // failing 7th leaves the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMusic.insert(musics);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllMusics(final kotlin.coroutines.Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the finally after it ends, so the
        // statement comes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMusics.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded; an empty table deletes 0 rows without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllMusics.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Music>> getAllMusics() {
    final String _sql = "SELECT * FROM Music";
    // The query takes no arguments, hence 0 bind slots; the pooled query object goes back to the
    // pool in the callable's finalize once the Flow's callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the `Music` table and re-runs the query on changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Music"}, new Callable<List<Music>>() {
      @Override
      public List<Music> call() throws Exception {
        // false means the cursor is not first copied into memory; null means no cancellation
        // signal is used.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column throws.
          final int _cursorIndexOfMusicName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "musicName");
          final int _cursorIndexOfMusicUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "musicUrl");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized from the row count up front; an empty table yields an empty list,
          // not null.
          final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Music _item;
            final String _tmpMusicName;
            if (_cursor.isNull(_cursorIndexOfMusicName)) {
              _tmpMusicName = null;
            } else {
              _tmpMusicName = _cursor.getString(_cursorIndexOfMusicName);
            }
            final String _tmpMusicUrl;
            if (_cursor.isNull(_cursorIndexOfMusicUrl)) {
              _tmpMusicUrl = null;
            } else {
              _tmpMusicUrl = _cursor.getString(_cursorIndexOfMusicUrl);
            }
            // The constructor takes only name and URL, so the key is set afterwards through setId;
            // a NULL id stays null.
            _item = new Music(_tmpMusicName,_tmpMusicUrl);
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
          // Closed in finally, so the cursor is freed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty, because MusicDao needs no type converters; MusicDatabase_Impl reports this list under
   * MusicDao.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
