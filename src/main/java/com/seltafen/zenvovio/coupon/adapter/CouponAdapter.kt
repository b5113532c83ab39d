/*
 * Renders coupons as ticket-style RecyclerView rows and routes taps to a CouponActionListener.
 * Each bind first resets the recycled row, then fills it by one of two paths. Non-applicable
 * coupons show a minimum-transaction line and collapse or expand around selectedPosition. Other
 * coupons show saving or discount text and take their colors from isApplied. Every row also gets
 * an offer-detail sublist, a resized Glide-loaded logo and click handlers, and when the adapter is
 * highlighted, applyTheme runs last and overrides colors set earlier in the bind.
 */
package com.seltafen.zenvovio.coupon.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CouponItemBinding2
import java.util.Locale

/**
 * A null coupons list shows no rows until updateCoupons supplies one. isHighlighted is fixed at
 * construction and reaches every row's theme and offer sublist.
 */
class CouponAdapter(private var coupons: ArrayList<Coupon>?, private val isHighlighted: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter position of the single expanded non-applicable row, or -1 when none is expanded.
     * updateSelectionState reads and writes it, and clearSelection resets it.
     */
    private var selectedPosition = -1

    /**
     * Every row rebinds because the previously selected position is overwritten here and so is no
     * longer known.
     */
    fun clearSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    /**
     * Only reads the constructor flag and changes nothing.
     */
    fun setHighlighted(): Boolean {
        return isHighlighted
    }

    /**
     * A null list leaves the current items untouched. If the adapter still holds the list passed
     * to the constructor, clear() empties the caller's list too; the new items are copied first,
     * so passing that same instance back keeps them.
     */
    fun updateCoupons(newCoupons: ArrayList<Coupon>?) {
        if (newCoupons == null) {
            return
        }
        val items = ArrayList(newCoupons)
        if (this.coupons == null) {
            this.coupons = java.util.ArrayList()
        } else {
            this.coupons!!.clear()
        }
        this.coupons!!.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Each click handler reads this at tap time, so a listener set after rows are bound still
     * receives their clicks. While it is null, taps do nothing.
     */
    private var listener: CouponActionListener? = null

    fun setListener(mOnItemClickListener: CouponActionListener) {
        this.listener = mOnItemClickListener
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return coupons?.size ?: 0
    }

    /**
     * A null entry is skipped, so the recycled row keeps what it showed before. The cast holds
     * because onCreateViewHolder only creates CouponViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coupon = coupons?.get(position)
        if (coupon != null)
            (holder as CouponViewHolder).bind(coupon, position)
    }


    /**
     * viewType is ignored because every row uses the same binding, inflated without attaching to
     * parent as RecyclerView requires.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            CouponItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding)
    }

    /**
     * Fills the row's nested list with offerDetails1 followed by offerDetails2, skipping either
     * when null, through a new bulleted OfferDetailsAdapter. The layout manager is replaced on
     * every bind. The spacing decoration is added only when the list has none, so a recycled row
     * does not stack spacing.
     */
    private fun setupOfferList(binding: CouponItemBinding2, coupon: Coupon) {
        val spacing = DimensionUtils.dpToPx(8f, binding.root.context)
        val itemDecoration =
            SpacingItemDecoration(spacing, 1, true, true, 0, 0)
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)

        if (binding.list.itemDecorationCount == 0) binding.list.addItemDecoration(itemDecoration)
        val combinedList = ArrayList<String>()
        coupon.offerDetails1?.let { combinedList.addAll(it) }
        coupon.offerDetails2?.let { combinedList.addAll(it) }


        binding.list.adapter =
            OfferDetailsAdapter(
                combinedList,
                true,
                isHighlighted
            ) {
                // Reports the code text shown at tap time, with the fixed label "Selected Cards"
                // as validity. OfferDetailsAdapter invokes this only for its "selected_card"
                // callback value.
                listener?.onCouponSelected(
                    coupon,
                    binding.codeText.text.toString(),
                    "Selected Cards"
                )
            }

    }


    // Function to apply the theme colors
    private fun applyTheme(
        isHighlighted: Boolean,
        binding: CouponItemBinding2,
        coupon: Coupon
    ) {
        // Unhighlighted adapters keep the colors bind already set.
        if (!isHighlighted) return

        val context = binding.root.context
        // This match ignores case, while the one in bind is exact.
        val isNonApplicable = coupon.couponType.equals("Non-Applicable", ignoreCase = true)
        val isApplied = coupon.isApplied

        // Resolve colors for highlighted background and stroke
        val blurColor = when {
            isNonApplicable -> resolveColor(context, R.color.gray_shade_0c000000)
            isApplied -> resolveColor(context, R.color.pink_shade_ff4815)
            else -> resolveColor(context, R.color.gray_shade_0c000000)
        }
        val strokeColor = when {
            isNonApplicable -> resolveColor(context, R.color.gray_shade_19999999)
            isApplied -> resolveColor(context, R.color.red_shade_fa5628)
            else -> resolveColor(context, R.color.gray_shade_19999999)
        }

        // Apply colors to ticket view
        with(binding.ticketView) {
            setBlurColor(blurColor)
            setStrokeColor(strokeColor)
            setBackGroundColor(resolveColor(context, R.color.gray_shade_1e1e1e))
        }

        // Update text colors
        binding.titleText.setTextColor(resolveColor(context, R.color.white))
        binding.footerText.setTextColor(resolveColor(context, R.color.gray_shade_cccccc))
        binding.amountText.setTextColor(resolveColor(context, R.color.red_shade_ef4e4e))
        binding.expiryText.setTextColor(resolveColor(context, R.color.red_shade_fa5628))
        binding.validityText.setTextColor(resolveColor(context, R.color.white))

        // Set icons and dividers
        binding.icon.imageTintList = ColorStateList.valueOf(resolveColor(context, R.color.gray_shade_3))
        binding.divider.backgroundTintList = ColorStateList.valueOf(resolveColor(context, R.color.gray_shade_555555))

        // Set code text color
        binding.codeText.setTextColor(
            if (isNonApplicable) resolveColor(context, R.color.gray_shade_3)
            else resolveColor(context, R.color.green_shade_0ddb8e)
        )

        // Set subtitle text color and background
        with(binding.subtitleText) {
            setTextColor(
                if (isNonApplicable) resolveColor(context, R.color.gray_shade_3)
                else resolveColor(context, R.color.white)
            )
            // Replaces the subtitle background only on highlighted adapters, so unhighlighted rows
            // keep the layout's own background.
            background = resolveDrawable(context, R.drawable.best_coupon_dark_theme_btn_bg)
        }

        // Set footer background tint
        binding.footerText.backgroundTintList = ColorStateList.valueOf(resolveColor(context, R.color.gray_shade_121212))
    }

    // Helper function to resolve color
    private fun resolveColor(context: Context, colorResId: Int): Int {
        return ContextCompat.getColor(context, colorResId)
    }

    // Helper function to resolve drawable
    private fun resolveDrawable(context: Context, drawableResId: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableResId)
    }

    /**
     * onCouponSelected comes from the validity text and the offer sublist, onApplyClick from the
     * subtitle, and onRemoveClick from the expiry text.
     */
    interface CouponActionListener {
        fun onCouponSelected(coupon: Coupon, code: String, validity: String)
        fun onApplyClick(coupon: Coupon)
        fun onRemoveClick(coupon: Coupon)
    }


    /**
     * Declared inner so rows can use the adapter's listener, selectedPosition, isHighlighted and
     * notifyItemChanged.
     */
    inner class CouponViewHolder(private val binding: CouponItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(coupon: Coupon, position: Int) {
            // Recycled rows keep their earlier visibility and ticket tap handler, so both are
            // reset before either branch sets its own state.
            resetItemVisibility()

            val titleText = coupon.couponTitle ?: ""
            binding.titleText.apply {
                text = titleText
                // A null title has already become "", so only a non-empty title is shown.
                visibility = if (!titleText.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            // Exact, case-sensitive match. expiryText is not part of the reset, so each branch
            // sets it itself.
            val isNonApplicable = coupon.couponType.equals("Non-Applicable")

            val context = binding.root.context
            if (isNonApplicable) {
                // The disabled subtitle still shows and still has the apply handler set later in
                // bind.
                binding.subtitleText.isEnabled = false
                binding.expiryText.visibility = View.INVISIBLE

                val formattedMinimumTransaction =
                    StringUtils.formatAmount(
                        coupon.discount?.minimumTransaction?.toString(),
                        coupon.currency
                    )
                val applicableText = context.getString(
                    R.string.coupon_applicable,
                    coupon.currency,
                    formattedMinimumTransaction
                )

                binding.apply {
                    amountText.text = applicableText
                    codeText.text = buildDiscountText(coupon)
                    // Only non-applicable rows take part in selection. This decides which detail
                    // views show and installs the ticket tap handler that resetItemVisibility
                    // cleared.
                    updateSelectionState()
                    codeText.setTextColor(ContextCompat.getColor(context, R.color.gray_shade_666666))
                    codeText.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.REGULAR))
                    ticketView.setBlurColor(ContextCompat.getColor(context, R.color.grey_indicator))
                    ticketView.setStrokeColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_indicator
                        )
                    )
                }
            } else {
                val isApplied = coupon.isApplied

                // Apply different colors based on the current selection state of the coupon
                val blurColor = if (isApplied) R.color.pink_shade_3dff4815 else R.color.grey_indicator
                val strokeColor = if (isApplied) R.color.pink_shade_ff4815 else R.color.gray_shade_19222222
                // Applied coupons hide the apply subtitle and show expiryText, whose tap calls
                // onRemoveClick. Unapplied coupons show the subtitle and remove expiryText from
                // the layout.
                binding.subtitleText.visibility = if (isApplied) View.INVISIBLE else View.VISIBLE
                binding.expiryText.visibility = if (isApplied) View.VISIBLE else View.GONE
                binding.codeText.setTextColor(ContextCompat.getColor(context, R.color.green_shade_07b373))
                binding.codeText.setMyTypeface(FontUtils.getTypeface(FontUtils.Style.MEDIUM))

                binding.ticketView.apply {
                    setBlurColor(ContextCompat.getColor(context, blurColor))
                    setStrokeColor(ContextCompat.getColor(context, strokeColor))
                }
                binding.subtitleText.isEnabled=true
                // These string comparisons are case-sensitive. For example, type "Flat" skips this
                // branch, and buildDiscountText then lowercases it and still yields the flat text.
                if (coupon.discount?.type.equals("percentage") || coupon.discount?.type.equals(
                        "flat"
                    )
                ) {
                    val formattedSaving =
                        StringUtils.formatAmount(coupon.savingAmount.toString(), coupon.currency)
                    // A zero saving leaves the code text empty. Otherwise isApplied chooses
                    // between the applied and the save template.
                    if (coupon.savingAmount == 0)
                        binding.codeText.text = ""
                    else
                        binding.codeText.text = context.getString(
                            if (isApplied) R.string.applied_coupon_txt else R.string.save_amount,
                            coupon.currency,
                            formattedSaving
                        )
                } else {
                    binding.codeText.text = buildDiscountText(coupon)
                }
            }

            updateOfferImage(context, coupon)
            binding.footerText.text = coupon.couponCode
            setupOfferList(binding, coupon)
            // Handlers are reassigned on every bind, so each captures this row's current coupon
            // and not one from an earlier bind.
            binding.subtitleText.setOnClickListener {
                listener?.onApplyClick(coupon)
            }

            binding.validityText.setOnClickListener {
                listener?.onCouponSelected(
                    coupon,
                    binding.codeText.text.toString(),
                    binding.validityText.text.toString()
                )
            }

            binding.expiryText.setOnClickListener {
                listener?.onRemoveClick(coupon)
            }
            adjustTopPadding(position, titleText)
            // Runs last so that highlighted colors override the ones set above.
            applyTheme(isHighlighted, binding, coupon)
        }

        /**
         * Uses the title's top margin as the top padding: the first row with a title gets the
         * margin once, and every other row gets it 25 times. For example, a 4 px margin gives 4 px
         * on row 0 and 100 px elsewhere. Layout params without margins count as 0, and padding is
         * set outright, so repeated binds do not add up.
         */
        private fun adjustTopPadding(position: Int, titleText: String?) {
            val topMargin = (binding.titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

            if (position == 0 && !titleText.isNullOrEmpty()) {
                binding.titleText.setPadding(
                    binding.titleText.paddingLeft,
                    topMargin,
                    binding.titleText.paddingRight,
                    binding.titleText.paddingBottom
                )
            } else {
                binding.titleText.setPadding(
                    binding.titleText.paddingLeft,
                    topMargin * 25,
                    binding.titleText.paddingRight,
                    binding.titleText.paddingBottom
                )
            }
        }

        /**
         * Baseline for every bind: detail views are shown, the amount and icon are hidden, and the
         * ticket tap is removed. Later, only updateSelectionState shows the amount and icon again.
         */
        private fun resetItemVisibility() {
            binding.apply {
                amountText.visibility = View.GONE
                icon.visibility = View.GONE
                subtitleText.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                list.visibility = View.VISIBLE
                footerText.visibility = View.VISIBLE
                validityText.visibility = View.VISIBLE
                ticketView.setOnClickListener(null)
            }
        }

        private fun updateSelectionState() {
            // Compares the row's current adapter position, so the check still holds after rows
            // shift. The selected row shows its details, and other rows show the icon instead.
            val isSelected = bindingAdapterPosition == selectedPosition
            binding.apply {
                amountText.visibility = View.VISIBLE
                icon.visibility = if (isSelected) View.GONE else View.VISIBLE
                subtitleText.visibility = if (isSelected) View.VISIBLE else View.GONE
                divider.visibility = if (isSelected) View.VISIBLE else View.GONE
                list.visibility = if (isSelected) View.VISIBLE else View.GONE
                footerText.visibility = if (isSelected) View.VISIBLE else View.GONE
                validityText.visibility = if (isSelected) View.VISIBLE else View.GONE
                // The tap expands this row at once. If the row was not already selected, its
                // position is stored and both the old and the new row rebind so the old one
                // collapses. For example, with row 2 selected, tapping row 5 sets selectedPosition
                // to 5 and rebinds rows 2 and 5.
                ticketView.setOnClickListener {
                    icon.visibility = View.GONE
                    subtitleText.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                    list.visibility = View.VISIBLE
                    footerText.visibility = View.VISIBLE
                    validityText.visibility = View.VISIBLE

                    if (bindingAdapterPosition != selectedPosition) {
                        val previousSelectedPosition = selectedPosition
                        selectedPosition = bindingAdapterPosition
                        notifyItemChanged(previousSelectedPosition)
                        notifyItemChanged(selectedPosition)
                    }

                }
            }

        }

        /**
         * Picks a template by the lowercased discount type. The percentage forms use formatNumber
         * of the raw value plus the formatted maximum, flat and cashback_flat use the formatted
         * value, and cashback_upto uses only the maximum. A null discount or an unknown type
         * returns a single space.
         */
        private fun buildDiscountText(coupon: Coupon): String {
            val context = binding.root.context
            val maximumDiscount =
                StringUtils.formatAmount(
                    coupon.discount?.maximumDiscount?.toString(),
                    coupon.currency
                )
            val value =
                StringUtils.formatAmount(coupon.discount?.value?.toString(), coupon.currency)
            return when (coupon.discount?.type?.lowercase(Locale.ROOT)) {
                "percentage" -> context.getString(
                    R.string.discount_percentage,
                    StringUtils.formatNumber(coupon.discount?.value),
                    coupon.currency,
                    maximumDiscount
                )

                "flat" -> context.getString(R.string.flat_discount, coupon.currency, value)
                "cashback_flat" -> context.getString(
                    R.string.cashback_flat,
                    coupon.currency, value
                )

                "cashback_upto" -> context.getString(
                    R.string.cashback_upto_,
                    coupon.currency, maximumDiscount
                )

                "cashback_percentage" -> context.getString(
                    R.string.cashback_percentage,
                    StringUtils.formatNumber(coupon.discount?.value),
                    coupon.currency,
                    maximumDiscount
                )

                else -> " "
            }
        }

        /**
         * Sizes the logo to the code text's line height plus 5 dp. For example, with ascent -30
         * and descent 8 the height is 38 px plus the converted 5 dp. Glide then loads pgOfferLogo
         * center-cropped with no fade, showing the placeholder until the load completes.
         */
        private fun updateOfferImage(context: Context, coupon: Coupon) {
            val paint: Paint = binding.codeText.paint
            val fontMetrics: Paint.FontMetrics = paint.fontMetrics
            val textHeight = fontMetrics.descent - fontMetrics.ascent
            val layoutParams = binding.logo.layoutParams
            layoutParams.height = textHeight.toInt() + DimensionUtils.dpToPx(5f, context)
            // Reassigning the params is what requests a new layout at the changed height; changing
            // the field alone does not.
            binding.logo.layoutParams = layoutParams
            Glide.with(context)
                .load(coupon.pgOfferLogo)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(binding.logo)
        }


    }


}
