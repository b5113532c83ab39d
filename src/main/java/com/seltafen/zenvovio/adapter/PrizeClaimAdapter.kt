/*
 * Shows prize vouchers in cards sized to most of the screen width, each with a Glide-loaded logo
 * and optional HTML label, claim text and description. When a coupon code is present, it appears
 * with a tappable drawable that copies the code to the clipboard and confirms with a toast.
 * Inactive prizes use the inactive image and gray all texts. Active ones restore the colors
 * captured when the holder was created.
 */
package com.seltafen.zenvovio.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.PrizeClaimModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.VoucherItemBinding2

class PrizeClaimAdapter(private var list: ArrayList<PrizeClaimModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Every holder comes from onCreateViewHolder as a PrizeClaimViewHolder, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PrizeClaimViewHolder).bindPrize(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PrizeClaimViewHolder(
            VoucherItemBinding2.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    inner class PrizeClaimViewHolder(private val binding: VoucherItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the freshly inflated layout, before any bind changes them, so an active
         * item can undo the gray left by a recycled inactive item.
         */
        private val defaultDateColors = binding.dateText.textColors
        private val defaultSubtitleColors = binding.subtitleText.textColors
        private val defaultAmountColors = binding.amountText.textColors
        private val defaultTitleColors = binding.titleText.textColors

        fun bindPrize(data: PrizeClaimModel) {
            // Card width is 0.833 of the display width, truncated, so 1080 px gives 899.
            binding.cardView.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * 0.833).toInt()
            // is_active picks image or inactive_image, and the same placeholder covers both
            // loading and failure.
            Glide.with(binding.root.context)
                .load(if (data.is_active) data.image else data.inactive_image)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(binding.logoImage)

            // Each optional text follows one rule: shown and HTML-rendered when non-empty, hidden
            // otherwise, so recycled rows drop stale text.
            if (StringUtils.isNotNullOrEmpty(data.claim_label)) {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = Html.fromHtml(data.claim_label)
            } else {
                binding.subtitleText.visibility = View.GONE
            }

            if (StringUtils.isNotNullOrEmpty(data.claim_text)) {
                binding.amountText.visibility = View.VISIBLE
                binding.amountText.text = Html.fromHtml(data.claim_text)
            } else {
                binding.amountText.visibility = View.GONE
            }

            if (StringUtils.isNotNullOrEmpty(data.claim_desc)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = Html.fromHtml(data.claim_desc)
            } else {
                binding.titleText.visibility = View.GONE
            }


            if (StringUtils.isNotNullOrEmpty(data.coupon_code)) {
                binding.dateText.visibility = View.VISIBLE
                // The code is set as plain text, not HTML, and copyCoupon later copies exactly
                // this text.
                binding.dateText.text = data.coupon_code
                binding.dateText.setDrawableClickListener { position ->
                    copyCoupon(
                        position
                    )
                }
            } else {
                binding.dateText.visibility = View.GONE
            }


            // Both branches set all four colors, so no color carries over between recycled rows.
            if (!data.is_active) {
                val color = ContextCompat.getColor(binding.root.context, R.color.gray_shade_27)
                binding.dateText.setTextColor(color)
                binding.subtitleText.setTextColor(color)
                binding.amountText.setTextColor(color)
                binding.titleText.setTextColor(color)
            } else {
                binding.dateText.setTextColor(defaultDateColors)
                binding.subtitleText.setTextColor(defaultSubtitleColors)
                binding.amountText.setTextColor(defaultAmountColors)
                binding.titleText.setTextColor(defaultTitleColors)
            }
        }

        /**
         * The tapped drawable's position is not used, so a tap on any drawable copies the code.
         */
        private fun copyCoupon(position: TypefacedTextView.DrawableClickListener.DrawablePosition?) {
            val clipboard =
                binding.root.context?.let {
                    ContextCompat.getSystemService(
                        it,
                        ClipboardManager::class.java
                    )
                }
            val clip =
                ClipData.newPlainText("coupon-code", binding.dateText.text.toString())
            // The toast appears only when the clipboard service was obtained.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip)
                MessageUtils.showToast(binding.root.context, "Copied")
            }
        }


    }
}
