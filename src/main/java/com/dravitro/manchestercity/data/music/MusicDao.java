/*
 * Declares access to the Music table: a suspending insert and delete-all written as Java methods
 * that take a continuation, and a Flow of all rows.
 */
package com.dravitro.manchestercity.data.music;

import kotlin.Unit;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface MusicDao {
    Object insertMusics(List<Music> musics, kotlin.coroutines.Continuation<? super Unit> continuation);

    Flow<List<Music>> getAllMusics();

    Object deleteAllMusics(kotlin.coroutines.Continuation<? super Unit> continuation);
}
