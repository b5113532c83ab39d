/*
 * Shows a list of strings as bullet rows in a RecyclerView: each row gets a bold bullet in
 * titleText and its string in subtitleText. The isBold flag is fixed at construction, and when
 * true it restyles the subtitle of every row.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renlato.R
import com.renlato.databinding.EazyPointTcItemBinding

class BulletListAdapter(private val context: Context,
                        private val items: List<String>,
                        val isBold:Boolean=false) :
    RecyclerView.Adapter<BulletListAdapter.BulletItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletItemViewHolder {
        val binding =
            EazyPointTcItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BulletItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Passes the whole list and the position, and bind indexes into the list itself.
     */
    override fun onBindViewHolder(holder: BulletItemViewHolder, position: Int) {
        holder.bind(items, position)
    }

    inner class BulletItemViewHolder(private val binding: EazyPointTcItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: List<String>, i: Int) {
            // getItemCount is 0 for an empty list, so onBindViewHolder never reaches this with
            // one.
            if (item.isNotEmpty()) {

                // isBold is a val, so every holder of one adapter takes the same branch: a 12sp
                // subtitle in the darker text color.
                if(isBold){
                    binding.subtitleText.textSize=12f
                    binding.subtitleText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.text_regular_too_dark))
                }

                // The Html.fromHtml overload that takes flags exists only from API 24 (N), so
                // older versions use the one-argument form. Both render a bold bullet followed by
                // two spaces.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.titleText.setText(
                        Html.fromHtml(
                            "<b>&#8226;</b>  ",
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    )
                } else {
                    binding.titleText.setText(
                        Html.fromHtml(
                            "<b>&#8226;</b>  "
                        )
                    )
                }
                binding.subtitleText.text = item[i]
            }

        }
    }

}
