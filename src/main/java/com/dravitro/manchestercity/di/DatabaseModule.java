/*
 * Builds the app's three Room databases from an Application and creates the coroutine dispatcher
 * provider. Each method builds a new object on every call, so keeping a single instance of each
 * database is up to the callers, such as the provider classes that wrap these methods.
 */
package com.dravitro.manchestercity.di;

import android.app.Application;

import androidx.room.Room;

import com.dravitro.manchestercity.data.music.MusicDatabase;
import com.dravitro.manchestercity.data.video.VideoDatabase;
import com.dravitro.manchestercity.data.wallpaper.WallpaperDatabase;
import com.dravitro.manchestercity.util.ScopeProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {
    public static final DatabaseModule INSTANCE = new DatabaseModule();

    private DatabaseModule() {
        // This means that this class cannot be instantiated from outside.
    }

    /**
     * The name given to databaseBuilder is the database file on disk, so music, wallpaper and
     * video data live in separate files. With the destructive fallback, a schema version change
     * that has no migration wipes that file's tables.
     */
    public final MusicDatabase provideMusicDatabase(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
      // Each database is built the same way, falling back to a destructive migration.
      return Room.databaseBuilder(application, MusicDatabase.class, "music_database").fallbackToDestructiveMigration().build();
    }

    public final WallpaperDatabase provideWallpaperDatabase(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

      return Room.databaseBuilder(application, WallpaperDatabase.class, "wallpaper_database").fallbackToDestructiveMigration().build();
    }

    public final VideoDatabase provideVideoDatabase(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

      return Room.databaseBuilder(application, VideoDatabase.class, "video_database").fallbackToDestructiveMigration().build();
    }

  public final ScopeProvider provideDispatcherProvider() {
    return new DefaultDispatcherProvider();
  }
}
