/*
 * Renders a list of Benefit entries in a RecyclerView, picking one of four view holders for each
 * entry from its type string. getItemViewType turns the type into a code, onCreateViewHolder
 * builds the holder for that code, and onBindViewHolder hands the entry and the shared cardType to
 * whichever holder arrived. Detail rows are bound with a null click listener, so they get no click
 * handling here.
 */
package com.seltafen.zenvovio.indusindcard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.indusindcard.model.Benefit
import com.seltafen.zenvovio.indusindcard.viewHolder.BenefitDetailViewHolder
import com.seltafen.zenvovio.indusindcard.viewHolder.BenefitHeaderViewHolder
import com.seltafen.zenvovio.indusindcard.viewHolder.BenefitSliderViewHolder
import com.seltafen.zenvovio.indusindcard.viewHolder.MarqueeViewHolder

class BenefitAdapter2(
    private var items: ArrayList<Benefit>?,
    private var cardType: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {}

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Maps type to a code: card_detail 0, single_image 1, slider 2, marquee 3, anything else -1.
     * It is only reached while items is non-null, because getItemCount reports 0 for a null list.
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
            holder.bind(items?.get(position), cardType, null)
        } else if (holder is BenefitHeaderViewHolder) {
            holder.bind(items?.get(position), cardType)
        } else if (holder is BenefitSliderViewHolder) {
            holder.bind(items?.get(position), cardType)
        } else if (holder is MarqueeViewHolder) {
            holder.bind(items?.get(position), cardType)
        }
    }


    /**
     * Codes without a case, including the -1 given to an unknown type, fall back to a header
     * holder, so such an entry is drawn like a single_image row.
     */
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
                BenefitHeaderViewHolder.create(parent)
            }
        }
    }

}
