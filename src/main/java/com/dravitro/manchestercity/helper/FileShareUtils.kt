package com.dravitro.manchestercity.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.util.Locale

object FileShareUtils {

    /**
     * The package name is appended to form the app's store page address.
     */
    private const val STORE_LINK = "https://play.google.com/store/apps/details?id="

    // Used when neither the platform nor the table below knows the extension.
    private const val DEFAULT_MIME_TYPE = "application/octet-stream"

    /**
     * Consulted only after the platform's MimeTypeMap, for extensions that map lacks.
     */
    private val knownMimeTypes = mapOf(
        "mp3" to "audio/mpeg",
        "wav" to "audio/x-wav",
        "ogg" to "audio/ogg",
        "m4a" to "audio/mp4",
        "aac" to "audio/aac",
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "png" to "image/png",
        "gif" to "image/gif",
        "webp" to "image/webp",
        "mp4" to "video/mp4"
    )

    fun getScreenWidth(context: Context): Float =
        context.resources.displayMetrics.widthPixels.toFloat()

    fun getScreenHeight(context: Context): Float =
        context.resources.displayMetrics.heightPixels.toFloat()

    /**
     * Scales the bitmap so that it covers newWidth x newHeight while keeping its aspect ratio, then
     * cuts off what sticks out on both sides equally.
     */
    fun scaleCenterCrop(source: Bitmap, newHeight: Int, newWidth: Int): Bitmap {
        // Height comes before width in the parameters, the reverse of createBitmap below.
        val sourceWidth = source.width.toFloat()
        val sourceHeight = source.height.toFloat()
        // The larger ratio makes the image cover both sides. For example, 100x50 into 200x200
        // gives max(2, 4) = 4, so 400x200 with left = -100, which crops 100 pixels from each side.
        val scale = maxOf(newWidth / sourceWidth, newHeight / sourceHeight)
        val scaledWidth = scale * sourceWidth
        val scaledHeight = scale * sourceHeight
        val left = (newWidth - scaledWidth) / 2
        val top = (newHeight - scaledHeight) / 2
        val target = RectF(left, top, left + scaledWidth, top + scaledHeight)

        // Bitmaps with no known config are drawn into ARGB_8888.
        val result = Bitmap.createBitmap(newWidth, newHeight, source.config ?: Bitmap.Config.ARGB_8888)
        // Parts of the target rectangle outside the result are clipped; filtering smooths the
        // scaled pixels.
        Canvas(result).drawBitmap(source, null, target, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }

    /**
     * Offers the text followed by the app's store page to any app that takes plain text.
     */
    fun share(context: Context?, text: String) {
        // A null context does nothing.
        val ctx = context ?: return
        val link = STORE_LINK + ctx.packageName
        // Blank text sends only the link, with no leading newline.
        val message = if (text.isBlank()) link else text + "\n" + link
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, ctx.applicationInfo.loadLabel(ctx.packageManager).toString())
            putExtra(Intent.EXTRA_TEXT, message)
        }
        val chooser = Intent.createChooser(sendIntent, null)
        // Starting an activity from a non-activity context needs NEW_TASK.
        if (ctx !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(chooser)
    }

    /**
     * The name and extension are joined as given, so "song" and ".mp3" give "song.mp3".
     */
    fun shareFile(activity: Activity?, mimeType: String, name: String, extension: String) =
        shareSavedFile(activity, mimeType, name + extension)

    fun shareImage(activity: Activity?, mimeType: String, name: String, extension: String) =
        shareSavedFile(activity, mimeType, name + extension)

    fun shareAudio(activity: Activity?, mimeType: String, name: String, extension: String) =
        shareSavedFile(activity, mimeType, name + extension)

    /**
     * MIME type from the URL's file extension, e.g. "audio/mpeg" for ".../song.mp3".
     */
    fun getMIMEType(url: String): String {
        // When the platform finds no extension, the text after the last dot of the last path
        // segment is used; a segment with no dot gives an empty string.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            .ifEmpty { Uri.parse(url).lastPathSegment?.substringAfterLast('.', "") ?: "" }
            .lowercase(Locale.ROOT)
        // Without an extension, both lookups are skipped.
        if (extension.isEmpty()) return DEFAULT_MIME_TYPE
        // The platform's answer wins; knownMimeTypes only fills its gaps.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: knownMimeTypes[extension]
            ?: DEFAULT_MIME_TYPE
    }

    /**
     * Shares the file DownloadHelper.downloadToStorage saved under fileName: it looks in the app's
     * files folder first, then in shared storage, where older releases save when asked to. The
     * file goes out as a content URI of the app's FileProvider, with read access granted.
     */
    private fun shareSavedFile(activity: Activity?, mimeType: String, fileName: String) {
        val act = activity ?: return
        // The shared-storage file is used only when the app-folder file is missing; if neither
        // exists, the app-folder path is still shared.
        var file = File(act.filesDir, fileName)
        if (!file.exists()) {
            @Suppress("DEPRECATION")
            val shared = File(Environment.getExternalStorageDirectory(), fileName)
            if (shared.exists()) file = shared
        }
        // getUriForFile throws IllegalArgumentException if the file lies outside the provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(act, act.packageName + ".provider", file)
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the app the user picks read this one URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // An Activity is required here, so unlike share no NEW_TASK flag is added.
        act.startActivity(Intent.createChooser(sendIntent, null))
    }
}
