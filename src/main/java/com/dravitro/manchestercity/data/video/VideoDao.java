package com.dravitro.manchestercity.data.video;

import i.u;

import java.util.List;

import kotlinx.coroutines.g3.f_2;

/**
 * Insert and delete suspend and return through the continuation; the read returns a stream that
 * re-emits on table changes.
 */
public interface VideoDao {
    Object insertVideos(List<Video> videos, i.x.d_2<? super u> continuation);

    f_2<List<Video>> getAllVideos();

    Object deleteAllVideos(i.x.d_2<? super u> continuation);
}
