package com.dravitro.manchestercity.data.gif

import com.dravitro.manchestercity.api.gif.GifSearchApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// GifSearchApi is Java: Kotlin sees its continuation-taking searchGifs as a plain method. This lets
// GifPagingSource call it as a suspend function: it hands the caller's continuation to the Java
// method, which returns its result or suspends.

suspend fun GifSearchApi.searchGifs(token: String, query: String, limit: Int, offset: Int): GifContentModel =
    suspendCoroutineUninterceptedOrReturn { searchGifs(token, query, limit, offset, it) }
