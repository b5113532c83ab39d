/*
 * Binds a list of restaurant images into gallery cells, requesting each image at a size scaled
 * from the screen width by the chosen image quality. onCreateViewHolder inflates a cell and
 * onBindViewHolder hands off to the holder's bind. bind rewrites the image URL's width and height
 * query parameters and any size path segment, then loads the image with a placeholder. Taps go to
 * the externally set listener with the cell's position and, when a restaurant has been set, also
 * send an image-viewed tracking event.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.network.NetworkUtils
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.GlideRetry
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.renlato.databinding.RestaurantDetailGalleryViewBinding

class RestaurantImageAdapter(
    private val context: Context,
    private val images: java.util.ArrayList<RestaurantData.Images>?,
    private val imageQuality: NetworkUtils.ImageQuality?
) :
    RecyclerView.Adapter<RestaurantImageAdapter.RestaurantImageViewHolder?>() {
    /**
     * Set from outside after construction; while it is null, taps on an image do nothing,
     * including tracking.
     */
    var listener: ItemClickListener? = null
    /**
     * Only supplies the ID and name for the tracking event; when null, taps still reach the
     * listener but no event is sent.
     */
    var restaurant: RestaurantData? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantImageViewHolder {
        return RestaurantImageViewHolder(
            RestaurantDetailGalleryViewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so bind is never reached with a null list and its non-null
        // assertion on images holds.
        return if (images != null) images.size else 0
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * Builds the event parameters from the view type plus, when data is present, the restaurant
     * code and name, then sends them under the restaurant-image-viewed event name.
     */
    private fun sendImageViewEvent(context: Context, data: RestaurantData?, viewType: String?) {
        val parameter = HashMap<String?, Any?>()
        parameter["View Type"] = viewType
        if (data != null) {
            parameter["Restaurant ID"] = data.code
            parameter["Name"] = data.name
        }
        TrackingUtils.Builder().setContext(context)
            .trackWithUserInfo(context.getString(R.string.event_restaurant_image_viewed), parameter,true)
    }

    inner class RestaurantImageViewHolder(private val binding: RestaurantDetailGalleryViewBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind() {
            // Reads the position from bindingAdapterPosition rather than a passed position, so
            // bind must only run while the holder is attached to this adapter.
            var url = images!![bindingAdapterPosition].image

            if (StringUtils.isNotEmpty(url)) {
                val width: Int
                // Width is a fraction of the screen width: LOW 0.5, MEDIUM 0.65, MEDIUM_PLUS 0.8,
                // and full width for any other or null quality.
                when (imageQuality) {
                    NetworkUtils.ImageQuality.LOW -> width =
                        (0.5f * AppUtils.getDisplayMetrics().widthPixels).toInt()
                    NetworkUtils.ImageQuality.MEDIUM -> width =
                        (0.65f * AppUtils.getDisplayMetrics().widthPixels).toInt()
                    NetworkUtils.ImageQuality.MEDIUM_PLUS -> width =
                        (0.8f * AppUtils.getDisplayMetrics().widthPixels).toInt()
                    else -> width = AppUtils.getDisplayMetrics().widthPixels
                }
                // Height keeps a fixed 1.11 ratio to width; e.g. a 1080 px screen at MEDIUM gives
                // width 702 and height 779.
                val height = (1.11f * width).toInt()
                val originalUri = if (url != null) Uri.parse(url) else null
                if (originalUri!=null) {
                    // clearQuery drops every existing parameter, so width and height are written
                    // first and only once.
                    val builder = originalUri.buildUpon()
                        .clearQuery()
                        .appendQueryParameter("width", width.toString())
                        .appendQueryParameter("height", height.toString())

                    // Copies back every other original parameter with all its values, so only
                    // width and height change; e.g. ?width=100&fit=crop becomes
                    // ?width=702&height=779&fit=crop.
                    originalUri.queryParameterNames.forEach {name ->
                        if (name != "width" && name != "height") {
                            originalUri.getQueryParameters(name).forEach { value ->
                                builder.appendQueryParameter(name, value)
                            }
                        }
                    }
                    url = builder.build().toString()
                }

                // Size segments in the path are replaced too, e.g. /600X400/ becomes /540X599/;
                // doubled slashes in the path are folded, the scheme's "://" kept.
                url = url?.replace("/(\\d+X\\d+)/".toRegex(), "/$width" + "X" + height+"/")?.replace("(?<!:)//".toRegex(),"/")
                AppLog.logInfo(
                    RestaurantImageViewHolder::class.java.simpleName,
                    "Network url: $url"
                )
            }

            // An empty URL skips all resizing and is passed on unchanged, together with the
            // placeholder drawable.
            val glideRetry = GlideRetry()
            glideRetry.loadWithRetry(binding.restaurantImage,url,R.drawable.rest_image_placeholder)

            binding.restaurantImage.setOnClickListener(View.OnClickListener {
                if (listener == null) return@OnClickListener
                // Position is read at tap time, so it reflects where the cell sits then, not where
                // it was when bound.
                listener!!.onItemClick(bindingAdapterPosition, binding.rootLayout)
                if (restaurant != null) {
                    sendImageViewEvent(
                        context,
                        restaurant,
                        "Clicked"
                    )
                }
            })
        }
    }

    override fun onBindViewHolder(holder: RestaurantImageViewHolder, position: Int) {
        holder.bind()
    }
}
