/*
 * Lists partner coupons, each row showing the amount with the currency code, the coupon code and
 * the date added. A RecyclerViewAdapter base drives the list through getDataCount,
 * createItemViewHolder and bindItem. bindItem casts the holder to CouponViewHolder and passes it
 * to bindCoupon, which fills the row.
 */
package com.seltafen.zenvovio.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.PartnerCouponDetail
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.ThreeTextBinding

class PartnerCouponAdapter(
    private val context: Context,
    private val currencyCode: String,
    private val coupons: ArrayList<PartnerCouponDetail>?
) : RecyclerViewAdapter<RecyclerView.ViewHolder>() {

    override fun getDataCount(): Int {
        return coupons?.size ?: 0
    }

    fun getCoupon(position: Int): PartnerCouponDetail = coupons!![position]

    fun bindCoupon(holder: CouponViewHolder?, position: Int) {
        val item = getCoupon(position)

        holder?.let { h ->
            val padding = maxOf(h.binding.container.paddingTop, h.binding.container.paddingBottom)
            // The first row keeps only bottom padding, the last row only top padding, and middle
            // rows both; a single coupon matches position 0, so it gets bottom padding only.
            when (position) {
                0 -> {
                    h.binding.container.setPadding(0, 0, 0, padding)
                }
                getDataCount() - 1 -> {
                    h.binding.container.setPadding(0, padding, 0, 0)
                }
                else -> {
                    h.binding.container.setPadding(0, padding, 0, padding)
                }
            }

            // An empty field leaves that text view as it was.
            if (StringUtils.isNotEmpty(item.price)) {
                h.binding.amountText.text = "Amount: ${currencyCode}${item.price}"
            }

            if (StringUtils.isNotEmpty(item.code)) {
                h.binding.codeText.text = "Code: ${item.code}"
            }

            if (StringUtils.isNotEmpty(item.used_at)) {
                h.binding.dateText.text = "Date Added: ${item.used_at}"
            }
        }

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding =
            DataBindingUtil.inflate<ThreeTextBinding>(
                (context as Activity).layoutInflater,
                R.layout.partner_coupon_item,
                parent,
                false
            )
        return CouponViewHolder(binding)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        bindCoupon(holder as CouponViewHolder?, position)
    }

    inner class CouponViewHolder(val binding: ThreeTextBinding) :
        RecyclerView.ViewHolder(binding.root)
}
