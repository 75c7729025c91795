package com.dravitro.manchestercity.data.wallpaper

import com.dravitro.manchestercity.api.MediaService
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// WallpaperDao and MediaService are Java: Kotlin sees their continuation-taking methods as plain
// methods. These let WallpaperRepository call them as suspend functions: each hands the caller's
// continuation to the Java method, which returns its result or suspends.

suspend fun WallpaperDao.insertWallpapers(wallpapers: List<Wallpaper>): Unit =
    suspendCoroutineUninterceptedOrReturn { insertWallpapers(wallpapers, it) }

/**
 * The Java method must return either its finished result or the suspended marker, and in the
 * latter case resume the continuation.
 */
suspend fun WallpaperDao.deleteAllWallpapers(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteAllWallpapers(it) }

/**
 * The value returned by the Java fetchWallpapers is handed back as is, unless it is the suspended
 * marker.
 */
suspend fun MediaService.fetchWallpapers(): List<Wallpaper> =
    suspendCoroutineUninterceptedOrReturn { fetchWallpapers(it) }
