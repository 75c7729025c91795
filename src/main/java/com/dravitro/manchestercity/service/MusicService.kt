package com.dravitro.manchestercity.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.ui.l_2
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.data.music.Music
import com.dravitro.manchestercity.notification.MusicNotificationAdapter
import com.dravitro.manchestercity.notification.PlaybackNotificationListener
import com.dravitro.manchestercity.util.toMediaItem

import d.e.b.b.f3
import d.e.b.b.p2
import d.e.b.b.r3.a.a
import d.e.b.b.s2

import io.paperdb.Paper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MusicService : Service() {
    private lateinit var simpleExoPlayer: f3
    private var playerView: l_2? = null
    private lateinit var mediaSessionCompat: MediaSessionCompat

    private var playing = false
    private var songs = listOf<Music>()
    private var autoUpdate = true

    val duration = MutableLiveData<Int>()
    val currentPosition = MutableLiveData<Int>()
    val currentWindow = MutableLiveData<Int>()
    val isPlayingLiveData = MutableLiveData<Boolean>()

    private val job = Job()
    /**
     * Main dispatcher keeps the LiveData value writes in the loops on the main thread, which
     * setting value requires.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    // Publishes the playback position every 100 ms while playing and auto-update is on
    private suspend fun updateCurrentPosition() {
        if (playing&&autoUpdate) {
            currentPosition.value = simpleExoPlayer.T().toInt()
            delay(100)
            updateCurrentPosition()
        }
    }

    private fun syncPlayerState() {
        currentWindow.value = simpleExoPlayer.t()
        isPlayingLiveData.value = simpleExoPlayer.D()
        duration.value = simpleExoPlayer.K().toInt()
        currentPosition.value = simpleExoPlayer.T().toInt()
    }

    inner class MusicBinder : Binder() {
        val service: MusicService
            get() = this@MusicService
    }

    fun seekTo(windowIndex: Int, pos: Long){
        try {
            simpleExoPlayer.h(windowIndex, pos)
            // Publishes the requested index, not one read back; if the seek throws, this and
            // duration keep their old values.
            currentWindow.value = windowIndex
            duration.value = simpleExoPlayer.K().toInt()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun seekToPosition(pos: Long){
        try {
            simpleExoPlayer.i0(pos)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun skipToNext(){
        // Window and duration are republished even when there is no next item to move to.
        if(simpleExoPlayer.c0()) simpleExoPlayer.l0()
        currentWindow.value = simpleExoPlayer.t()
        duration.value = simpleExoPlayer.K().toInt()
    }

    fun skipToPrevious(){
        if(simpleExoPlayer.e0()) simpleExoPlayer.o0()
        currentWindow.value = simpleExoPlayer.t()
        duration.value = simpleExoPlayer.K().toInt()
    }

    fun toggleOrPlay(){
        if(simpleExoPlayer.D()){
            simpleExoPlayer.w(false)
            // Clearing playing also ends the position loop at its next tick.
            playing = false
            isPlayingLiveData.value = false
        } else {
            simpleExoPlayer.w(true)
            playing = true
            isPlayingLiveData.value = true
            scope.launch{
                updateCurrentPosition()
            }
        }
    }

    /**
     * False ends the running position loop; true starts a new one, but it publishes nothing unless
     * playback was started through toggleOrPlay.
     */
    fun updateCurPosition(flag: Boolean){
        autoUpdate = flag
        if(flag) scope.launch {
            updateCurrentPosition()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return MusicBinder()
    }

    override fun onCreate() {
        super.onCreate()
        simpleExoPlayer = f3.b_2(this).a()

        // An absent "songs" entry yields an empty playlist. This list's order fixes the window
        // indices, and the same list goes to the notification adapter.
        songs = Paper.book().read("songs", emptyList<Music>())
        songs.forEach {
            simpleExoPlayer.a(it.toMediaItem())
        }

        simpleExoPlayer.Y()
        simpleExoPlayer.g0(2)
    }

    override fun onDestroy() {
        // playerView is only assigned in onStartCommand, so it is null if the service was only
        // bound.
        playerView?.u(null)
        simpleExoPlayer.a1()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Null when the package has no launch activity; the session then has no session activity.
        val mediaButtonIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let { intent ->
            PendingIntent.getActivity(this, 0, intent, 0)
        }

        mediaSessionCompat = MediaSessionCompat(this, "SERVICE_TAG").apply {
            setSessionActivity(mediaButtonIntent)
            isActive = true
        }

        a(mediaSessionCompat).apply {
            H(simpleExoPlayer)
        }

        playerView = l_2.c_2(
            this,
            143,
            "music",
            MusicNotificationAdapter(this, songs) {
                syncPlayerState()
            }
        ).e(PlaybackNotificationListener()).d(R.string.channel_name)
            .b(R.string.channel_desc)
            .c(2)
            .a()

        playerView!!.apply {
            w(R.drawable.ic_music)
            v(1)
            x(1)
            r(ContextCompat.getColor(this@MusicService, R.color.city_blue))
            t(mediaSessionCompat.c())
        }
        playerView!!.u(simpleExoPlayer)
        simpleExoPlayer.A(object : s2.e_2 {
            override fun z(playbackState: Int) {
                super.z(playbackState)
                // 3 is the player's ready state
                if(playbackState==3){
                    syncPlayerState()
                }
            }

            override fun u(error: p2) {
                super.u(error)
                Toast.makeText(this@MusicService, "An unknown error occurred", Toast.LENGTH_LONG).show()
            }
        })

        // After the system kills the service it is recreated with a null intent, which this method
        // never reads.
        return START_STICKY
    }


}
