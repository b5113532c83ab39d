/*
 * Binds each CalculatorType entry into a calculator card that holds a Material Slider and a custom
 * SeekBarView, both configured from an entry's limits and step. Cards without tiers configure the
 * controls from the entry itself. Cards with tiers get base and premium buttons whose click
 * handlers reconfigure the same controls for the chosen tier, and the default tier is picked by
 * simulating a click. Moving either control computes an amount, shows it in the card title and
 * stores it by adapter position in selectedValues, which is then passed to TextChangeListener.
 * Both listeners are lateinit, so their setters must run before a value changes or the tooltip
 * link is tapped.
 */
package com.seltafen.zenvovio.indusindcard.adapter

import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.indusindcard.model.CalculatorType
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.SeekBarView
import com.renlato.R
import com.renlato.databinding.SavingSeekbarItemBinding
import com.renlato.databinding.SavingsCalendarCardBinding
import com.google.android.material.slider.Slider

class CalculatorAdapter2(
    private var items: ArrayList<CalculatorType>?, val currency: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Values indexed by adapter position; a position at or past the current size is appended
     * rather than inserted at its index, and the whole list is what onValuesChanged receives.
     */
    private val selectedValues = mutableListOf<Float?>()
    /**
     * Reading this before setTooltipClickListener has run throws
     * UninitializedPropertyAccessException, which only happens when the "Know More" link is
     * tapped.
     */
    private lateinit var tooltipClickListener: TooltipClickListener

    /**
     * Called when the href 'know_more' link appended to a tooltip description is tapped.
     */
    interface TooltipClickListener {
        fun onClick()
    }

    /**
     * Like the tooltip listener, this must be set before any value reaches updateSelectedValue, or
     * the lateinit read throws.
     */
    private lateinit var textChangeListener: TextChangeListener

    /**
     * Receives the live selectedValues list after every change, not a copy, so later changes also
     * show up in a list the receiver keeps.
     */
    interface TextChangeListener {
        fun onValuesChanged(values: List<Float?>)
    }

    /**
     * Copies startLimit, endLimit, defaultLimit and stepper onto both controls, with fixed
     * fallbacks when the item or a field is null. The lower fallback differs, 0 for the Slider and
     * 1 for the SeekBarView. A null stepper gives a step size of 0, which the Material Slider
     * treats as continuous.
     */
    private fun configureSeekBars(binding: SavingSeekbarItemBinding, item: CalculatorType?) {
        // Set values for the Slider
        binding.slider.apply {
            valueFrom = (item?.startLimit?.toFloat()) ?: 0f
            valueTo = (item?.endLimit?.toFloat()) ?: 10f
            value = item?.defaultLimit?.toFloat() ?: 0f
            stepSize = (item?.stepper ?: 0).toFloat()

        }

        // Set values for the SeekBarView
        binding.seekBar.apply {
            valueFrom = (item?.startLimit?.toFloat() ?: 1f)
            valueTo = (item?.endLimit?.toFloat() ?: 10f)
            // SeekBarView takes an Int value, so the default is truncated toward zero, for example
            // 2.7 becomes 2.
            value = (item?.defaultLimit?.toFloat() ?: 0f).toInt()
            stepSize = (item?.stepper ?: 0).toFloat()

        }
    }


    fun setTooltipClickListener(listener: TooltipClickListener) {
        tooltipClickListener = listener
    }

    fun setTextChangeListener(listener: TextChangeListener) {
        this.textChangeListener = listener
    }


    inner class CalculatorViewHolder(val binding: SavingsCalendarCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Follows one of two paths: a single configuration from the item, or tier buttons that
         * reconfigure the shared seek controls. The colour styling at the end applies in both
         * cases.
         */
        fun bind(item: CalculatorType) {
            if (item.tiers.isNullOrEmpty()) {
                binding.tierContainer.visibility = View.GONE
                binding.tooltipView.visibility = View.GONE

                binding.seekbarGroup.subtitle.text = item.title?.let { HtmlCompat.fromHtml(it, 0) }
                // Listeners are attached before configureSeekBars so that any change event raised
                // when the value is set already reaches this item's handlers.
                attachListeners(item)
                configureSeekBars(binding.seekbarGroup, item)
            } else {
                binding.tierContainer.visibility = View.VISIBLE
                // Only tierType values "base" and "premium" are handled, compared without case.
                // Tiers of any other type are skipped.
                item.tiers.forEach { tier ->
                    when {
                        tier.tierType.equals("base", ignoreCase = true) -> {
                            binding.baseTier.text = tier.tierText
                            // Highlights this button, dims the other one, points the controls at
                            // this tier and hides the tooltip, which is shown only for premium.
                            binding.baseTier.setOnClickListener {
                                binding.baseTier.background =
                                    ContextCompat.getDrawable(
                                        binding.root.context,
                                        R.drawable.white_shade_bg_rad_40_dp
                                    )
                                binding.baseTier.setTextColor(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        R.color.gray_shade_222222
                                    )
                                )
                                attachListeners(tier)
                                configureSeekBars(binding.seekbarGroup, tier)
                                binding.premiumTier.setTextColor(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        R.color.gray_shade_cccccc
                                    )
                                )

                                binding.premiumTier.background = null

                                binding.tooltipView.visibility = View.GONE

                                binding.seekbarGroup.subtitle.text =
                                    Html.fromHtml(tier.title)
                            }
                            // The controls are also configured immediately during bind. Until a
                            // click happens, they reflect the last matching tier in the list.
                            attachListeners(tier)
                            configureSeekBars(binding.seekbarGroup, tier)
                        }

                        tier.tierType.equals("premium", ignoreCase = true) -> {
                            binding.premiumTier.text = tier.tierText
                            binding.premiumTier.setOnClickListener {
                                binding.premiumTier.background =
                                    ContextCompat.getDrawable(
                                        binding.root.context,
                                        R.drawable.white_shade_bg_rad_40_dp
                                    )
                                binding.premiumTier.setTextColor(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        R.color.gray_shade_222222
                                    )
                                )
                                // Point the tooltip at the middle of the premium tier button
                                if (binding.tooltipView.visibility != View.VISIBLE) {
                                    binding.tooltipView.visibility = View.GONE
                                    // Posting defers the measurement until after layout, when the
                                    // widths are known. The offset is the tier row's width minus
                                    // half the premium button's width, taken as a share of the
                                    // card width. For example, a row of 600, a button of 200 and a
                                    // card of 1000 give (600 - 100) / 1000 = 0.5.
                                    binding.root.post {
                                        val calculatorWidth = binding.root.width
                                        val shiftPixels = (binding.tierRow.width) - binding.premiumTier.width / 2f
                                        val shiftPercent = shiftPixels / calculatorWidth
                                        binding.tooltipView.setPositionOfTooltip(shiftPercent)
                                    }
                                    // This runs right away, before the posted positioning code.
                                    binding.tooltipView.showWithAnimation()
                                }


                                attachListeners(tier)
                                configureSeekBars(binding.seekbarGroup, tier)
                                binding.baseTier.setTextColor(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        R.color.gray_shade_cccccc
                                    )
                                )
                                binding.baseTier.background = null

                                binding.seekbarGroup.subtitle.text =
                                    Html.fromHtml(tier.title)
                            }
                            // As with the base tier, this bind-time setup is later replaced when a
                            // tier button is clicked.
                            attachListeners(tier)
                            configureSeekBars(binding.seekbarGroup, tier)
                        }
                    }
                }

                // performClick runs the matching click handler above, so the default tier gets the
                // same highlighting and control setup as a user tap. Any other value leaves both
                // buttons unselected.
                if (item.defaultTierType.equals("base", ignoreCase = true)) {
                    binding.baseTier.performClick()
                } else if (item.defaultTierType.equals("premium", ignoreCase = true)) {
                    binding.premiumTier.performClick()
                }

                // A non-empty tooltip gets an HTML "Know More" link whose href is matched in the
                // callback. Otherwise the null or empty text is set as it is.
                val desc = item.tooltipText ?: ""
                if (!item.tooltipText.isNullOrEmpty()) {
                    binding.tooltipDescription.setHTMLText(
                        "$desc <b><a href='know_more'> Know&nbsp;More</a></b>"
                    ) { href ->
                        if (href.equals("know_more", ignoreCase = true)) {
                            tooltipClickListener.onClick()
                        }
                    }
                } else {
                    binding.tooltipDescription.text = item.tooltipText
                }
            }
            // Applies the same fixed colours to the title, the subtitle and both controls on every
            // bind, whichever path was taken.
            binding.seekbarGroup.apply {
                title.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                subtitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_shade_cccccc
                    )
                )

                slider.thumbTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_indicator
                    )
                )
                slider.trackActiveTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey_indicator
                    )
                )
                slider.trackInactiveTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_shade_2e2e2e
                    )
                )

                seekBar.apply {
                    setActiveTrackColor(ContextCompat.getColor(binding.root.context, R.color.white))
                    setInactiveTrackColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.gray_shade_2e2e2e
                        )
                    )
                    setLabelBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.gray_shade_2e2e2e
                        )
                    )
                    setArrowColor(ContextCompat.getColor(binding.root.context, R.color.gray_shade_2e2e2e))
                    setThumbColor(ContextCompat.getColor(binding.root.context, R.color.white))
                    setShadowColor(ContextCompat.getColor(binding.root.context, R.color.white))

                    setShowShadows(true)

                }

            }
        }

        /**
         * setOnSeekBarChangeListener replaces the single SeekBar listener. The Slider's listeners
         * accumulate, so they are cleared first; without that, each rebind or tier click would add
         * another handler for the older item.
         */
        private fun attachListeners(item: CalculatorType?) {
            binding.seekbarGroup.seekBar.setOnSeekBarChangeListener(
                SeekChangeListener(item, this@CalculatorAdapter2, this)
            )

            binding.seekbarGroup.slider.apply {
                clearOnChangeListeners()
                addOnChangeListener { slider, value, fromUser ->
                    onSliderValueChanged(
                        item,
                        this@CalculatorAdapter2,
                        this@CalculatorViewHolder,
                        slider,
                        value,
                        fromUser
                    )
                }
                // Labels are the integer value plus limit_text, with the currency prefixed only
                // when limitType is "price" (any case). For example, 5000.0 becomes the currency
                // followed by "5000" and then limit_text.
                setLabelFormatter { value ->
                    if (item?.limitType.equals("price", ignoreCase = true)) {
                        "${currency}${value.toInt()} ${item?.limit_text}"
                    } else "${value.toInt()} ${item?.limit_text}"
                }
            }
        }

        /**
         * Handles SeekBarView movement. It assumes the SeekBar passed in is a SeekBarView and
         * reads that view's value rather than the raw progress argument.
         */
        inner class SeekChangeListener(
            private val item: CalculatorType?,
            private val adapter: CalculatorAdapter2,
            private val holder: CalculatorViewHolder
        ) : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The anchor text shows the raw control value, not the scaled amount placed in the
                // title.
                val tvCount = if (item?.limitType.equals("price", ignoreCase = true)) {
                    "${adapter.currency}${(seekBar as SeekBarView).value}"
                } else {
                    (seekBar as SeekBarView).value.toString()
                }
                holder.binding.seekbarGroup.seekBar.anchorText = "$tvCount ${item?.limit_text}"



                // The amount is the value divided by stepper, times stepper_value, with 1 used for
                // either when null. For example, 50 / 10 * 1000 gives 5000.
                val incrementedValue = (seekBar as SeekBarView).value
                val floatValue =
                    incrementedValue / (item?.stepper ?: 1) * (item?.stepper_value ?: 1)

                val value = StringUtils.formatAmount(floatValue.toString(), adapter.currency)
                holder.binding.seekbarGroup.title.text = holder.binding.root.context.getString(
                    R.string.currency_amount, adapter.currency, value
                )
                // Converted to Float so that both controls store the same type in selectedValues.
                holder.updateSelectedValue(floatValue.toFloat())
            }

            /**
             * Touch start and stop need no handling; all updates happen in onProgressChanged.
             */
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        }

        // Slider changes
        private fun onSliderValueChanged(
            item: CalculatorType?,
            adapter: CalculatorAdapter2,
            holder: CalculatorViewHolder,
            slider: Slider,
            value: Float,
            fromUser: Boolean
        ) {
            // The Slider value is a Float, so the division keeps fractions. For example, 25 / 10 *
            // 1000 gives 2500.0.
            val floatValue =
                (value.div(item?.stepper ?: 1)) * (item?.stepper_value ?: 1)

            // This local shadows the value parameter and holds the formatted string used in the
            // title.
            val value = StringUtils.formatAmount(floatValue.toString(), adapter.currency)
            holder.binding.seekbarGroup.title.text = holder.binding.root.context.getString(
                R.string.currency_amount, adapter.currency, value
            )

            holder.updateSelectedValue(floatValue)
        }

        /**
         * bindingAdapterPosition is -1 while the holder is not bound to a position, and in that
         * case nothing is stored or reported.
         */
        private fun updateSelectedValue(value: Float) {
            val pos = bindingAdapterPosition
            if (pos != -1) { // Ensure valid position
                if (pos < selectedValues.size) {
                    selectedValues[pos] = value
                } else {
                    selectedValues.add(value)
                }
                textChangeListener.onValuesChanged(selectedValues)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CalculatorViewHolder {
        val binding = SavingsCalendarCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CalculatorViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates CalculatorViewHolder.
        val viewHolder = holder as CalculatorViewHolder
        bindItem(viewHolder, position)
    }

    /**
     * A null list is treated as empty.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    fun bindItem(holder: CalculatorViewHolder, position: Int) {
        // Only reached for positions below getItemCount, which is 0 when items is null.
        holder.bind(items!![position])
    }

}
