/*
 * Fetches a video-frame thumbnail for a home item and stores the bitmap in Compose state.
 */
package com.seltafen.zenvovio.events.home.composeComponent

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.seltafen.zenvovio.events.home.model.HomeItem

internal suspend fun loadCuratedItemThumbnail(
    homeItem: HomeItem,
    thumbnailBitmap: MutableState<Bitmap?>
) {
    // A null mediaUrl is passed on as an empty string.
    thumbnailBitmap.value = getVideoThumbnail(homeItem.mediaUrl.orEmpty())
}
