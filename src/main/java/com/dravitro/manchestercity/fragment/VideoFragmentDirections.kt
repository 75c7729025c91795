/*
 * Supplies the one navigation action from the video list to its detail screen. The action carries
 * the chosen Video as a Parcelable under the key "video", which is the key
 * VideoDetailFragmentArgs.fromBundle reads.
 */
package com.dravitro.manchestercity.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.data.video.Video
import kotlin.Int

// Safe Args output for videoFragment in res/navigation/nav_graph.xml (written by hand: the plugin is Gradle-only).
public class VideoFragmentDirections private constructor() {
  private data class ActionVideoFragmentToVideoDetailFragment(
    public val video: Video
  ) : NavDirections {
    public override val actionId: Int = R.id.action_videoFragment_to_videoDetailFragment

    /**
     * A new Bundle is built from the held video on each read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("video", this.video as Parcelable)
        return result
      }
  }

  public companion object {
    public fun actionVideoFragmentToVideoDetailFragment(video: Video): NavDirections =
        ActionVideoFragmentToVideoDetailFragment(video)
  }
}
