package com.dravitro.manchestercity.di;

import com.dravitro.manchestercity.util.ScopeProvider;

import dagger.internal.Preconditions;

public final class DispatcherProviderModule {

  public static ScopeProvider provideDispatcherProvider() {
    // Provides the dispatcher from DatabaseModule after Preconditions.checkNotNullFromProvides checks it.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDispatcherProvider());
  }
}
