package com.dravitro.manchestercity.di;

import android.app.Application;

import com.dravitro.manchestercity.data.wallpaper.WallpaperDatabase;

import dagger.internal.Preconditions;

public final class WallpaperDatabaseProvider {

  public static WallpaperDatabase provideWallpaperDatabase(Application application) {
    // Wraps the wallpaper database from DatabaseModule with Preconditions.checkNotNullFromProvides,
    // matching the other database providers.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWallpaperDatabase(application));
  }
}
