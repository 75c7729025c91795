package com.dravitro.manchestercity.util;

import kotlinx.coroutines.l0;

/**
 * This provides the scope in each class.
 */
public interface ScopeProvider {
    /**
     * @return The current scope.
     */
    l0 getScope();
}
