/*
 * Shows a paged list of GIFs or stickers, chosen by the isGif navigation argument, in a
 * RecyclerView that snaps to one item, and lets a tap share that item. A tap logs an analytics
 * event, opens a progress dialog, and waits for the interstitial callback. Only then does it
 * download the item's original URL to "city.gif", share it, and dismiss the dialog. Paged data
 * comes from GifViewModel as LiveData and goes into GifContentAdapter. The progress bar is driven
 * by the adapter's refresh load state and is also hidden when a page set arrives. The adapter must
 * be assigned before the listener and RecyclerView setup that use it.
 */
package com.dravitro.manchestercity.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearSnapHelper
import com.mrtyvz.archedimageprogress.ArchedImageProgressBar
import com.dravitro.manchestercity.MyApp
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.adapter.GifContentAdapter
import com.dravitro.manchestercity.binding.GifListBinding as FragmentGifBinding
import com.dravitro.manchestercity.helper.DownloadHelper
import com.dravitro.manchestercity.helper.FileShareUtils
import com.dravitro.manchestercity.util.ResultListener
import com.dravitro.manchestercity.util.ScopeProvider
import com.dravitro.manchestercity.util.showFailureToast
import com.dravitro.manchestercity.util.styleArchedProgressBar
import com.dravitro.manchestercity.viewmodel.GifViewModel
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.downloader.Error

@AndroidEntryPoint
class GifFragment : HiltGifFragmentBase(R.layout.fragment_gif) {

    private val binding by viewBinding(FragmentGifBinding::bind)

    private val viewModel by viewModels<GifViewModel>()

    private val navArgs by navArgs<GifFragmentArgs>()

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gifContentAdapter: GifContentAdapter

    @Inject
    lateinit var dispatcherProvider: ScopeProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val progress = binding.progressBar
        progress.styleArchedProgressBar(requireContext())

        // for shareDialog
        val layoutInflater = (activity as MainActivity).layoutInflater
        // Inflated without a parent because the dialog hosts it; this single dialog is reused for
        // every tap.
        val shareView = layoutInflater.inflate(R.layout.layout_share, null)
        val progress1 = shareView.findViewById<ArchedImageProgressBar>(R.id.progress_bar_share)
        progress1.styleArchedProgressBar(requireContext())

        val shareDialog = AlertDialog.Builder(requireContext())
            .setView(shareView).create()

        gifContentAdapter = GifContentAdapter(requireContext()) {
            (activity as MainActivity).firebaseAnalytics.logEvent("city_gif_clicked", null)

            shareDialog.show()

            (activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                // The download starts only after the interstitial callback runs, so the dialog
                // stays up through the ad.
                DownloadHelper.downloadToStorage(
                    requireContext(), it.images.original.url, "city.gif", false,
                    object : ResultListener {
                        // The share locates the file by MIME type and name parts rather than by
                        // the received path; any exception still ends in a failure toast and
                        // dismissal.
                        override fun onMessage(path: String) {
                            try {
                                FileShareUtils.shareFile(activity, "image/*", "city", ".gif")
                                shareDialog.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                activity?.showFailureToast(getString(R.string.share_image_failed))
                                shareDialog.dismiss()
                            }
                        }

                        // Dismisses the dialog on download failure as well, so it never stays
                        // open.
                        override fun onError(error: Error?) {
                            activity?.showFailureToast(getString(R.string.share_image_failed))
                            shareDialog.dismiss()
                        }
                    })
            }

        }

        gifContentAdapter.addLoadStateListener {
            // Shows the spinner only while the source refresh is loading, such as the first load,
            // and not during append loads.
            binding.progressBar.isVisible = it.source.refresh is LoadState.Loading
        }

        binding.gifRecycler.apply {
            // Lets the RecyclerView skip re-measuring itself when adapter contents change.
            setHasFixedSize(true)
            adapter = gifContentAdapter
            // Settles the nearest item in place after a fling.
            LinearSnapHelper().attachToRecyclerView(this)
        }

        viewModel.loadGifs(
            "YOUR_API_KEY",
            "manchester-city", navArgs.isGif
        ).observe(viewLifecycleOwner) {
            // Null emissions are skipped. Submission runs in a view-lifecycle coroutine because
            // submitData suspends until replaced and must be cancelled with the view.
            it?.let {
                viewLifecycleOwner.lifecycleScope.launch(dispatcherProvider.scope) {
                    binding.progressBar.visibility = View.GONE
                    gifContentAdapter.submitData(it)
                }
            }
        }
    }
}
