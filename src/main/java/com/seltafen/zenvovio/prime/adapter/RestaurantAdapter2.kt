/*
 * Lists restaurants as fixed-width cards followed by one extra footer card, both built from the
 * same layout and holder. A restaurant card shows its first image, its deal title, its name and,
 * when allowed, its distance from the user's stored location. The footer is bound with a null
 * restaurant and shows offerGroup instead. Taps go to the listener: onItemClicked for the footer
 * and onBookClicked for a restaurant, chosen by whether offerGroup is visible.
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
import java.util.Locale

class RestaurantAdapter2(private var restaurants: ArrayList<Restaurant>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Null is ignored. Otherwise the list is cleared in place, including a list passed to the
     * constructor, and refilled with the new items.
     */
    fun setRestaurants(restaurants: ArrayList<Restaurant>?) {
        if (restaurants == null) return

        if (this.restaurants == null) {
            this.restaurants = ArrayList()
        } else {
            this.restaurants?.clear()
        }

        this.restaurants?.addAll(restaurants)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        // A null list gives 0 rows and no footer; otherwise there is one extra row for the footer.
        // For example, 3 restaurants give 4 rows, with position 3 as the footer.
        return (restaurants?.size ?: return 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is type 1 and restaurants are type 0; onCreateViewHolder ignores the type and
        // builds the same holder for both.
        return if (restaurants != null && position == restaurants?.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isFooter = restaurants != null && position == restaurants?.size

        if (holder is RestaurantViewHolder) {
            // The footer is bound with null, so bind has to handle a missing restaurant
            // throughout.
            val restaurant = if (!isFooter && restaurants != null) restaurants?.get(position) else null
            holder.bind(restaurant, isFooter)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binding = PrimeRestaurantItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return RestaurantViewHolder(binding)
    }

    inner class RestaurantViewHolder(private val binding: PrimeRestaurantItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(restaurant : Restaurant?,isFooter: Boolean) {
            val displayMetrics = AppUtils.getDisplayMetrics()
            // Each card is 39% of the screen width; for example, 1080 px gives 421 px after
            // truncation.
            val newWidth = (displayMetrics.widthPixels * 0.39f).toInt()
            binding.cardFrame.layoutParams.width = newWidth

            binding.description.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.coupon_code_white_shade
                ), null, null, null
            )

            Glide.with(binding.root.context)
                .load(restaurant?.image?.firstOrNull())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop().dontAnimate()
                .into(binding.imageView5)

            binding.description.text = restaurant?.deal?.title

            binding.offer.text = restaurant?.name

            // The user's position comes from values kept in SharedPref; the provider strings
            // passed to Location only name the objects.
            val userLocation = Location("User Location")
            userLocation.latitude = SharedPref.getLocationLat()
            userLocation.longitude = SharedPref.getLocationLng()

            val restaurantLocation = Location("ZenvoVio")

            // Distance is shown only when the location was not set manually and the restaurant has
            // non-zero coordinates. For the footer, restaurant is null, so both comparisons are
            // true and the restaurant location keeps its default 0,0; the footer branch below then
            // hides the label and the note.
            if (!SharedPref.isLocationUpdatedManually() && restaurant?.latitude != 0.0 && restaurant?.longitude != 0.0) {

               restaurant?.let {
                   restaurantLocation?.latitude = it.latitude
                   restaurantLocation?.longitude = it.longitude
               }
                val distance = AppUtils.distanceKm(userLocation, restaurantLocation)

                // Distances up to 50 get a one-decimal label formatted with Locale.US, so the
                // separator is always a dot, for example 12.345 becomes "12.3 km". Farther
                // restaurants show the note instead.
                if(distance <= 50) {
                    binding.label.text = String.format(
                        Locale.US,
                        "%.1f %s",
                        distance,
                        "km"
                    )
                    binding.label.visibility = View.VISIBLE
                }
                else{
                    binding.note.visibility = View.VISIBLE
                    binding.label.visibility = View.GONE
                }
            } else {
                binding.label.visibility = View.GONE
            }

            // Runs after the distance block, so footer visibility overrides whatever that block
            // set; restaurant cards always end with the note visible.
            if (isFooter){
                binding.offerGroup.visibility = View.VISIBLE
                binding.label.visibility = View.INVISIBLE
                binding.note.visibility = View.INVISIBLE

            } else {
                binding.offerGroup.visibility = View.GONE
                binding.note.visibility = View.VISIBLE
            }

            binding.cardFrame.setOnClickListener {
                // offerGroup is visible only on the footer, so this selects the footer callback;
                // calling toString on the footer's null restaurant gives "null".
                if(binding.offerGroup.visibility == View.VISIBLE){
                    onItemClickListener?.onItemClicked(restaurant.toString())
                } else {
                    onItemClickListener?.onBookClicked(restaurant)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onBookClicked(restaurant: Restaurant?)
        fun onItemClicked(text: String)
    }

    companion object
}
