/*
 * Shows a list of Additional entries as question-and-answer sections. Each row sets its title from
 * the question, then picks one of three layouts: a nested bulleted list of answers when style_type
 * is "points" or "normal" and answers exist, a single line of sub_text when that is present
 * instead, or neither. The nested list is built by a private RecyclerView extension on each bind.
 * A null item list gives a count of zero.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.adapter.CommonListAdapter
import com.seltafen.zenvovio.model.Additional
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.DealInfoSectionItemBinding

class AdditionalAdapter(
    private val items: ArrayList<Additional>?
) : RecyclerView.Adapter<AdditionalAdapter.AdditionalViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalViewHolder {
        return AdditionalViewHolder(
            DealInfoSectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AdditionalViewHolder, position: Int) {
        holder.bindHolder(items?.get(position))
    }

    /**
     * A null list yields zero rows, so no row is bound and items?.get is reached only when the
     * list exists.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    inner class AdditionalViewHolder(
        private val binding: DealInfoSectionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun getBinding() = binding

        fun bindHolder(data: Additional?) {
            binding.apply {
                titleText.text = data?.question ?: ""
                // Both style types take the list layout; a null or empty answer list falls through
                // to the sub_text check even for these types.
                if ((data?.style_type == "points" || data?.style_type == "normal")
                    && !data?.answer.isNullOrEmpty()
                ) {
                    binding.offerRV.setupNestedList(data?.answer, binding.root.context)
                    binding.titleText.visibility = View.VISIBLE
                    binding.offerRV.visibility = View.VISIBLE
                    binding.actionText.visibility = View.GONE

                } else if (!data?.sub_text.isNullOrEmpty()) {
                    binding.actionText.run {
                        this.text = data?.sub_text
                        visibility = View.VISIBLE
                    }
                    binding.titleText.visibility = View.VISIBLE
                    binding.offerRV.visibility = View.GONE
                } else {
                    binding.offerRV.visibility = View.GONE
                    binding.actionText.visibility = View.GONE
                }
            }
        }

        /**
         * Replaces the adapter and layout manager on every bind, so a recycled row shows only the
         * new answers.
         */
        private fun RecyclerView.setupNestedList(data: ArrayList<String>?, context: Context) {
            var commonDividerItemDecoration =
                SpacingItemDecoration(
                    DimensionUtils.dpToPx(4f, context),
                    1,
                    false,
                    false,
                    0,
                    0,
                )
            val nestedAdapter = CommonListAdapter(
                data,
                CommonListAdapter.ViewType.WITH_BULLET_COLOR,
                R.color.gray_shade_3,
            )

            nestedAdapter.setTextSize(14f)
            nestedAdapter.setTextColorRes(R.color.gray_shade_3)

            this.adapter = nestedAdapter
            layoutManager = LinearLayoutManager(context)
            // The 4 dp spacing decoration is added only when none is present, so rebinding a
            // recycled row does not stack spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(commonDividerItemDecoration)
            }
        }
    }
}
