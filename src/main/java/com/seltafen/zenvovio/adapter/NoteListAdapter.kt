/*
 * Shows a list of nullable strings as rows of rendered HTML, with darkMode choosing between a
 * start icon and an end icon. onCreateViewHolder inflates one binding per row. onBindViewHolder
 * casts the holder to NoteViewHolder and passes it to bindNoteItem, which hands non-null strings
 * to the holder. A null list gives zero rows. One exact sentence swaps the end icon for an info
 * icon in light mode, and every other row restores the icon the layout started with.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.renlato.R
import com.renlato.databinding.BookingDetailsTncItemBinding

class NoteListAdapter(private var items: List<String?>?, var darkMode: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun bindNoteItem(holder:NoteViewHolder,position: Int){
        // A null entry skips binding altogether, so a recycled row keeps the text and icons from
        // whatever it showed before.
        val item = items?.get(position)
        if(item != null){
            holder.bindNote(item)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NoteViewHolder {
        val binding = BookingDetailsTncItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return NoteViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        bindNoteItem(holder as NoteViewHolder,position)
    }

    inner class NoteViewHolder(private val binding: BookingDetailsTncItemBinding) :RecyclerView.ViewHolder(binding.root){
        /**
         * The layout's own end icon is captured once, when the holder is created. A recycled row
         * that was given the info icon can then be reset to it.
         */
        private val defaultEndIcon = binding.endImage.drawable
        fun bindNote(item:String){
                binding.let {
                    it.titleText.text = HtmlCompat.fromHtml(item,HtmlCompat.FROM_HTML_MODE_LEGACY)
                    if (darkMode){
                        it.startImage.visibility = View.VISIBLE
                        it.endImage.visibility = View.GONE
                    }else{
                        it.startImage.visibility = View.GONE
                        it.endImage.visibility = View.VISIBLE
                    }
                    // The match is case-insensitive but must cover the whole sentence. The swap
                    // happens only when darkMode is false, which is also when endImage is visible.
                    // Every other case sets the captured default back.
                    if(item.equals("This is a Walk-in booking, table is subject to availability." ,true) && !darkMode){

                        it.endImage.setImageDrawable(ContextCompat.getDrawable(it.root.context, R.drawable.ic_info_semi_filled))
                    } else {
                        it.endImage.setImageDrawable(defaultEndIcon)
                    }
                }
        }
    }

}
