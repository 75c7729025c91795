package com.dravitro.manchestercity.di;

import e.b.b_2;

import h.a.a;

import j.z;

import m.u;

public final class RetrofitProvider implements a {

  public static u provideRetrofit(z okHttpClient) {
    // Builds the Retrofit instance on the given client, then passes it through b_2.c.
    return b_2.c(NetworkModule.INSTANCE.provideRetrofit(okHttpClient));
  }
}
