/*
 * Builds the NavDirections for each action that leaves the home screen. Only the GIF action
 * carries arguments: a title and an isGif flag, put in a fresh Bundle under the same keys that
 * GifFragmentArgs.fromBundle reads. The other four actions carry only their action id, with no
 * arguments.
 */
package com.dravitro.manchestercity.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravitro.manchestercity.R
import kotlin.Boolean
import kotlin.Int
import kotlin.String

// Safe Args output for homeFragment in res/navigation/nav_graph.xml (written by hand: the plugin is Gradle-only).
public class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same title and flag compare equal.
   */
  private data class ActionHomeFragmentToGifFragment(
    public val title: String,
    public val isGif: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_gifFragment

    /**
     * A new Bundle is built on every read, so a caller that changes the returned bundle does not
     * change this object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putBoolean("isGif", this.isGif)
        return result
      }
  }

  public companion object {
    public fun actionHomeFragmentToGifFragment(title: String, isGif: Boolean): NavDirections =
        ActionHomeFragmentToGifFragment(title, isGif)

    public fun actionHomeFragmentToOtherAppsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_otherAppsFragment)

    public fun actionHomeFragmentToMusicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_musicFragment)

    public fun actionHomeFragmentToVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_videoFragment)

    public fun actionHomeFragmentToWallpaperFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_wallpaperFragment)
  }
}
