package com.dravitro.manchestercity.data.video

import com.dravitro.manchestercity.api.MediaService
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// VideoDao, VideoDatabase and MediaService are Java: Kotlin sees their continuation-taking methods
// as plain methods and `videoDao()` as no property. These let VideoRepository call them as it does:
// each hands the caller's continuation to the Java method, which returns its result or suspends.

val VideoDatabase.videoDao: VideoDao
    get() = videoDao()

/**
 * The block's value passes through unchanged: either the Java method's result or the suspended
 * marker, when it will resume the continuation itself later.
 */
suspend fun VideoDao.insertVideos(videos: List<Video>): Unit =
    suspendCoroutineUninterceptedOrReturn { insertVideos(videos, it) }

suspend fun VideoDao.deleteAllVideos(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteAllVideos(it) }

/**
 * An exception thrown by the Java fetchVideos leaves this call as it would any suspend call.
 */
suspend fun MediaService.fetchVideos(): List<Video> =
    suspendCoroutineUninterceptedOrReturn { fetchVideos(it) }
