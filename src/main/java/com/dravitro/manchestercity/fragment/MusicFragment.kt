/*
 * Shows a list of songs from MusicViewModel and drives a bound MusicService through a player bar.
 * Track results go to handleSongsResult, which fills musicList, the adapter and a Paper cache,
 * then starts the service (wiring the controls) and binds to it. When the connection arrives,
 * observePlayer follows four LiveData values of the service and updates the bar. Controls and song
 * taps call the service through a nullable reference, so they do nothing until it connects. The
 * binding is released in onDestroyView.
 */
package com.dravitro.manchestercity.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.format.DateUtils
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.dravitro.manchestercity.MyApp
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.adapter.MusicAdapter
import com.dravitro.manchestercity.data.music.Music
import com.dravitro.manchestercity.binding.PlayerListBinding as FragmentMusicBinding
import com.dravitro.manchestercity.service.MusicService
import com.dravitro.manchestercity.service.getService
import com.dravitro.manchestercity.util.Resource
import com.dravitro.manchestercity.util.Status
import com.dravitro.manchestercity.util.findNavController
import com.dravitro.manchestercity.util.logMessage
import com.dravitro.manchestercity.util.networkAvailableFlow
import com.dravitro.manchestercity.util.setupRecyclerView
import com.dravitro.manchestercity.util.styleArchedProgressBar
import com.dravitro.manchestercity.viewmodel.MusicViewModel
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.paperdb.Paper

class MusicFragment : HiltMusicFragmentBase(R.layout.fragment_music) {

    private val binding: FragmentMusicBinding by viewBinding(FragmentMusicBinding::bind)
    private val viewModel: MusicViewModel by viewModels()
    private val adapter by lazy { MusicAdapter() }

    /**
     * Null until onServiceConnected runs; every use goes through ?. so calls made earlier are
     * skipped.
     */
    var musicService: MusicService? = null

    /**
     * Set from bindService's return value and by the connection callbacks; onDestroyView reads it
     * to decide whether to unbind.
     */
    var serviceBound = false

    private val musicList = mutableListOf<Music>()

