/*
 * Suspending batch insert and delete-all, plus an observable listing of every stored video; each
 * suspending call takes a Continuation and returns Object.
 */
package com.dravitro.manchestercity.data.video;

import kotlin.Unit;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface VideoDao {
    Object insertVideos(List<Video> videos, kotlin.coroutines.Continuation<? super Unit> continuation);

    Flow<List<Video>> getAllVideos();

    Object deleteAllVideos(kotlin.coroutines.Continuation<? super Unit> continuation);
}
