package com.dravitro.manchestercity.model

import androidx.annotation.Keep

/**
 * One entry of the other-apps list: the name shown, the address of its icon image and the store
 * page opened on a tap.
 */
@Keep
data class AppInfo(
    val name: String,
    val icon: String,
    val link: String
)
