/*
 * Hosts the navigation graph under a toolbar and sets up ads, analytics and back handling.
 * onCreate inflates the binding, ties the action bar to the NavController and registers the
 * activity as a destination listener. Each navigation step then runs onDestinationChanged, which
 * hides the top banner, the bottom native ad and the toolbar on the two detail screens. Ad loaders
 * are built on every creation but load only when MyApp.adsEnabled is set. Back on the home screen
 * asks for confirmation, and destroying the activity stops MusicService.
 */
package com.dravitro.manchestercity.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.dravitro.manchestercity.MyApp
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.ads.BannerAdLoader
import com.dravitro.manchestercity.ads.InterstitialAdLoader
import com.dravitro.manchestercity.ads.NativeAdHolder
import com.dravitro.manchestercity.ads.RewardedAdLoader
import com.dravitro.manchestercity.binding.ActivityMainBinding
import com.dravitro.manchestercity.service.MusicService
import com.dravitro.manchestercity.util.isServiceRunning

class MainActivity : InjectableActivity(), NavController.OnDestinationChangedListener {
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    /**
     * Public and lateinit, assigned in onCreate, so reading these before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var intersAd: InterstitialAdLoader
    lateinit var rewardedAd: RewardedAdLoader
    private var debuggable = false
    private lateinit var navController: NavController

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        firebaseAnalytics = Firebase.analytics
        // The cast fails with an exception if the layout's container is missing or holds something
        // other than a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = navHostFragment.findNavController()

        // Configure app bar with top-level destinations and your own up behavior
        appBarConfiguration = AppBarConfiguration
            .Builder(navController.graph)
            .setFallbackOnNavigateUpListener(
                UpNavigationFallback
            )
            .build()

        // Toolbar title and Up arrow now follow the current destination; the graph's start
        // destination counts as top-level and gets no Up arrow.
        setupActionBarWithNavController(
                navController, appBarConfiguration
            )


        // Registered after the action bar setup, so every later destination change reaches
        // onDestinationChanged.
        navController.addOnDestinationChangedListener(this)

       // True only when the FLAG_DEBUGGABLE bit is set in the application flags.
       debuggable = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        // Both loaders are created even when ads are off, so the lateinit fields are always
        // initialized and only the loading is gated.
        intersAd = InterstitialAdLoader(this, "INTERSTITIAL_AD_UNIT_ID")
        rewardedAd = RewardedAdLoader(this, "REWARDED_AD_UNIT_ID")

        if (MyApp.adsEnabled) {
            BannerAdLoader(
                this,
                binding.bannerLayoutTop,
                "BANNER_TOP_AD_UNIT_ID"
            ).loadBanner()
            NativeAdHolder(
               this,
               binding.contentMain.bottomSmallNative,
               "NATIVE_BOTTOM_AD_UNIT_ID",
               isSmall = true
           ).loadAd()

           intersAd.loadInterstitial()
           rewardedAd.loadRewarded()
        }


    }

    /**
     * Returning false means the fallback handles nothing when Up cannot be resolved.
     */
    private object UpNavigationFallback : () -> Boolean {
        override fun invoke(): Boolean = false
    }

    /**
     * Pops through the controller first and uses the default Up handling only when the controller
     * has nothing to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Visibility is set on every change, not just on the detail screens, so the views reappear
     * once the user leaves those screens.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val hide = (destination.id == R.id.videoDetailFragment
                || destination.id == R.id.wallpaperDetailFragment)

        binding.bannerLayoutTop.visibility = if (hide) View.GONE else View.VISIBLE
        binding.contentMain.bottomSmallNative.visibility = if (hide) View.GONE else View.VISIBLE
        binding.toolbar.visibility = if (hide) View.GONE else View.VISIBLE

    }




    private fun showExitDialog(){
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.close_app))
            .setIcon(R.drawable.icon)
            .setMessage(getString(R.string.exit_text))
            .setNegativeButton(getString(R.string.no), null)
            .setPositiveButton(getString(R.string.yes)) { dialogInterface, _ ->

                 finish()
            }
            .show()
    }


    /**
     * On the home destination, back shows the exit dialog instead of leaving; elsewhere it falls
     * through to the default handling.
     */
    override fun onBackPressed() {
        if (navController.currentDestination?.id == R.id.homeFragment) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Stopped before super.onDestroy so the music does not outlive the activity.
        stopMusicService()
        super.onDestroy()
    }

    private fun stopMusicService() {
        if (isServiceRunning(MusicService::class.java)) {
            val stopIntent = Intent(this, MusicService::class.java)
            stopService(stopIntent)
        }
    }

}
