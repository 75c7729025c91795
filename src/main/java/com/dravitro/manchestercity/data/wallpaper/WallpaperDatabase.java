/*
 * Room database type whose single member hands out the wallpaper DAO.
 */
package com.dravitro.manchestercity.data.wallpaper;

import androidx.room.RoomDatabase;

public abstract class WallpaperDatabase extends RoomDatabase {
    public abstract WallpaperDao wallpaperDao();
}
