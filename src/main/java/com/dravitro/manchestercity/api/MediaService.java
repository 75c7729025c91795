package com.dravitro.manchestercity.api;

import com.dravitro.manchestercity.data.music.Music;
import com.dravitro.manchestercity.data.video.Video;
import com.dravitro.manchestercity.data.wallpaper.Wallpaper;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.GET;

/**
 * Retrofit API interface describing the endpoints used to retrieve
 * remote media data for the application.  Each method corresponds to a
 * GET request on the server and returns a list of domain models.
 */
public interface MediaService {

    /** Fetches wallpapers from image.php. */
    @GET("image.php")
    Object fetchWallpapers(Continuation<? super List<Wallpaper>> continuation);

    /** Fetches videos from video.php. */
    @GET("video.php")
    Object fetchVideos(Continuation<? super List<Video>> continuation);

    /** Fetches music from music.php. */
    @GET("music.php")
    Object fetchMusic(Continuation<? super List<Music>> continuation);
}