    private val serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // The cast expects MusicService to return a MusicBinder from onBind; any other
                // binder type throws ClassCastException.
                val binder = service as MusicService.MusicBinder
                musicService = binder.getService()
                serviceBound = true
                // observePlayer needs viewLifecycleOwner, so it returns early when the connection
                // arrives after the view is gone.
                observePlayer()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                serviceBound = false
            }
        }

    private fun handleSongsResult(result: Resource<List<Music>?>?) {
        if (result == null) return
        when (result.status) {
            Status.LOADING -> {
                binding.progressBar.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                val songs = result.data
                if (songs != null) {
                    // Every SUCCESS replaces musicList rather than appending to it, so a repeated
                    // SUCCESS (for example after the view is recreated while this fragment
                    // instance lives on) keeps each song once in the adapter and in the "songs" Paper
                    // entry.
                    musicList.clear()
                    musicList.addAll(songs)
                    binding.progressBar.visibility = View.GONE
                    adapter.setMusicList(musicList)
                    // The whole current list is stored under the "songs" key each time.
                    Paper.book().write("songs", musicList)

                    // Starting before binding keeps the service running after onDestroyView
                    // unbinds, since a started service is not stopped by the last client
                    // unbinding.
                    startMusicService()
                    bindMusicService()
                }
            }

            Status.ERROR -> {
                binding.progressBar.visibility = View.GONE
                logMessage("onViewCreated: error: ${result.message}")
            }

            else -> {}
        }
    }

    private fun startMusicService() {
        val intent = Intent((activity as MainActivity), MusicService::class.java)
        (activity as MainActivity).startService(intent)
        // Runs on every start, replacing the previous listeners on the player controls.
        setupControls()
    }

    private fun unbindMusicService() {
        val intent = Intent((activity as MainActivity), MusicService::class.java)
        (activity as MainActivity).unbindService(serviceConnection)
        serviceBound = false
    }

    private fun bindMusicService() {
        val intent = Intent((activity as MainActivity), MusicService::class.java)
        // bindService returns false when binding fails, which leaves serviceBound false so
        // onDestroyView skips the unbind.
        serviceBound = (activity as MainActivity).bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun observeSongClicks() {
        // The destination check stops a second quick tap from navigating again once the detail
        // screen is already current.
        adapter.setOnPlayerChangeListener { item ->
            if (findNavController()?.currentDestination?.id == R.id.musicFragment) {
                (activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                    val action = MusicFragmentDirections.actionMusicFragmentToMusicDetailFragment(item)
                    NavHostFragment.findNavController(this@MusicFragment).navigate(action)
                }
            }
        }
    }

    private fun observePlayer() {
        if (view == null) return
        // Observers are tied to the view lifecycle, so they are removed with the view, and a later
        // connection registers fresh ones.
        musicService?.isPlaying?.observe(viewLifecycleOwner) {
            updatePlayPauseIcon(it)
        }
        musicService?.duration?.observe(viewLifecycleOwner) {
            updateDuration(it)
        }
        musicService?.progress?.observe(viewLifecycleOwner) {
            updateProgress(it)
        }
        musicService?.currentIndex?.observe(viewLifecycleOwner) {
            updateCurrentSong(it)
        }
    }

    private fun updatePlayPauseIcon(isPlaying: Boolean) {
        val icon = if (isPlaying)
            R.drawable.ic_pause
        else
            R.drawable.ic_play

        binding.playerLayout.playStopButton.setBackgroundResource(icon)
    }

    private fun updateDuration(duration: Int?) {
        duration?.let {
            // Durations in ms render as minutes:seconds, e.g. 185000 shows "03:05", and an hour or
            // more as h:mm:ss.
            binding.playerLayout.seekBar.max = it
            binding.playerLayout.endTimeText.text =
                DateUtils.formatElapsedTime(it / 1000L)
        }
    }

    private fun updateProgress(progress: Int?) {
        progress?.let {
            // Progress uses milliseconds, the same unit as the seek bar max set in updateDuration,
            // so 92000 shows "01:32".
            binding.playerLayout.seekBar.progress = it
            binding.playerLayout.startTimeText.text =
                DateUtils.formatElapsedTime(it / 1000L)
        }
    }

    private fun updateCurrentSong(index: Int?) {
        index?.let {
            // The service's index must point into musicList; an index outside its range throws
            // IndexOutOfBoundsException.
            val music = musicList[it]
            binding.playerLayout.musicNameText.text = music.musicName
            // The player bar becomes visible only once the service reports a current index.
            binding.playerLayout.root.visibility = View.VISIBLE
        }
    }

    private fun setupControls() {
        binding.playerLayout.playStopButton.setOnClickListener {
            musicService?.togglePlayPause()
        }

        binding.playerLayout.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Only user drags update the label here; progress set by updateProgress
                    // already writes its own label.
                    if (fromUser) {
                        binding.playerLayout.startTimeText.text =
                            DateUtils.formatElapsedTime(progress / 1000L)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // The service gets false when a drag starts and true again after seekTo at
                    // release; what the flag means is decided in MusicService.
                    musicService?.setUserSeeking(false)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.let {
                        // Seeking happens once, on release, instead of for every intermediate
                        // position during the drag.
                        musicService?.seekTo(it.progress)
                        musicService?.setUserSeeking(true)
                    }
                }
            })

        binding.playerLayout.nextButton.setOnClickListener {
            musicService?.playNext()
        }

        binding.playerLayout.previousButton.setOnClickListener {
            musicService?.playPrevious()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // unbindService throws IllegalArgumentException for a connection that is not bound, hence
        // the check.
        if (serviceBound) {
            unbindMusicService()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { binding.progressBar.styleArchedProgressBar(it) }

        // The network flow is collected only while the view is started; the no-connection text and
        // the list are shown in opposite states.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            requireContext().networkAvailableFlow().collect { isAvailable ->
                binding.noConnectionText.visibility =
                    if (!isAvailable) View.VISIBLE else View.GONE
                binding.recyclerView.visibility =
                    if (!isAvailable) View.GONE else View.VISIBLE
            }
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's adapter is named explicitly.
            adapter = this@MusicFragment.adapter
            setupRecyclerView()
        }

        observeSongClicks()
        adapter.setOnSongClickListener { item, position ->
            (activity as MainActivity)
                .firebaseAnalytics.logEvent("city_music_song_clicked", null)
            // Plays the tapped song's position from 0 ms; before the service connects the tap only
            // logs the analytics event.
            musicService?.playSong(position, 0L)
        }

        viewModel.tracks.observe(viewLifecycleOwner) {
            handleSongsResult(it)
        }
    }
}
