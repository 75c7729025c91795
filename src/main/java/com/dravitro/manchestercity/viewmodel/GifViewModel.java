/*
 * Exposes gif pages for a subcategory as LiveData, with the paging stream cached in the
 * ViewModel's scope so it lasts across configuration changes.
 */
package com.dravitro.manchestercity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import com.dravitro.manchestercity.api.gif.GifRepository;
import com.dravitro.manchestercity.data.gif.GifSubContent;

/**
 * Loads the paged gifs of a subcategory.
 */
public final class GifViewModel extends ViewModel {
    public final LiveData<PagingData<GifSubContent>> loadGifs(String apiKey, String subcategoryName, boolean showAnimation) {
        // Each call creates a new repository and a new stream. Callers should keep the returned
        // LiveData instead of calling again for each observer.
        final GifRepository gifRepository = new GifRepository();

        LiveData<PagingData<GifSubContent>> gifList = PagingLiveData.cachedIn(
                gifRepository.getGifPages(apiKey, subcategoryName, showAnimation),
                ViewModelKt.getViewModelScope(this)
        );

        return gifList;
    }
}
