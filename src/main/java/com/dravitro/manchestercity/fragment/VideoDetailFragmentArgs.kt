/*
 * Passes one Video object to the video detail screen as a Parcelable under the key "video".
 * fromBundle requires the key to be present with a non-null value and throws
 * IllegalArgumentException otherwise, so the args always hold a Video.
 */
package com.dravitro.manchestercity.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dravitro.manchestercity.data.video.Video
import java.lang.IllegalArgumentException
import kotlin.jvm.JvmStatic

// Safe Args output for videoDetailFragment in res/navigation/nav_graph.xml (written by hand: the plugin is Gradle-only).
public data class VideoDetailFragmentArgs(
  public val video: Video
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The cast succeeds only because Video is stored as a Parcelable.
    result.putParcelable("video", this.video as Parcelable)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): VideoDetailFragmentArgs {
      bundle.setClassLoader(VideoDetailFragmentArgs::class.java.classLoader)
      val __video : Video?
      if (bundle.containsKey("video")) {
        // The value is read with the untyped Bundle.get, whose deprecation is suppressed above,
        // and then cast; a value of another type makes the cast throw ClassCastException.
        __video = bundle.get("video") as Video?
        if (__video == null) {
          throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
      }
      return VideoDetailFragmentArgs(__video)
    }
  }
}
