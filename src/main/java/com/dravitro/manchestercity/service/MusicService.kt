/*
 * Runs a bound and started Android service that plays a playlist read from Paper storage through
 * an ExoPlayer and reports its state to the UI through LiveData. onCreate builds and prepares the
 * player, and the first onStartCommand adds the media session, the notification and a listener
 * that republishes state when the player becomes ready. Clients bind, get the service through
 * MusicBinder and call the play, seek and skip methods, most of which then update the LiveData.
 * While playing, a coroutine on the main thread publishes the position every 100 ms until playback
 * pauses or the user starts seeking. onDestroy releases the notification, session, coroutines and
 * player.
 */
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

import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.data.music.Music
import com.dravitro.manchestercity.notification.MusicNotificationAdapter
import com.dravitro.manchestercity.notification.PlaybackNotificationListener
import com.dravitro.manchestercity.util.toMediaItem

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.Player

import io.paperdb.Paper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MusicService : Service() {
    /**
     * Created in onCreate, so every public method assumes onCreate has already run.
     */
    private lateinit var simpleExoPlayer: SimpleExoPlayer
    /**
     * Stays null until the first onStartCommand, which uses it as the marker that notification
     * setup is done.
     */
    private var playerView: PlayerNotificationManager? = null
    private lateinit var mediaSessionCompat: MediaSessionCompat

    /**
     * Set by toggleOrPlay; once it is false, the position loop ends at its next check.
     */
    private var playing = false
    private var songs = listOf<Music>()
    private var autoUpdate = true

    /**
     * Values are in milliseconds, truncated from the player's Long to Int; observers read them
     * through the aliases further down.
     */
    val duration = MutableLiveData<Int>()
    val currentPosition = MutableLiveData<Int>()
    val currentWindow = MutableLiveData<Int>()
    val isPlayingLiveData = MutableLiveData<Boolean>()

    private val job = Job()
    /**
     * The main dispatcher keeps LiveData value assignments on the main thread, and cancelling job
     * in onDestroy ends every position loop.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    // Publishes the playback position every 100 ms while playing and auto-update is on
    private suspend fun updateCurrentPosition() {
        if (playing&&autoUpdate) {
            currentPosition.value = simpleExoPlayer.currentPosition.toInt()
            delay(100)
            updateCurrentPosition()
        }
    }

    /**
     * Copies index, play state, duration and position from the player in one go; it runs when
     * playback becomes ready and whenever the notification adapter invokes its callback.
     */
    private fun syncPlayerState() {
        currentWindow.value = simpleExoPlayer.currentWindowIndex
        isPlayingLiveData.value = simpleExoPlayer.isPlaying
        duration.value = simpleExoPlayer.duration.toInt()
        currentPosition.value = simpleExoPlayer.currentPosition.toInt()
    }

    inner class MusicBinder : Binder() {
        val service: MusicService
            get() = this@MusicService
    }

    /**
     * An invalid window index makes the player throw before the LiveData are touched, so the
     * exception is printed and the published state stays as it was. The duration read right after
     * the seek may not be known yet; the ready-state listener publishes it again.
     */
    fun seekTo(windowIndex: Int, pos: Long){
        try {
            simpleExoPlayer.seekTo(windowIndex, pos)
            currentWindow.value = windowIndex
            duration.value = simpleExoPlayer.duration.toInt()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Seeks within the current item only and leaves currentPosition to the running loop or the
     * next sync.
     */
    fun seekToPosition(pos: Long){
        try {
            simpleExoPlayer.seekTo(pos)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * With REPEAT_MODE_ALL set in onCreate, the last item also has a next one, so this wraps to
     * the first.
     */
    fun skipToNext(){
        if(simpleExoPlayer.hasNext()) simpleExoPlayer.next()
        currentWindow.value = simpleExoPlayer.currentWindowIndex
        duration.value = simpleExoPlayer.duration.toInt()
    }

    fun skipToPrevious(){
        if(simpleExoPlayer.hasPrevious()) simpleExoPlayer.previous()
        currentWindow.value = simpleExoPlayer.currentWindowIndex
        duration.value = simpleExoPlayer.duration.toInt()
    }

    /**
     * Decides by isPlaying, not playWhenReady; pausing sets playing to false, which ends the
     * position loop at its next check.
     */
    fun toggleOrPlay(){
        if(simpleExoPlayer.isPlaying){
            simpleExoPlayer.playWhenReady = false
            playing = false
            isPlayingLiveData.value = false
        } else {
            simpleExoPlayer.playWhenReady = true
            playing = true
            isPlayingLiveData.value = true
            scope.launch{
                updateCurrentPosition()
            }
        }
    }

    /**
     * true resumes position updates by starting a new loop; false stops the running loop at its
     * next check, so the seek bar is not moved under the user's finger.
     */
    fun updateCurPosition(flag: Boolean){
        autoUpdate = flag
        if(flag) scope.launch {
            updateCurrentPosition()
        }
    }

    // The player bar's names for the state above and the controls below.
    val isPlaying get() = isPlayingLiveData
    val progress get() = currentPosition
    val currentIndex get() = currentWindow

    fun togglePlayPause() = toggleOrPlay()

    // False while the user holds the seek bar thumb, true again on release.
    fun setUserSeeking(seeking: Boolean) = updateCurPosition(seeking)

    fun seekTo(pos: Int) = seekToPosition(pos.toLong())

    fun playNext() = skipToNext()

    fun playPrevious() = skipToPrevious()

    /**
     * Plays the playlist item at windowIndex from pos: seeks there and starts playback when it is
     * not already meant to play.
     */
    fun playSong(windowIndex: Int, pos: Long) {
        // Example: playSong(2, 0) jumps to the start of the third item; if the player was paused,
        // toggleOrPlay then starts it along with the position loop.
        seekTo(windowIndex, pos)
        if (!simpleExoPlayer.playWhenReady) toggleOrPlay()
    }

    /**
     * Each bind gets a new MusicBinder, but every one of them returns this same service instance.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return MusicBinder()
    }

    override fun onCreate() {
        super.onCreate()
        simpleExoPlayer = SimpleExoPlayer.Builder(this).build()

        // A missing key yields the empty default and a stored null becomes an empty list, so the
        // player is prepared with no items.
        songs = Paper.book().read("songs", emptyList<Music>()) ?: emptyList()
        songs.forEach {
            simpleExoPlayer.addMediaItem(it.toMediaItem())
        }

        simpleExoPlayer.prepare()
        simpleExoPlayer.repeatMode = Player.REPEAT_MODE_ALL
    }

    override fun onDestroy() {
        // Detaching the notification first keeps it from using the player that is released below.
        playerView?.setPlayer(null)
        // The session exists only if onStartCommand ran; a service that was only bound never
        // created it.
        if (::mediaSessionCompat.isInitialized) mediaSessionCompat.release()
        // Cancelling before the release keeps position loops from reading the released player.
        job.cancel()
        simpleExoPlayer.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A later start reuses the session, notification and listener made by the first one.
        if (playerView != null) return START_STICKY
        // Tapping the session opens the app's launch activity; this is null when the package has
        // no launch intent.
        val mediaButtonIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let { intent ->
            PendingIntent.getActivity(this, 0, intent, 0)
        }

        mediaSessionCompat = MediaSessionCompat(this, "SERVICE_TAG").apply {
            setSessionActivity(mediaButtonIntent)
            isActive = true
        }

        // The connector links the session to the player so session commands reach it; the
        // connector is not kept in a field.
        MediaSessionConnector(mediaSessionCompat).apply {
            setPlayer(simpleExoPlayer)
        }

        playerView = PlayerNotificationManager.Builder(
            this,
            143,
            "music",
            MusicNotificationAdapter(this, songs) {
                syncPlayerState()
            }
        ).setNotificationListener(PlaybackNotificationListener()).setChannelNameResourceId(R.string.channel_name)
            .setChannelDescriptionResourceId(R.string.channel_desc)
            .setChannelImportance(2)
            .build()

        playerView!!.apply {
            setSmallIcon(R.drawable.ic_music)
            setPriority(1)
            setVisibility(1)
            setColor(ContextCompat.getColor(this@MusicService, R.color.city_blue))
            setMediaSessionToken(mediaSessionCompat.sessionToken)
        }
        // Attaching the player lets the manager post and update the notification from player
        // events.
        playerView!!.setPlayer(simpleExoPlayer)
        simpleExoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // 3 is the player's ready state
                if(playbackState==3){
                    syncPlayerState()
                }
            }

            // A playback error is only shown as a toast; nothing here retries or moves to another
            // item.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Toast.makeText(this@MusicService, "An unknown error occurred", Toast.LENGTH_LONG).show()
            }
        })

        return START_STICKY
    }


}

// Lets callers use binder.getService(); the property getter itself is not callable under that name from Kotlin.
fun MusicService.MusicBinder.getService(): MusicService = service
