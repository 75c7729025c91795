/*
 * Lists videos from VideoViewModel and swaps the list for a no-connection message whenever the
 * network flow reports no connection. The view model's Resource drives a progress bar: shown while
 * loading, hidden on success or error, with successful data pushed into the adapter. A tapped
 * video logs an analytics event and requests an interstitial, and only in that callback navigates
 * to the detail screen with the tapped video.
 */
package com.dravitro.manchestercity.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravitro.manchestercity.MyApp
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.adapter.VideoAdapter
import com.dravitro.manchestercity.data.video.Video
import com.dravitro.manchestercity.binding.NoConnectionBinding as FragmentVideoBinding
import com.dravitro.manchestercity.util.Resource
import com.dravitro.manchestercity.util.Status
import com.dravitro.manchestercity.util.findNavController as findNavControllerOrNull
import com.dravitro.manchestercity.util.logMessage
import com.dravitro.manchestercity.util.networkAvailableFlow
import com.dravitro.manchestercity.util.setupRecyclerView
import com.dravitro.manchestercity.util.styleArchedProgressBar
import com.dravitro.manchestercity.viewmodel.VideoViewModel
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.flow.FlowCollector

class VideoFragment : VideoFragmentBase(R.layout.fragment_video) {

    private val viewModel by viewModels<VideoViewModel>()
    private val binding by viewBinding(FragmentVideoBinding::bind)

    // Shows the no-connection view instead of the list while the network is unavailable
    private class ConnectionStateCollector(private val fragment: VideoFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            fragment.binding.apply {
                // The text and the list always get opposite visibilities, so exactly one of them
                // shows.
                noConnectionText.visibility = if (value) View.GONE else View.VISIBLE
                recyclerView.visibility = if (value) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onVideosStateChanged(adapter: VideoAdapter, videos: Resource<List<Video>>?) {
        videos ?: return

        when (videos.status) {
            Status.LOADING -> binding.progressBar.visibility = View.VISIBLE
            // A SUCCESS with null data changes nothing, leaving the progress bar as it was.
            Status.SUCCESS -> videos.data?.let {
                binding.progressBar.visibility = View.GONE
                // toMutableList hands the adapter a new list rather than the view model's own.
                adapter.setItems(it.toMutableList())
            }
            Status.ERROR -> {
                binding.progressBar.visibility = View.GONE
                // Errors are only logged; the list keeps whatever it showed before.
                logMessage("onViewCreated: error: ${videos.message}")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenStarted pauses collection while the view is below STARTED, and the scope
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // This collection runs on the view lifecycle, as the collector touches the view binding.
            requireContext().networkAvailableFlow().collect(ConnectionStateCollector(this@VideoFragment))
        }

        val adapter = VideoAdapter()
        binding.recyclerView.apply {
            setHasFixedSize(true)
            this.adapter = adapter
            this.setupRecyclerView()
        }

        binding.progressBar.styleArchedProgressBar(requireContext())
        adapter.setOnItemClickListener {
            (activity as MainActivity).firebaseAnalytics.logEvent("city_video_clicked", null)
            (activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                // The callback can run after the screen has changed, so navigation happens only
                // while videoFragment is still current, since this action belongs to that
                // destination.
                if (findNavControllerOrNull()
                        ?.currentDestination?.id == R.id.videoFragment
                ) findNavController().navigate(
                    VideoFragmentDirections.actionVideoFragmentToVideoDetailFragment(
                        it
                    )
                )
            }
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.videos.observe(viewLifecycleOwner) { onVideosStateChanged(adapter, it) }
    }
}
