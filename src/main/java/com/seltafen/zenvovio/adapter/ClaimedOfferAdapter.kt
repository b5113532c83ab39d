/*
 * Lists a fragment's claimed offers, showing only those marked active. bind fills the coupon code,
 * expiry, deduplicated detail lines and an icon. It hides any view whose value is empty. Tapping
 * an active card passes that item, serialized in a Bundle, to an OfferCaimedDialogFragment shown
 * on the fragment's activity. The adapter passes its Context and the fragment into every bind
 * call, because the holder is a nested class and cannot reach them itself.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.ClaimedOfferFragment
import com.seltafen.zenvovio.fragment.OfferCaimedDialogFragment
import com.seltafen.zenvovio.model.ClamiedData
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ValidateOfferBottomSheetBinding

class ClaimedOfferAdapter(private val context: Context, private val claimedOfferFragment: ClaimedOfferFragment, private val activeData: ArrayList<ClamiedData.Active>)
    : RecyclerView.Adapter<ClaimedOfferAdapter.ClaimedOfferViewHolder>() {
    class ClaimedOfferViewHolder(private val binding: ValidateOfferBottomSheetBinding)
        : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * The dialog is shown only while the fragment is attached to an activity that is not
         * finishing. Otherwise the tap is ignored. The item is stored under the key "claimedData",
         * with the tag "dialog".
         */
        private fun openOfferDialog(fragment: ClaimedOfferFragment, active: ClamiedData.Active, view: View?) {
            val fm = fragment.activity
            if (fm != null && !fm.isFinishing) {
                val bundle = Bundle()
                bundle.putSerializable("claimedData", active)
                OfferCaimedDialogFragment.newInstance(bundle).show(fragment.requireActivity().supportFragmentManager, "dialog")
            }
        }

        fun bind(itemName: ClamiedData.Active, context: Context, claimedOfferFragment: ClaimedOfferFragment) {
            // isActive must not be null, because the !! throws otherwise. An inactive item still
            // counts in getItemCount but its card is GONE.
            if (itemName.isActive!!) {
                binding.cardView.visibility = View.VISIBLE
                Glide.with(context).load(itemName.image)
                    .placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop().dontAnimate().into(binding.iconImage)
                if (!StringUtils.isNullOrEmpty(itemName.title)) {
                    binding.subtitleText.visibility = View.VISIBLE
                    // Html.fromHtml turns markup in the text into styled spans.
                    binding.subtitleText.text = Html.fromHtml(itemName.name)
                } else {
                    binding.subtitleText.visibility = View.GONE
                }
                // details must not be null, or the !! throws.
                if (itemName.details?.size!! > 0) {
                    // Keeps the first copy of each non-empty line in its original order, joined by
                    // newlines. For example, ["A", "", "A", "B"] becomes "A\nB". If every entry is
                    // empty, the view is still shown with empty text.
                    val nonEmptyList = ArrayList<String?>()
                    var details = ""
                    for (detail in itemName.details!!) {
                        if (!StringUtils.isNullOrEmpty(detail) && !nonEmptyList.contains(detail)) {
                            nonEmptyList.add(detail)
                            details = if (StringUtils.isNullOrEmpty(details)) {
                                detail
                            } else {
                                details + "\n" + detail
                            }
                        }
                    }
                    binding.secondaryButtonText.visibility = View.VISIBLE
                    binding.secondaryButtonText.text = details
                } else {
                    binding.secondaryButtonText.visibility = View.GONE
                }
                if (!StringUtils.isNullOrEmpty(itemName.couponCode)) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = itemName.couponCode
                } else {
                    binding.titleText.visibility = View.GONE
                }
                if (!StringUtils.isNullOrEmpty(itemName.couponExpiry)) {
                    binding.primaryButtonText.visibility = View.VISIBLE
                    binding.primaryButtonText.text = Html.fromHtml(itemName.couponExpiry)
                } else {
                    binding.primaryButtonText.visibility = View.GONE
                }

                // The listener is reset on each bind, so a recycled card always opens the item it
                // currently shows.
                binding.cardView.setOnClickListener { view ->
                    openOfferDialog(claimedOfferFragment, itemName, view);
                }
            } else {
                binding.cardView.visibility = View.GONE
            }
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimedOfferViewHolder {
        val binding = ValidateOfferBottomSheetBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ClaimedOfferViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ClaimedOfferViewHolder, position: Int) {
        holder.bind(activeData[position], context, claimedOfferFragment)
    }

    override fun getItemCount(): Int {
        return activeData.size
    }



}
