/*
 * Suspending batch insert and delete-all, plus an observable listing of every stored wallpaper;
 * each suspending call takes a Continuation and returns Object.
 */
package com.dravitro.manchestercity.data.wallpaper;

import kotlin.Unit;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface WallpaperDao {
    Object insertWallpapers(List<Wallpaper> wallpapers, kotlin.coroutines.Continuation<? super Unit> continuation);

    Flow<List<Wallpaper>> getAllWallpapers();

    Object deleteAllWallpapers(kotlin.coroutines.Continuation<? super Unit> continuation);
}
