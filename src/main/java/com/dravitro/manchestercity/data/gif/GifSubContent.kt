/*
 * Holds one item from the "data" list. It has no @SerializedName, so Gson matches each snake_case
 * property name directly to its JSON key. @Keep keeps these names intact under shrinking.
 */
package com.dravitro.manchestercity.data.gif

import androidx.annotation.Keep

@Keep
data class GifSubContent(
    val analytics_response_payload: String,
    val bitly_gif_url: String,
    val bitly_url: String,
    val content_url: String,
    val embed_url: String,
    val id: String,
    val import_datetime: String,
    val is_sticker: Int,
    val rating: String,
    val slug: String,
    val source: String,
    val source_post_url: String,
    val source_tld: String,
    val title: String,
    val trending_datetime: String,
    val type: String,
    val url: String,
    val username: String,
    val images: Images
)
