package com.dravitro.manchestercity.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.Int
import kotlin.String
import kotlin.collections.ArrayList
import kotlin.jvm.JvmStatic

// Safe Args output for wallpaperDetailFragment in res/navigation/nav_graph.xml (written by hand: the plugin is
// Gradle-only). The graph declares "position" (integer, default 0); "curUrlList" (a string ArrayList, which Safe
// Args has no type for) is carried here too, read with getStringArrayList as WallpaperDetailFragment reads it.
public data class WallpaperDetailFragmentArgs(
  public val position: Int = 0,
  public val curUrlList: ArrayList<String>? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("position", this.position)
    // A null list is stored as a null entry and read back as null.
    result.putStringArrayList("curUrlList", this.curUrlList)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WallpaperDetailFragmentArgs {
      bundle.setClassLoader(WallpaperDetailFragmentArgs::class.java.classLoader)
      val __position : Int
      // A missing position falls back to the graph default of 0.
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        __position = 0
      }
      // Null when the key is absent; the list has no default, so readers must handle null.
      val __curUrlList : ArrayList<String>? = bundle.getStringArrayList("curUrlList")
      return WallpaperDetailFragmentArgs(__position, __curUrlList)
    }
  }
}
