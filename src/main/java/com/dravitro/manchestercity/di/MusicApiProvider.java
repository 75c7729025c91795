package com.dravitro.manchestercity.di;

import com.dravitro.manchestercity.api.MediaService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class MusicApiProvider {

  public static MediaService provideMusicApi(Retrofit retrofit) {
    // Returns the service from NetworkModule after Preconditions.checkNotNullFromProvides checks it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createMusicApi(retrofit));
  }
}
