/*
 * Fixed, fully qualified class name of ImageViewModel, used by ImageViewModelKey.
 */
package com.dravitro.manchestercity.viewmodel;

public final class ImageViewModelName {
    public static String getClassName() {
        return "com.dravitro.manchestercity.viewmodel.ImageViewModel";
    }
}
