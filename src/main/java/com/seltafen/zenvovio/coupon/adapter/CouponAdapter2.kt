/*
 * Shows coupons in a RecyclerView. Each row gets a savings label, a logo loaded with Glide and,
 * when present, a nested list of offer details. The caller fills the adapter through setCoupons
 * and registers an OnCouponActionListener. A tap on a row's subtitle reports a copy of the coupon
 * with isApplyClicked set. A tap in the nested list reports the coupon together with the row's
 * savings text. The darkTheme flag is fixed at construction and switches colours and backgrounds
 * for every row.
 */
package com.seltafen.zenvovio.coupon.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CouponItemBinding2

class CouponAdapter2(
    private var coupons: ArrayList<Coupon>?,
    private val darkTheme: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; until then every click is silently
     * ignored through the safe calls.
     */
    private var listener: OnCouponActionListener? = null

    inner class CouponViewHolder(private val binding: CouponItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Coupon) {
            item.let { coupon ->
                binding.subtitleText.isSelected = true
                // Divider, title and validity are hidden on every bind, so the dark-theme colours
                // set on them below have no visible effect.
                binding.divider.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.validityText.visibility = View.GONE
                binding.footerText.text = coupon.couponCode

                if (darkTheme) {
                    binding.subtitleText.background = ContextCompat.getDrawable(binding.subtitleText.context, R.drawable.best_coupon_btn_bg_dark)
                    binding.codeText.setTextColor(ContextCompat.getColor(binding.codeText.context, R.color.green_shade_0ddb8e))
                    binding.footerText.setTextColor(ContextCompat.getColor(binding.footerText.context, R.color.gray_shade_cccccc))
                    // mutate() gives this drawable its own state, so changing its colour does not
                    // recolour other views that load the same resource. If the resource is not a
                    // GradientDrawable, the footer keeps its layout background.
                    val drawable = ContextCompat.getDrawable(binding.footerText.context, R.drawable.gray_f3f3f3_bg_4dp)?.mutate()
                    if(drawable is GradientDrawable){
                        val color = ContextCompat.getColor(binding.footerText.context, R.color.gray_shade_121212)
                        drawable.setColor(color)
                        binding.footerText.background = drawable
                    }
                    binding.validityText.setTextColor(ContextCompat.getColor(binding.validityText.context, R.color.white))
                    binding.amountText.setTextColor(ContextCompat.getColor(binding.amountText.context, R.color.red_shade_ef4e4e))
                    binding.divider.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.divider.context, R.color.gray_shade_555555))
                    binding.ticketView.setBackGroundColor(ContextCompat.getColor(binding.ticketView.context, R.color.gray_shade_1e1e1e))
                    binding.ticketView.setStrokeColor(ContextCompat.getColor(binding.ticketView.context, R.color.gray_shade_19999999))
                    binding.ticketView.setBlurColor(ContextCompat.getColor(binding.ticketView.context, R.color.gray_shade_0c000000))
                }

                // A zero saving leaves the label empty. That empty text is also what setupOffers
                // later passes to onOfferDetailsClicked. Otherwise, for a savingAmount of 150, the
                // string "150" and the currency go to formatAmount, and the result fills the
                // save_amount resource.
                if (coupon.savingAmount == 0) {
                    binding.codeText.text = ""
                } else {
                    val amount = StringUtils.formatAmount(coupon.savingAmount.toString(), coupon.currency)
                    binding.codeText.text = binding.root.context.getString(R.string.save_amount, coupon.currency, amount)
                }
                val displayMetrics = AppUtils.getDisplayMetrics()
                // Logo height is 6.1% of the screen width: a width of 1080 px gives 65.88,
                // truncated to 65 px. The width then follows the image.
                val logoHeight = displayMetrics.widthPixels * 0.061f
                binding.logo.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.logo.layoutParams.height = logoHeight.toInt()
                Glide.with(binding.root.context)
                    .load(coupon.pgOfferLogo)
                    .placeholder(R.drawable.placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .into(binding.logo)

                // Clearing the adapter matters because rows are recycled; without it a coupon with
                // no offers would still show the previous coupon's offer list.
                if (coupon.offerDetails2 != null) setupOffers(binding, coupon) else binding.list.adapter = null

                binding.subtitleText.setOnClickListener{
                    // The copy carries the click flag, so the coupon held in the list is not
                    // changed.
                    val copyItem = item.copy(isApplyClicked = true)
                    listener?.onCouponApplied(copyItem)
                }
            }
        }
    }

    /**
     * Runs on every bind that has offers, so the layout manager and nested adapter are replaced
     * each time. The 8 dp spacing decoration is added only once, because decorations survive
     * rebinds and a second one would double the gaps.
     */
    private fun setupOffers(binding: CouponItemBinding2, coupon: Coupon) {

        val spacing = DimensionUtils.dpToPx(8f, binding.root.context)
        val spacingItemDecoration =
            SpacingItemDecoration(spacing, 1, true, true, 0, 0)
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)
        if (binding.list.itemDecorationCount == 0) {
            binding.list.addItemDecoration(spacingItemDecoration)
        }

        binding.list.adapter =
            OfferDetailsAdapter(
                coupon.offerDetails2,
                false,
                darkTheme
            ) {
                // The code text is read at click time, so it is whatever bind last wrote: the
                // formatted saving, or an empty string.
                listener?.onOfferDetailsClicked(coupon, binding.codeText.text.toString())
            }
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the held list is emptied, or
     * created if it was null, then refilled, and every row is redrawn.
     */
    fun setCoupons(list: ArrayList<Coupon>?) {
        if(list == null) return
        coupons?.let {
            it.clear()
        } ?: kotlin.run {
            coupons = ArrayList()
        }
        coupons?.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(mOnItemClickListener: OnCouponActionListener) {
        listener = mOnItemClickListener
    }

    interface OnCouponActionListener {
        fun onCouponApplied(coupon: Coupon)
        fun onOfferDetailsClicked(coupon: Coupon?, couponCode: String)
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = coupons?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below relies on onCreateViewHolder only ever creating CouponViewHolder.
        val record = coupons?.get(position)
        record?.let {
            (holder as CouponViewHolder).bind(it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CouponItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CouponViewHolder(binding)
    }
}
