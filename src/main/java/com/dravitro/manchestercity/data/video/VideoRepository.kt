package com.dravitro.manchestercity.data.video

import androidx.room.withTransaction
import com.dravitro.manchestercity.api.MediaService
import com.dravitro.manchestercity.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class VideoRepository(private val api: MediaService, private val database: VideoDatabase) {
	private val videoDao = database.videoDao

	// Emits the cached videos as loading, refreshes the cache from the network,
	// then keeps emitting the cache as success or, if the refresh failed, as error.
	fun getVideos(): Flow<Resource<List<Video>>> = flow {
		val cachedVideos = videoDao.getAllVideos().first()

		emit(Resource.loading(cachedVideos))

		// Any failure from the fetch or the write is caught here, so the flow itself does not fail
		// on a network error.
		val response = runCatching {
			api.fetchVideos().also { videos ->
				database.withTransaction {
					videoDao.deleteAllVideos()
					videoDao.insertVideos(videos)
				}
			}
		}

		// Both branches keep observing the table, so later cache changes are still emitted.
		emitAll(response.fold(onSuccess = {
			videoDao.getAllVideos().map { Resource.success(it) }
		}, onFailure = {
			videoDao.getAllVideos().map { cached -> Resource.error(it.toString(), cached) }
		}))
	}
}
