package com.dravitro.manchestercity.data.music

import com.dravitro.manchestercity.api.MediaService
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// MusicDao and MediaService are Java: Kotlin sees their continuation-taking methods as plain
// methods. These let MusicRepository call them as suspend functions: each hands the caller's
// continuation to the Java method, which returns its result or suspends.

suspend fun MusicDao.insertMusics(musics: List<Music>): Unit =
    suspendCoroutineUninterceptedOrReturn { insertMusics(musics, it) }

/**
 * Suspends until the delete has committed; a failure surfaces as an exception at the call.
 */
suspend fun MusicDao.deleteAllMusics(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteAllMusics(it) }

/**
 * Whatever the Java method resumes with is returned as is; errors are thrown here.
 */
suspend fun MediaService.fetchMusic(): List<Music> =
    suspendCoroutineUninterceptedOrReturn { fetchMusic(it) }
