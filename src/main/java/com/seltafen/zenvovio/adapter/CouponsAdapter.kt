/*
 * Shows each coupon as an offer card with its title, an optional sub-heading and a Glide-loaded
 * logo that falls back to a placeholder on error. When centerLogo is true, each logo's
 * ConstraintLayout bias centres it horizontally and places it near the top. setSelectedPosition
 * only stores a position.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.PayeazyOfferItemBinding

class CouponsAdapter(
    private var coupons: ArrayList<PayEazyResponseData.CouponsData>?,
    val centerLogo: Boolean
) : RecyclerView.Adapter<CouponsAdapter.CouponViewHolder>() {

    private var selectedPosition: Int = -1

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }


    inner class CouponViewHolder(val binding: PayeazyOfferItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PayEazyResponseData.CouponsData?) {
            with(binding){
                descriptionText.text = data?.title
                // The sub-heading is hidden when it is null or empty and shown otherwise. Both
                // branches run on every bind, so a recycled row never keeps an earlier coupon's
                // sub-heading visible.
                if(!data?.sub_heading.isNullOrEmpty()){
                    titleText.visibility = View.VISIBLE
                    titleText.text = data?.sub_heading
                }
                else{
                    titleText.visibility = View.GONE
                }


                if (centerLogo) {
                    // A safe cast: if the logo's parent is not a ConstraintLayout, the bias
                    // changes are skipped. Vertical bias 0.1 puts the logo near the top.
                    val layoutParams = offerImage.layoutParams as? ConstraintLayout.LayoutParams
                    layoutParams?.verticalBias = 0.1f
                    layoutParams?.horizontalBias = 0.5f
                }


                Glide.with(root.context).load(data?.logo).centerCrop().error(R.drawable.placeholder).into(offerImage)
            }
        }
    }

    override fun getItemCount(): Int {
        return coupons?.size ?: 0
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        // bind accepts a null coupon, so an element that is null is still bound rather than
        // skipped.
        holder.bind(coupons?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding = PayeazyOfferItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CouponViewHolder(binding)
    }
}
