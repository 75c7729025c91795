// Stand-in for Firebase Analytics' FirebaseAnalytics (not served): records the logged events in memory.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {
    private val events = mutableListOf<Pair<String, Bundle?>>()

    /** The events logged so far, oldest first: name and parameters. */
    val loggedEvents: List<Pair<String, Bundle?>>
        @Synchronized get() = events.toList()

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    internal companion object {
        val shared = FirebaseAnalytics()
    }
}
