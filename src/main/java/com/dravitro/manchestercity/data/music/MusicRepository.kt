/*
 * Serves the music list cache-first: cached Room rows are emitted as loading, then the table is
 * replaced with fetched tracks and observed as success. On any failure the cached table is
 * observed instead, each list wrapped as an error.
 */
package com.dravitro.manchestercity.data.music

import androidx.room.withTransaction
import com.dravitro.manchestercity.api.MediaService
import com.dravitro.manchestercity.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class MusicRepository(
    private val api: MediaService,
    db: MusicDatabase
) {
    private val musicDao = db.getMusicDao()
    private val mDb = db

    fun getMusics(): Flow<Resource<List<Music>>> = flow {
        // One snapshot via first(), so the loading state carries cached rows.
        val musicFromDb = musicDao.getAllMusics().first()
        emit(Resource.loading(musicFromDb))
        // Refresh the cache from the network; on failure keep serving the cached rows with the error
        val resultFlow = try {
            val newMusic = api.fetchMusic()
            // One transaction keeps the delete and insert atomic.
            mDb.withTransaction {
                musicDao.deleteAllMusics()
                musicDao.insertMusics(newMusic)
            }
            musicDao.getAllMusics().map { Resource.success(it) }
        } catch (throwable: Throwable) {
            musicDao.getAllMusics().map {
                Resource.error(
                    throwable.toString(),
                    it
                )
            }
        }
        emitAll(resultFlow)
    }
}
