/*
 * Supplies a fixed list of fourteen other apps to the UI through LiveData, each built from a name,
 * an image URL and a Google Play details URL. The list is built once, when the ViewModel is
 * created, inside a coroutine on viewModelScope. It is published by setting the private
 * MutableLiveData, and observers only see it through the read-only getApps. Because a ViewModel
 * outlives configuration changes, the list is not rebuilt on rotation, and until the coroutine
 * assigns it the LiveData holds no value.
 */
package com.dravitro.manchestercity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravitro.manchestercity.model.AppInfo
import kotlinx.coroutines.launch

class OtherAppsViewModel : ViewModel() {
    /**
     * This is private and mutable so that only this class can publish to it; it has no value until
     * fillAllApps assigns one.
     */
    private val apps = MutableLiveData<List<AppInfo>>()

    init {
        // This runs once per ViewModel instance, so the list is built on creation and not each
        // time a screen starts observing.
        fillAllApps()
    }

    private fun fillAllApps() {
        // viewModelScope runs on the main thread, which setting LiveData.value requires, and the
        // coroutine is cancelled if the ViewModel is cleared before it runs.
        viewModelScope.launch {
            // The order of the adds below is the order observers receive, with fourteen entries in
            // all.
            val app = ArrayList<AppInfo>()

            app.add(AppInfo("Man. United","https://play-lh.googleusercontent.com/fv-dV8YQPnYpWkgy1J05Yu_bu8Bq-vyjeosyohaeNCDKr0PRbXqbmrvhjyvNefBqZTU=s360-rw", "https://play.google.com/store/apps/details?id=com.soccer.manchesteruni"))
            app.add(AppInfo("Ronaldo","https://play-lh.googleusercontent.com/nPWwO0gJ4YPhUU4LgOoJsZEGvJOb39g08TAaWZA9N-35cFkcVjqbN2lRnAegSmqo2ho=s360-rw","https://play.google.com/store/apps/details?id=com.football.cristiano.ronaldo.keyboard.wallpaper"))
            app.add(AppInfo("Lionel Messi","https://play-lh.googleusercontent.com/ZwG-pcByPenX0V3afhCGFkYBeWwMGgiz4UdXB1OdwHgL62b98wQuV4DL8Yh73grd7-ZX=s360-rw","https://play.google.com/store/apps/details?id=com.football.lionel.messi.keyboard.wallpaper"))
            app.add(AppInfo("PSG","https://play-lh.googleusercontent.com/ybXpq6geKcTGSJjBUveGWgwh5jFcOfk7PLHOTdNui-L7V4GRPvJz2DHT0DUw_voYcTA=s360-rw","https://play.google.com/store/apps/details?id=com.dravitro.psg"))
            app.add(AppInfo("Neymar","https://play-lh.googleusercontent.com/EgDW-aA_SaQaV0kkJYj636zmepFg8ucT19jv5syWlbNVtUillLbsL6KDJAdwsWbN9bU=s360-rw","https://play.google.com/store/apps/details?id=com.football.brazil.psg.junior.neymar.keyboard.wallpaper"))
            app.add(AppInfo("Barcelona","https://play-lh.googleusercontent.com/xWRb_6mMXMcXQ9ekvBtXRQ2eUNOb1eBGAd9HDsj7jSJzQo5-_ASzrW4cgzJLaJKIb0Q=s360-rw","https://play.google.com/store/apps/details?id=com.dravitro.barcelona"))
            app.add(AppInfo("Real Madrid","https://play-lh.googleusercontent.com/ADqedf3bsWzVKHIoE5qhb8WPDv6Fyf35n3N62tpXnxQB9MCn1ywwKyCvhEPPIrIOIpk=s360-rw","https://play.google.com/store/apps/details?id=com.dravitro.realmadrid"))
            app.add(AppInfo("Liverpool","https://play-lh.googleusercontent.com/emGiU2GlOrH0E99bTSpCeTHltHSCrvDbDk2RNSW5vXMgr3aMg4dYEr9zHPG4H5F2H4tT=s360-rw","https://play.google.com/store/apps/details?id=com.dravitro.thereds"))
            app.add(AppInfo("Arsenal","https://play-lh.googleusercontent.com/4vl_6mXr6kA2-vOAD2aJJ68NDyrrDEdnyw7hHKvPDvGOeXd9n_JtuvRhz6NHfEjR7NQ=s360-rw","https://play.google.com/store/apps/details?id=com.dravitro.arsenal"))
            app.add(AppInfo("Chelsea","https://play-lh.googleusercontent.com/RjIyooEdHxnDoVin2jrqG-i-k8fOlEl5HXA44H60prFs0j7UAmDoJ4oY2_PVoBvFYCQ=s360-rw","https://play.google.com/store/apps/details?id=com.dravitro.chelsea"))
            app.add(AppInfo("Mercedes-Benz","https://play-lh.googleusercontent.com/F6jaei2jnpEpa6HbKAqUm4-FY6VE2DPKOh9AC4iEcvha_iMpAbbatMm5XjuNoOrJvZU=s360-rw","https://play.google.com/store/apps/details?id=com.mercedes.car.mercedesbenz.daimler.wallpapers.keyboard"))
            app.add(AppInfo("Juventus","https://play-lh.googleusercontent.com/1NFBt8WDRJ7IoyfFv4kVBWVuc7sbCUmc00JzRvyf9TMz1Tc1qI2XhhJZaTv3Y6K0joDj=s360-rw","https://play.google.com/store/apps/details?id=com.football.juventus"))
            app.add(AppInfo("BVB","https://play-lh.googleusercontent.com/ojxrJW6Q7pmLCQ-cldjhklFENI4UBp63svazxlwXDZAi1tTg5Zk_C3aDij6uDbkMcIk=s360-rw","https://play.google.com/store/apps/details?id=com.dravitro.football.bvb.borussia.dortmund"))
            app.add(AppInfo("Fenerbahce","https://play-lh.googleusercontent.com/8BTNVLhzsWczqO0fteWw4y6qxZYHx0P9GlTv-AUvfkUjtLLjtOx4ipiNETURRxunOIC3=s360-rw","https://play.google.com/store/apps/details?id=com.dravitro.fenerbahce"))
            // The whole list is assigned in one step, so observers get a single update holding
            // every entry rather than one update per item.
            apps.value = app
        }
    }

    /**
     * This exposes apps as read-only LiveData, and the getter returns the same instance each time,
     * so every observer shares the one list.
     */
    val getApps: LiveData<List<AppInfo>>
        get() = apps
}
