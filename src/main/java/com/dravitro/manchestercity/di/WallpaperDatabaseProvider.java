package com.dravitro.manchestercity.di;

import android.app.Application;

import com.dravitro.manchestercity.data.wallpaper.WallpaperDatabase;

import e.b.b_2;

import h.a.a;

public final class WallpaperDatabaseProvider implements a {

  public static WallpaperDatabase provideWallpaperDatabase(Application application) {
    // Wraps the wallpaper database from DatabaseModule with b_2.c, matching the other database
    // providers.
    return b_2.c(DatabaseModule.INSTANCE.provideWallpaperDatabase(application));
  }
}
