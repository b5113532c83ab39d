/*
 * Shows restaurant cards followed by one extra footer card, which is added whenever the list is
 * non-null, even when it is empty. Each card shows an image, the deal title, the name and, under
 * some conditions, the distance from the stored user location. The footer shows the offer group,
 * and tapping it reports a coupon tap instead of a restaurant click. A single holder class serves
 * both the restaurant and footer rows.
 */
package com.seltafen.zenvovio.prime.adapter

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.prime.model.Restaurant
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.PrimeRestaurantItemBinding
import java.util.ArrayList
import java.util.Locale

class RestaurantAdapter(private var items: ArrayList<Restaurant>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnRestaurantClickListener? = null

    companion object

    /**
     * A null list is ignored; otherwise the items are copied into the adapter's own list and the
     * whole list is redrawn.
     */
    fun updateItems(list: ArrayList<Restaurant>?) {
        if (list == null) return
        if (items == null) items = ArrayList() else items!!.clear()
        items!!.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra row is the footer. For example, 4 restaurants give 5 rows, and position 4 is
        // the footer.
        return if (items == null) 0 else items!!.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 marks only the footer position, but onCreateViewHolder builds the same holder for
        // both types.
        return if (items == null || position != items!!.size) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isFooter = items != null && position == items!!.size
        if (holder is RestaurantViewHolder) {
            // The footer binds with a null restaurant, so the restaurant fields below show nothing
            // and the image falls back to the placeholder.
            val item = if (isFooter || items == null) null else items!![position]
            holder.bind(item, isFooter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PrimeRestaurantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RestaurantViewHolder(binding)
    }

    inner class RestaurantViewHolder(private val binding: PrimeRestaurantItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(restaurant: Restaurant?, isFooter: Boolean) {
            // The card takes 39% of the screen width, for example 421 px on a 1080 px screen.
            binding.cardFrame.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * 0.39f).toInt()

            binding.description.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(binding.root.context, R.drawable.coupon_code_white_shade),
                null,
                null,
                null
            )

            val imageUrl = restaurant?.image?.getOrNull(0)

            Glide.with(binding.root.context)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(binding.imageView5)

            binding.description.text = restaurant?.deal?.title
            binding.offer.text = restaurant?.name

            val userLocation = Location("User Location")
            userLocation.latitude = SharedPref.getLocationLat()
            userLocation.longitude = SharedPref.getLocationLng()
            val target = Location("ZenvoVio")

            // Distance is shown only when the location was not set by hand and the restaurant's
            // coordinates are not zero.
            if (!SharedPref.isLocationUpdatedManually() && restaurant?.latitude != 0.0 && restaurant?.longitude != 0.0) {
                if (restaurant != null) {
                    target.latitude = restaurant.latitude
                    target.longitude = restaurant.longitude
                }
                val dist = AppUtils.distanceKm(userLocation, target)
                // Distances within 50 km show one decimal, so 3.46 becomes "3.5 km". Farther
                // restaurants show the note instead of the label.
                if (dist <= 50) {
                    binding.label.text =
                        String.format(Locale.US, "%.1f %s", dist, "km")
                    binding.label.visibility = ViewGroup.VISIBLE
                } else {
                    binding.note.visibility = ViewGroup.VISIBLE
                    binding.label.visibility = ViewGroup.GONE
                }
            } else {
                binding.label.visibility = ViewGroup.GONE
            }

            // This runs after the distance step, so on the footer it overrides the label and note
            // visibility set above.
            if (isFooter) {
                binding.offerGroup.visibility = View.VISIBLE
                binding.label.visibility = View.INVISIBLE
                binding.note.visibility = View.INVISIBLE
            } else {
                binding.offerGroup.visibility = View.GONE
                binding.note.visibility = View.VISIBLE
            }

            binding.cardFrame.setOnClickListener {
                // offerGroup was made visible above only for the footer, so this check tells a
                // footer tap from a restaurant tap.
                if (binding.offerGroup.visibility == View.VISIBLE) {
                    listener?.onCouponTapped(restaurant.toString())
                } else {
                    // Adding 1 makes the reported position 1-based.
                    listener?.onRestaurantClick(restaurant, bindingAdapterPosition + 1)
                }
            }
        }
    }

    fun setOnItemClickListener(mOnItemClickListener: OnRestaurantClickListener) {
        listener = mOnItemClickListener
    }

    interface OnRestaurantClickListener {
        fun onRestaurantClick(restaurant: Restaurant?, position: Int)
        fun onCouponTapped(older: String)
    }
}
