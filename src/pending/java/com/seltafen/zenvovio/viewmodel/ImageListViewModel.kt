/*
 * Loads pages of a restaurant's image gallery through one lazily built task. When source is empty
 * or restId is null, no request is made and null is returned.
 */
package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.response.GalleryResponse
import com.seltafen.zenvovio.task.RestaurantImagesUploadedTask
import com.seltafen.zenvovio.util.StringUtils

class ImageListViewModel : ViewModel() {

    private val imagesListTask: RestaurantImagesUploadedTask by lazy { RestaurantImagesUploadedTask() }

    /**
     * Discards the LiveData that getImages returns.
     */
    fun callNextUrl(nextUrl: String?, restId: Int?, source: String?) {
        getImages(nextUrl,restId,source)
    }

    fun getImages(nextUrl: String?, restId: Int?, source: String?): MutableLiveData<GalleryResponse>? {
        return if (StringUtils.isNotEmpty(source) && restId != null) imagesListTask.fetchImages(source!!, restId, nextUrl)
        else null
    }


}
