package com.dravitro.manchestercity.data.wallpaper;

import i.u;

import java.util.List;

import kotlinx.coroutines.g3.f_2;

/**
 * Writes suspend through the continuation; the read is a stream that re-emits whenever the table
 * changes.
 */
public interface WallpaperDao {
    Object insertWallpapers(List<Wallpaper> wallpapers, i.x.d_2<? super u> continuation);

    f_2<List<Wallpaper>> getAllWallpapers();

    Object deleteAllWallpapers(i.x.d_2<? super u> continuation);
}
