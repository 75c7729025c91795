/*
 * Turns the repository's music flow into a single LiveData of tracks wrapped in Resource, built
 * once in the constructor.
 */
package com.dravitro.manchestercity.viewmodel;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dravitro.manchestercity.data.music.Music;
import com.dravitro.manchestercity.data.music.MusicRepository;
import com.dravitro.manchestercity.util.Resource;

import java.util.List;

public final class MusicViewModel extends ViewModel {
    private final LiveData<Resource<List<Music>>> tracks;

    public MusicViewModel(MusicRepository repository) {
        super();

        // Because it is built once, every getTracks caller observes the same collection of the
        // flow instead of starting its own.
        this.tracks = FlowLiveDataConversions.asLiveData(repository.getMusics());
    }

    public final LiveData<Resource<List<Music>>> getTracks() {
        return this.tracks;
    }
}
