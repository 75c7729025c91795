package com.dravitro.manchestercity.api.gif;

import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import androidx.paging.PagingSource;

import com.dravitro.manchestercity.data.gif.GifPagingSource;
import com.dravitro.manchestercity.data.gif.GifSubContent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Repository responsible for exposing paged GIF data to the UI through
 * {@link androidx.paging.Pager}.  Consumers should observe the returned
 * {@link androidx.lifecycle.LiveData} of {@link androidx.paging.PagingData}.
 */
public final class GifRepository {

    /**
     * Creates a stream of GIF pages for the specified search query.
     * Pages hold 20 items and at most 100 items are kept loaded.
     *
     * @param query The search term used to match GIFs.
     * @return LiveData wrapping the paged GIF results.
     */
    public final LiveData<PagingData<GifSubContent>> getGifPages(
            final String gifApi,
            final String query,
            final boolean useAlternateApi
    ) {
        // Each search gets its own Pager, so a new query means calling this again and observing
        // the new LiveData rather than reusing an old stream.
        Pager<Integer, GifSubContent> pager = new Pager<>(
                new PagingConfig(20, 20, false, 60, 100),
                null,
                new GifPagingSourceFactory(gifApi, query, useAlternateApi));
        return PagingLiveData.getLiveData(pager);
    }

    /**
     * Supplies a new paging source for the search each time one is needed.
     */
    static final class GifPagingSourceFactory extends Lambda<PagingSource<Integer, GifSubContent>>
            implements Function0<PagingSource<Integer, GifSubContent>> {

        final String gifApi;
        final String query;
        final boolean useAlternateApi;

        /**
         * The three values are captured once, so every source this factory creates searches the
         * same query against the same client choice.
         */
        GifPagingSourceFactory(final String gifApi, final String query, final boolean useAlternateApi) {
            super(0);
            this.gifApi = gifApi;
            this.query = query;
            this.useAlternateApi = useAlternateApi;
        }

        @Override
        public final PagingSource<Integer, GifSubContent> invoke() {
            // A fresh GifPagingSource is built on every invoke because Paging needs a new source
            // after each invalidation; a source cannot be reused once invalidated.
            return new GifPagingSource(gifApi, query, useAlternateApi);
        }
    }
}
