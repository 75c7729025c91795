/*
 * Carries the GIF screen's two navigation arguments, a title string and an isGif flag, to and from
 * a Bundle under the keys "title" and "isGif". toBundle writes both values. fromBundle reads them
 * back, throws IllegalArgumentException when either key is absent or the title is null, and so
 * returns an instance equal to the one that wrote the bundle.
 */
package com.dravitro.manchestercity.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException
import kotlin.Boolean
import kotlin.String
import kotlin.jvm.JvmStatic

// Safe Args output for gifFragment in res/navigation/nav_graph.xml (written by hand: the plugin is Gradle-only).
public data class GifFragmentArgs(
  public val title: String,
  public val isGif: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putBoolean("isGif", this.isGif)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GifFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.setClassLoader(GifFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // The key can be present with a null value; that is rejected because title is a non-null
        // String.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __isGif : Boolean
      // getBoolean would give false for a missing key, so presence is checked first to make an
      // absent flag an error rather than a silent false.
      if (bundle.containsKey("isGif")) {
        __isGif = bundle.getBoolean("isGif")
      } else {
        throw IllegalArgumentException("Required argument \"isGif\" is missing and does not have an android:defaultValue")
      }
      return GifFragmentArgs(__title, __isGif)
    }
  }
}
