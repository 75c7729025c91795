/*
 * Describes the original rendition; even frames and height are strings.
 */
package com.dravitro.manchestercity.data.gif

import androidx.annotation.Keep

@Keep
data class Original(
    val frames: String,
    val height: String,
    val mp4: String,
    val url: String,
    val webp: String,
    val webp_size: String
)
