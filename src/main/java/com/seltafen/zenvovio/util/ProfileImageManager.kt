/*
 * Keeps one profile picture as the file profile.jpg in the app data directory and shows it in
 * registered image views. setProfileImageUrl compares a new URL with the one stored in SharedPref;
 * a different URL starts a Volley image request on the main thread. The listener saves the bitmap
 * on an executor thread, records the URL, and then reloads every bound view that is still alive.
 * bindImageView shows the current file, or the default drawable, and registers the view through a
 * weak reference so later downloads update it without keeping it in memory. The decode helpers
 * sample large images down to AppUtils.maxImageWidth.
 */
package com.seltafen.zenvovio.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageLoader.ImageContainer
import com.android.volley.toolbox.ImageLoader.ImageListener
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.view.TypefacedTextView
import com.renlato.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference

/**
 * Manages Converting and storing the profile pic.
 *
 */
object ProfileImageManager {
    /**
     * The single Volley request in flight; downloadImage cancels it before replacing it, so only
     * the newest URL's response reaches a listener.
     */
    private var pendingRequest: ImageContainer? = null
    /**
     * Set true when a request starts, and set false on an error or once the save attempt has
     * finished.
     */
    private var downloading = false
    /**
     * Views are held weakly so registering them does not keep them alive; cleared references are
     * skipped at refresh time. Access is synchronized because binding runs on the caller's thread
     * and refreshing runs on the executor thread.
     */
    private val imageViews = ArrayList<WeakReference<ImageView?>>(1)

    /**
     * delete profile image from app storage
     */
    @JvmStatic
    fun deleteProfileImage() {
        // Clearing the stored URL makes a later setProfileImageUrl with the same URL look new, so
        // it downloads again.
        SharedPref.setProfilePicUrl(null)
        val deleteFile = File(AppUtils.getDataDir(ZenvoVio.getAppContext()), "profile.jpg")
        deleteFile.delete()
    }

    /**
     * This starts the bitmap download on a background thread.
     */
    private fun downloadImage(profilePicUrl: String) {
        val url =  profilePicUrl
        if (pendingRequest != null && pendingRequest!!.requestUrl == url) {
            // a pending request for the same url is still replaced below
        }
        downloading = true
        // Cancelling first keeps at most one request active.
        if (pendingRequest != null) {
            pendingRequest!!.cancelRequest()
        }
        pendingRequest = Network.getImageLoader().get(url, ProfileImageListener())
    }

    /**
     * Loads a profile drawable of the specified width and height.
     */
    private fun loadProfileDrawable(width: Int, height: Int): Drawable {
        // Same file name as saveToFile writes, so this reads the most recently saved picture.
        val profilePic = File(AppUtils.getDataDir(ZenvoVio.getAppContext()), "profile.jpg")
        if (!profilePic.exists()) {
            return ZenvoVio.getAppResources().getDrawable(R.drawable.profile_image)
        }
        val picturePath = profilePic.path
        // BitmapFactory.Options control how the bitmap should be "sampled" or downscaled
        // to a lower resolution when loading it from the filesystem.
        val options = BitmapFactory.Options()
        // Before layout a view reports 0 width or height, and then the file is decoded at full
        // size with default options.
        if (width > 0 && height > 0) {
            // Calculate the best sample size.
            options.inJustDecodeBounds = true
            // The bounds-only pass fills outWidth and outHeight without allocating pixels;
            // calculateInSampleSize needs these values.
            BitmapFactory.decodeFile(picturePath, options)
            options.inSampleSize = ImageUtils2.calculateInSampleSize(options, width, height)
            // Decode the image file into a Bitmap sized to fill the view
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inDither = true
            options.inJustDecodeBounds = false
        }
        var bitmap = BitmapFactory.decodeFile(picturePath, options)
        bitmap = ImageUtils2.rotateImageIfRequired(picturePath, bitmap)
        return BitmapDrawable(ZenvoVio.getAppResources(), bitmap)
    }

