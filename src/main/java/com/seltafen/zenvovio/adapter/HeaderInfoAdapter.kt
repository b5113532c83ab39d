/*
 * Shows info rows whose title and description are rendered from HTML, with a divider under every
 * row except the last. Each holder reads its own entry from the list by its adapter position.
 */
package com.seltafen.zenvovio.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.HeaderInfoModel
import com.renlato.databinding.HeaderInfoItemBinding

class HeaderInfoAdapter(private val infoItems: ArrayList<HeaderInfoModel.Info>) :RecyclerView.Adapter<HeaderInfoAdapter.HeaderInfoViewHolder>() {

    override fun getItemCount(): Int {
        return infoItems.size
    }

    override fun onBindViewHolder(holder: HeaderInfoViewHolder, position: Int) {
        when(position){
            // With 4 items, only position 3 hides its divider. The visibility is set on both paths
            // because holders are recycled.
            itemCount-1-> holder.binding.footerDivider.visibility = View.GONE
            else -> holder.binding.footerDivider.visibility = View.VISIBLE
        }
                // The whole list is passed in; the holder picks its entry by position.
                holder.bindInfo(infoItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderInfoViewHolder {
        return HeaderInfoViewHolder(HeaderInfoItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    class HeaderInfoViewHolder(val binding:HeaderInfoItemBinding):RecyclerView.ViewHolder(binding.root){
        fun bindInfo(infoData:ArrayList<HeaderInfoModel.Info>){
            // adapterPosition is the row being bound here, the same position onBindViewHolder
            // received.
            binding.titleText.text = Html.fromHtml(infoData[adapterPosition].title)
            binding.subtitleText.text = Html.fromHtml(infoData[adapterPosition].desc)
        }
    }
}
