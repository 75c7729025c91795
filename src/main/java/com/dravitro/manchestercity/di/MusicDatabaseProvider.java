package com.dravitro.manchestercity.di;

import android.app.Application;

import com.dravitro.manchestercity.data.music.MusicDatabase;

import e.b.b_2;

import h.a.a;

public final class MusicDatabaseProvider implements a {

  public static MusicDatabase provideMusicDatabase(Application application) {
    // Wraps the music database from DatabaseModule with b_2.c before returning it.
    return b_2.c(DatabaseModule.INSTANCE.provideMusicDatabase(application));
  }
}
