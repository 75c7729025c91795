/*
 * Fixed, fully qualified class name of VideoViewModel, used by VideoViewModelKey.
 */
package com.dravitro.manchestercity.viewmodel;

public final class VideoViewModelName {
    public static String getClassName() {
        return "com.dravitro.manchestercity.viewmodel.VideoViewModel";
    }
}
