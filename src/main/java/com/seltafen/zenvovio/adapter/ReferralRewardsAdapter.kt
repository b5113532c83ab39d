/*
 * Shows a referral-rewards list in a RecyclerView with two row kinds: a header row carrying a
 * title and a reward row for a referred person. Each parsed entry's layout string picks the row
 * kind in getItemViewType, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * hands the entry to that holder's bind method. Reward rows build a nested ConditionAdapter list
 * from the entry's pointers and forward taps on the amount text to the OnRewardClickListener given
 * at construction. updateList replaces the backing list in place and triggers a full rebind.
 */
package com.seltafen.zenvovio.adapter

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.ReferralRewardsResponseData
import com.seltafen.zenvovio.response.ReferralRewardsResponse
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedTextView.Companion.setIconAtEnd2
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ReferralRewardHeaderBinding
import com.renlato.databinding.ReferralRewardItemBinding

/**
 * The adapter keeps the caller's ArrayList object and mutates it in updateList, so the caller's
 * own reference sees the same contents afterwards.
 */
class ReferralRewardsAdapter(
    private val list: ArrayList<ReferralRewardsResponse.ReferralRewardsParsedData>,
    private val listener: OnRewardClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    companion object

    interface OnRewardClickListener {
        /**
         * Called with the reward item whose amount text was tapped in a reward row.
         */
        fun onRewardClick(rewardItem: ReferralRewardsResponseData.RewardItem)
    }

    fun getListener(): OnRewardClickListener {
        return listener
    }

    /**
     * Clears and refills the same list object; the argument must be a different object, because if
     * it were the same list, clear() would empty it before addAll and the adapter would end up
     * empty.
     */
    fun updateList(updatedList: ArrayList<ReferralRewardsResponse.ReferralRewardsParsedData>) {
        list.clear()
        list.addAll(updatedList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    /**
     * Only the exact, case-sensitive string "header" gives type 0; any other value, null included,
     * gives type 1, a reward row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when (item.layout) {
            "header" -> 0
            else -> 1
        }
    }

    /**
     * viewType 0 maps to the header holder and every other value to a reward holder, matching the
     * two values getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val headerBinding = ReferralRewardHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(headerBinding)
            }
            else -> {
                val itemBinding = ReferralRewardItemBinding.inflateReferralReward(
                    LayoutInflater.from(parent.context), parent, false
                )
                RewardViewHolder(itemBinding)
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on viewType, so each holder gets the entry at
     * its own position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder) {
            is HeaderViewHolder -> holder.bindHeader(item)
            is RewardViewHolder -> holder.bindReward(item)
        }
    }

    inner class HeaderViewHolder(private val binding: ReferralRewardHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The else branch is needed because a recycled header holder keeps whatever visibility its
         * previous entry set.
         */
        fun bindHeader(item: ReferralRewardsResponse.ReferralRewardsParsedData) {
            if (StringUtils.isNotNullOrEmpty(item.title)) {
                binding.headerText.text = item.title
                binding.headerText.visibility = View.VISIBLE
            } else {
                binding.headerText.visibility = View.GONE
            }
        }
    }

    inner class RewardViewHolder(private val binding: ReferralRewardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindReward(item: ReferralRewardsResponse.ReferralRewardsParsedData) {
            // A reward row whose entry has no rewardItem returns here without touching any of its
            // views.
            val rewardItem = item.rewardItem ?: return

            // Set title (name)
            binding.name.text = rewardItem.name ?: ""

            // Set description (mobile)
            binding.descriptionText.text = rewardItem.mobile ?: ""

            // Handle profile image or placeholder
            if (StringUtils.isNotNullOrEmpty(rewardItem.img)) {
                // With an image URL present, the photo is shown and the letter badge hidden; Glide
                // shows the same drawable while loading and on failure.
                binding.profileImage.visibility = View.VISIBLE
                binding.rewardText.visibility = View.GONE

                // Load image with Glide
                Glide.with(binding.root.context)
                    .load(rewardItem.img)
                    .placeholder(R.drawable.unknown_saved)
                    .error(R.drawable.unknown_saved)
                    .centerCrop()
                    .into(binding.profileImage)
            } else {
                // INVISIBLE, unlike GONE, keeps the image view taking up its layout space.
                binding.profileImage.visibility = View.INVISIBLE
                binding.rewardText.visibility = View.VISIBLE

                // Show first character of name
                if (StringUtils.isNotNullOrEmpty(rewardItem.name)) {
                    // The !! is covered by the check above; for example, the name "ravi" gives the
                    // badge "R".
                    binding.rewardText.text = rewardItem.name!![0].toString().uppercase()

                } else {
                    binding.rewardText.text = ""
                }
            }


                // prime is nullable, so both null and false pick the second badge.
                if (rewardItem.prime == true) {
                    setIconAtEnd2(binding.name, R.drawable.prime_user_badge)
                } else {
                    setIconAtEnd2(binding.name, R.drawable.eazy_diner_small)
                }

            // The amount link is shown only when the rewards list is non-empty, and its text is
            // button_text rather than anything taken from rewards.
            if (rewardItem.rewards != null && rewardItem.rewards!!.size > 0) {
                binding.amountText.visibility=View.VISIBLE
            val text = rewardItem.button_text ?: ""
            val spannableString = SpannableString(text)
            // The underline spans the whole text; with empty button_text the span covers 0..0.
            spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
            binding.amountText.text = spannableString

            // The click listener is replaced on every bind, so a recycled holder always reports
            // its current rewardItem.
            binding.amountText.setOnClickListener {
                handleRewardClick(rewardItem)
            }
        }else{
            binding.amountText.visibility=View.GONE
            }

            // The nested list is shown only when pointers is non-empty.
            if (rewardItem.pointers!=null && rewardItem.pointers!!.size>0){
                binding.itemList.visibility=View.VISIBLE
                val verticalSpacing = DimensionUtils.dpToPx(8f, binding.root.context)
                val containerMargin = DimensionUtils.dpToPx(16f, binding.root.context)
                val conditionAdapter = ConditionAdapter(binding.root.context,rewardItem.pointers)
                // Existing decorations are removed before one is added, so spacing does not build
                // up each time a recycled holder is rebound.
                if (binding.itemList.itemDecorationCount>0){
                    val iterator=(0 until binding.itemList.itemDecorationCount).iterator()
                    for( i in iterator){
                        binding.itemList.removeItemDecorationAt(i)
                    }
                }
                binding.itemList.addItemDecoration(
                    SpacingItemDecoration( verticalSpacing,1,true, true,containerMargin,containerMargin)
                )
                // A new layout manager and a new ConditionAdapter are created on every bind.
                binding.itemList.layoutManager= LinearLayoutManager(binding.root.context,LinearLayoutManager.VERTICAL,false)
                binding.itemList.adapter=conditionAdapter
            }else{
                binding.itemList.visibility=View.GONE
            }


        }

        /**
         * Routes the tap to the outer adapter's listener.
         */
        private fun handleRewardClick(item: ReferralRewardsResponseData.RewardItem) {
            listener.onRewardClick(item)

        }

    }
}
