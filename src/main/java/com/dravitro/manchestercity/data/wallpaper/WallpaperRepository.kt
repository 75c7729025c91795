/*
 * Streams the wallpaper list as Resource states: first a loading state with the cached rows, then
 * live database rows marked success after a network refresh, or marked error with the message if
 * fetching or saving failed.
 */
package com.dravitro.manchestercity.data.wallpaper

import androidx.room.withTransaction

import com.dravitro.manchestercity.api.MediaService
import com.dravitro.manchestercity.util.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class WallpaperRepository(
    private val api: MediaService,
    private val db: WallpaperDatabase
) {

    private val wallpaperDao = db.wallpaperDao()

    fun getWallpapers(): Flow<Resource<List<Wallpaper>>> = flow {
        val saved = wallpaperDao.getAllWallpapers().first()
        emit(Resource.loading(saved))

        // Only building the resulting flow is guarded; its collection happens outside the try.
        val result = try {
            val updated = api.fetchWallpapers()
            // The transaction applies the delete and insert together, so a failed insert rolls
            // back to the old rows.
            db.withTransaction {
                wallpaperDao.deleteAllWallpapers()
                wallpaperDao.insertWallpapers(updated)
            }
            wallpaperDao.getAllWallpapers().map { Resource.success(it) }
        } catch (error: Throwable) {
            wallpaperDao.getAllWallpapers().map { Resource.error(error.toString(), it) }
        }
        emitAll(result)
    }
}
