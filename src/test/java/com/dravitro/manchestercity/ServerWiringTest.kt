package com.dravitro.manchestercity

import com.dravitro.manchestercity.api.gif.AltGifClient
import com.dravitro.manchestercity.api.gif.GifClient
import com.dravitro.manchestercity.data.gif.searchGifs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerWiringTest {
    @Test
    fun gifSearchFiltersByWordAndPagesWhileStickersUseTheirCatalogue() = runBlocking {
        Servers.start()
        val gifs = AltGifClient.instance.service
        val pages = listOf(0, 4).map { gifs.searchGifs("k", "trophy", 4, it) }
        assertEquals(listOf(4, 3), pages.map { it.pagination.count })
        assertEquals(listOf(0, 4), pages.map { it.pagination.offset })
        assertTrue(pages.all { it.pagination.total_count == 7 })
        val found = pages.flatMap { it.gifContentData }
        assertEquals(7, found.map { it.id }.toSet().size)
        assertTrue(found.all { it.id.startsWith("sgif") && "trophy" in it.title.split(" ") })
        val stickers = GifClient.instance.service.searchGifs("k", "trophy", 24, 0)
        assertEquals(5, stickers.gifContentData.size)
        assertTrue(stickers.gifContentData.all { it.id.startsWith("sstk") && it.is_sticker == 1 && "trophy" in it.title })
    }
}
