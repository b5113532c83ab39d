/*
 * Shows a list of coupon logos. Each row loads the coupon's logo into its image with Glide, shows
 * a placeholder while loading and center-crops the result. A null list gives an empty adapter, and
 * rows have no click handling.
 */
package com.seltafen.zenvovio.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.Booking
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.BankLogoItemBinding

class CouponAdapter(private val coupons: ArrayList<Booking.Coupon>?) :
    RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    inner class CouponViewHolder(private val binding: BankLogoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindCoupon(coupon: Booking.Coupon?) {
            val context = binding.root.context
            // Because row views are reused, loading into the same ImageView makes Glide replace
            // any earlier pending request for that view.
            Glide.with(context).load(coupon?.logo).placeholder(R.drawable.placeholder).centerCrop().into(binding.logoImage)

        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val itemBinding = BankLogoItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CouponViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return coupons?.size ?: 0
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bindCoupon(coupons?.get(position))
    }

}
