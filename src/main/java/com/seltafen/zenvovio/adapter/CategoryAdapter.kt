/*
 * Lists the categories from a redemption meta object as filter chips that toggle on tap, and
 * reports the chosen category id, or null when the choice is cleared. Selection lives in each
 * category's isSelected flag inside the shared meta, not in the adapter. bind reads that flag to
 * colour the chip. A click rewrites the flags and asks the adapter to rebind any other chip it
 * cleared, so choosing one category first clears every other flagged one.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.EazyPointRedemptionModel
import com.renlato.databinding.EazyPointFilterItemsBinding

class CategoryAdapter(
    private val context: Context,
    private var categoriesMeta: EazyPointRedemptionModel.Meta?,
    private val listener: OnCategorySelectedListener
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Receives the c_id of the chip just selected, or null when the selected chip was tapped
     * again.
     */
    interface OnCategorySelectedListener {
        fun onCategorySelected(categoryId: Int?)
    }

    class CategoryViewHolder(private val binding: EazyPointFilterItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A green background with white text marks the selected chip; binding.selected records the
         * state for the next tap.
         */
        private fun select() {
            binding.cardView.setCardBackgroundColor(Color.parseColor("#43a047"))
            binding.titleText.setTextColor(Color.parseColor("#ffffff"))
            binding.selected = true
        }

        private fun deselect() {
            binding.selected = false
            binding.cardView.setCardBackgroundColor(Color.parseColor("#ffffff"))
            binding.titleText.setTextColor(Color.parseColor("#212121"))
        }

        private fun onClick(
            categoriesMeta: EazyPointRedemptionModel.Meta?,
            listener: OnCategorySelectedListener
        ) {
            // The chip's current binding.selected decides whether this tap selects the chip or
            // clears it.
            if (!binding.selected) {
                // Other flagged categories are cleared and rebound so their chips turn white; the
                // tapped row is skipped because the code below handles it.
                categoriesMeta?.categories?.forEachIndexed { index, category ->
                    if (index != bindingAdapterPosition && category?.isSelected == true) {
                        category?.isSelected = false
                        bindingAdapter?.notifyItemChanged(index)
                    }
                }
                select()
                categoriesMeta?.categories?.get(bindingAdapterPosition)?.isSelected = true
                val selectedCategoryId =
                    categoriesMeta?.categories?.get(bindingAdapterPosition)?.c_id
                // The !! means a selected category must carry a non-null c_id.
                listener.onCategorySelected(selectedCategoryId!!)
            } else {
                deselect()
                categoriesMeta?.categories?.get(bindingAdapterPosition)?.isSelected = false
                listener.onCategorySelected(null)
            }
        }

        fun bind(
            categoriesMeta: EazyPointRedemptionModel.Meta?,
            listener: OnCategorySelectedListener
        ) {
            // bind reads the category at bindingAdapterPosition rather than at a passed position,
            // so bindItem does not use its position parameter.
            if (categoriesMeta?.categories?.get(bindingAdapterPosition)?.isSelected == true) {
                select()
            } else {
                deselect()
            }
            binding.titleText.text = categoriesMeta?.categories?.get(bindingAdapterPosition)?.c_name?:""
            binding.cardView.setOnClickListener { onClick(categoriesMeta, listener) }
        }
    }

    fun bindItem(holder: CategoryViewHolder, position: Int) {
        holder.bind(categoriesMeta, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = EazyPointFilterItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null meta or a null category list gives zero rows.
        return categoriesMeta?.categories?.size?:0
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
