/*
 * Feeds a fixed, possibly null list of benefit points into a RecyclerView, with one row per point
 * showing its text and an icon loaded through Glide. A null list counts as empty, and the list is
 * held as given rather than copied.
 */
package com.seltafen.zenvovio.prime.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.prime.model.BenefitPoint
import com.bumptech.glide.Glide
import com.renlato.databinding.PrimePlanItemBinding

class BenefitPointAdapter(private val points: List<BenefitPoint>?) :
    RecyclerView.Adapter<BenefitPointAdapter.BenefitPointViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitPointViewHolder {
        val view =
            PrimePlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitPointViewHolder(view)
    }

    override fun getItemCount(): Int {
        return points?.size ?: 0
    }

    override fun onBindViewHolder(holder: BenefitPointViewHolder, position: Int) {
        // A null list gives zero rows, so this is only reached while a list is present.
        holder.bind(points?.get(position))
    }

    inner class BenefitPointViewHolder(private val binding: PrimePlanItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(point: BenefitPoint?) {
            binding.titleText.text = point?.point
            Glide.with(binding.root.context)
                .load(point?.icon)
                .centerCrop()
                .into(binding.planIcon)
        }
    }
}
