/*
 * Renders Benefit entries the way BenefitAdapter2 does, with the same four holders and type codes,
 * but detail rows receive a click listener that the owner can install. Binding passes the entry
 * and cardType to every holder, plus the current listener to detail rows only.
 */
package com.seltafen.zenvovio.indusindcard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.indusindcard.model.Benefit
import com.seltafen.zenvovio.indusindcard.viewHolder.BenefitDetailViewHolder
import com.seltafen.zenvovio.indusindcard.viewHolder.BenefitHeaderViewHolder
import com.seltafen.zenvovio.indusindcard.viewHolder.BenefitSliderViewHolder
import com.seltafen.zenvovio.indusindcard.viewHolder.MarqueeViewHolder

class ClickableBenefitAdapter(
    private var items: ArrayList<Benefit>?,
    private var cardType: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOnItemClickListener runs. Its value is read at bind time, so rows bound before
     * that call keep the null they received.
     */
    private var itemClickListener: OnItemClickListener? = null


    companion object

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        itemClickListener = mOnItemClickListener
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * card_detail 0, single_image 1, slider 2, marquee 3, anything else -1. It is only reached
     * while items is non-null.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items!![position].type) {
            "card_detail" -> {
                0
            }

            "marquee" -> {
                3
            }

            "single_image" -> {
                1
            }

            "slider" -> {
                2
            }

            else -> {
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BenefitDetailViewHolder) {
            holder.bind(items?.get(position), cardType, itemClickListener)
        } else if (holder is BenefitHeaderViewHolder) {
            holder.bind(items?.get(position), cardType)
        } else if (holder is BenefitSliderViewHolder) {
            holder.bind(items?.get(position), cardType)
        } else if (holder is MarqueeViewHolder) {
            holder.bind(items?.get(position), cardType)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                BenefitDetailViewHolder.create(parent)
            }

            1 -> {
                BenefitHeaderViewHolder.create(parent)
            }

            2 -> {
                BenefitSliderViewHolder.create(parent)
            }

            3 -> {
                MarqueeViewHolder.create(parent)
            }

            else -> {
                // Unknown codes, including -1, are built as header holders.
                BenefitHeaderViewHolder.create(parent)
            }
        }
    }

    // Interface for OnItemClickListener
    interface OnItemClickListener {
        /**
         * The call carries no position or item, so the receiver cannot tell from it alone which
         * detail row was clicked.
         */
        fun onItemClick()
    }
}
