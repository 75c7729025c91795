/*
 * Passes one Music object to the music detail screen as a Parcelable under the key "music".
 * fromBundle requires the key to be present with a non-null value and throws
 * IllegalArgumentException otherwise, so the args always hold a Music.
 */
package com.dravitro.manchestercity.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dravitro.manchestercity.data.music.Music
import java.lang.IllegalArgumentException
import kotlin.jvm.JvmStatic

// Safe Args output for musicDetailFragment in res/navigation/nav_graph.xml (written by hand: the plugin is Gradle-only).
public data class MusicDetailFragmentArgs(
  public val music: Music
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The cast succeeds only because Music is stored as a Parcelable.
    result.putParcelable("music", this.music as Parcelable)
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): MusicDetailFragmentArgs {
      bundle.setClassLoader(MusicDetailFragmentArgs::class.java.classLoader)
      val __music : Music?
      if (bundle.containsKey("music")) {
        // The value is read with the untyped Bundle.get, whose deprecation is suppressed above,
        // and then cast; a value of another type makes the cast throw ClassCastException.
        __music = bundle.get("music") as Music?
        if (__music == null) {
          throw IllegalArgumentException("Argument \"music\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"music\" is missing and does not have an android:defaultValue")
      }
      return MusicDetailFragmentArgs(__music)
    }
  }
}
