/*
 * Opens the gallery screen when a restaurant image is clicked. It records a tracking event, then
 * passes the restaurant code and the clicked image's id to the gallery fragment.
 */
package com.seltafen.zenvovio.restaurantdetail.fragment

import android.os.Bundle
import android.view.View
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.restaurantdetail.adapter.RestaurantImageAdapter

class GalleryItemClickListener(
    private val data: RestaurantData,
    private val fragment: NewRestaurantDetailFragment,
) : RestaurantImageAdapter.ItemClickListener {
    override fun onItemClick(pos: Int, view: View?) {
        // A gallery holding a single image with a null or empty image value does not respond to
        // clicks.
        if ((data.images?.size ?: 0) == 1 && (data.images!![0].image.isNullOrEmpty())) {
            return
        }
        fragment.trackEvent(
            "Restaurant",
            "Click",
            "Gallery"
        )
        val bundle = Bundle().apply {
            putString("code", data.code)
            // The clicked position decides which image id is sent.
            putString("id", data?.images?.get(pos)?.id)
        }
        fragment.openGenericFragment(
            bundle,
            GenericActivity.AttachFragment.GALLERY_VIEW_FRAGMENT
        )
    }
}
