/*
 * Returns the MusicViewModel class name, passed through Dagger's not-null check for provided
 * values.
 */
package com.dravitro.manchestercity.viewmodel;

public final class MusicViewModelKey {
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(MusicViewModelName.getClassName());
    }
}
