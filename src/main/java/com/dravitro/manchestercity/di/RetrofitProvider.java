package com.dravitro.manchestercity.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider {

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    // Builds the Retrofit instance on the given client, then passes it through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient));
  }
}
