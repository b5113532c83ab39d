/*
 * Binds image-and-text detail items into rows, rendering the description as HTML. The colour pair
 * is passed to StringUtils.applyColors after each text is set. Icons are loaded through Glide,
 * with a placeholder when no URL is given. setItems swaps the contents and redraws the whole list.
 */
package com.seltafen.zenvovio.indusindcard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.indusindcard.model.ImageDetail
import com.seltafen.zenvovio.util.StringUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CreditCardBenefitsItemsBinding

class ImageDetailAdapter(private var items: ArrayList<ImageDetail>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ImageDetailViewHolder
        bindHolder(holder, position)
    }

    fun bindHolder(holder: ImageDetailViewHolder, position: Int) {
        // The !! throws on a null list, but getItemCount returns 0 then, so bind is not reached.
        holder.bind(items?.get(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageDetailViewHolder {
        val binding =
            CreditCardBenefitsItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageDetailViewHolder(binding)
    }

    inner class ImageDetailViewHolder(private var binding: CreditCardBenefitsItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ImageDetail) {
            // Blank text fields leave the view untouched, so a reused holder keeps the value from the
            // row it showed before.
            if (StringUtils.hasText(data.title)) {
                // The item's title fills descriptionText, while its description fills titleText
                // below.
                binding.descriptionText.text = data.title
                // Runs only after the new text is set, passing the primary and grey colours for
                // that text.
                StringUtils.applyColors(
                    binding.descriptionText,
                    ContextCompat.getColor(binding.root.context, com.renlato.R.color.ColorPrimary),
                    ContextCompat.getColor(
                        binding.root.context,
                        com.renlato.R.color.waitlist_text_grey
                    )
                )
            }
            if (StringUtils.hasText(data.description)) {
                binding.titleText.text = data.description?.let { HtmlCompat.fromHtml(it, 0) }
                StringUtils.applyColors(
                    binding.titleText,
                    ContextCompat.getColor(binding.root.context, com.renlato.R.color.ColorPrimary),
                    ContextCompat.getColor(
                        binding.root.context,
                        com.renlato.R.color.waitlist_text_grey
                    )
                )
            }
            // With no image URL, no load starts, and the icon shows the placeholder.
            if (StringUtils.hasText(data.image)) {
                Glide.with(binding.root.context)
                    .load(data.image).placeholder(R.drawable.placeholder)
                    .into(binding.iconImage)
            } else {
                // Clearing cancels any load still pending for this reused view, so an earlier
                // row's image cannot replace the placeholder afterwards.
                Glide.with(binding.root.context).clear(binding.iconImage)
                binding.iconImage.setImageResource(R.drawable.placeholder)
            }
        }
    }

    fun setItems(list: ArrayList<ImageDetail>?) {
        // A null list is ignored, and the current rows stay.
        if (list == null) return
        // Reuses the held list by clearing and refilling it, which also changes the list given to
        // the constructor; a new list is made only when items was null.
        items?.let { items?.clear() } ?: run { items = ArrayList() }
        items?.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
