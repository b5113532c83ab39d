/*
 * Renders offer cards in one of two modes, restaurant offers or payment offers, chosen by the view
 * type passed to setOffers, and every position then reports that same type. Both holder kinds hand
 * the card to bindOffer, which picks a treatment from the offer's style_type. Expandable offers
 * first build their formatted timing list, which also resets and recomputes the shared
 * selectedTiming, then draw a collapsible timing strip whose rows redraw the strip when tapped.
 * The sub-action link reports taps to the listener given in setOffers.
 */
package com.seltafen.zenvovio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.RdvOfferFragment
import com.seltafen.zenvovio.model.Additional
import com.seltafen.zenvovio.model.DealTiming
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.RdvOfferBinding
import com.renlato.databinding.TimingItemBinding

class RdvRestaurantOfferAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for view type 1, created on first use and filled by setOffers.
     */
    private val restaurantOfferList by lazy { ArrayList<Additional>() }
    /**
     * Backing list for view type 2, read by getItemCount and onBindViewHolder only while that type
     * is active.
     */
    private val paymentOfferList by lazy { ArrayList<Additional>() }

    // 1 = restaurant offers, 2 = payment offers
    private var viewType = 1

    /**
     * Shared by every expandable offer and reset each time an offer's timing list is built. The
     * first-timing fallback applies only when that offer has no highlighted timing.
     */
    private var selectedTiming:String? = null
    /**
     * Receives sub-action taps; it stays null until setOffers runs, and taps before then do
     * nothing.
     */
    private var listener: OnActionListener? = null

    private inner class RestaurantOfferViewHolder(private val binding: RdvOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(restaurantOffer: Additional) {
            bindOffer(binding, restaurantOffer)
        }
    }

    private inner class PaymentOfferViewHolder(private val binding: RdvOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(additional: Additional) {
            bindOffer(binding, additional)
        }
    }

    /**
     * Counts only the list that matches the active view type; any other value shows an empty list.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            1 -> restaurantOfferList.size
            2 -> paymentOfferList.size
            else -> 0
        }
    }

    /**
     * Every position reports the same type, so one holder class serves the whole list.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Adds each non-empty list to what is already stored rather than replacing it, so rows from
     * earlier calls remain. Both lists are kept whatever viewType is, but only the matching one is
     * shown. No change notification is sent from here.
     */
    fun setOffers(
        paymentOffers: ArrayList<Additional>?, restaurantOffers: ArrayList<Additional>?,
        listner: RdvOfferFragment, viewType: Int
    ) {
        if(restaurantOffers!=null && restaurantOffers.isNotEmpty())
        restaurantOfferList.addAll(restaurantOffers)
        if(paymentOffers!=null && paymentOffers.isNotEmpty())
        paymentOfferList.addAll(paymentOffers)
        listener = listner
        this.viewType = viewType
    }

    /**
     * Dispatches on style_type; any value other than normal, points or expandable leaves the
     * card's views untouched. For expandable, buildTimingList runs as an argument before
     * bindExpandable, so selectedTiming already holds this offer's timing when it is read.
     */
    fun bindOffer(binding: RdvOfferBinding, offer: Additional) {

        offer.style_type.let {
            when (it) {
                "normal" -> {
                    bindNormal(binding, offer)
                }
                "points" -> {
                    bindPoints(binding, offer)
                }
                "expandable" -> {
                    bindExpandable(binding, offer, buildTimingList(offer))
                }
            }
        }
    }

    /**
     * Shows the question if present and, when deal_timings is non-null, a collapsed timing strip
     * labelled with selectedTiming. A non-null but empty deal_timings still shows the strip, with
     * a null label.
     */
    private fun bindExpandable(
        binding: RdvOfferBinding,
        additional: Additional,
        list: ArrayList<String>
    ) {
        if (TextUtils.hasValue(additional.question)) {
            showView(binding.question)
            binding.question.text = additional.question
        }

        if (additional.deal_timings != null ) {
            showView(binding.timingTL)
            val timingBinding: TimingItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(binding.timingTL.context), R.layout.tablayout_timing_item,
                binding.timingTL, true
            )

            timingBinding.timingText.text = selectedTiming
            // renderTimingList clears timingTL first, so the row inflated just above is replaced
            // by the collapsed row. The click handlers capture selectedTiming's current value, so
            // they keep this offer's choice after another offer's bind resets the field.
            renderTimingList(false, binding, list, selectedTiming)
        }
    }

    /**
     * Formats each deal timing in order and sets selectedTiming to the last highlighted one, or
     * else to the first. Example: Mon, Tue (highlighted), Wed gives Tue; with none highlighted it
     * gives Mon; null or empty timings leave it null and return an empty list.
     */
    private fun buildTimingList(additional: Additional): ArrayList<String> {

        val list = ArrayList<String>()
        selectedTiming = null

        if (additional.deal_timings != null) {
            for (deal in additional.deal_timings!!) {
                if (deal.highlight) selectedTiming = formatTiming(deal)
                list.add(formatTiming(deal))
            }
        }

        // Fall back to the first timing when none is highlighted
        if (selectedTiming == null && !additional.deal_timings.isNullOrEmpty())
            selectedTiming = formatTiming(additional.deal_timings!![0])

        return list
    }

    private fun formatTiming(deal: DealTiming): String {
        // Example: day_text "Mon", start "10:00" and end "14:00" give "Mon (10:00 to 14:00)".
        return "${deal.day_text} (${deal.start} to ${deal.end})"
    }

    /**
     * Shows the question and, when answer is non-null, lists each answer entry with a bullet in
     * paraRv.
     */
    private fun bindPoints(binding: RdvOfferBinding, additional: Additional) {
        if (TextUtils.hasValue(additional.question)) {
            showView(binding.question)
            binding.question.text = additional.question
        }
        additional.answer?.let { item ->
            showView(binding.paraRv)
            val layoutParams = SpacingItemDecoration(
                Dimension.dipToPx(6f, binding.root.context), 9,
                false, true
            )
            // A recycled card still carries the decoration from an earlier bind; removing index 0
            // before adding keeps the spacing from stacking on each rebind.
            if (binding.paraRv.itemDecorationCount > 0)
                binding.paraRv.removeItemDecorationAt(0)
            binding.paraRv.addItemDecoration(layoutParams)
            binding.paraRv.layoutManager = LinearLayoutManager(binding.root.context)
            binding.paraRv.adapter = CommonListAdapter(
                item,
                CommonListAdapter.ViewType.WITH_BULLET
            )
        }
    }

    private fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Each field is shown when it has a value and hidden otherwise, so a recycled card keeps no
     * content from an earlier offer. The title shows only the first answer entry.
     */
    private fun bindNormal(binding: RdvOfferBinding, additional: Additional) {

        if (TextUtils.hasValue(additional.question)) {
            showView(binding.question)
            binding.question.text = (additional.question)
        } else binding.question.visibility = View.GONE
        additional.answer?.firstOrNull()?.let { item ->
            showView(binding.title)
            binding.title.text = (item)
        }
        if (additional.answer.isNullOrEmpty()) binding.title.visibility = View.GONE
        if(TextUtils.hasValue(additional.sub_text)){
            showView(binding.subTitle)
            binding.subTitle.text=(additional.sub_text)
        } else binding.subTitle.visibility = View.GONE
        if (additional.sub_action == null) binding.paraTextWIcon.visibility = View.GONE
        // The tap handler is set on each bind, replacing any earlier one, and forwards to the
        // listener.
        additional.sub_action?.let {
            showView(binding.paraTextWIcon)
            binding.paraTextWIcon.text = it?.action_text.toString()
            binding.paraTextWIcon.setOnClickListener {
                onSubActionClicked()
            }
        }
    }

    private fun onSubActionClicked() {
        listener?.onActionClick()
    }

    /**
     * The holder class, set by the active view type, decides which list the position indexes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is PaymentOfferViewHolder -> {
                holder.bind(paymentOfferList[position])
            }
            is RestaurantOfferViewHolder -> {
                holder.bind(restaurantOfferList[position])
            }
        }
    }

    /**
     * Unknown view types fall back to the restaurant holder. Both holders bind the same way, so
     * the holder class only decides which list onBindViewHolder reads.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RdvOfferBinding =
            RdvOfferBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

        when (viewType) {
            1 -> return RestaurantOfferViewHolder(binding)
            2 ->
                return PaymentOfferViewHolder(binding)
        }
        return RestaurantOfferViewHolder(binding)
    }


    // Collapsed state shows only the selected timing; tapping toggles the full list
    private fun renderTimingList(
        expand: Boolean,
        binding: RdvOfferBinding,
        list: ArrayList<String>,
        selected: String?
    ) {
        binding.timingTL.removeAllViews()
        // Expanded: one row per timing in list order. Only the first row gets the up arrow and a
        // tap handler that collapses the strip again.
        if (expand) {
            for (timing in list.indices) {
                val timingBinding: TimingItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(binding.timingTL.context), R.layout.tablayout_timing_item,
                    binding.timingTL, true
                )
                timingBinding.timingText.text = list[timing]
                if(timing==0){
                    val drawableUp =
                        AppCompatResources.getDrawable(
                            binding.root.context,
                            R.drawable.icon_up_filled_arrow
                        )
                    timingBinding.timingText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawableUp,
                        null
                    )
                    timingBinding.timingText.compoundDrawablePadding =
                        Dimension.dipToPx(8f, binding.root.context)

                    timingBinding.timingText.setOnClickListener { v ->
                        renderTimingList(false, binding, list, selected)
                    }
                }
            }
        } else {


            val timingBinding: TimingItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(binding.timingTL.context), R.layout.tablayout_timing_item,
                binding.timingTL, true
            )

            // The collapsed row shows this offer's selected timing, which is not necessarily the
            // first entry of list.
            timingBinding.timingText.text = selected
            val drawable =
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.icons_dropdown_arrow_filled
                )
            timingBinding.timingText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            timingBinding.timingText.compoundDrawablePadding =
                Dimension.dipToPx(8f, binding.root.context)

            // The tap goes through onTimingClicked, which picks the next state from the current
            // row count.
            timingBinding.timingText.setOnClickListener { v ->
                onTimingClicked(binding, this, list, selected)
            }

        }
    }

    /**
     * Toggles by the number of rows in timingTL: more than one means expanded, so it collapses;
     * one or none means collapsed, so it expands. Called from the collapsed row, where the count
     * is one, it always expands.
     */
    private fun onTimingClicked(
        binding: RdvOfferBinding,
        adapter: RdvRestaurantOfferAdapter,
        timeList: ArrayList<String>,
        selected: String?
    ) {
        if(binding.timingTL.childCount>1) renderTimingList(false, binding, timeList, selected) else renderTimingList(
            true,
            binding,
            timeList,
            selected
        )
    }

    /**
     * RdvOfferFragment fills this role, since setOffers stores the fragment it receives as the
     * listener.
     */
    interface OnActionListener{
        fun onActionClick()
    }
}
