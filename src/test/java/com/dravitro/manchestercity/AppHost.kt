package com.dravitro.manchestercity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.dravitro.manchestercity.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the stand-in server, launches MyApp and SplashActivity as Android would,
 * follows each activity the app starts, and writes a PNG of the screen it rests on. Not a surefire test
 * (its name does not match *Test); StartApp.main runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun run() {
        val port = Servers.start()
        println("StartApp: stand-in server on port $port")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            // The long idle lets timers and network calls finish before checking what was started.
            Servers.idle(4_000)
            // The loop stops at the first activity that starts nothing else.
            val next = shadowOf(activity).nextStartedActivity ?: break
            println("StartApp: ${activity.javaClass.simpleName} started ${next.component?.shortClassName}")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            // Building from the started intent carries its extras into the next activity.
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
        Servers.idle(1_000)
        val root = activity.window.decorView.rootView
        // This needs a laid-out root: a width or height of 0 makes createBitmap throw.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartApp: rests on ${activity.javaClass.simpleName}; wrote ${out.path} (${root.width}x${root.height})")
    }
}
