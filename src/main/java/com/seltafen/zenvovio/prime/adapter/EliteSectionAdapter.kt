/*
 * Shows EliteSectionItem entries either as one wide card, when the list has exactly one item, or
 * as a row of fixed-width cards. The view type depends on the list size and not on the item, so
 * every row in a given list uses the same holder class. The click listener set through
 * setOnItemClickListener is handed to each holder when it is created. Both holders report the
 * tapped item and its adapter position.
 */
package com.seltafen.zenvovio.prime.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.prime.model.EliteSectionItem
import com.seltafen.zenvovio.util.AppUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.EliteBenefitsItemBinding
import com.renlato.databinding.EliteBenefitsSingleItemBinding

class EliteSectionAdapter(
    private val items: List<EliteSectionItem>,
) : RecyclerView.Adapter<EliteSectionAdapter.ViewHolder>() {
    /**
     * Holders copy this reference when created, so holders made before setOnItemClickListener keep
     * a null listener.
     */
    private var itemClickListener: OnSectionClickListener? = null

    companion object {}

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Gives 0 (single card) only when the list holds exactly one item. For example, three items
     * all get type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size == 1) 0 else 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val binding = EliteBenefitsSingleItemBinding.inflateLayout(inflater, parent, false)
            SingleEliteViewHolder(binding, itemClickListener)
        } else {
            val binding = EliteBenefitsItemBinding.inflate(inflater, parent, false)
            EliteSectionViewHolder(binding, itemClickListener)
        }
    }

    fun setOnItemClickListener(mOnItemClickListener: OnSectionClickListener) {
        itemClickListener = mOnItemClickListener
    }

    class EliteSectionViewHolder(
        private val binding: EliteBenefitsItemBinding,
        private val listener: OnSectionClickListener?,
    ) :
        ViewHolder(binding.root) {

        override fun bind(
            item: EliteSectionItem,
            sectionList: List<EliteSectionItem>,
            position: Int
        ) {
            // Card width is a share of the screen width. With two items each card takes 44% (475
            // px on a 1080 px screen); with three or more each takes 36% (388 px).
            if (sectionList.size > 1) {
                if (sectionList.size == 2) {
                    binding.container.layoutParams.width =
                        (AppUtils.getDisplayMetrics().widthPixels * 0.44f).toInt()
                } else {
                    binding.container.layoutParams.width =
                        (AppUtils.getDisplayMetrics().widthPixels * 0.36f).toInt()
                }

                binding.container.setOnClickListener { view ->
                    listener?.onSectionClick(item, position)
                }

                binding.titleText.text = item.sectionText
                item.image?.let {
                    loadImage(binding.eliteItemPic, it)
                } ?: run {
                    Glide.with(binding.root.context).clear(binding.eliteItemPic)
                    binding.eliteItemPic.setImageDrawable(null)
                }

                // INVISIBLE hides the condition but keeps its layout space.
                if (item.condition.isNullOrEmpty()) {
                    binding.group.visibility = View.INVISIBLE
                } else {
                    binding.group.visibility = View.VISIBLE
                    binding.subtitleText.text = item.condition
                }
            }
        }

        private fun loadImage(view: ImageView, imageUrl: String) {
            Glide.with(binding.root.context)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(view)
        }
    }

    class SingleEliteViewHolder(
        private val binding: EliteBenefitsSingleItemBinding,
        private val listener: OnSectionClickListener?,
    ) :
        ViewHolder(binding.root) {

        /**
         * The single card keeps its layout width and, unlike the row card, leaves the image view
         * untouched when the item has no image.
         */
        override fun bind(
            item: EliteSectionItem,
            sectionList: List<EliteSectionItem>,
            position: Int
        ) {
            binding.titleText.text = item.sectionText
            item.image?.let {
                loadImage(binding.eliteItemPic, it)
            }

            if (item.condition.isNullOrEmpty()) {
                binding.benefitsGroup.visibility = View.INVISIBLE
            } else {
                binding.benefitsGroup.visibility = View.VISIBLE
                binding.descriptionText.text = item.condition
            }

            binding.rootLayout.setOnClickListener { view ->
                listener?.onSectionClick(item, position)
            }
        }

        private fun loadImage(view: ImageView, imageUrl: String) {
            Glide.with(binding.root.context)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(view)
        }
    }

    /**
     * Common base for both holders, so onBindViewHolder can call bind without checking the holder
     * type.
     */
    abstract class ViewHolder(binding: View) : RecyclerView.ViewHolder(binding.rootView) {
        abstract fun bind(
            item: EliteSectionItem,
            sectionList: List<EliteSectionItem>,
            position: Int
        )
    }

    interface OnSectionClickListener {
        fun onSectionClick(item: EliteSectionItem, position: Int)
    }
}
