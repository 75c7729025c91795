package com.dravitro.manchestercity.api.gif;

import com.dravitro.manchestercity.data.gif.GifContentModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface for searching animated GIFs.
 */
public interface GifSearchApi {
    /** Performs a GIF search request.  Limit controls the number of results per page. */
    @GET("search")
    Object searchGifs(
            @Query("api_key") String token,
            @Query("q") String query,
            @Query("limit") int limit,
            @Query("offset") int offset,
            Continuation<? super GifContentModel> continuation
    );
}
