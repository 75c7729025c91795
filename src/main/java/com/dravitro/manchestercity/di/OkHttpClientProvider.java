package com.dravitro.manchestercity.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider {

  public static OkHttpClient provideOkHttpClient() {
    // Delegates to NetworkModule; the result goes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient());
  }
}
