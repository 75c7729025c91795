/*
 * Acts as the home screen: six buttons share one click handler that opens their sections, and the
 * options menu offers share, notification toggle and rating. Every click and menu selection logs
 * an analytics event built from the view's resource entry name. Navigation waits for the
 * interstitial callback and runs only while home is still the current destination. The
 * notification setting is read when the menu is built, cached in notifEnabled, and written back on
 * toggle. Each resume also bumps the rate counter.
 */
package com.dravitro.manchestercity.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dravitro.manchestercity.MyApp
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.binding.HomeMenuBinding as FragmentHomeBinding
import com.dravitro.manchestercity.helper.FileShareUtils
import com.dravitro.manchestercity.util.findNavController as findNavControllerOrNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.notification.NotificationHelper
import lib.rate.RateHelper

class HomeFragment : Fragment(R.layout.fragment_home),View.OnClickListener{

    private val binding by viewBinding(FragmentHomeBinding::bind)
    /**
     * Defaults to true until onCreateOptionsMenu reads the stored setting.
     */
    private var notifEnabled: Boolean = true
    /**
     * Set in onCreateOptionsMenu, so the menu must exist before the toggle branch runs.
     */
    private lateinit var notifMenuItem: MenuItem

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        notifMenuItem = menu.findItem(R.id.menu_notif)
        activity?.let { notifEnabled = NotificationHelper.isNotificationEnabled(it); notifMenuItem.isChecked = notifEnabled }
    }

    /**
     * Returns true for every item, including unknown ids and a missing activity, so the selection
     * is always consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        (activity as MainActivity).firebaseAnalytics.logEvent(
            "city_toolbar_${resources.getResourceEntryName(item.itemId)}",
            null
        )
        when (item.itemId) {
            R.id.menu_share -> FileShareUtils.share(context, "")
            R.id.menu_notif -> {
                val currentActivity = activity ?: return true
                // Flips the cached value, persists it, and mirrors it on the checkbox so all three
                // agree.
                notifEnabled = !notifEnabled
                NotificationHelper.setNotificationEnabled(currentActivity, notifEnabled)
                notifMenuItem.isChecked = notifEnabled
            }
            R.id.menu_rate -> RateHelper(activity ?: return true).showRateDialog()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; without an attached activity nothing is counted.
        RateHelper(activity ?: return).incrementCounter(4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            gifsButton.setOnClickListener(this@HomeFragment)
            ringtoneButton.setOnClickListener(this@HomeFragment)
            stickersButton.setOnClickListener(this@HomeFragment)
            videoButton.setOnClickListener(this@HomeFragment)
            wallpaperButton.setOnClickListener(this@HomeFragment)
            otherAppsButton.setOnClickListener(this@HomeFragment)
        }

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onClick(v: View?) {
        v ?: return
        (activity as MainActivity).firebaseAnalytics.logEvent(
            "city_${
                resources.getResourceEntryName(
                    v.id
                )
            }", null
        )
        // The destination check drops a second quick tap: once the first navigation leaves home,
        // later clicks do nothing.
        findNavControllerOrNull()?.run {
            if (currentDestination?.id == R.id.homeFragment)
                (activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                    // GIFs and stickers share GifFragment, differing only in title and isGif (true
                    // or false). An unmatched id returns from the callback without navigating.
                    when (v.id) {
                        R.id.btn_gifs -> HomeFragmentDirections.actionHomeFragmentToGifFragment(
                            "GIF's",
                            true
                        )
                        R.id.btn_other_apps -> HomeFragmentDirections.actionHomeFragmentToOtherAppsFragment()
                        R.id.btn_ringtone -> HomeFragmentDirections.actionHomeFragmentToMusicFragment()
                        R.id.btn_stickers -> HomeFragmentDirections.actionHomeFragmentToGifFragment(
                            "Stickers",
                            false
                        )
                        R.id.btn_video -> HomeFragmentDirections.actionHomeFragmentToVideoFragment()
                        R.id.btn_wallpaper -> HomeFragmentDirections.actionHomeFragmentToWallpaperFragment()
                        else -> return@showInterstitial
                    }.run { this@HomeFragment.findNavController().navigate(this) }
                }
        }
    }
}
