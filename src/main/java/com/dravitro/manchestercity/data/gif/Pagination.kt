/*
 * Carries a result's total count, returned count and starting offset.
 */
package com.dravitro.manchestercity.data.gif

import androidx.annotation.Keep

@Keep
data class Pagination(
    val total_count: Int,
    val count: Int,
    val offset: Int
)
