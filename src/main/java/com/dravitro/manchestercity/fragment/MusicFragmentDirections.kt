/*
 * Supplies the one navigation action from the music list to its detail screen. The action carries
 * the chosen Music as a Parcelable under the key "music", which is the key
 * MusicDetailFragmentArgs.fromBundle reads.
 */
package com.dravitro.manchestercity.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.data.music.Music
import kotlin.Int

// Safe Args output for musicFragment in res/navigation/nav_graph.xml (written by hand: the plugin is Gradle-only).
public class MusicFragmentDirections private constructor() {
  private data class ActionMusicFragmentToMusicDetailFragment(
    public val music: Music
  ) : NavDirections {
    public override val actionId: Int = R.id.action_musicFragment_to_musicDetailFragment

    /**
     * A new Bundle is built from the held music on each read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("music", this.music as Parcelable)
        return result
      }
  }

  public companion object {
    public fun actionMusicFragmentToMusicDetailFragment(music: Music): NavDirections =
        ActionMusicFragmentToMusicDetailFragment(music)
  }
}
