package com.dravitro.manchestercity

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

/** Test helper: the stand-in server on a free port, with the hidden-string settings pointed at it. */
object Servers {
    /**
     * 0 until the first start; after that the same port is passed back so it is reused.
     */
    private var port = 0

    /** Starts the server (again on the same port after a test stopped it, as the GIF clients keep their base URL). */
    fun start(): Int {
        port = StandInServer.start(port)
        // Set on every start, once the port is known and before any activity is built, so that the
        // hidden-string lookups see these values.
        System.setProperty("hidden.-232943293538812", "://127.0.0.1:$port/")
        System.setProperty("hidden.-234592560980476", "http://127.0.0.1:$port/v1/gifs/")
        System.setProperty("hidden.-234468006928892", "http://127.0.0.1:$port/v1/stickers/")
        return port
    }

    /** Runs the main looper for [millis] of fake time in small steps, giving real threads time to answer. */
    fun idle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        while (left > 0) {
            // Fake time moves in 10 ms steps, each with a 2 ms real sleep for the server threads.
            // For example, 1000 ms is 100 steps (about 200 ms real), and 5 ms still makes one full
            // step.
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
            left -= 10
        }
        // Runs whatever the last step made due now.
        looper.idle()
    }
}
