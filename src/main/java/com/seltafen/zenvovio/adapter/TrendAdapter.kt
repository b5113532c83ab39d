/*
 * Binds a list of Trends to data-bound trend_item_view rows on top of the RecyclerViewAdapter
 * base, which calls getDataCount, bindItem and createItemViewHolder. Each holder registers itself
 * once, in init, as its root's click handler and reports taps to an optional TrendClickListener.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.Trends
import com.renlato.R
import com.renlato.databinding.TrendsItemBinding

class TrendAdapter(
    private var trends: MutableList<Trends>?
) : RecyclerViewAdapter<RecyclerView.ViewHolder>() {

    private var itemClickListener: TrendClickListener? = null

    interface TrendClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    fun setTrends(trends: MutableList<Trends>?) {
        // Only swaps the reference; no notify call is made here.
        this.trends = trends
    }

    override fun getDataCount(): Int {
        return trends?.size ?: 0
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        bindTrend(viewHolder as TrendViewHolder?, position)
    }


    fun getTrend(position: Int): Trends? {
        // Needs a non-null list and an index inside it, or it throws.
        return trends!![position]
    }

    fun bindTrend(holder: TrendViewHolder?, position: Int) {
        holder?.bind(getTrend(position))
    }

    // View Holders

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): TrendViewHolder {
        val itemBinding = DataBindingUtil.inflate<TrendsItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.trend_item_view,
            parent,
            false
        )

        return TrendViewHolder(itemBinding!!)
    }

    fun setItemClickListener(itemClickListener: TrendClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun addTrends(trendList: MutableList<Trends>) {
        // Appends in place to the list given earlier, so the caller's list grows too. It needs a
        // non-null list and makes no notify call.
        trends!!.addAll(trendList)
    }

    inner class TrendViewHolder(private val binding: TrendsItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        // Initialise the holder
        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(trend: Trends?) {
            binding.setTrends(trend)
            // Applies the new Trends value now rather than on the next frame, so a recycled row
            // does not briefly show the previous item.
            binding.executePendingBindings()
        }

        // Click listener of a trend item
        override fun onClick(v: View) {
            if (itemClickListener != null) {
                // The position goes through the base class's getItemIndex before it reaches the
                // listener.
                itemClickListener!!.onItemClick(v, getItemIndex(absoluteAdapterPosition))
            }
        }
    }
}
