package com.dravitro.manchestercity.di;

import android.app.Application;

import com.dravitro.manchestercity.data.video.VideoDatabase;

import e.b.b_2;

import h.a.a;

public final class VideoDatabaseProvider implements a {

  public static VideoDatabase provideVideoDatabase(Application application) {
    // Wraps the video database from DatabaseModule with b_2.c before returning it.
    return b_2.c(DatabaseModule.INSTANCE.provideVideoDatabase(application));
  }
}
