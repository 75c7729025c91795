/*
 * Three choices of screen target: home, lock or both.
 */
package com.dravitro.manchestercity.data.wallpaper;

public enum WallpaperTarget {
    HOME_SCREEN,
    LOCK_SCREEN,
    BOTH
}
