package com.dravitro.manchestercity.di;

import android.app.Application;

import com.dravitro.manchestercity.data.video.VideoDatabase;

import dagger.internal.Preconditions;

public final class VideoDatabaseProvider {

  public static VideoDatabase provideVideoDatabase(Application application) {
    // Wraps the video database from DatabaseModule with Preconditions.checkNotNullFromProvides before returning it.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideVideoDatabase(application));
  }
}
