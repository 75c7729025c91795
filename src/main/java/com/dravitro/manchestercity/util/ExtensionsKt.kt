/*
 * Top-level Kotlin extensions shared across the app: progress-bar styling, a navigation lookup
 * that can return null, screen-sized bitmap cropping, a running-service check, network
 * availability as a Flow, RecyclerView snapping, toasts, and turning Music into an ExoPlayer
 * MediaItem. The JvmName keeps the Java-facing class name as ExtensionsKt. The functions share no
 * state, so each can be called on its own.
 */
@file:JvmName("ExtensionsKt")
package com.dravitro.manchestercity.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mrtyvz.archedimageprogress.ArchedImageProgressBar
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.data.music.Music
import com.dravitro.manchestercity.helper.FileShareUtils
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import www.sanju.motiontoast.MotionToast

/**
 * Draws icon_round as the centre image and sets the circle and arch to city_blue; the arch length,
 * stroke and speed are set directly on the bar.
 */
fun ArchedImageProgressBar.styleArchedProgressBar(context: Context) {
    val logo = BitmapFactory.decodeResource(resources, R.drawable.icon_round)
    setProgressImage(logo, 20f)
    setCircleColor(ContextCompat.getColor(context, R.color.city_blue))
    setArchColor(ContextCompat.getColor(context, R.color.city_blue))
    archLength = 210
    archStroke = 8f
    archSpeed = 5
}

fun Fragment.findNavController(): NavController? {
    // Navigation is looked up only when isAdded holds; otherwise callers get null and must handle it.
    if (this.isAdded) {
        return NavHostFragment.findNavController(this)
    } else {
        return null
    }
}

/**
 * The receiver string is treated as a file path; the full image is decoded, then cropped to the
 * screen size, with height (sc) passed before width (sr).
 */
fun String.loadCenterCroppedBitmap(context: Context): Bitmap {
    val image = BitmapFactory.decodeFile(this)
    val sr = FileShareUtils.getScreenWidth(context)
    val sc = FileShareUtils.getScreenHeight(context)
    return FileShareUtils.scaleCenterCrop(image, sc.toInt(), sr.toInt())
}

/**
 * Integer.MAX_VALUE asks for every entry, and a match is made on the fully qualified class name;
 * since Android O, getRunningServices reports only the caller's own services.
 */
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningServices = manager.getRunningServices(Integer.MAX_VALUE)
    return runningServices.any { it.service.className == serviceClass.name }
}

fun logMessage(message: String) {
    // No-op: messages are not logged.
}


/**
 * Sends true when any network with internet capability becomes available and false when one is
 * lost, per network: with Wi-Fi and mobile both up, losing Wi-Fi sends false even though mobile
 * remains.
 */
fun Context.networkAvailableFlow(): Flow<Boolean> = callbackFlow {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            trySend(true)
        }

        override fun onLost(network: Network) {
            trySend(false)
        }
    }

    val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    connectivityManager.registerNetworkCallback(request, callback)

    // awaitClose keeps the flow open until the collector cancels, then unregisters the callback;
    // callbackFlow throws if the block ends without it.
    awaitClose {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}

/**
 * Attaches a snap helper so scrolling settles with an item centred.
 */
fun RecyclerView.setupRecyclerView() {
    GravitySnapHelper(Gravity.CENTER).attachToRecyclerView(this)
}

/**
 * Shows a bottom toast in the "FAILED" style for 2000 ms with no title or custom font; the two
 * functions below differ only in style.
 */
fun Activity.showFailureToast(toastMessage: String) {
    MotionToast.createToast(this, null, toastMessage, "FAILED", Gravity.BOTTOM, 2000L, null)
}

fun Activity.showSuccessToast(toastMessage: String) {
    MotionToast.createToast(this, null, toastMessage, "SUCCESS", Gravity.BOTTOM, 2000L, null)
}

fun Activity.showWarningToast(toastMessage: String) {
    MotionToast.createToast(this, null, toastMessage, "WARNING", Gravity.BOTTOM, 2000L, null)
}

/**
 * Only musicUrl is used, so no other Music fields go into the MediaItem.
 */
fun Music.toMediaItem(): MediaItem {
    return MediaItem.fromUri(musicUrl.toUri())
}
