/*
 * Binds each benefit to a shared list-row layout with only the extra-text line shown. That line
 * holds the benefit's HTML text in a fixed grey, sized from the constructor's sp value, with a
 * leading icon loaded by Glide. The icon's height follows the text's pixel size, so the icon load
 * is posted until extraText has taken its new size. getItemCount reports zero when the list is
 * null.
 */
package com.seltafen.zenvovio.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.util.DimensionUtils
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.ListLayoutBinding

class BenefitsAdapter(
    private var benefits: ArrayList<BottomSheetData.Benefits>?,
    val textSize: Float
) : RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder>() {

    private fun bindItem(holder: BenefitViewHolder, position: Int) {
        // Only reached when getItemCount is above zero, which needs a non-null list.
        val interest = benefits!![position]
        holder.bind(interest)
    }

    override fun getItemCount(): Int {
        return benefits?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListLayoutBinding.inflate(inflater, parent, false)
        return BenefitViewHolder(binding)
    }


    inner class BenefitViewHolder(private val binding: ListLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun loadIcon(benefits: BottomSheetData.Benefits) {
            // The icon is 1.25 times the text size in pixels; for example, a 32px text size gives
            // a 40px-high icon.
            binding.leadingIcon.layoutParams.height = (binding.extraText.textSize * 1.25f).toInt()
            Glide.with(binding.root.context)
                .load(benefits.icon)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(binding.leadingIcon)
        }

        fun bind(benefits: BottomSheetData.Benefits) {

            with(binding){
                // Rows are recycled, so every visibility is set on each bind instead of relying on
                // the layout's defaults.
                actionText.visibility = View.GONE
                extraText.visibility = View.VISIBLE
                detailText.visibility = View.GONE

                // The converted size is applied as raw pixels, so it is not scaled again by the
                // TextView.
                extraText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    DimensionUtils.spToPx(textSize, extraText.context).toFloat()
                );

                // A null text becomes an empty string. Legacy mode separates block-level HTML
                // elements with blank lines.
                extraText.text = HtmlCompat.fromHtml(benefits.text?:"",HtmlCompat.FROM_HTML_MODE_LEGACY)
                extraText.setTextColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.gray_shade_16, null
                    )
                )

                cardContainer.visibility = View.VISIBLE
                extraText.post {
                    loadIcon(benefits)
                }

                // Convert dp to pixels!
                val lp = cardContainer.layoutParams as TableRow.LayoutParams
                // Sets a 2dp top margin and an 8dp right margin on the existing params object. The
                // cast above requires cardContainer's parent to be a TableRow.
                lp.setMargins(
                    0,
                    DimensionUtils.dpToPx(2f, binding.root.context),
                    DimensionUtils.dpToPx(8f, binding.root.context),
                    0
                )
            }

        }

    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
