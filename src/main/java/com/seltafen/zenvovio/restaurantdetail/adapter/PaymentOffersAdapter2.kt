/*
 * Renders payment offers as cards with logo, title and description, in two modes set by the owner:
 * isHorizontal restyles margins, text size and font for a horizontal strip, and isCompact drops
 * the container foreground and the click handler. A tap opens the offer's deeplink through
 * DeeplinkHandler when it has an action url of type deeplink and the context is a BaseActivity,
 * and reports the item to PaymentOfferSelectListener when there is no action url. selectedIndex
 * starts at -1 and is set from DealInfoAdapter.OfferScrollListener.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginStart
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.FastfoodDealPaymentItemBinding

open class PaymentOffersAdapter2(
    private val items: ArrayList<PaymentOffersItem>,
    private val listener: PaymentOfferSelectListener,
    private val isHorizontal: Boolean = false
) : RecyclerView.Adapter<PaymentOffersAdapter2.PaymentOfferViewHolder>() {

    var selectedIndex: Int = -1
    /**
     * Read during binding, so changing it needs a rebind to take effect.
     */
    var isCompact: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOfferViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        return PaymentOfferViewHolder(
            FastfoodDealPaymentItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PaymentOfferViewHolder, position: Int) {
        holder.bindOffer(items[position])
    }

    override fun getItemCount(): Int = items.size

    interface PaymentOfferSelectListener {
        fun onOfferSelected(paymentOffersItem: PaymentOffersItem)
    }

    inner class PaymentOfferViewHolder(
        private val binding: FastfoodDealPaymentItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once from the inflated layout, before any horizontal margin change, so later binds
         * halve the original margin.
         */
        private val titleStartMargin = binding.title.marginStart

        fun bindOffer(data: PaymentOffersItem) {
            // View.setForeground exists only from API 23, hence the version check; compact cards
            // lose their foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isCompact) {
                    binding.offerContainer.foreground = null
                }
            }
            // The logo is square at 15% of the screen width: 162 px on a 1080 px screen.
            binding.logoImage.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * .15f).toInt()
            binding.logoImage.layoutParams.height =
                (AppUtils.getDisplayMetrics().widthPixels * .15f).toInt()

            binding.title.text = data.title
            binding.descriptionText.text = data.description


            Glide.with(binding.root.context).load(data.logo).placeholder(R.drawable.placeholder)
                .centerCrop().into(binding.logoImage)

            binding.spacer.visibility = View.VISIBLE

            // Spacer margins are three times its top padding, so 4 px of padding gives 12 px above
            // and below; the description's top margin is half the title's original start margin.
            if (isHorizontal) {
                (binding.logoImage.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)

                binding.title.textSize = 16f
                binding.descriptionText.textSize = 16f

                (binding.spacer.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    0,
                    3 * binding.spacer.paddingTop,
                    0,
                    3 * binding.spacer.paddingTop
                )
                binding.title.setTypefaceStyle(FontUtils.Style.MEDIUM)
                binding.descriptionText.setTypefaceStyle(FontUtils.Style.MEDIUM)
                (binding.descriptionText.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    0,
                    titleStartMargin / 2,
                    0,
                    0
                )
                (binding.title.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    0,
                    0,
                    0,
                    0
                )
            }

            if (data.action != null) {
                binding.actionArrow.visibility = View.VISIBLE
            } else {
                binding.actionArrow.visibility = View.GONE
            }

            // Compact cards are display only and get no click handler here.
            if (!isCompact) {
                attachClickListener(binding, data)
            }
        }

    }

    /**
     * The view is disabled for 1.2 s after a tap. With an action url, only a deeplink type inside
     * a BaseActivity does anything; other types with a url are ignored. Without a url the item
     * goes to the listener. The deeplink bundle carries source "RDV Offers".
     */
    private fun attachClickListener(
        binding: FastfoodDealPaymentItemBinding,
        item: PaymentOffersItem
    ) {
        binding.offerContainer.setOnClickListener {
            // Briefly disable the view to ignore repeated taps
            it.isEnabled = false
            it.postDelayed({
                it.isEnabled = true
            }, 1200)
            when {
                StringUtils.hasText(item.action?.action_url) -> {
                    if (item.action?.action_type.equals(
                            "deeplink",
                            true
                        ) && binding.root.context is BaseActivity
                    ) {
                        val bundle = Bundle()
                        bundle.putString("source", "RDV Offers")
                        DeeplinkHandler(binding.root.context as BaseActivity).handleDeeplink(
                            Uri.parse(item.action?.action_url), bundle
                        )
                    }
                }
                else -> {
                    listener.onOfferSelected(item)
                }
            }


        }
    }
}
