/*
 * Shows restaurant savings as fixed-width cards. Each card has the restaurant name, its saving
 * text on a gradient background with a coupon icon, and an image loaded through Glide with a
 * placeholder. The list is given once at construction and has no update method. Every view type
 * inflates the same item layout, so each holder is a SavingRestaurantViewHolder.
 */
package com.seltafen.zenvovio.prime.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.prime.model.PrimeUserSavingRestaurant
import com.seltafen.zenvovio.util.AppUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.PrimeRestaurantItemBinding

class SavingRestaurantAdapter(private val items: List<PrimeUserSavingRestaurant>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val spanCount = 8
    }

    private fun getHandler(): SavingRestaurantHandler? {
        return null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == items.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created by this adapter is a SavingRestaurantViewHolder, so this check
        // passes for every row.
        if (holder is SavingRestaurantViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            PrimeRestaurantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SavingRestaurantViewHolder(view)
    }

    inner class SavingRestaurantViewHolder(private val binding: PrimeRestaurantItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PrimeUserSavingRestaurant) {
            binding.note.visibility = View.VISIBLE
            // The card is 39% of the display width: on a 1080 px wide screen that is 421.2,
            // truncated to 421 px.
            val width = AppUtils.getDisplayMetrics().widthPixels * 0.39f
            binding.cardFrame.layoutParams.width = width.toInt()
            // The background and the coupon icon are applied on each bind, so all cards share the
            // same styling whatever the item.
            val background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.prime_saving_res_gradient_bg
            )
            binding.description.background = background
            binding.description.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.coupon_code_white
                ), null, null, null
            )

            binding.description.text = item.savingText
            binding.offer.text = item.restaurantName
            // On every bind, note is forced visible and label is hidden, whatever the layout
            // declares.
            binding.label.visibility = View.GONE

            Glide.with(binding.root.context)
                .load(item.restaurantImage)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(binding.imageView5)

            // The tap handler on profileView is attached only when offerGroup is visible at bind
            // time, and this adapter never sets that visibility itself.
            if (binding.offerGroup.visibility == View.VISIBLE) {
                binding.profileView.setOnClickListener {
                    getHandler().let {

                    }
                }
            }
        }

    }

    interface SavingRestaurantHandler {

    }

}
