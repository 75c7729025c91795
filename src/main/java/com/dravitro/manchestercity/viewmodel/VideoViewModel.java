/*
 * Turns the repository's video flow into a single LiveData of videos wrapped in Resource, built
 * once in the constructor.
 */
package com.dravitro.manchestercity.viewmodel;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dravitro.manchestercity.data.video.Video;
import com.dravitro.manchestercity.data.video.VideoRepository;
import com.dravitro.manchestercity.util.Resource;

import java.util.List;

public final class VideoViewModel extends ViewModel {
    private final LiveData<Resource<List<Video>>> videos;

    public VideoViewModel(VideoRepository repository) {
        super();

        // Because it is built once, every getVideos caller observes the same collection of the
        // flow instead of starting its own.
        this.videos = FlowLiveDataConversions.asLiveData(repository.getVideos());
    }

    public final LiveData<Resource<List<Video>>> getVideos() {
        return this.videos;
    }
}
