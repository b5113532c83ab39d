// Stand-in for the image loader of the WebEngage push-templates library
// (com.webengage.pushtemplates.BitmapDownloader), which no Maven registry serves.
package com.webengage.pushtemplates

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

class BitmapDownloader {

    /**
     * Fetches and decodes the image at url off the calling thread. Gives null when the url is null,
     * the fetch fails or the data is no image.
     */
    suspend fun download(url: String?): Bitmap? {
        if (url == null) {
            return null
        }
        return withContext(Dispatchers.IO) {
            try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
