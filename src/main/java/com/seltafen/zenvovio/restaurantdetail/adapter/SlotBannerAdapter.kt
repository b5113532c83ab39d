/*
 * Shows slot banners as image-only cards, hiding the title and subtitle views of the shared
 * layout, and forwards taps to the listener given at construction. A lone banner stretches to full
 * width; with several, each image is 84% of the screen width. A tap on a banner with an action
 * type disables the card for two seconds before the listener is called, so repeated taps in that
 * window are ignored.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.databinding.ExploreImageOnlyBinding

class SlotBannerAdapter(
    private val banners: ArrayList<SlotBannerModel>,
    val listener: SlotBannerClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = banners.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only SlotBannerViewHolder is ever created, so this cast always holds.
        val viewHolder = holder as SlotBannerViewHolder
        val model = banners[position]
        viewHolder.bind(model)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ExploreImageOnlyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SlotBannerViewHolder(binding)
    }

    inner class SlotBannerViewHolder(private val binding: ExploreImageOnlyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: SlotBannerModel) {
            binding.titleText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE

            // itemCount is the adapter's banner count; e.g. on a 1080 px screen, several banners
            // each get a 907 px wide image.
            if (itemCount == 1){
                binding.iconImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.cardView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            else {
                binding.iconImage.layoutParams.width =
                    (AppUtils.getDisplayMetrics().widthPixels * 0.84f).toInt()
            }

            // Lets the image view resize its bounds to keep the drawable's aspect ratio.
            binding.iconImage.adjustViewBounds = true

            Glide.with(binding.root.context)
                .load(model.banner_image)
                .centerCrop()
                .dontAnimate()
                .into(binding.iconImage)

            binding.cardView.isClickable = true

            binding.cardView.setOnClickListener {
                onBannerClick(model, this@SlotBannerAdapter, it)
            }
        }
    }

    private fun onBannerClick(
        model: SlotBannerModel,
        adapter: SlotBannerAdapter,
        view: View
    ) {
        // Banners with no action type ignore the tap entirely, without disabling the view.
        if (StringUtils.isEmpty(model.banner_action_type)) return

        // Prevent spamming the button
        view.isEnabled = false
        // Re-enabled after 2000 ms through a callback posted on the view itself.
        view.postDelayed({ reEnableView(view) }, 2000)

        // When called from the holder, adapter is always this adapter, so this reaches the
        // constructor's listener.
        adapter.listener.onSlotBannerClick(model)
    }

    private fun reEnableView(view: View) {
        view.isEnabled = true
    }

    interface SlotBannerClickListener {
        fun onSlotBannerClick(banner: SlotBannerModel)
    }
}
