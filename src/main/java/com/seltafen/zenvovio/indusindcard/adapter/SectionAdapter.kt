/*
 * Renders Section entries into a shared row layout whose heading, content and nested list views
 * are shown according to the section's type. bind hides all three views first and then reveals
 * only what the type uses, so a recycled row never keeps views from an earlier type. A null or
 * unrecognised type leaves the row blank. "list" sections fill a nested RecyclerView through
 * CommonListAdapter.
 */
package com.seltafen.zenvovio.indusindcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.adapter.CommonListAdapter
import com.seltafen.zenvovio.indusindcard.model.Section
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.UpdateInfoListItemBinding

class SectionAdapter(private val sections: List<Section>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun bindItem(holder: SectionViewHolder, position: Int) {
        // With a null list, getItemCount is 0, so this is never reached.
        holder.bind(sections?.get(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SectionViewHolder(
        UpdateInfoListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount(): Int {
        return sections?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SectionAdapter.SectionViewHolder
        bindItem(viewHolder, position)
    }

    inner class SectionViewHolder(private val binding: UpdateInfoListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Section?  ) {
            // Resetting visibility here makes the result of a recycled row depend only on the new
            // item.
            binding.headingText.visibility = View.GONE
            binding.contentText.visibility = View.GONE
            binding.itemsList.visibility = View.GONE
            when (item?.type) {
                "standard" -> {
                    // "standard" shows heading and content as plain text.
                    binding.headingText.visibility = View.VISIBLE
                    binding.contentText.visibility = View.VISIBLE
                    binding.headingText.text = item?.heading
                    binding.contentText.text = item?.content
                }
                "text" -> {
                    // "text" shows only the content, parsed as HTML.
                    binding.contentText.visibility = View.VISIBLE
                    binding.contentText.text =
                        item?.content?.let {
                            HtmlCompat.fromHtml(it, 0) }
                }
                "list" -> {
                    // "list" shows the heading and a nested list of the section's items.
                    binding.headingText.visibility = View.VISIBLE
                    binding.itemsList.visibility = View.VISIBLE
                    binding.headingText.text = item?.heading
                    // The layout manager and the decoration are added only once per view. Without
                    // the count check, each rebind of a recycled row would add another decoration
                    // and stack the spacing.
                    if (binding.itemsList.layoutManager == null)
                        binding.itemsList.layoutManager = LinearLayoutManager(binding.root.context)
                    if (binding.itemsList.itemDecorationCount == 0) {
                        // 12dp is converted to pixels for the current display density.
                        val spacing = DimensionUtils.dpToPx(12f, binding.root.context)
                        val spacingItemDecoration = SpacingItemDecoration(
                            spacing,
                            1,
                            true,
                            true,
                            0,
                            0
                        )
                        binding.itemsList.addItemDecoration(spacingItemDecoration)
                    }
                    // A new adapter is set on every bind, with black text at size 16.
                    binding.itemsList.adapter =
                        CommonListAdapter(item?.items, R.color.black).apply {
                            setTextSize(16f)
                        }
                }
            }

        }
    }
}
