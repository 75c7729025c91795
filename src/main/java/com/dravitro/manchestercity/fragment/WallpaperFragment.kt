package com.dravitro.manchestercity.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.dravitro.manchestercity.MyApp
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.adapter.WallpaperAdapter
import com.dravitro.manchestercity.binding.RecyclerStateBinding
import com.dravitro.manchestercity.data.wallpaper.Wallpaper
import com.dravitro.manchestercity.util.Resource
import com.dravitro.manchestercity.util.Status
import com.dravitro.manchestercity.util.findNavController as findNavControllerOrNull
import com.dravitro.manchestercity.util.logMessage
import com.dravitro.manchestercity.util.networkAvailableFlow
import com.dravitro.manchestercity.util.styleArchedProgressBar
import com.dravitro.manchestercity.viewmodel.ImageViewModel
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Shows wallpapers in a two-column grid; a tap shows an interstitial ad and then opens the detail
 * screen.
 */
class WallpaperFragment : WallpaperFragmentBase(R.layout.fragment_wallpaper) {

    /**
     * Scoped to the fragment, not its view, so the loaded list survives the view being recreated.
     */
    private val viewModel by viewModels<ImageViewModel>()
    /**
     * The binding is valid only while the view exists, which is why the collectors below follow
     * the view lifecycle.
     */
    private val binding by viewBinding(RecyclerStateBinding::bind)

    // Shows the no-connection text instead of the grid while the network is unavailable
    private class ConnectionStateCollector(private val fragment: WallpaperFragment) : FlowCollector<Boolean> {
        // True means connected: the grid shows and the no-connection text hides; false swaps them.
        override suspend fun emit(value: Boolean) {
            fragment.binding.apply {
                noConnectionText.visibility = if (value) View.GONE else View.VISIBLE
                recyclerView.visibility = if (value) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onWallpapersStateChanged(adapter: WallpaperAdapter, wallpapers: Resource<List<Wallpaper>>?) {
        // A null resource is ignored, leaving the progress bar and grid as they were.
        wallpapers ?: return

        when (wallpapers.status) {
            // The cached rows come with the loading state, so they show while the fresh list loads.
            Status.LOADING -> {
                binding.progressBar.visibility = View.VISIBLE
                wallpapers.data?.let { adapter.setItems(it) }
            }
            Status.SUCCESS -> {
                binding.progressBar.visibility = View.GONE
                wallpapers.data?.let { adapter.setItems(it) }
            }
            // A network error still carries the cached rows, which stay on screen.
            Status.ERROR -> {
                binding.progressBar.visibility = View.GONE
                wallpapers.data?.let { adapter.setItems(it) }
                // The prefix names onViewCreated because the observer is registered there.
                logMessage("onViewCreated: error: ${wallpapers.message}")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected with the view's lifecycle, as the collector touches the view binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and the flow is collected again from the start each
            // time the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                requireContext().networkAvailableFlow().collect(ConnectionStateCollector(this@WallpaperFragment))
            }
        }

        // One adapter per view; a new view gets a fresh adapter, which the observer then fills.
        val adapter = WallpaperAdapter()
        binding.recyclerView.apply {
            // Assumes adapter changes never resize the RecyclerView itself.
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            this.adapter = adapter
        }

        binding.progressBar.styleArchedProgressBar(requireContext())
        adapter.setOnItemClickListener { position ->
            (activity as MainActivity).firebaseAnalytics.logEvent("city_wallpaper_clicked", null)
            // The detail screen steps through the list it is given, so it gets every address in
            // grid order and the tapped index.
            val detailArgs = Bundle().apply {
                putInt("position", position)
                // The keys must match WallpaperDetailFragmentArgs.fromBundle, which defaults
                // position to 0 and reads a missing list as null.
                putStringArrayList("curUrlList", adapter.getImageUrls())
            }
            (activity as MainActivity).intersAd.showInterstitial(MyApp.getAdsEnabled()) {
                // Navigation happens only while the wallpaper grid is still the current
                // destination, so a late ad callback does not navigate from another screen.
                if (findNavControllerOrNull()
                        ?.currentDestination?.id == R.id.wallpaperFragment
                ) findNavController().navigate(
                    R.id.action_wallpaperFragment_to_wallpaperDetailFragment,
                    detailArgs
                )
            }
        }
        // Tied to viewLifecycleOwner, so the observer is removed with the view and not stacked on
        // return from the back stack.
        viewModel.wallpapers.observe(viewLifecycleOwner) { onWallpapersStateChanged(adapter, it) }
    }

    private companion object {
        /**
         * Number of columns in the grid.
         */
        const val SPAN_COUNT = 2
    }
}
