/*
 * Plays the video passed in the navigation arguments inside an embedded YouTube player view.
 * onViewCreated reads the id into a field and hands it to loadVideo, which ties the player view to
 * the fragment lifecycle and registers a listener. The video starts only once the player reports
 * ready, and the listener then keeps that player in a field. When playback ends an interstitial is
 * requested and an analytics event logged, while a player error shows a failure toast.
 */
package com.dravitro.manchestercity.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.dravitro.manchestercity.MyApp
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.binding.YoutubePlayerBinding as FragmentVideoDetailBinding
import com.dravitro.manchestercity.util.showFailureToast
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class VideoDetailFragment : Fragment(R.layout.fragment_video_detail) {

    private val binding by viewBinding(FragmentVideoDetailBinding::bind)
    private val args by navArgs<VideoDetailFragmentArgs>()

    private var playerReady = true
    private var youTubePlayer: YouTubePlayer? = null
    private var videoId: String? = null

    // Sets which of the player's built-in controls are shown
    private fun configurePlayerUi() {
        binding.youtubePlayerView.playerUiController
            .v(false)
            .n(true)
            .j(false)
            .c(true)
            .r(true)
            .t(true)
            .p(true)
            .d()
    }

    private fun loadVideo(videoId: String) {
        configurePlayerUi()
        // Registering the view as an observer lets it receive the fragment's lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                super.onStateChange(youTubePlayer, state)
                // Only the ENDED state is acted on; the event is logged inside the callback handed
                // to showInterstitial together with MyApp.adsEnabled.
                if (state == PlayerState.ENDED) {
                    (activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                        (activity as MainActivity).firebaseAnalytics.logEvent("city_video_finished", null)
                    }
                }
            }

            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@VideoDetailFragment.youTubePlayer = youTubePlayer
                // Here videoId is the loadVideo parameter, not the field, and 0f starts playback
                // at zero seconds.
                this@VideoDetailFragment.youTubePlayer?.loadVideo(videoId, 0f)
                playerReady = true
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                super.onError(youTubePlayer, error)
                // The safe call skips the toast when the fragment is no longer attached to an
                // activity.
                activity?.showFailureToast(getString(R.string.error_try))
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configurePlayerUi()
        videoId = args.video.videoId
        // A null id in the arguments leaves the player without a video.
        videoId?.let { loadVideo(it) }
    }
}
