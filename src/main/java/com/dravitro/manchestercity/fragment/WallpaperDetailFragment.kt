/*
 * Shows one wallpaper picked from a list of URLs passed in the fragment arguments, and lets the
 * user step through that list by swiping or with arrow buttons. The current index and URL live in
 * local variables inside onViewCreated, and all four navigation handlers capture and update them,
 * each time after an interstitial ad callback. loadImage draws the image with Glide and then
 * rebinds the save, share and set-as-wallpaper buttons to the URL just loaded. Those buttons
 * download the file through DownloadHelper and then apply it as wallpaper, share it, or save it
 * once a rewarded ad finishes. Every ad and analytics call casts the host activity to
 * MainActivity.
 */
package com.dravitro.manchestercity.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dravitro.manchestercity.MyApp
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.binding.ImageDetailBinding as FragmentImageDetailBinding
import com.dravitro.manchestercity.data.wallpaper.WallpaperTarget
import com.dravitro.manchestercity.helper.DownloadHelper
import com.dravitro.manchestercity.helper.FileShareUtils
import com.dravitro.manchestercity.helper.StoragePermission
import com.dravitro.manchestercity.util.ResultListener
import com.dravitro.manchestercity.util.showFailureToast
import com.dravitro.manchestercity.util.showSuccessToast
import com.dravitro.manchestercity.util.loadCenterCroppedBitmap
import com.dravitro.manchestercity.util.styleArchedProgressBar
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class WallpaperDetailFragment : Fragment(R.layout.fragment_image_detail) {
    private val navArgs: WallpaperDetailFragmentArgs by navArgs()

    private val binding: FragmentImageDetailBinding by viewBinding(FragmentImageDetailBinding::bind)

    /**
     * Called when DownloadHelper.downloadFile reports that the save has finished; it closes the
     * downloading popup before showing the toast, and any exception is only printed so the
     * receiver never crashes.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            try {
                downloadingPopupDialog.dismiss()
                activity?.showSuccessToast(
                    ctxt.getString(R.string.downloaded_successfully)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Built lazily on first use, so the activity cast and inflation happen only when saveImage
     * first runs, not when the fragment is created.
     */
    private val downloadingPopupDialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .setView(
                (activity as MainActivity).layoutInflater
                    .inflate(R.layout.popup_downloading, null)
            )
            .create()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { binding.progressBar.styleArchedProgressBar(it) }

        // The index and URL list are read from the raw arguments by key, not through navArgs, so a
        // missing key leaves mPosition or curUrlList null and nothing is loaded.
        var mPosition: Int? = arguments?.getInt("position")
        val curUrlList: ArrayList<String>? = arguments?.getStringArrayList("curUrlList")

        var mUrl: String? = null
        // For example, position 2 with a list of five URLs selects curUrlList[2]; an index outside
        // the list would throw here, since it is not bounds checked.
        mPosition?.let {
            if (curUrlList != null) {
                mUrl = curUrlList[it]
            }
        }
        // With a null URL, loadImage does nothing, so the image and buttons keep their layout
        // defaults.
        loadImage(view, mUrl)

        // A left swipe moves forward in the list and a right swipe moves back, which is the
        // reverse of the two arrow buttons below.
        binding.image.setOnTouchListener(object : com.dravitro.manchestercity.util.OnSwipeTouchListener(requireContext()) {
            override fun onSwipeLeft() {
                (activity as MainActivity).firebaseAnalytics.logEvent("city_wp_left_swiped", null)
                (activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                    val position = mPosition
                    // The move happens only if a next item exists: at position 3 of a five-item
                    // list it loads index 4; at position 4 it does nothing.
                    if (position != null && curUrlList != null && position + 1 < curUrlList.size) {
                        mPosition = position + 1
                        mUrl = curUrlList[position + 1]
                        loadImage(view, mUrl)
                    }
                }
            }

            override fun onSwipeRight() {
                (activity as MainActivity).firebaseAnalytics.logEvent("city_wp_right_swiped", null)
                (activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                    val position = mPosition
                    // Going back stops at index 0, so a right swipe on the first image only shows
                    // the ad.
                    if (position != null && curUrlList != null && position > 0) {
                        mPosition = position - 1
                        mUrl = curUrlList[position - 1]
                        loadImage(view, mUrl)
                    }
                }
            }
        })

        // The left arrow goes to the previous image; the clicked view is passed to loadImage and
        // is used only as Glide's lifecycle anchor.
        binding.swipeLeft.setOnClickListener { clicked ->
            (activity as MainActivity).firebaseAnalytics.logEvent("city_wp_left_clicked", null)
            (activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                clicked?.let { clickedView ->
                    val position = mPosition
                    if (position != null && curUrlList != null && position > 0) {
                        mPosition = position - 1
                        mUrl = curUrlList[position - 1]
                        loadImage(clickedView, mUrl)
                    }
                }
            }
        }
        // The right arrow advances with the same upper bound check as the left swipe.
        binding.swipeRight.setOnClickListener { clicked ->
            (activity as MainActivity).firebaseAnalytics.logEvent("city_wp_right_clicked", null)
            (activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                clicked?.let { clickedView ->
                    val position = mPosition
                    if (position != null && curUrlList != null && position + 1 < curUrlList.size) {
                        mPosition = position + 1
                        mUrl = curUrlList[position + 1]
                        loadImage(clickedView, mUrl)
                    }
                }
            }
        }
    }

    /**
     * Each successful call points all three action buttons at the new URL, so they always act on
     * the image last requested, even before it finishes loading.
     */
    private fun loadImage(view: View, url: String?) {
        url?.let { imageUrl ->
            Glide.with(view)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable?> {
                    // Returning false lets Glide still run its own failure handling on the target;
                    // the image and action buttons are hidden.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                        updateViewVisibility(false)
                        return false
                    }

                    // Returning false lets Glide set the drawable into binding.image itself; the
                    // listener only updates visibility.
                    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        updateViewVisibility(true)
                        return false
                    }
                })
                .into(binding.image)

            binding.imageWallpaper.setOnClickListener { onSetWallpaperClicked(this, imageUrl, it) }
            binding.imageShare.setOnClickListener { onShareClicked(this, imageUrl, it) }
            binding.imageSave.setOnClickListener { onDownloadClicked(this, imageUrl, it) }
        }
    }

    // Downloads the image to local storage first, then applies the saved file as wallpaper
    private fun downloadAndSetWallpaper(
        imageUrl: String,
        target: WallpaperTarget,
    ) {
        // The downloaded file's local path is passed to setWallpaperBitmap, whose imageUrl
        // parameter therefore receives a file path, not a web URL.
        DownloadHelper.downloadToStorage(
            requireContext(),
            imageUrl,
            "/set_as_wallpaper.jpg",
            false,
            object : ResultListener {
                override fun onMessage(path: String) {
                    setWallpaperBitmap(path, target)
                }

                // A failed download hides the progress bar that showWallpaperOptions turned on.
                override fun onError(e: com.downloader.Error?) {
                    activity?.showFailureToast(this@WallpaperDetailFragment.getString(R.string.set_as_wallpaper_failed))
                    binding.progressBar.isVisible = false
                }
            }
        )
    }

    /**
     * Each early return and the success path hide the progress bar, so it never stays visible
     * after this method runs.
     */
    private fun setWallpaperBitmap(
        imageUrl: String,
        target: WallpaperTarget,
    ) {
        val wallpaperManager = WallpaperManager.getInstance(requireContext())
        // isSetWallpaperAllowed exists only from API 24, so older devices skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !wallpaperManager.isSetWallpaperAllowed) {
            activity?.showFailureToast(this@WallpaperDetailFragment.getString(R.string.not_allowed))
            binding.progressBar.isVisible = false
            return
        }

        // isWallpaperSupported exists only from API 23; the two checks run before decoding, so no
        // bitmap is loaded when wallpaper cannot be set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !wallpaperManager.isWallpaperSupported) {
            activity?.showFailureToast(this@WallpaperDetailFragment.getString(R.string.not_supported))
            binding.progressBar.isVisible = false
            return
        }

        // The bitmap is null if the fragment has no context at this point.
        val bitmap = context?.let { imageUrl.loadCenterCroppedBitmap(it) }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // BOTH combines the two flags with a bitwise or, so one setBitmap call updates home
            // and lock screens together.
            val which = when (target) {
                WallpaperTarget.HOME_SCREEN -> WallpaperManager.FLAG_SYSTEM
                WallpaperTarget.LOCK_SCREEN -> WallpaperManager.FLAG_LOCK
                WallpaperTarget.BOTH -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
            }
            // No crop hint is given and allowBackup is true; the target flags exist only from API
            // 24, so older devices use the single-argument form below, which sets the system
            // wallpaper.
            wallpaperManager.setBitmap(bitmap, null, true, which)
        } else {
            wallpaperManager.setBitmap(bitmap)
        }
        binding.progressBar.isVisible = false
        activity?.showSuccessToast(this@WallpaperDetailFragment.getString(R.string.wp_changed))
    }

    /**
     * Called from both Glide callbacks, so the spinner is hidden whether loading succeeds or
     * fails.
     */
    private fun updateViewVisibility(isSuccess: Boolean) {
        binding.progressBar.isVisible = false

        binding.image.isVisible = isSuccess

        binding.imageSave.isVisible = isSuccess
        binding.imageShare.isVisible = isSuccess
        binding.imageWallpaper.isVisible = isSuccess
    }


    /**
     * The item order here must match WALLPAPER_HOME and WALLPAPER_LOCK, because the dialog reports
     * the tapped index.
     */
    private fun showWallpaperOptions(imageUrl: String) {
        val wallpapers = arrayOf(
            this@WallpaperDetailFragment.getString(R.string.home_screen),
            this@WallpaperDetailFragment.getString(R.string.lock_screen),
            this@WallpaperDetailFragment.getString(R.string.both)
        )
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(this@WallpaperDetailFragment.getString(R.string.set_as_wallpaper))
                .setItems(wallpapers) { _, which ->
                    (activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                        downloadAndSetWallpaper(
                            imageUrl,
                            when(which) {
                                // Index 0 maps to home, 1 to lock, and any other index, here 2, to
                                // both.
                                WALLPAPER_HOME -> WallpaperTarget.HOME_SCREEN
                                WALLPAPER_LOCK -> WallpaperTarget.LOCK_SCREEN
                                else -> WallpaperTarget.BOTH
                            }
                        )
                        // The progress bar is shown after the download starts; it is hidden again
                        // when setting the wallpaper ends or the download fails.
                        binding.progressBar.isVisible = true
                    }
                }
                .setIcon(R.drawable.icon)
                .setCancelable(true)
                .show()
        }
    }

    /**
     * From API 29 (Q) the download runs without the storage permission request; older versions run
     * it only from the permission callback.
     */
    private fun saveImage(imageUrl: String) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadingPopupDialog.show()
            DownloadHelper.downloadFile(
                this@WallpaperDetailFragment.requireActivity(),
                imageUrl,
                Uri.parse(imageUrl).lastPathSegment!!,
                downloadReceiver
            )
        } else {
            StoragePermission.requestStoragePermission(requireContext()) {
                downloadingPopupDialog.show()
                DownloadHelper.downloadFile(
                    this@WallpaperDetailFragment.requireActivity(),
                    imageUrl,
                    Uri.parse(imageUrl).lastPathSegment!!,
                    downloadReceiver
                )
            }
        }
    }

    /**
     * The constants are the item indexes of the wallpaper choice dialog; the click handlers take
     * the fragment as an explicit argument.
     */
    companion object {
        const val WALLPAPER_HOME: Int = 0
        const val WALLPAPER_LOCK = 1

        /**
         * The view argument is not used; it only matches the listener lambdas.
         */
        private fun onSetWallpaperClicked(fragment: WallpaperDetailFragment, imageUrl: String, view: View) {
            (fragment.activity as MainActivity).firebaseAnalytics.logEvent("city_set_as_wallpaper", null)
            fragment.showWallpaperOptions(imageUrl)
        }

        /**
         * The progress bar is turned on before the ad, so it is visible while the ad plays and
         * during the download.
         */
        private fun onShareClicked(fragment: WallpaperDetailFragment, imageUrl: String, view: View) {
            // The progress bar is shown before the ad and hidden once the download ends.
            fragment.binding.progressBar.isVisible = true
            (fragment.activity as MainActivity).firebaseAnalytics.logEvent("city_wp_share", null)
            (fragment.activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                // The file is saved as "city.jpg", and the share call below finds it again by the
                // same base name and extension, "city" plus ".jpg".
                DownloadHelper.downloadToStorage(
                    fragment.requireContext(),
                    imageUrl,
                    "city.jpg",
                    false,
                    object : ResultListener {
                        override fun onMessage(path: String) {
                            //whenever its task done sucessfully
                            fragment.binding.progressBar.isVisible = false
                            // Share failures are only printed, so the user gets no toast in that
                            // case, unlike a download failure.
                            try {
                                FileShareUtils.shareImage(
                                    fragment.activity,
                                    "image/*",
                                    "city",
                                    ".jpg"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // A download error shows a toast and hides the progress bar, so the share
                        // flow ends here.
                        override fun onError(e: com.downloader.Error?) {
                            //for failure
                            fragment.activity?.showFailureToast(fragment.getString(R.string.share_image_failed))
                            fragment.binding.progressBar.isVisible = false
                        }
                    }
                )
            }
        }

        /**
         * The download starts only after the user confirms and the rewarded ad reports success;
         * Cancel, or an ad that reports failure, saves nothing.
         */
        private fun onDownloadClicked(fragment: WallpaperDetailFragment, imageUrl: String, view: View) {
            (fragment.activity as MainActivity).firebaseAnalytics.logEvent("city_wp_download", null)
            AlertDialog.Builder(fragment.context)
                .setTitle("Download Image")
                .setMessage("Watch ad to save the image on your device.")
                .setIcon(R.drawable.ad_image)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK") { _, _ ->
                    (fragment.activity as MainActivity).firebaseAnalytics.logEvent("city_wp_download_ok_clicked", null)

                    (fragment.activity as MainActivity).rewardedAd.showRewarded { isSuccess ->
                        if (isSuccess) {
                            (fragment.activity as MainActivity).firebaseAnalytics.logEvent("city_wp_download_video_finished", null)
                            // saveImage shows the downloading popup, which downloadReceiver closes
                            // when the download finishes.
                            fragment.saveImage(imageUrl)
                        }
                    }
                }
                .create()
                .show()
        }


    }


}
