/*
 * Shows redemption conditions, each row a label with a check or uncheck icon chosen from the
 * condition's status. onBindViewHolder asks the holder to read its own entry from the list by
 * absolute adapter position. It then attaches a tap handler to the label that calls the listener's
 * onClick, which takes no arguments. The listener is optional and is set after construction, and
 * taps before that do nothing.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seltafen.zenvovio.model.EazyPointRedemptionModel
import com.renlato.R
import com.renlato.databinding.RedemptionPointItemBinding

class ConditionAdapter(private var context: Context, private var items: ArrayList<EazyPointRedemptionModel.Condition>?) :
    RecyclerView.Adapter<ConditionAdapter.ConditionViewHolder>() {

    private var listener: OnConditionClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ConditionViewHolder {
        val binding: RedemptionPointItemBinding =
            RedemptionPointItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ConditionViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ConditionAdapter.ConditionViewHolder,
        position: Int,
    ) {
        // The holder indexes the list with absoluteAdapterPosition instead of the position passed
        // in here.
        holder.bindCondition(items)
        // The handler is replaced on every bind, and it reads the listener field when tapped, so a
        // listener set later still takes effect.
        holder.binding.titleText.setOnClickListener {
            listener?.let {
                it.onClick()
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return items?.size ?: 0
    }

    fun setListener(listener: OnConditionClickListener) {
        this.listener = listener
    }

    class ConditionViewHolder(val binding: RedemptionPointItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindCondition(items: ArrayList<EazyPointRedemptionModel.Condition>?) {
            // A status of true selects ic_condition_check and false selects ic_condition_uncheck.
            // The label text is set the same way in both branches.
            items?.get(absoluteAdapterPosition)?.status.let {
                if (it!!) {
                    binding.titleText.text =
                        items?.let { conditions -> conditions[absoluteAdapterPosition]?.label }
                    binding.imageView.setImageResource(R.drawable.ic_condition_check)
                } else {
                    binding.titleText.text =
                        items?.let { conditions -> conditions[absoluteAdapterPosition]?.label }
                    binding.imageView.setImageResource(R.drawable.ic_condition_uncheck)
                }
            }
        }
    }

    interface OnConditionClickListener {
        fun onClick()
    }
}
