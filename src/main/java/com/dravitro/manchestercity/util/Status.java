package com.dravitro.manchestercity.util;

/**
 *  It's used in conjunction with a Resource object to associate a data source with its state.
 */
public enum Status {
    /**
     * Lifecycle state of a Resource: finished, failed or in progress.
     */
    SUCCESS, ERROR, LOADING
}
