/*
 * Shows spin-wheel facts as image cards loaded with Glide and forwards a card tap to the listener.
 * Card size depends on how many facts there are. A tap is forwarded only for facts whose action
 * has a URL.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.SpinWheelLandingData
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ExploreImageOnlyBinding

class SpinWheelFactAdapter(
    private val facts: ArrayList<SpinWheelLandingData.Fact>?,
    val listener: OnFactClickListener
) :
    RecyclerView.Adapter<SpinWheelFactAdapter.FactViewHolder>() {



    interface OnFactClickListener {
        fun onFactClick(fact: SpinWheelLandingData.Fact)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FactViewHolder {
        val binding =
            ExploreImageOnlyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return FactViewHolder(binding)
    }

    /**
     * A null fact list gives 0 rows.
     */
    override fun getItemCount(): Int {
        return facts?.let {
            it.size
        } ?: 0
    }

    override fun onBindViewHolder(holder: FactViewHolder, position: Int) {
        holder.bind(facts!![position])
    }



    inner class FactViewHolder(private val binding: ExploreImageOnlyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: SpinWheelLandingData.Fact) {

            // With two or more facts, the image is 84% of the screen width and its height is 46%
            // of that. Example: a 1080 px wide screen gives 907 x 417 px. A single fact keeps the
            // layout's own size.
            if(this@SpinWheelFactAdapter.itemCount!=1){
                binding.iconImage.layoutParams.width =
                    (AppUtils.getDisplayMetrics().widthPixels * 0.84f).toInt()
                binding.iconImage.layoutParams.height =
                    (AppUtils.getDisplayMetrics().widthPixels * 0.84f * 0.46f).toInt()
            }

            // The placeholder shows while the image loads and also when the load fails; centerCrop
            // fills the card.
            Glide.with(binding.root.context).load(data.image).placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).centerCrop()
                .into(binding.iconImage)

            // The tap is forwarded only when action_url is non-empty, so facts with no action or
            // no URL ignore taps.
            binding.cardView.setOnClickListener {

                val action = data.action
                if (StringUtils.isNotEmpty(action?.action_url)) {
                    listener.onFactClick(data)
                }

            }

        }
    }
}
