/*
 * Shows one savings row per CalculatorType, each with a Material Slider and a SeekBarView that
 * share the item's limits and step, and reports the amounts they produce. A move on either control
 * scales the raw position by stepper_value/stepper, writes the formatted currency amount into the
 * row's title, and stores it in a list indexed by adapter position. After each store the whole
 * list goes to the OnValuesChangedListener, so setOnValuesChangedListener has to be called before
 * any control can fire.
 */
package com.seltafen.zenvovio.indusindcard.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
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
import com.google.android.material.slider.Slider

class CalculatorAdapter(
    private var items: ArrayList<CalculatorType>?,
    private var cardType: String,
    var currencySymbol: String?
) : RecyclerView.Adapter<CalculatorAdapter.CalculatorViewHolder>() {

    interface OnValuesChangedListener {
        fun onValuesChanged(values: List<Float>)
    }

    /**
     * Holds the latest computed amount for each row, indexed by adapter position. It fills as rows
     * report and is passed whole to the listener on every change.
     */
    private val values = mutableListOf<Float>()
    /**
     * Has no default. storeValue reads it unconditionally, so a control change before
     * setOnValuesChangedListener throws UninitializedPropertyAccessException.
     */
    private lateinit var textChangeListener: OnValuesChangedListener

    fun setOnValuesChangedListener(listener: OnValuesChangedListener) {
        textChangeListener = listener
    }


    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: CalculatorViewHolder, position: Int) {
        holder.bindItem(items!![position])

    }

    inner class CalculatorViewHolder(mBinding: SavingSeekbarItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        val binding = mBinding

        /**
         * Sets every colour, text, listener and range on each bind, because the holder is reused
         * across items and nothing from the previous item should carry over.
         */
        fun bindItem(item: CalculatorType) {
            binding.title.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.black
                )
            )
            binding.subtitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.black
                )
            )
            binding.slider.thumbTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.orange_shade_ff4815
                )
            )
            binding.slider.trackActiveTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.orange_shade_ff4815
                )
            )
            binding.slider.trackInactiveTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.gray_shade_e5e5e5
                )
            )


            // The item's title is shown as HTML in the subtitle view. The title view gets the
            // computed amount later.
            binding.subtitle.text = item.title?.let { HtmlCompat.fromHtml(it, 0) }
            binding.seekBar.background = null
            binding.seekBar.activeTrackColor =
                ContextCompat.getColor(binding.root.context, R.color.orange_shade_ff4815)
            binding.seekBar.thumbColor =
                ContextCompat.getColor(binding.root.context, R.color.orange_shade_ff4815)
            binding.seekBar.inactiveTrackColor =
                ContextCompat.getColor(binding.root.context, R.color.gray_shade_e5e5e5)
            binding.seekBar.arrowColor =
                ContextCompat.getColor(binding.root.context, R.color.gray_shade_2e2e2e)
            binding.seekBar.shadowColor =
                ContextCompat.getColor(binding.root.context, R.color.white)
            binding.seekBar.setShowShadows(false)
            // SeekBar keeps a single change listener, so setting a new one replaces the previous
            // item's listener without a separate clear.
            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // For limitType price (case-insensitive), the anchor puts the currency symbol
                    // before the value. A value of 5000 reads as the symbol, 5000, then
                    // limit_text; other types read 5000 followed by limit_text.
                    val anchor = if (item.limitType.equals(
                            "price",
                            true
                        )
                    ) "${currencySymbol}${(seekBar as SeekBarView).value}" else (seekBar as SeekBarView).value.toString()
                    binding.seekBar.anchorText = "${anchor} ${item.limit_text}"

                    // Converts position to amount. With stepper 500 and stepper_value 100,
                    // position 5000 becomes 5000 / 500 * 100 = 1000.
                    val value =
                        (seekBar as SeekBarView).value / item.stepper * item.stepper_value
                    val amount = StringUtils.formatCurrency(
                        value.toString(),
                        currencySymbol
                    )
                    binding.title.text = binding.root.context.getString(
                        R.string.currency_amount,
                        currencySymbol,
                        amount
                    )

                    storeValue(value.toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }
            })
            // Slider keeps a list of listeners, so the previous item's listener has to go first or
            // both would update this row.
            binding.slider.clearOnChangeListeners()
            binding.slider.addOnChangeListener { slider, value, fromUser ->
                updateAmount(
                    item,
                    this@CalculatorAdapter,
                    this@CalculatorViewHolder,
                    slider,
                    value,
                    fromUser
                )
            }
            // If a limit is missing, the range falls back to 0..10 and the value to 0, while the
            // step is always the item's stepper. Material Slider requires valueFrom below valueTo
            // and a value inside the range on a step boundary, so the item's limits have to agree
            // with stepper.
            binding.slider.valueFrom = item.startLimit?.toFloat() ?: 0f
            binding.slider.valueTo = item.endLimit?.toFloat() ?: 10f
            binding.slider.value = item.defaultLimit?.toFloat() ?: 0f
            binding.slider.stepSize = item.stepper.toFloat()
            // The seek bar copies the slider's range, except that a missing start limit becomes 1.
            // It takes its value as an Int, so a fractional default is truncated.
            binding.seekBar.valueFrom = item.startLimit?.toFloat() ?: 1f
            binding.seekBar.valueTo = item.endLimit?.toFloat() ?: 10f
            binding.seekBar.setValue((item.defaultLimit?.toFloat() ?: 0f).toInt())
            binding.seekBar.stepSize = item.stepper.toFloat()

            binding.slider.setLabelFormatter { formatLimitLabel(item, this@CalculatorAdapter, it) }
        }


        /**
         * Does for the slider what the seek bar listener does: the same stepper_value/stepper
         * scaling, the same title format, then storeValue. fromUser is not read, so every change
         * the slider reports is stored, whatever started it.
         */
        private fun updateAmount(
            type: CalculatorType,
            adapter: CalculatorAdapter,
            holder: CalculatorViewHolder,
            slider: Slider,
            sliderValue: Float,
            fromUser: Boolean
        ) {
            val value = sliderValue / type.stepper * type.stepper_value
            val amount = StringUtils.formatCurrency(
                value.toString(),
                adapter.currencySymbol
            )
            holder.binding.title.text =
                holder.binding.root.context.getString(
                    R.string.currency_amount,
                    adapter.currencySymbol,
                    amount
                )
            holder.storeValue(value)
        }

        /**
         * Truncates with toInt, so 2500.7 shows as 2500. Price types get the currency symbol in
         * front; other types show only the number and limit_text.
         */
        private fun formatLimitLabel(
            type: CalculatorType,
            h: CalculatorAdapter,
            f: Float
        ): String {
            return if (type.limitType.equals("price", true)) {
                "${h.currencySymbol}${f.toInt()} ${type.limit_text}"

            } else {
                "${f.toInt()} ${type.limit_text}"
            }
        }

        /**
         * Skips holders at NO_POSITION. A position already in the list overwrites its slot; any
         * other position appends the value at the end, and then the full list is reported.
         */
        private fun storeValue(value: Float) {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                if (position < values.size) values[position] = value else values.add(value)
                textChangeListener.onValuesChanged(values)
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalculatorViewHolder {
        val inflater = LayoutInflater.from(parent.context);
        val binding = SavingSeekbarItemBinding.inflate(inflater, parent, false);

        return CalculatorViewHolder(binding);
    }
}
