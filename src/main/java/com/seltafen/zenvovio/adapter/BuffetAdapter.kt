/*
 * Shows a list of buffet offers in a RecyclerView, one row per Buffet. The adapter keeps its own
 * list reference, which setBuffets refills in place before redrawing every row. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder hands the buffet at that position to
 * BuffetViewHolder.bind. bind sets an icon by meal type, a composed title, time and days lines,
 * and a price line. In the price line, a positive original price is shown struck through ahead of
 * the current price, and both carry the currency string given at construction.
 */
package com.seltafen.zenvovio.adapter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.Buffet
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.TypefacedSpan
import com.renlato.R
import com.renlato.databinding.BuffetItemBinding

class BuffetAdapter(buffets: ArrayList<Buffet>?, val currency: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the very list passed to the constructor. setBuffets clears and refills it in place, so
     * a caller holding that same list sees the change.
     */
    private var buffets: ArrayList<Buffet>? = buffets
    fun setBuffets(newBuffet: ArrayList<Buffet>?) {
        // A null list is ignored, and the current rows stay as they are.
        if (newBuffet == null) return

        // Creates the list on first use when the constructor got null. Otherwise it empties the
        // existing list before the new items are copied in.
        if (buffets == null) buffets = ArrayList()
        else buffets!!.clear()
        buffets!!.addAll(newBuffet)
        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    inner class BuffetViewHolder(private val binding: BuffetItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(buffet: Buffet, position: Int) {
            binding.logoImage.visibility = View.VISIBLE

            // Meal type is matched ignoring case: "veg" gives the green icon, "non-veg" gives the
            // red one, and null or any other value gives the default icon.
            if (buffet.meal_type != null && buffet.meal_type.equals("veg", true)) {
                binding.logoImage.setImageResource(R.drawable.buffet_green_icon)
            } else if (buffet.meal_type != null && buffet.meal_type.equals("non-veg", true)) {
                binding.logoImage.setImageResource(R.drawable.buffet_red_icon)
            } else {
                binding.logoImage.setImageResource(R.drawable.buffet_default_icon)
            }


            // A title shows when either type or meal has a value. For example, type "Premium" with
            // meal "Dinner" gives "Premium Dinner Buffet", and an empty type with meal "Dinner"
            // gives "Dinner Buffet".
            if (!StringUtils.isEmptyValue(buffet.type) || !StringUtils.isEmptyValue(buffet.meal)) {
                binding.titleText.visibility = View.VISIBLE
                val title = if (StringUtils.isEmptyValue(buffet.type)) {
                    StringUtils.safeString(buffet.meal) + " Buffet"
                } else {
                    StringUtils.safeString(buffet.type) + " " + StringUtils.safeString(buffet.meal) + " Buffet"
                }
                binding.titleText.text = title
            } else {
                binding.titleText.visibility = View.GONE
            }

            // The time line goes into addressText and the days line into priceText, and each view
            // is hidden when its value is empty.
            if (StringUtils.hasValue(buffet.buffet_time)) {
                binding.addressText.visibility = View.VISIBLE
                binding.addressText.text = buffet.buffet_time
            } else {
                binding.addressText.visibility = View.GONE
            }

            if (StringUtils.hasValue(buffet.buffet_days)) {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = buffet.buffet_days
            } else {
                binding.priceText.visibility = View.GONE
            }

            if (StringUtils.hasValue(buffet.price)) {

                // A null original price counts as 0.0, so it is shown only when above zero. For
                // example, currency "$", original 500.0 and price "400" give "$" +
                // formatPrice(500.0) + " " followed by "$400".
                val originalPrice = if ((buffet.original_price ?: 0.0) > 0) {
                    currency + StringUtils.formatPrice(buffet.original_price) + " "
                } else {
                    ""
                }

                val spannable = originalPrice + currency + buffet.price
                // The joined text goes through HtmlCompat.fromHtml before the spans are set, so
                // markup in the currency or price is rendered rather than shown literally.
                val spannableString = SpannableString(HtmlCompat.fromHtml(spannable, 0))

                if (StringUtils.hasValue(originalPrice)) {
                    // The strikethrough stops one character short of originalPrice, so the
                    // trailing space before the current price is not struck. The font and gray
                    // color spans cover the whole prefix, including that space.
                    spannableString.setSpan(StrikethroughSpan(), 0, originalPrice.length - 1, 0)
                    spannableString.setSpan(TypefacedSpan(ResourcesCompat.getFont(binding.originalPriceText.context, R.font.roboto_regular)), 0, originalPrice.length, 0)
                    spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.originalPriceText.context, R.color.gray_shade_36)), 0, originalPrice.length, 0)
                }

                // The whole price line goes into originalPriceText and the price message into
                // timeText, and both views hide together when there is no price.
                binding.originalPriceText.visibility = View.VISIBLE
                binding.originalPriceText.text = spannableString
                binding.timeText.visibility = View.VISIBLE
                binding.timeText.text = buffet.priceMsg
            } else {
                binding.originalPriceText.visibility = View.GONE
                binding.timeText.visibility = View.GONE
            }

            // Gives each row a transition name built from its position, e.g. "trans3", so a
            // shared-element transition can find the row.
            binding.rootLayout.transitionName = "trans$position"
        }
    }

    override fun getItemCount(): Int {
        return buffets?.size ?: 0
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast holds. getItemCount reports 0 for a
     * null list, so this is not called while buffets is null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BuffetViewHolder).bind(buffets!![position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BuffetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BuffetViewHolder(binding)
    }
}
