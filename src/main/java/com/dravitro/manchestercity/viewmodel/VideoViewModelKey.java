/*
 * Returns the VideoViewModel class name, passed through Dagger's not-null check for provided
 * values.
 */
package com.dravitro.manchestercity.viewmodel;

public final class VideoViewModelKey {
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(VideoViewModelName.getClassName());
    }
}
