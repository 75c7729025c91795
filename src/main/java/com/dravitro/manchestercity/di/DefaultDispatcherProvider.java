package com.dravitro.manchestercity.di;

import androidx.annotation.NonNull;

import com.dravitro.manchestercity.util.ScopeProvider;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

/** Default implementation of {@link ScopeProvider}. */
public final class DefaultDispatcherProvider implements ScopeProvider {
  /**
   * Package-private, so outside this package instances come only through DatabaseModule.
   */
  DefaultDispatcherProvider() {}

  @NonNull
  @Override
  public CoroutineDispatcher getScope() {
    // Every call returns the scope from Dispatchers.getMain(); this class keeps no state.
    return Dispatchers.getMain();
  }
}
