/*
 * Holds just the URL of a GIF's preview rendition.
 */
package com.dravitro.manchestercity.data.gif

import androidx.annotation.Keep

@Keep
data class PreviewGif(
    val url: String
)
