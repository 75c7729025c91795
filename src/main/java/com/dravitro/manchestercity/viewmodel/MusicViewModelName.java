/*
 * Fixed, fully qualified class name of MusicViewModel, used by MusicViewModelKey.
 */
package com.dravitro.manchestercity.viewmodel;

public final class MusicViewModelName {
    public static String getClassName() {
        return "com.dravitro.manchestercity.viewmodel.MusicViewModel";
    }
}
