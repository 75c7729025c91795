package com.dravitro.manchestercity.di;

import androidx.annotation.NonNull;

import com.dravitro.manchestercity.util.ScopeProvider;

import kotlinx.coroutines.g1;
import kotlinx.coroutines.l0;

/** Default implementation of {@link ScopeProvider}. */
public final class DefaultDispatcherProvider implements ScopeProvider {
  /**
   * Package-private, so outside this package instances come only through DatabaseModule.
   */
  DefaultDispatcherProvider() {}

  @NonNull
  @Override
  public l0 getScope() {
    // Every call returns the scope from g1.c(); this class keeps no state.
    return g1.c();
  }
}
