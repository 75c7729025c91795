package com.dravitro.manchestercity.di;

import android.app.Application;

import com.dravitro.manchestercity.data.music.MusicDatabase;

import dagger.internal.Preconditions;

public final class MusicDatabaseProvider {

  public static MusicDatabase provideMusicDatabase(Application application) {
    // Wraps the music database from DatabaseModule with Preconditions.checkNotNullFromProvides before returning it.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMusicDatabase(application));
  }
}
