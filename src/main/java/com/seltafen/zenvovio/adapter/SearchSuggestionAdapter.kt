/*
 * Renders search suggestions as sections of horizontal lists, optionally preceded by a single "no
 * result" row. resultState decides whether that row exists: when it equals "noResult", the item
 * count grows by one, position 0 becomes view type 5, and section positions shift down by one when
 * binding. Each section row creates a SuggestionAdapter3 for its data and routes that adapter's
 * clicks, through a forwarding listener, to the OnItemClickListener set on this adapter. The
 * highlighted flag, fixed at construction, switches section and no-result rows to an alternate set
 * of colors.
 */
package com.seltafen.zenvovio.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.NewSuggestion
import com.seltafen.zenvovio.model.SearchNewModel
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.NoSearchResultBinding
import com.renlato.databinding.PagingFooterBinding
import com.renlato.databinding.ParentSearchItemsBinding

/**
 * items may be null until updateData runs; getItemCount counts a null list as zero sections.
 */
class SearchSuggestionAdapter(
    private var items: ArrayList<SearchNewModel>?,
    private var resultState: String?,
    private val highlighted: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    companion object

    interface OnItemClickListener {
        fun onSuggestionClick(view: View, suggestion: NewSuggestion?)
    }

    /**
     * Stays null until setOnItemClickListener is called; suggestion clicks made before that are
     * dropped.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Creates the list on first use, then replaces its contents in place and stores the new state
     * before rebinding every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(listCombinedSearchModel: ArrayList<SearchNewModel>, state: String?) {
        if (items == null) {
            items = ArrayList()
        }
        items?.clear()
        items?.addAll(listCombinedSearchModel)
        resultState = state
        notifyDataSetChanged()
    }

    /**
     * Example: with 3 sections and state "noResult" there are 4 rows; with null items and
     * "noResult" there is 1.
     */
    override fun getItemCount(): Int {
        val baseCount = items?.size ?: 0
        return if ("noResult" == resultState) baseCount + 1 else baseCount
    }

    /**
     * The super call returns 0, so every row other than the no-result row is a section row.
     */
    override fun getItemViewType(position: Int): Int {
        if ("noResult" == resultState && position == 0) {
            return 5  // NO_RESULT_TYPE
        }
        return super.getItemViewType(position)
    }

    /**
     * Types 0 and any unknown value both give a section holder, type 1 gives the paging footer
     * holder, and type 5 gives the no-result holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {  // PARENT_TYPE (default)
                val binding = ParentSearchItemsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SectionViewHolder(binding)
            }
            // FOOTER_TYPE = 1
            1 -> {
                val spacerBinding = com.renlato.databinding.PagingFooterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SpacerViewHolder(spacerBinding)
            }
            // NO_RESULT_TYPE = 5
            5 -> {
                val noResultBinding = NoSearchResultBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NoResultViewHolder(noResultBinding)
            }

            else -> {
                val binding = ParentSearchItemsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SectionViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // Handle NO_RESULT_TYPE binding if necessary
            is NoResultViewHolder -> holder.applyNoResultTheme()

            // Handle PARENT_TYPE binding
            is SectionViewHolder -> {
                // Shift the position past the no-result row when it is shown
                val actualPosition = if ("noResult" == resultState) {
                    // Example: with the no-result row shown, position 2 binds items[1]. The !!
                    // below holds because section rows exist only when items has entries.
                    position - 1
                } else {
                    position
                }

                val searchModel = items!![actualPosition]
                holder.bindSection(searchModel)
            }

            is SpacerViewHolder -> holder.bind()
        }
    }

    inner class SectionViewHolder(private val binding: ParentSearchItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindSection(parentMode: SearchNewModel) {
            if (StringUtils.isNotNullOrEmpty(parentMode.title)) {
                binding.titleText.text = parentMode.title
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
            }

            // Colors are applied only when highlighted is set; otherwise the layout's own colors
            // are left in place.
            if (highlighted) {
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        binding.titleText.context, R.color.white
                    )
                )
                binding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.itemsList.context, R.color.gray_shade_111111
                    )
                )
            }

            // The top padding is 5dp for every section type.
            binding.itemsList.setPadding(0, DimensionUtils.dpToPx(5f, binding.root.context), 0, 0)

            // Type matching ignores case. "list", "grid"/"banner" and "booking_grid" differ only
            // in the SpacingItemDecoration arguments; any other type leaves the layout manager and
            // decorations as they were.
            if ("list".equals(parentMode.type, true)) {
                val margin = DimensionUtils.dpToPx(15f, binding.root.context)
                binding.itemsList.layoutManager = LinearLayoutManager(binding.itemsList.context,
                    LinearLayoutManager.HORIZONTAL,
                    false)
                // Only index 0 is removed, and each of these branches adds exactly one decoration,
                // so a recycled holder keeps a single decoration across rebinds.
                if (binding.itemsList.itemDecorationCount > 0) {
                    binding.itemsList.removeItemDecorationAt(0)
                }

                binding.itemsList.addItemDecoration(
                    SpacingItemDecoration(
                        DimensionUtils.dpToPx(0f, binding.itemsList.context),
                        0,
                        true,
                        true,
                        margin,
                        margin
                    )
                )

            } else if ("grid".equals(parentMode.type, true) || "banner".equals(parentMode.type,
                    true)
            ) {
                val spacing = DimensionUtils.dpToPx(3f, binding.root.context)
                val margin = DimensionUtils.dpToPx(15f, binding.root.context)
                binding.itemsList.layoutManager = LinearLayoutManager(binding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false)
                if (binding.itemsList.itemDecorationCount > 0) {
                    binding.itemsList.removeItemDecorationAt(0)
                }
                binding.itemsList.addItemDecoration(SpacingItemDecoration(spacing,
                    0,
                    true,
                    true,
                    margin,
                    margin))
            } else if ("booking_grid".equals(parentMode.type, true)) {

                val margin = DimensionUtils.dpToPx(15f, binding.root.context)
                binding.itemsList.layoutManager = LinearLayoutManager(binding.root.context,
                    LinearLayoutManager.HORIZONTAL,
                    false)
                if (binding.itemsList.itemDecorationCount > 0) {
                    binding.itemsList.removeItemDecorationAt(0)
                }
                binding.itemsList.addItemDecoration(SpacingItemDecoration(
                    margin,0,true,true))

            }

            // A new child adapter is built on each bind from the section's data, type and
            // category, plus the highlighted flag.
            val adapter = SuggestionAdapter3(parentMode.data,
                parentMode.type,
                parentMode.category,
                highlighted)

            binding.itemsList.adapter = adapter
            // Child clicks go to the listener current at click time, not at bind time, because the
            // forwarder reads onItemClickListener when it is invoked.
            adapter.setOnItemClickListener(ForwardingSuggestionClickListener(this@SearchSuggestionAdapter))
        }

        private inner class ForwardingSuggestionClickListener(private val adapter: SearchSuggestionAdapter) :
            SuggestionAdapter3.OnItemClickListener {

            /**
             * Forwards the child's view and suggestion unchanged; a null listener silently drops
             * the click.
             */
            override fun onItemClick(view: View, suggestion: NewSuggestion) {
                if (adapter.onItemClickListener != null) {
                    adapter.onItemClickListener?.onSuggestionClick(view, suggestion)
                }
            }
        }

    }

    inner class SpacerViewHolder(private val binding: com.renlato.databinding.PagingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The footer binds no data; its view stays as inflated.
         */
        fun bind() {

        }
    }

    inner class NoResultViewHolder(private val binding: NoSearchResultBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Recolors the message, title and divider only when highlighted; otherwise the inflated
         * colors remain.
         */
        fun applyNoResultTheme() {
            // Apply theme to "No Result" view based on `highlighted`
            if (highlighted) {
                binding.messageText.setTextColor(ContextCompat.getColor(binding.messageText.context,
                    R.color.white))
                binding.titleText.setTextColor(ContextCompat.getColor(binding.messageText.context,
                    R.color.gray_shade_3))
                binding.divider.setBackgroundColor(ContextCompat.getColor(binding.divider.context,
                    R.color.gray_shade_333333))

            }
        }

    }

}
