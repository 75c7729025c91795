package com.dravitro.manchestercity.di;

import android.app.Application;

import androidx.room.s0;

import com.dravitro.manchestercity.data.music.MusicDatabase;
import com.dravitro.manchestercity.data.video.VideoDatabase;
import com.dravitro.manchestercity.data.wallpaper.WallpaperDatabase;
import com.dravitro.manchestercity.util.ScopeProvider;

import i.a0.d.l_2;

public final class DatabaseModule {
    public static final DatabaseModule INSTANCE = new DatabaseModule();

    private DatabaseModule() {
        // This means that this class cannot be instantiated from outside.
    }

    /**
     * Each provider opens a separate database file under its own fixed name; renaming one would
     * open a new, empty file.
     */
    public final MusicDatabase provideMusicDatabase(Application application) {
        l_2.e(application, "application");
      // The builder calls e() before d(), so each database is configured identically before it is
      // built.
      return (MusicDatabase) s0.a(application, MusicDatabase.class, "music_database").e().d();
    }

    public final WallpaperDatabase provideWallpaperDatabase(Application application) {
        l_2.e(application, "application");

      return (WallpaperDatabase) s0.a(application, WallpaperDatabase.class, "wallpaper_database").e().d();
    }

    public final VideoDatabase provideVideoDatabase(Application application) {
        l_2.e(application, "application");

      return (VideoDatabase) s0.a(application, VideoDatabase.class, "video_database").e().d();
    }

  /**
   * This lives here, not in a separate module, and hands out a new DefaultDispatcherProvider on
   * every call.
   */
  public final ScopeProvider provideDispatcherProvider() {
    return new DefaultDispatcherProvider();
  }
}