    @JvmStatic
    fun decodeSampledBitmap(filePath: String): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        // Both dimensions are capped at maxImageWidth, so the result is decoded as ARGB_8888 at a
        // reduced sample size.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        // Calculate inSampleSize
        val decodeOptions = BitmapFactory.Options()
        decodeOptions.inSampleSize = ImageUtils2.calculateInSampleSize(
                options, AppUtils.maxImageWidth, AppUtils.maxImageWidth)
        // Decode bitmap with inSampleSize set
        decodeOptions.inJustDecodeBounds = false
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        var sourceBitmap = BitmapFactory.decodeFile(filePath, decodeOptions)
        sourceBitmap = ImageUtils2.rotateImageIfRequired(filePath, sourceBitmap)
        return sourceBitmap

    }

    @JvmStatic
    fun decodeUri(context: Context, selectedImage: Uri): Bitmap? {

        try {
            // A file path is tried first. A null or empty path, a null bitmap or any exception
            // falls through to reading the content stream.
            val path = AppUtils.getPathFromUri(context, selectedImage)
            if (path != null && path.length != 0) {
                val bitmap = decodeSampledBitmap(path)
                if (bitmap != null)
                    return bitmap
            }
        } catch (e: java.lang.Exception) {

        }

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // The stream is opened twice, once for bounds and once for pixels, because the first pass
        // consumes it.
        context.contentResolver.openInputStream(selectedImage)?.use { BitmapFactory.decodeStream(it, null, options) }
        val decodeOptions = BitmapFactory.Options()
        decodeOptions.inSampleSize = ImageUtils2.calculateInSampleSize(options, AppUtils.maxImageWidth, AppUtils.maxImageWidth)
        decodeOptions.inJustDecodeBounds = false
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        // Returns null if the resolver gives no stream.
        return context.contentResolver.openInputStream(selectedImage)?.use { BitmapFactory.decodeStream(it, null, decodeOptions) }
    }

    /**
     * Writes the supplied bitmap to a profile image.
     */
    @Throws(IOException::class)
    private fun saveToFile(bitmap: Bitmap) {
        // Throws before the file is touched; the download listener always calls this from an
        // executor thread.
        if (Looper.myLooper() == Looper.getMainLooper()) throw IOException("Cannot perform IO on main thread")
        val imageFile = File(AppUtils.getDataDir(ZenvoVio.getAppContext()), "profile.jpg")
        val outputStream = FileOutputStream(imageFile)
        try {
            // For PNG the quality value of 100 has no effect, because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
        } finally {
            outputStream.close()
        }
        // Runs only after the stream is closed, so the views reload the completed file.
        refreshImageViews()
    }


    fun setProfileImageUrl(url: String?) {
        updateProfileImage(url, true)
    }

    private fun updateProfileImage(profilePicUrl: String?, download: Boolean) {
        // A null or empty URL is ignored.
        if (profilePicUrl == null || profilePicUrl.length == 0) return
        val url = profilePicUrl
        // For example, with "a" stored, passing "b" starts a download; passing "a" again only
        // stores it again.
        if (SharedPref.getProfilePicUrl() != url && download) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                downloadImage(url)
            } else {
                // Volley's ImageLoader must be used on the main thread, so calls from other
                // threads are posted there.
                Handler(Looper.getMainLooper()).post { downloadImage(url) }
            }
        } else {
            SharedPref.setProfilePicUrl(url)
        }
    }

    /**
     * Set on the image view
     */
    fun bindImageView(imageView: ImageView) {
        imageView.setImageDrawable(loadProfileDrawable(imageView.width, imageView.height))
        // The view is added after its drawable is set. Binding the same view twice adds two
        // entries, and the view is then reloaded twice.
        synchronized(imageViews) { imageViews.add(WeakReference(imageView)) }
    }

    /**
     * Reads the supplied input stream as a bitmap
     *
     * @return a Bitmap sampled down to the maximum image width.
     */
    fun readBitmap(stream: InputStream): Bitmap {
        var array = ByteArray(0)
        var bytesRead = 0
        run {
            val temp = ByteArray(1024)
            var count: Int
            // A read returning -1 ends the loop; a read of 0 bytes is skipped.
            while (stream.read(temp).also { count = it } > -1) {
                if (count == 0) continue
                bytesRead += count
                if (bytesRead > array.size) {
                    // The buffer doubles the total when it overflows. Reading 1024, 1024, then 500
                    // bytes: the array becomes 2048, holds 2048 exactly, then grows to 5096 and
                    // copies the first 2048.
                    val newArray = ByteArray(bytesRead * 2)
                    System.arraycopy(array, 0, newArray, 0, bytesRead - count)
                    array = newArray
                }
                System.arraycopy(temp, 0, array, bytesRead - count, count)
            }
        }
        // Decode encoded image bounds.
        val boundsOptions = BitmapFactory.Options()
        boundsOptions.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(array, 0, bytesRead, boundsOptions)
        // Decode encoded bitmap scaled as load time
        val options = BitmapFactory.Options()
        options.inSampleSize = ImageUtils2.calculateInSampleSize(boundsOptions, AppUtils.maxImageWidth, AppUtils.maxImageWidth)
        options.inJustDecodeBounds = false
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        // Passing bytesRead limits decoding to the filled part, since the array can be up to twice
        // as long.
        return BitmapFactory.decodeByteArray(array, 0, bytesRead, options)
    }

    fun updateButtonLabel(textedTextView: TypefacedTextView) {

        val profilePic = File(AppUtils.getDataDir(ZenvoVio.getAppContext()), "profile.jpg")
        // The label depends on whether the file exists, not on the stored URL.
        if (!profilePic.exists()) {
            textedTextView.setText(R.string.upload)
        } else {
            textedTextView.setText(R.string.edit)
        }
    }

    private class ProfileImageListener : ImageListener {

        override fun onErrorResponse(error: VolleyError) {
            // On error only the flag is cleared; the stored URL and the file stay as they were.
            ProfileImageManager.downloading = false
        }

        override fun onResponse(response: ImageContainer, isImmediate: Boolean) {
            val profilePicUrl = response.requestUrl
            val bitmap = response.bitmap
            // Volley first delivers an immediate response with a null bitmap when the image is not
            // cached; that response is skipped.
            if (bitmap != null) {
                AppExecutors.getExecutor().submit {
                    try {
                        AppLog.logInfo("ProfilePic", "~~~~downloadBitmap~~~~")
                        ProfileImageManager.saveToFile(bitmap)
                        // The URL is stored only after the file is saved. If saving throws, the
                        // next call with the same URL downloads again.
                        SharedPref.setProfilePicUrl(profilePicUrl)
                    } catch (e: java.lang.Exception) {
                    } finally {
                        ProfileImageManager.downloading = false
                    }
                }
            }
        }

    }

    private fun refreshImageViews() {

        // The list is copied under the lock so that slow decoding does not hold it.
        val refs = synchronized(imageViews) { ArrayList(imageViews) }
        for (ref in refs) {
            val imageView = ref.get() ?: continue
            // Decoding runs on the calling thread, the executor after a download; only setting the
            // drawable is posted to the main thread.
            val drawable = loadProfileDrawable(imageView.width, imageView.height)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                imageView.setImageDrawable(drawable)
            } else {
                Handler(Looper.getMainLooper()).post { imageView.setImageDrawable(drawable) }
            }
        }
    }

}
