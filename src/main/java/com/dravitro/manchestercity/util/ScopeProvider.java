package com.dravitro.manchestercity.util;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * This provides the scope in each class.
 */
public interface ScopeProvider {
    /**
     * @return The current scope.
     */
    CoroutineDispatcher getScope();
}
