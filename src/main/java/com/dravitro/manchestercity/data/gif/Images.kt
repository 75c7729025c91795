/*
 * Groups two renditions of one GIF: the original and a preview.
 */
package com.dravitro.manchestercity.data.gif

import androidx.annotation.Keep

@Keep
data class Images(
    val original: Original,
    val preview_gif: PreviewGif
)
