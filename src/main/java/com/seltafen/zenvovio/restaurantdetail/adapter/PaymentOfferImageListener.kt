/*
 * Glide listener that calls the adapter's listener onDataChanged each time a payment offer image
 * is ready. Failed loads are ignored.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PaymentOfferImageListener(private val adapter: DealInfoAdapter) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        adapter.listener?.onDataChanged()
        // Returning false in both callbacks lets Glide still apply the resource or error drawable
        // to the target.
        return false
    }
}
