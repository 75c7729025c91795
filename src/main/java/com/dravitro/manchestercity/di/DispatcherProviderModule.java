package com.dravitro.manchestercity.di;

import com.dravitro.manchestercity.util.ScopeProvider;

import e.b.b_2;

import h.a.a;

public final class DispatcherProviderModule implements a {

  public static ScopeProvider provideDispatcherProvider() {
    // Provides the dispatcher from DatabaseModule after b_2.c checks it.
    return b_2.c(DatabaseModule.INSTANCE.provideDispatcherProvider());
  }
}
