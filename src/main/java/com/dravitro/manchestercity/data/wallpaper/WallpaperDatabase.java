package com.dravitro.manchestercity.data.wallpaper;

import androidx.room.t0;

/**
 * Room database holding only the `wallpapers` table; the schema version is 1.
 */
public abstract class WallpaperDatabase extends t0 {
    public abstract WallpaperDao wallpaperDao();
}
