/*
 * Lists tip strings in a RecyclerView, setting each one as the label variable of a data-binding
 * row. The text size set through setTextSize is applied once in the holder's init. It therefore
 * affects only holders created after the call.
 */
package com.seltafen.zenvovio.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renlato.R
import com.renlato.databinding.LabeledTitleBinding

class InsiderTipsAdapter(private val tips: ArrayList<String>?) :
    RecyclerView.Adapter<InsiderTipsAdapter.TipViewHolder>() {

    /**
     * Size in pixels. A value of 0 or less keeps the size from the layout.
     */
    private var textSize:Int=0
    /**
     * Inflated with a null parent, so the row does not take the layout params of the XML root and
     * RecyclerView assigns default ones.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val binding = DataBindingUtil.inflate<LabeledTitleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_insider_tips,
            null,
            false
        )!!
        return TipViewHolder(binding)
    }

    fun setTextSize(textSize:Int){
        this.textSize=textSize
    }

    override fun getItemCount(): Int {
        return tips?.size ?: 0
    }

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        holder.bind(tips!![position])
    }

    inner class TipViewHolder(private val binding: LabeledTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            if(textSize>0){
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
            }
        }
        fun bind(text: String) {
            binding.setLabel(text)
        }
    }
}
