/*
 * Supplies hint texts for an effectively endless list that cycles through the given hints. Each
 * row inflates item_hint and writes into its hintTv view. In dark theme the text is given a gray
 * shade; otherwise the layout's colour stays.
 */
package com.seltafen.zenvovio.coupon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renlato.R

class HintAdapter(
    private val hints: List<String>,
    private val darkTheme: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class HintViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val hintView: TextView = itemView.findViewById(R.id.hintTv)
    }

    fun bindHint(holder: HintViewHolder, position: Int) {
        // With 3 hints, position 7 gives 7 % 3 = 1, so the second hint. An empty hint list makes
        // this modulo throw ArithmeticException.
        holder.hintView.text = hints[position % hints.size]
        // Only dark theme sets a colour; light theme keeps whatever the layout defines.
        if (darkTheme) {
            holder.hintView.setTextColor(ContextCompat.getColor(holder.hintView.context, R.color.gray_shade_3))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HintViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hint, parent, false)
        return HintViewHolder(view)
    }

    // Practically endless list; the hints repeat by position modulo their count
    override fun getItemCount(): Int = Integer.MAX_VALUE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHint(holder as HintViewHolder, position)
    }
}
