/*
 * Lists purchasable plans as selectable cards and reports the chosen plan to a single listener.
 * Each bind fills the price texts from the model, hides rows whose data is missing, and draws the
 * card highlighted or plain according to the adapter-wide selectedPosition. The first qualifying
 * bind also sets the initial selection and notifies the listener, so setListener must be called
 * before the list is first laid out for that initial plan to be reported. Taps move
 * selectedPosition and rebind the old and new rows. Plans with benefit points get a nested,
 * non-scrolling list built from BenefitPointAdapter.
 */
package com.seltafen.zenvovio.prime.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.PrimePlanModel
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.PrimePlanRvItemBinding

class PrimePlanAdapter(
    private val plans: ArrayList<PrimePlanModel>?,
    val maxSelection: Int
) : RecyclerView.Adapter<PrimePlanAdapter.PrimePlanViewHolder>() {
    private var listener: PrimePlanSelectionListener? = null
    /**
     * -1 means nothing has been chosen yet. It is shared by all holders, and each bind reads it to
     * decide the highlight.
     */
    private var selectedPosition = -1

    fun interface PrimePlanSelectionListener {
        fun onPlanSelected(plan: PrimePlanModel?)
    }

    override fun getItemCount(): Int {
        return plans?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrimePlanAdapter.PrimePlanViewHolder {
        val view = PrimePlanRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PrimePlanViewHolder(view)
    }

    override fun onBindViewHolder(holder: PrimePlanAdapter.PrimePlanViewHolder, position: Int) {
        holder.bind(plans?.get(position), position)
    }

    fun setListener(listener: PrimePlanSelectionListener) {
        this.listener = listener
    }

    inner class PrimePlanViewHolder(private val binding: PrimePlanRvItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(planModel: PrimePlanModel?, position: Int) {
            planModel?.title?.let {
                binding.priceView.text = it
                binding.priceView.visibility = View.VISIBLE
            } ?: run {
                binding.priceView.visibility = View.GONE
            }

            if (planModel != null) {
                // With 90 plan days this gives 3 months, and a new_price of 1200 shows 400 per
                // month. A plan of 30 days or less gives at most 1 month, so the subtitle is
                // hidden.
                val months = planModel.plan_days / 30
                if (months > 1 && planModel.new_price > months) {
                    val divided = (planModel.new_price / months)
                    binding.subtitleView.text =
                        binding.root.context?.getString(
                            R.string.per_month_price,
                            planModel.currency,
                            divided
                        )
                    binding.subtitleView.visibility = View.VISIBLE
                } else {
                    binding.subtitleView.visibility = View.GONE
                }
            }

            if (planModel != null) {
                val amount =
                    StringUtils.formatAmount(planModel.new_price.toString(), planModel.currency)
                binding.descriptionView.text =
                    binding.root.context?.getString(
                        R.string.currency_amount,
                        planModel.currency,
                        amount
                    )
                binding.descriptionView.visibility = View.VISIBLE
            } else {
                binding.descriptionView.visibility = View.GONE
            }

            if (planModel != null && planModel.old_price != null) {
                val amount =
                    StringUtils.formatAmount(
                        planModel.old_price.toString(),
                        planModel.currency
                    )
                binding.titleView.text =
                    binding.root.context?.getString(
                        R.string.currency_amount,
                        planModel.currency,
                        amount
                    )
                // The strike-through marks old_price as the former price shown beside new_price.
                binding.titleView.paintFlags =
                    binding.titleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.titleView.visibility = View.VISIBLE
            } else {
                binding.titleView.visibility = View.GONE

            }

            // The action badge shows only when tags is non-null and non-empty; otherwise it is
            // removed from the layout.
            planModel?.tags?.let {
                it.takeIf { it.isNotEmpty() }
            }?.also {
                binding.actionView.visibility = View.VISIBLE
                binding.actionView.text = it
            } ?: run {
                binding.actionView.visibility = View.GONE
            }

            // This runs once, because after either branch sets selectedPosition it is no longer
            // -1. The first branch compares against the holder's adapter position, so the preset
            // plan is reported when its own row is first bound, which can be after other rows.
            if (maxSelection == bindingAdapterPosition && selectedPosition == -1) {
                selectedPosition = maxSelection
                listener?.onPlanSelected(planModel)
            } else if (maxSelection == -1 && selectedPosition == -1) {
                selectedPosition = 0
                listener?.onPlanSelected(planModel)
            }

            // The highlight shows a red background, the icon and the bottom border. Unselected
            // cards get a gray background and the top border instead.
            if (position == selectedPosition) {
                binding.iconView.visibility = View.VISIBLE
                binding.bottomBorderView.visibility = View.VISIBLE
                binding.topBorderView.visibility = View.INVISIBLE
                binding.recyclerView.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.orange_red_bg_4dp)
            } else {
                binding.iconView.visibility = View.GONE
                binding.topBorderView.visibility = View.VISIBLE
                binding.bottomBorderView.visibility = View.INVISIBLE
                binding.recyclerView.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.gray_bg_4dp)
            }

            planModel?.benefits_points_icons?.takeIf { it.isNotEmpty() }?.let {
                binding.recyclerView.visibility = View.VISIBLE
                // Holders are recycled, so the layout manager and the 8dp spacing decoration are
                // added only on a holder's first bind. Adding the decoration again would stack
                // extra spacing on every rebind.
                if (binding.recyclerView.layoutManager == null) {
                    binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
                    val spacing = DimensionUtils.dpToPx(8f, binding.root.context)
                    binding.recyclerView.addItemDecoration(
                        SpacingItemDecoration(spacing, LinearLayoutManager.VERTICAL, true, true)
                    )
                }
                // A fresh adapter is set on each bind so that a recycled holder shows the current
                // plan's points.
                binding.recyclerView.adapter =
                    BenefitPointAdapter(planModel?.benefits_points_icons)
                // Suppressing layout and scroll calls keeps the nested list static inside the
                // card.
                binding.recyclerView.suppressLayout(true)
            } ?: run {
                binding.recyclerView.visibility = View.GONE
            }

            // Tapping the card that is already selected does nothing. Otherwise both the new and
            // the previous rows are rebound so only one keeps the highlight, and then the listener
            // receives this plan.
            binding.contentLayout.setOnClickListener {
                if (selectedPosition != bindingAdapterPosition) {
                    val previousSelectedPosition = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    notifyItemChanged(selectedPosition)
                    notifyItemChanged(previousSelectedPosition)
                    listener?.onPlanSelected(planModel)
                }
            }
        }


    }

}
