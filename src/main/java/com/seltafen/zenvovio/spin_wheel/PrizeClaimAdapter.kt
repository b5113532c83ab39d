/*
 * Shows a list of won prizes in a RecyclerView, with a footer row after the last prize whenever
 * footer text is set. The list passed to the constructor is the one that replaceItems and
 * appendItems change in place. The footer's look depends on a shared loading flag, which
 * showLoading sets and both item-loading methods clear. getItemCount and getItemViewType both read
 * footerText, so the footer row exists only while that text is non-empty and the list has items.
 * Prize taps, and footer binds or taps, are reported through the ClaimListener given to
 * setListener.
 */
package com.seltafen.zenvovio.spin_wheel

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.PrizeClaimModel
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedSpan
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.PagingFooterBinding
import com.renlato.databinding.RewardItemBinding

class PrizeClaimAdapter(private val items: ArrayList<PrizeClaimModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_LIMIT: Int = 8
    }

    /**
     * Non-empty text adds the footer row, and the same value is what onCouponCopy receives.
     */
    private var footerText: String? = null
    interface ClaimListener {
        fun onPrizeClaimed(model: PrizeClaimModel)
        fun onCouponCopy(coupon: String)
    }

    /**
     * When true the footer shows its loading text instead of its root layout.
     */
    private var loading = false
    private var listener: ClaimListener? = null

    fun showLoading() {
        loading = true
        // Rebinds only the last position, which is the footer only when footerText is non-empty;
        // otherwise a prize row is rebound and the flag is seen on a later footer bind.
        notifyItemChanged(itemCount - 1)
    }

    /**
     * If data is this same list object, clear empties it first and the adapter ends up with no
     * items.
     */
    fun replaceItems(data: ArrayList<PrizeClaimModel>) {
        items.clear()
        items.addAll(data)
        this.notifyDataSetChanged()
        loading = false
    }

    inner class PrizeViewHolder(val binding: RewardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Prize rows occupy positions 0 until items.size, so the adapter position indexes
            // items directly; the footer, when present, comes after them.
            val item = items.get(bindingAdapterPosition)
            binding.icon.adjustViewBounds = true
            // The placeholder shows while the thumbnail loads and also stays in its place if
            // loading fails.
            Glide.with(binding.cardView.context)
                .load(item.thumbnail)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(binding.icon)

            // The title shows the coupon code and is removed from layout (GONE) when there is
            // none.
            if(!StringUtils.isEmpty(item.coupon_code)){
                binding.titleView.visibility = View.VISIBLE
                binding.titleView.text = item.coupon_code
            }else{binding.titleView.visibility = View.GONE}

            val font = ResourcesCompat.getFont(binding.cardView.context,R.font.roboto_bold)
            val typefaceSpan =
                TypefacedSpan(
                    font
                )

            // The offset is the prefix length after HTML parsing: "You won a " has 10 characters,
            // and "You won<br>" becomes "You won" plus a line break, 8 characters. The bold span
            // therefore starts right after the prefix and covers the claim text.
            val prefix = if(!StringUtils.isEmpty(item.coupon_code))"You won a " else "You won<br>"
            val offset =if(!StringUtils.isEmpty(item.coupon_code)) 10 else 8
            // Both branches build the same bold subtitle; is_active only picks the color of title
            // and subtitle, gray_shade_16 when active and gray_shade_27 otherwise.
            if (item.is_active) {
                val html = SpannableString(Html.fromHtml( prefix + "${item.claim_text}"))
                // setSpan throws if offset is greater than the parsed text length.
                html.setSpan(
                    typefaceSpan,
                    offset,
                    html.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.subtitleView.text = html
                binding.titleView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_shade_16
                    )
                )

                binding.subtitleView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_shade_16
                    )
                )

            } else {
                val html = SpannableString(Html.fromHtml( prefix+ "${item.claim_text}"))
                html.setSpan(
                    typefaceSpan,
                    offset,
                    html.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.subtitleView.text = html
                binding.titleView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_shade_27
                    )
                )
                binding.subtitleView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_shade_27
                    )
                )
            }
            // Tapping the card passes the bound item to onPrizeClaimed; with no listener set the
            // tap does nothing.
            binding.cardView.setOnClickListener {
                onPrizeClick(item, it)
            }
        }

        private fun onPrizeClick(item: PrizeClaimModel, view: View) {
            listener?.onPrizeClaimed(item)
        }

    }

    inner class FooterViewHolder(private val binding: PagingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * While loading, only the loading text is visible. Otherwise the root layout is shown, and
         * when footer text and listener both exist, onCouponCopy fires on every bind of the
         * footer, not only on a tap.
         */
        fun bind() {
            if(loading) {
                binding.rootLayout.visibility = View.GONE
                binding.loadingText.visibility = View.VISIBLE
            } else {
                binding.loadingText.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                if(footerText!=null&& listener!=null){
                    binding.loadingText.visibility = View.GONE
                    binding.rootLayout.visibility = View.VISIBLE
                    listener?.onCouponCopy(footerText!!)
                }
            }
            // The click target is the loading text, which is visible only while loading.
            binding.loadingText.setOnClickListener(this::onFooterClick)
        }

        /**
         * Switches the footer back to its root layout and sends footerText to onCouponCopy if both
         * it and the listener are set.
         */
        private fun onFooterClick(view: View) {
            binding.loadingText.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE
            if(footerText!=null && listener != null) {
                listener?.onCouponCopy(footerText!!)
            }
        }
    }

    fun setListener(listener: ClaimListener) {
        this.listener = listener
    }

    /**
     * No notify call is made here, yet the value changes itemCount and the last row's type, so the
     * list needs a separate refresh for the footer to appear or vanish.
     */
    fun setFooterText(footerText: String?) {
        this.footerText = footerText
    }

    /**
     * New rows are inserted at the old item count, where the footer sat, and the footer moves
     * after them. Example: 8 items plus footer, append 4: rows 8 to 11 are inserted and the footer
     * moves to 12.
     */
    fun appendItems(data: ArrayList<PrizeClaimModel>) {
        val oldCount = items.size
        items.addAll(data)
        notifyItemRangeInserted(oldCount, data.size)
        loading = false
    }

    /**
     * Example: 8 items with footer text give 9 rows, the same items with empty footer text give 8,
     * and no items give 0 even with footer text.
     */
    override fun getItemCount() = if (items.size == 0) 0 else if(StringUtils.isEmpty(footerText)) items.size else items.size + 1

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the footer and type 1 a prize row; onCreateViewHolder and onBindViewHolder
        // depend on these same values.
        return if (position == itemCount - 1 && !StringUtils.isEmpty(footerText)) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val pagingDataHolder =
                holder
            (pagingDataHolder as FooterViewHolder).bind()
            return
        } else {
            val dataHolder =
                holder as PrizeViewHolder
            // Prize row sizes scale with screen width and are set before bind: on a
            // 1080-pixel-wide screen the icon is capped at 183 pixels and the container is 507
            // pixels tall.
            dataHolder.binding.icon.maxHeight = (DimensionUtils.getScreenWidth() * 0.17f).toInt()
            dataHolder.binding.container.layoutParams.height = (DimensionUtils.getScreenWidth()*0.47).toInt()
            dataHolder.bind()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val itemBinding = PagingFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // A new footer starts with its root layout shown and the loading text hidden.
            itemBinding.loadingText.visibility = View.GONE
            itemBinding.rootLayout.visibility = View.VISIBLE
            FooterViewHolder(itemBinding)
        } else {
            val binding = RewardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PrizeViewHolder(binding)
        }
    }
}
