/*
 * Prepares decoded bitmaps for display with two independent helpers that share no state.
 * calculateInSampleSize picks a power-of-two decode factor from image bounds that have already
 * been measured. rotateImageIfRequired reads the file's EXIF orientation tag and redraws the
 * bitmap through a Matrix so it appears upright.
 */
package com.seltafen.zenvovio.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.IOException

object ImageUtils2 {
    /**
     * Expects outWidth and outHeight to be filled already, as a bounds-only decode does. Doubles
     * the factor while both halves divided by it still exceed the request, so both decoded sides
     * stay at or above the request. Example: 4000x3000 for 500x500 gives halves 2000 and 1500;
     * factor 2 leaves 750, factor 4 leaves 375, so 4 is returned and the decode is 1000x750.
     * Returns 1 whenever either side is at most about twice the request.
     */
    @JvmStatic
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * A missing tag falls back to ORIENTATION_NORMAL; an unreadable file throws IOException, which
     * the caller turns into no rotation.
     */
    @Throws(IOException::class)
    private fun getExifOrientation(path: String): Int {
        val exif = ExifInterface(path)
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    }

    /**
     * On success the input bitmap is recycled and a new one is returned, so callers must use only
     * the returned bitmap afterwards. The input comes back unchanged for a normal or unknown
     * orientation, an EXIF read error, or an OutOfMemoryError while allocating the rotated copy; a
     * null input returns null.
     */
    @JvmStatic
    fun rotateImageIfRequired(inputPath: String, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return null
        }
        return try {
            val orientation = getExifOrientation(inputPath)
            if (orientation == ExifInterface.ORIENTATION_NORMAL) {
                // Not rotated
                bitmap
            } else {
                val matrix = Matrix()
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
                    // ROTATE_270 is applied as a counter-clockwise quarter turn, which equals 270
                    // degrees clockwise.
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
                    // The flip and transpose cases apply a rotation and then a horizontal mirror;
                    // a 180-degree turn followed by a horizontal mirror equals a vertical flip.
                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                        matrix.setRotate(180f)
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_TRANSPOSE -> {
                        matrix.setRotate(90f)
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_TRANSVERSE -> {
                        matrix.setRotate(-90f)
                        matrix.postScale(-1f, 1f)
                    }
                    else -> return bitmap
                }
                try {
                    // Copies the full bounds through the matrix with filtering on; for
                    // quarter-turn cases, width and height swap in the result.
                    val bmRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    bitmap.recycle()
                    bmRotated
                } catch (e: OutOfMemoryError) {
                    bitmap
                }
            }
        } catch (e: IOException) {
            bitmap
        }
    }
}
