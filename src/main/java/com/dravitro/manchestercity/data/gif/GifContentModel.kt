/*
 * Gson reads the top-level "data" array and "pagination" object into this model; @Keep stops
 * shrinking from removing them.
 */
package com.dravitro.manchestercity.data.gif

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GifContentModel(
    @SerializedName("data")
    val gifContentData: List<GifSubContent>,
    @SerializedName("pagination")
    val pagination: Pagination,
)
