/*
 * Turns the repository's wallpaper flow into LiveData once, in the constructor, and gives that
 * same LiveData to every caller.
 */
package com.dravitro.manchestercity.viewmodel;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dravitro.manchestercity.data.wallpaper.Wallpaper;
import com.dravitro.manchestercity.data.wallpaper.WallpaperRepository;
import com.dravitro.manchestercity.util.Resource;

import java.util.List;

public final class ImageViewModel extends ViewModel {
    private final LiveData<Resource<List<Wallpaper>>> wallpapers;

    public ImageViewModel(WallpaperRepository repository) {
        super();

        // asLiveData collects the flow only while there are active observers, and stops shortly
        // after the last observer leaves.
        this.wallpapers = FlowLiveDataConversions.asLiveData(repository.getWallpapers());
    }

    public final LiveData<Resource<List<Wallpaper>>> getWallpapers() {
        return this.wallpapers;
    }
}
