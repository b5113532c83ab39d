/*
 * Binds a fixed list of section items into cards that each show a title, a subtitle, a remote icon
 * and, when the item has a condition, a caption framed by two dividers. onBindViewHolder hands
 * each row to SectionViewHolder.bind and also posts adjustVerticalBias, so the icon's constraint
 * bias is applied after the current layout pass. When the list has an odd number of items, the
 * first card looks different: a smaller icon bias, larger text and a wide gradient behind the top
 * divider. Every other card gets the default text sizes and the regular gradient. Holders are
 * recycled, so each bind sets both cases explicitly.
 */
package com.seltafen.zenvovio.prime.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.prime.model.PrimeUserSectionItem
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.DrawableFactory
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.PrimeBenefitsItemBinding2

class PrimeSectionAdapter(private val items: List<PrimeUserSectionItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Bias and content are both reapplied on every bind, because a holder that showed the first
     * card of an odd list can be reused at any other position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is SectionViewHolder) {
            // Posted to the item view's queue, so the bias change runs after bind returns rather
            // than during it.
            holder.itemView.post {
                adjustVerticalBias(holder, this, position)
            }

            holder.bind(item, items, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PrimeBenefitsItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SectionViewHolder(binding)
    }

    /**
     * For an odd item count only position 0 gets 0.12f, and all others get 0.21f. For example,
     * with 5 items position 0 gets 0.12f and positions 1 to 4 get 0.21f; with 4 items every
     * position gets 0.21f.
     */
    private fun adjustVerticalBias(holder: RecyclerView.ViewHolder, adapter: PrimeSectionAdapter, position: Int) {
        val sectionViewHolder = holder as SectionViewHolder

            val params = sectionViewHolder.binding.benefitIcon.layoutParams as ConstraintLayout.LayoutParams

            val verticalBias =
                if (adapter.items.size % 2 != 0 && position == 0) 0.12f else 0.21f //bias is different for odd number of items,here have check only for the first item,rest all will be having the same bias

            params.verticalBias = verticalBias

            // Reassigning the params and requesting layout makes ConstraintLayout apply the new
            // bias; changing the field alone does not trigger a new layout.
            sectionViewHolder.binding.benefitIcon.layoutParams = params

            sectionViewHolder.binding.benefitIcon.requestLayout()

    }

    class SectionViewHolder(val binding: PrimeBenefitsItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Text sizes from the inflated layout, in pixels, read once per holder so the regular
         * branch can undo the enlarged sizes set for the first card of an odd list.
         */
        private val defaultValueTextSize = binding.valueText.textSize
        private val defaultSubtitleTextSize = binding.subtitleText.textSize

        fun bind(item: PrimeUserSectionItem, items: List<PrimeUserSectionItem>, position: Int) {

            // These are written only inside the posted runnables below, from the divider's
            // measured size, and stay 0 until the divider has been laid out.
            var topDividerHeight = 0
            var topDividerWidth = 0

            //need to apply different spl background for first item only incase of odd number of items & have updated specific text size for this case.
            if (items.size%2!=0 && position==0){

                // Measured width and height are 0 before layout, so the gradient is built in a
                // posted runnable once the divider has been measured.
                binding.topDivider.post {
                    topDividerHeight = binding.topDivider.measuredHeight
                    topDividerWidth = binding.topDivider.measuredWidth

                    // Update drawable with the correct size after layout measurement is done
                    binding.topDivider.background = DrawableFactory.createWideGradientLayer(
                        topDividerWidth,
                        topDividerHeight,
                        ContextCompat.getColor(binding.root.context, R.color.title_text_color),
                        ContextCompat.getColor(binding.root.context, R.color.gray_shade_282828),
                        ContextCompat.getColor(binding.root.context, R.color.title_text_color),
                        ContextCompat.getColor(binding.root.context, R.color.black),
                        40f,
                        2
                    )
                }

                // spToPx converts 22sp to pixels, and the value is then set with COMPLEX_UNIT_PX
                // so it is not scaled a second time.
                binding.valueText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    DimensionUtils.spToPx(22f, binding.valueText.context).toFloat()
                )

                binding.subtitleText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    DimensionUtils.spToPx(16f, binding.subtitleText.context).toFloat()
                )

            }
            else {
                // Restores the sizes captured at construction, using the same pixel unit they were
                // read in.
                binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultValueTextSize)
                binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSubtitleTextSize)
                binding.topDivider.post {
                    topDividerHeight = binding.topDivider.measuredHeight
                    topDividerWidth = binding.topDivider.measuredWidth

                    // Update drawable with the correct size after layout measurement is done
                    binding.topDivider.background = DrawableFactory.createGradientLayer(
                        topDividerWidth,
                        topDividerHeight,
                        ContextCompat.getColor(binding.root.context, R.color.title_text_color),
                        ContextCompat.getColor(binding.root.context, R.color.gray_shade_282828),
                        ContextCompat.getColor(binding.root.context, R.color.title_text_color),
                        ContextCompat.getColor(binding.root.context, R.color.black),
                        40f,
                        2
                    )
                }
            }

            binding.valueText.text = item.title

            binding.subtitleText.setHTMLText(item.sectionText)

            StringUtils.setGradientTextColor(
                binding.valueText,
                ContextCompat.getColor(itemView.context, R.color.color_fa6400),
                ContextCompat.getColor(itemView.context, R.color.red_shade29)
            )

            // The same placeholder covers both the loading state and a failed load; each bind
            // issues a new request into the same icon view.
            Glide.with(binding.root.context)
                .load(item.icon)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop().dontAnimate()
                .into(binding.benefitIcon)

            //without a condition, show the border and hide both dividers
            if (item.condition != null) {
                // With a condition, the caption shows it, both dividers frame it and the border is
                // removed.
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = item.condition
                binding.bottomDivider.visibility=View.VISIBLE
                binding.topDivider.visibility=View.VISIBLE
                binding.borderView.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.GONE
                binding.borderView.visibility = View.VISIBLE
                // INVISIBLE rather than GONE, so the dividers still take up their space in the
                // layout.
                binding.bottomDivider.visibility=View.INVISIBLE
                binding.topDivider.visibility=View.INVISIBLE
            }
        }
    }
}
