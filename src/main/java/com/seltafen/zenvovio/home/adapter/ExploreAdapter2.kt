/*
 * Binds explore entries to fixed-width cards showing an image, a deal line, a name and an optional
 * distance, and sends taps to an optional listener. Each card is 41% of the screen width. The deal
 * and name views are hidden when their text is null or empty. A distance from the stored user
 * location appears only when that location was not set manually, the item has non-zero
 * coordinates, and the computed distance is at most 50.
 */
package com.seltafen.zenvovio.home.adapter

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.ExploreSubItems
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.SuggestedRestaurantItemBinding
import java.util.Locale

class ExploreAdapter2(private val items: ArrayList<ExploreSubItems>?) :
    RecyclerView.Adapter<ExploreAdapter2.ExploreViewHolder>() {

    interface OnExploreItemClickListener {
        fun onItemClick(item: ExploreSubItems?)
    }

    private var listener: OnExploreItemClickListener? = null
    fun setListener(listener: OnExploreItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, hviewType: Int): ExploreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SuggestedRestaurantItemBinding.inflate(inflater, parent, false)
        return ExploreViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ExploreViewHolder, position: Int) {
        // The item is passed as nullable, and bind treats each of its fields as possibly absent.
        holder.bind(items?.get(position))
    }

    inner class ExploreViewHolder(private val binding: SuggestedRestaurantItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(items: ExploreSubItems?) {
            val lp = binding.container.layoutParams
            // For example, on a 1080 px screen, 1080 × 0.41 = 442.8, which truncates to 442 px.
            lp.width = (AppUtils.getDisplayMetrics().widthPixels * 0.41f).toInt()
            val requestManager = Glide.with(binding.root.context)
            // The placeholder shows while loading and stays if loading fails; dontAnimate skips
            // the fade when the image arrives.
            requestManager.load(items?.image)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(
                    binding.icon
                )
            if (StringUtils.isNotNullOrEmpty(items?.deal)) {
                binding.titleView.text = items?.deal
                binding.titleView.visibility = View.VISIBLE
            } else {
                binding.titleView.visibility = View.GONE
            }
            if (StringUtils.isNotNullOrEmpty(items?.name)) {
                binding.priceView.text = items?.name
                binding.priceView.visibility = View.VISIBLE
            } else {
                binding.priceView.visibility = View.GONE
            }
            // The start point comes from the latitude and longitude stored in SharedPref; the
            // provider strings given to Location are only labels.
            val startPoint = Location("User Location")
            startPoint.latitude = SharedPref.getLocationLat()
            startPoint.longitude = SharedPref.getLocationLng()
            val endPoint = Location("ZenvoVio")
            // A manually set location hides the distance entirely.
            if (!SharedPref.isLocationUpdatedManually()) {
                // A latitude or longitude of exactly 0.0 counts as missing and hides the distance.
                if (items?.latitude != 0.0 && items?.longitude != 0.0) {
                    endPoint.latitude = items?.latitude ?: 0.0
                    endPoint.longitude = items?.longitude ?: 0.0
                    val distance = AppUtils.distanceKm(startPoint, endPoint)
                    // The cut-off is inclusive, so a distance of exactly 50.0 is still shown.
                    if (distance <= 50.0) {
                        // The value uses one decimal with US formatting, so 3.46 shows as "3.5
                        // kms".
                        binding.subtitleView.text =
                            String.format(Locale.US, "%.1f %s", distance, "kms")
                        binding.subtitleView.visibility = View.VISIBLE
                    } else {
                        binding.subtitleView.visibility = View.GONE
                    }
                } else {
                    binding.subtitleView.visibility = View.GONE
                }
            } else {
                binding.subtitleView.visibility = View.GONE
            }

            // With no listener set, tapping the card does nothing.
            binding.container.setOnClickListener {
                listener?.onItemClick(items)
            }

        }
    }
}
