/*
 * Serves GIF search results to Paging 3, turning integer page keys, starting at 1, into
 * size-and-offset requests of 24 items. A flag picks which of two clients' services runs the
 * search, and any exception becomes an error result instead of being thrown.
 */
package com.dravitro.manchestercity.data.gif

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dravitro.manchestercity.api.gif.AltGifClient
import com.dravitro.manchestercity.api.gif.GifClient

class GifPagingSource(private val gifApi: String,private val query: String,private val useAlternateApi: Boolean) :
    PagingSource<Int, GifSubContent>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GifSubContent> =
        try {
            val nextPage: Int = params.key ?: ARTICLE_QUERY_PAGE_NUMBER
            // Both clients get the same size and offset. For key 1 the offset is 24 * (1 - 1) = 0,
            // and for key 2 it is 24, so each page follows the last.
            val apiResponse = if(useAlternateApi){
                AltGifClient.instance.getService()
                    .searchGifs(gifApi, query, QUERY_PAGE_SIZE, QUERY_PAGE_SIZE * (nextPage - 1))
            }else{
                GifClient.instance.getService()
                    .searchGifs(gifApi, query, QUERY_PAGE_SIZE, QUERY_PAGE_SIZE * (nextPage - 1))

            }
            val data = apiResponse.gifContentData
            // Page 1 gets a null prevKey so loading never goes backward past the start, and an
            // empty page gets a null nextKey, which ends forward loading.
            LoadResult.Page(
                data = data,
                prevKey = if (nextPage == ARTICLE_QUERY_PAGE_NUMBER) null else nextPage - 1,
                nextKey = if (data.isNotEmpty()) nextPage + 1 else null
            )
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }

    /**
     * Recovers the key of the page nearest the anchor: a page loaded with key 3 has nextKey 4, and
     * 4 minus 1 gives 3; if nextKey is null, prevKey plus 1 is used.
     */
    override fun getRefreshKey(state: PagingState<Int, GifSubContent>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        }

    companion object {
        private const val QUERY_PAGE_SIZE = 24
        private const val ARTICLE_QUERY_PAGE_NUMBER = 1
    }
}
