package com.dravitro.manchestercity.di;

import e.b.b_2;

import h.a.a;

import j.z;

public final class OkHttpClientProvider implements a {

  public static z provideOkHttpClient() {
    // Delegates to NetworkModule; the result goes through b_2.c.
    return b_2.c(NetworkModule.INSTANCE.provideOkHttpClient());
  }
}
