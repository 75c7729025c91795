/*
 * Starts file downloads in two ways: through the system DownloadManager into the public Downloads
 * folder, or through PRDownloader into a chosen directory with the result reported to a
 * ResultListener. With DownloadManager, the caller's BroadcastReceiver is registered on the
 * activity for ACTION_DOWNLOAD_COMPLETE right after the request is enqueued, and nothing here
 * unregisters it. With PRDownloader, the full saved path is rebuilt from the directory and file
 * name once the download finishes.
 */
package com.dravitro.manchestercity.helper

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.net.toUri
import com.dravitro.manchestercity.util.ResultListener
import com.dravitro.manchestercity.util.logMessage
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import java.io.File

object DownloadHelper {
    /**
     * Saves the file as Downloads/<name>.mp3 and uses the same text as the notification title; for
     * example, name "anthem" gives "anthem.mp3" for both.
     */
    fun downloadMp3(
        activity: Activity,
        downloadUrl: String,
        name: String,
        receiver: BroadcastReceiver
    ) {
        val downloadManager =
            activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val musicUrl: Uri = downloadUrl.toUri()

        val downloadRequest = DownloadManager.Request(musicUrl).apply {
            // Wi-Fi and mobile data are allowed, but the next line blocks the transfer while
            // roaming.
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setAllowedOverRoaming(false)
            setTitle("${name}.mp3")
            // The notification shows while the download runs and stays after it completes.
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "${name}.mp3")
        }

        downloadManager.enqueue(downloadRequest)
        // The receiver is registered after enqueue and gets every download-complete broadcast
        // until the caller unregisters it; calling this again registers it again.
        activity.registerReceiver(
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }


    /**
     * Works like downloadMp3 but uses name unchanged as both title and file name, so the caller
     * must supply any extension.
     */
    fun downloadFile(
        activity: Activity,
        downloadUrl: String,
        name: String,
        receiver: BroadcastReceiver,
    ) {
        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val musicUrl: Uri = downloadUrl.toUri()

        val downloadRequest = DownloadManager.Request(musicUrl).apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setAllowedOverRoaming(false)
            setTitle(name)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        }
        downloadManager.enqueue(downloadRequest)
        activity.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    fun downloadToStorage(
        context: Context,
        url: String,
        tempName: String,
        fileStorage: Boolean,
        onFilesDirDownloadListener: ResultListener,
    ) {
        // The external storage root is used only when fileStorage is true and the device is below
        // Android Q; for example, fileStorage true on API 30 still falls back to context.filesDir.
        val downloadStorage: File = if (fileStorage && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Environment.getExternalStorageDirectory()
        } else {
            context.filesDir
        }
        val dirPath = downloadStorage.absolutePath
        PRDownloader.download(url, dirPath, tempName)
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // The path is rebuilt from the same parts given to PRDownloader, for example
                    // "/data/.../files" + "/" + "song.mp3".
                    val filePath = dirPath + File.separator + tempName
                    onFilesDirDownloadListener.onMessage(filePath)
                }
                override fun onError(error: Error?) {
                    // logMessage does nothing, so the error reaches only the listener.
                    logMessage("onError: $error")
                    onFilesDirDownloadListener.onError(error)
                }
            })
    }
}
