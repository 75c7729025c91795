/*
 * Shows one music item passed as a navigation argument and lets the user set it as ringtone,
 * notification sound or alarm, download it, or share it. onViewCreated reads the item, derives the
 * MIME type and file extension from its URL, and sends all five buttons to onClick, which logs an
 * analytics event and may show an interstitial before handleButtonClick runs the action. A
 * ringtone-type button stores the chosen type in selectedType and ensures the write-settings
 * permission, going through the system settings screen and onActivityResult when it is missing.
 * After that, and a storage permission request below Android Q, the file is downloaded and
 * registered in MediaStore as the new default. selectedType is set before the download starts and
 * is read again in its asynchronous callback.
 */
package com.dravitro.manchestercity.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.dravitro.manchestercity.MyApp
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.data.music.Music
import com.dravitro.manchestercity.binding.ImageActionsBinding as FragmentMusicDetailBinding
import com.dravitro.manchestercity.helper.DownloadHelper
import com.dravitro.manchestercity.helper.FileShareUtils
import com.dravitro.manchestercity.helper.StoragePermission
import com.dravitro.manchestercity.util.ResultListener
import com.dravitro.manchestercity.util.logMessage
import com.dravitro.manchestercity.util.showFailureToast
import com.dravitro.manchestercity.util.showSuccessToast
import com.dravitro.manchestercity.util.showWarningToast
import com.dravitro.manchestercity.util.styleArchedProgressBar
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class MusicDetailFragment : Fragment(R.layout.fragment_music_detail), View.OnClickListener{
    private val binding by viewBinding(FragmentMusicDetailBinding::bind)
    private val args: MusicDetailFragmentArgs by navArgs()
    private lateinit var curModel: Music
    // RingtoneManager type chosen by the user
    private var selectedType = -1
    /**
     * Default until onViewCreated replaces it from the URL; fileExtension is the text after the
     * last slash of the MIME type, so "audio/mpeg" gives "mpeg".
     */
    private var mimeType = "audio/mp3"
    private var fileExtension = "mp3"

    /**
     * From Android Q on, shareMusic runs at once; below Q it runs only from the callback of the
     * storage permission request. Despite the name, it leads to the ringtone flow, not to sharing.
     */
    private fun checkWritePermissionThenShare() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            shareMusic()
        } else {
            StoragePermission.requestStoragePermission(this.requireContext()) {
                shareMusic()
            }
        }
    }

    /**
     * Shows the progress bar, which downloadReceiver hides when the download broadcast arrives.
     * Spaces in the name become underscores, so "Blue Moon" is saved as "Blue_Moon".
     */
    private fun downloadMusic() {
        binding.progressBar.visibility = View.VISIBLE
        val name = curModel.musicName
        DownloadHelper.downloadMp3(
            this.requireActivity(),
            curModel.musicUrl,
            name.replace(" ", "_"),
            downloadReceiver
        )
    }

    /**
     * Downloads the track under its name plus the derived extension, with fileStorage set, and
     * then hands the local path to setAsRingtoneOrNotification.
     */
    private fun shareMusic() {
        binding.progressBar.visibility = View.VISIBLE
        DownloadHelper.downloadToStorage(
            this.requireContext(),
            curModel.musicUrl,
            "${curModel.musicName}.$fileExtension",
            fileStorage = true,
            object : ResultListener {
                override fun onError(error: com.downloader.Error) {
                    // Stops here when the fragment no longer has a view, so neither the toast nor
                    // the binding is touched after the screen is gone.
                    view ?: return
                    if (activity != null)
                        showFailureToast(
                            activity!!,
                            getString(R.string.share_music_failed)
                        )
                    binding.progressBar.visibility = View.GONE
                }

                override fun onMessage(path: String) {
                    // Runs with the downloaded file path, unless the user has left the screen; the
                    // result decides which toast appears and the progress bar is hidden on both
                    // branches.
                    view ?: return
                    val result = setAsRingtoneOrNotification(path)
                    logMessage("onDownloadComplete: result:$result")
                    if (result) {
                        var msg = ""
                        // msg stays empty when selectedType is none of the three types, and the
                        // success toast then shows empty text.
                        when (selectedType) {
                            RingtoneManager.TYPE_RINGTONE -> {
                                msg = getString(R.string.r_changed)
                            }
                            RingtoneManager.TYPE_NOTIFICATION -> {
                                msg = getString(R.string.n_changed)
                            }
                            RingtoneManager.TYPE_ALARM -> {
                                msg = getString(R.string.a_changed)
                            }
                        }
                        showSuccessToast((activity as MainActivity), msg)
                    } else {
                        showWarningToast(
                            (activity as MainActivity),
                            getString(R.string.error_occurred)
                        )
                    }
                    binding.progressBar.visibility = View.GONE
                }
            })
    }

    /**
     * Handed to DownloadHelper.downloadMp3 as the completion receiver. Any exception from the
     * toast or the binding is printed and not passed on.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            try {
                if (activity != null) {
                    showSuccessToast(activity!!, getString(R.string.downloaded_successfully))
                }

                binding.progressBar.visibility = View.GONE
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // curModel must be set first, because the title, the MIME type and every button action
        // read it.
        curModel = args.music
        (activity as MainActivity).supportActionBar?.title = curModel.musicName
        context?.let {
            binding.progressBar.styleArchedProgressBar(it)
        }
        // The MIME type is worked out once here, before any button can be pressed. Later file
        // names and the MediaStore MIME_TYPE column use it.
        mimeType = FileShareUtils.getMIMEType(curModel.musicUrl)
        fileExtension = mimeType.substringAfterLast("/")
        binding.setAsRingtoneButton.setOnClickListener(this)
        binding.setAsAlarmButton.setOnClickListener(this)
        binding.setAsNotificationButton.setOnClickListener(this)
        binding.downloadButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
    }

    /**
     * The first else belongs to the inner if. So on Android M and later, the ad is shown first
     * only when the write-settings permission is already granted; otherwise the action runs at
     * once. Below M the ad always comes first.
     */
    override fun onClick(v: View?) {
        if (v == null)
            return
        // Event name from the view's resource entry name; an id named btn_share gives
        // "city_btn_share".
        val name = "city_"+resources.getResourceEntryName(v.id)
        (activity as MainActivity).firebaseAnalytics.logEvent(name, null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (Settings.System.canWrite(requireContext()))
                (activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                    handleButtonClick(v)
                }
            else
                handleButtonClick(v)
        else {
            (activity as MainActivity).intersAd.showInterstitial(MyApp.adsEnabled) {
                handleButtonClick(v)
            }
        }
    }

    private fun handleButtonClick(v: View) {
        when (v.id) {
            R.id.btn_set_as_ringtone -> {
                applyRingtoneType(RingtoneManager.TYPE_RINGTONE)
            }
            R.id.btn_set_as_notification -> {
                applyRingtoneType(RingtoneManager.TYPE_NOTIFICATION)
            }
            R.id.btn_set_as_alarm -> {
                applyRingtoneType(RingtoneManager.TYPE_ALARM)
            }
            R.id.btn_download -> {
                // Only below Android Q does the download wait for the storage permission callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    downloadMusic()
                else {
                    StoragePermission.requestStoragePermission(this.requireContext()) {
                        downloadMusic()
                    }
                }
            }
            R.id.btn_share -> {
                shareAsMp3()
            }
        }
    }

    /**
     * selectedType is stored before any check, because onActivityResult and the download callback
     * read it later. Without the write-settings permission, the system screen opens with request
     * code 5.
     */
    private fun applyRingtoneType(type: Int) {
        selectedType = type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(requireContext())) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:${context?.packageName}")
                )
                startActivityForResult(intent, 5)
            } else {
                checkWritePermissionThenShare()
            }
        } else {
            checkWritePermissionThenShare()
        }
    }

    /**
     * Builds a MediaStore row titled with the file name, carrying the MIME type and a single flag
     * chosen by selectedType. It registers the file and sets it as the default for that type. It
     * returns false only when copying on Android Q and later fails; otherwise it returns true.
     */
    private fun setAsRingtoneOrNotification(path: String): Boolean {
        logMessage("setAsRingtoneOrNotification: path:$path")
        val k = File(path)
        var bytes: ByteArray
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.TITLE, k.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            logMessage("selectedType:${selectedType}")
            when (selectedType) {
                RingtoneManager.TYPE_RINGTONE -> {
                    put(MediaStore.Audio.Media.IS_RINGTONE, true)
                }
                RingtoneManager.TYPE_NOTIFICATION -> {
                    put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                }
                RingtoneManager.TYPE_ALARM -> {
                    put(MediaStore.Audio.Media.IS_ALARM, true)
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q on, a new row is inserted in the external audio collection and the
            // downloaded file's bytes are copied into it.
            val uri = requireActivity().contentResolver.insert(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                values
            )
            uri?.let {
                try {
                    val outStream = requireActivity().contentResolver.openOutputStream(it)
                    outStream.use { stream ->
                        val size = k.length().toInt()
                        bytes = ByteArray(size)
                        try {
                            val buf = BufferedInputStream(FileInputStream(k))
                            buf.read(bytes, 0, bytes.size)
                            buf.close()
                            // openOutputStream can return null, and then the write and close are
                            // skipped without an error.
                            stream?.write(bytes)
                            stream?.close()
                            stream?.flush()
                        } catch (e1: IOException) {
                            Log.e("myApp", "setAsRingtoneOrNotification: e1:${e1}")
                            return false
                        }
                    }
                } catch (e1: java.lang.Exception) {
                    Log.e("myApp", "setAsRingtoneOrNotification: e2:${e1}")
                    return false
                }
            }
            // When insert returned null, the let block is skipped and this call receives a null
            // uri.
            RingtoneManager.setActualDefaultRingtoneUri(
                requireContext(),
                selectedType,
                uri
            )
        } else {
            // Below Q the row points at the file on disk through DATA instead of receiving a copy
            // of its bytes.
            values.put(MediaStore.MediaColumns.DATA, k.absolutePath)
            var uri = MediaStore.Audio.Media.getContentUriForPath(k.absolutePath)
            Log.d("myApp", "setAsRingtoneOrNotification: uri:$uri")
            uri?.let {
                // Deletes any existing row for the same path first, so repeated use does not leave
                // duplicate entries before the insert.
                requireActivity().contentResolver.delete(
                    it,
                    MediaStore.MediaColumns.DATA + "=?",
                    arrayOf(k.absolutePath)
                )
            }

            uri =
                uri?.let { requireActivity().contentResolver.insert(it, values) };
            Log.d("myApp", "setAsRingtoneOrNotification: newUri:$uri")
            RingtoneManager.setActualDefaultRingtoneUri(requireContext(), selectedType, uri)
        }
        return true
    }

    /**
     * Always downloads with a fixed ".mp3" extension and without file storage, then shares the
     * track. The callback's path is not passed on; shareAudio receives only the name and
     * extension.
     */
    private fun shareAsMp3() {
        binding.progressBar.visibility = View.VISIBLE
        DownloadHelper.downloadToStorage(
            this.requireContext(),
            curModel.musicUrl,
            "${curModel.musicName}.mp3",
            false,
            object : ResultListener {
                override fun onError(error: com.downloader.Error) {
                    view ?: return
                    if (activity != null) {
                        showFailureToast(
                            activity!!,
                            getString(R.string.share_music_failed)
                        )
                    }
                    binding.progressBar.visibility = View.GONE
                }

                override fun onMessage(path: String) {
                    view ?: return
                    try {
                        FileShareUtils.shareAudio(
                            activity,
                            "audio/*",
                            curModel.musicName,
                            ".mp3"
                        )
                        binding.progressBar.visibility = View.GONE
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        binding.progressBar.visibility = View.GONE
                        // When the activity is already gone, the elvis return skips the toast; the
                        // progress bar has been hidden on the line before.
                        showFailureToast(activity ?: return, getString(R.string.share_music_failed))
                    }
                }
            })
    }

    /**
     * Request code 5 is the one used in applyRingtoneType. canWrite is checked again here, because
     * resultCode from the settings screen does not report the permission. That request is only
     * made on Android M and later, where canWrite exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5)
            if (Settings.System.canWrite(requireContext())) {
                checkWritePermissionThenShare()
            } else {
                showWarningToast(
                    (activity as MainActivity),
                    "Write settings permission is not granted!"
                )
            }
    }

    // The toasts are called here with the activity as first argument; these forward to the
    // Activity extensions in util.
    private fun showFailureToast(target: Activity, toastMessage: String) = target.showFailureToast(toastMessage)

    private fun showSuccessToast(target: Activity, toastMessage: String) = target.showSuccessToast(toastMessage)

    private fun showWarningToast(target: Activity, toastMessage: String) = target.showWarningToast(toastMessage)

    companion object

}
