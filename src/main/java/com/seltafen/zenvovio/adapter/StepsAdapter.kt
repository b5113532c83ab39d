/*
 * Shows how-to-use steps as fixed-size cards, each with a title, a subtitle and an icon loaded by
 * Glide with a placeholder. Each card's size comes from the screen width: 41.6% of it wide and
 * 1.333 times that tall. For example, a 1080px-wide screen gives 449 by 598px cards.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.util.AppUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.PayeazyHowToUseItemBinding

class StepsAdapter(val steps: ArrayList<PayEazyResponseData.Steps>) :
    RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {

    override fun getItemCount(): Int {
        return steps.size
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PayeazyHowToUseItemBinding.inflate(inflater, parent, false)
        return StepViewHolder(binding)
    }

    inner class StepViewHolder(val binding: PayeazyHowToUseItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // bind reads the adapter's list by position, so the list must still hold this index
            // when the row is bound.
            val data = steps[position]
            // The sizes are written into the existing layout params before the card is laid out,
            // so no new params object is needed.
            binding.itemContainer.layoutParams.width =
                (AppUtils.getDisplayMetrics().widthPixels * 0.416f).toInt()
            binding.itemContainer.layoutParams.height =
                (AppUtils.getDisplayMetrics().widthPixels * 0.416f * 1.333f).toInt()

            binding.nameText.text = data?.title
            binding.descriptionText.text = data?.subtitle

            // The placeholder shows while the logo loads and stays if the load fails.
            Glide.with(binding.root.context).load(data?.logo).placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).centerCrop().into(binding.stepIcon)

        }
    }
}
