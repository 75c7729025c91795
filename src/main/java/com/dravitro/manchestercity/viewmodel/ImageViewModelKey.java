/*
 * Returns the ImageViewModel class name, passed through Dagger's not-null check for provided
 * values.
 */
package com.dravitro.manchestercity.viewmodel;

public final class ImageViewModelKey {
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ImageViewModelName.getClassName());
    }
}
