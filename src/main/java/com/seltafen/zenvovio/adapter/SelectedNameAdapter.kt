/*
 * Shows a list of name chips that are either removable with a tap on a cross or plain labels,
 * depending on removable. addName appends a name and announces one insertion. In removable mode, a
 * tap on the right-hand drawable removes the name from nameList, refreshes the rows after it and
 * reports the removed name through drawableClickListener. nameList is the caller's list, changed
 * in place.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.renlato.R
import com.renlato.databinding.SelectedNameBinding

class SelectedNameAdapter(
    private val context: Context?,
    val nameList: ArrayList<String>,
    val removable: Boolean
) :
    RecyclerView.Adapter<SelectedNameAdapter.SelectedNameViewHolder>() {



    fun bindItem(holder: SelectedNameViewHolder, position: Int) {
        holder.bind(position)
    }

    fun addName(name: String) {
        nameList.add(name)
        notifyItemInserted(nameList.size - 1)
    }

    /**
     * Must be assigned before a removable chip's cross is tapped; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drawableClickListener: NameRemovedListener

    interface NameRemovedListener {
        fun onNameRemoved(name: String)
    }

    inner class SelectedNameViewHolder(private val itemBinding: SelectedNameBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {


        fun bind(i: Int) {
            itemBinding.nameText.text = nameList[i]
            val context = itemBinding.root.context
            if (removable) {
                itemBinding.isSelected = true
                itemBinding.nameText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.cross_review,
                    0
                )
                itemBinding.nameText.setBackgroundColor(ContextCompat.getColor(context,R.color.prime_color))
                // Tapping the right-hand cross removes the name.
                itemBinding.nameText.setDrawableClickListener { target: TypefacedTextView.DrawableClickListener.DrawablePosition ->
                    if (target === TypefacedTextView.DrawableClickListener.DrawablePosition.RIGHT) {
                        // i is the position from the last bind; notifyItemRangeChanged rebinds the
                        // rows after it so their handlers get their shifted positions, for example
                        // removing index 1 of 4 rebinds the former indexes 2 and 3 as 1 and 2.
                        val name = nameList[i]
                        nameList.removeAt(i)
                        notifyItemRemoved(i)
                        notifyItemRangeChanged(i, itemCount)
                        drawableClickListener.onNameRemoved(name)
                    }
                }
            } else {
                // Read-only chips get the regular font and a dark text colour instead of the cross
                // and the background colour.
                itemBinding.nameText.setTypefaceStyle(FontUtils.Style.REGULAR)
                itemBinding.nameText.setTextColor(ContextCompat.getColor(context,R.color.text_regular_too_dark))
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectedNameViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.selected_name_layout,
            parent,
            false
        )
        return SelectedNameViewHolder(binding as SelectedNameBinding)
    }

    override fun getItemCount(): Int {
        return nameList.size
    }

    override fun onBindViewHolder(holder: SelectedNameViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
