/*
 * Shows a bottom sheet that asks the user to choose between the location they selected and a
 * suggested restaurant, both read from the arguments. onViewCreated fills both rows, opens with
 * the selected location chosen, tints the radios and wires the clicks. Taps on a row or its radio
 * go through selectOption, which keeps one choice active. The listener set through setListener
 * hears onConfirmed only when the suggested option is checked at the confirm tap. Other ways of
 * closing report onCancelled, either from the click handlers or from onDismiss.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.LocationSuggestionBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LocationAlertBottomSheet : BottomSheetDialogFragment() {

    /**
     * onConfirmed comes only from the confirm tap. onCancelled can come from the click handlers or
     * from onDismiss.
     */
    interface LocationAlertBottomSheetListener {
        fun onConfirmed()
        fun onCancelled()
    }

    private lateinit var binding: LocationSuggestionBottomSheetBinding
    /**
     * Kept only in memory, so a sheet the system recreates has no listener and its callbacks go
     * nowhere. Set it after newInstance and before showing the sheet.
     */
    private var listener: LocationAlertBottomSheetListener? = null

    companion object LocationAlertBottomSheetFactory {
        /**
         * With null args no arguments are set, so every read in onViewCreated gives null. The
         * layout keeps its own text and both distance labels are hidden.
         */
        fun newInstance(args: Bundle?): LocationAlertBottomSheet {
            val frag = LocationAlertBottomSheet()
            if (args != null) {
                frag.arguments = args
            }
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LocationSuggestionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing without the suggested option checked counts as a cancel
        if (!binding.optionRadioButton.isChecked)
            listener?.onCancelled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val suggestedRestaurant =
            arguments?.getSerializable("suggested_restaurant") as? PayEazyResponseData.SuggestedRestaurant
        // Bundle.getDouble gives 0.0 for a missing key, which the later > 0 checks treat as no
        // distance.
        val suggestedRestaurantDistance = arguments?.getDouble("suggested_restaurant_distance")

        val selectedRestaurantLocation = arguments?.getString("selected_restaurant_location")
        val selectedRestaurantDistance = arguments?.getDouble("selected_restaurant_distance")

        // The heading changes only when the suggested restaurant has a non-empty name. Otherwise
        // the layout's own text stays.
        if (StringUtils.isNotNullOrEmpty(suggestedRestaurant?.name))
            binding.labelTv.text =
                getString(R.string.question_mark, suggestedRestaurant?.name)

        // After these two calls the selected-location radio is checked and its row is marked
        // selected, while the suggested option is unchecked.
        showSelectedLocation(selectedRestaurantLocation, selectedRestaurantDistance)
        showSuggestedRestaurant(suggestedRestaurant, suggestedRestaurantDistance)
        applyRadioTints()
        bindClickListeners()
    }

    fun setListener(listener: LocationAlertBottomSheetListener) {
        this.listener = listener
    }

    /**
     * A ColorStateList uses the first state set that matches. A checked button gets the first
     * colour, and the empty set catches every other state with the gray.
     */
    private fun applyRadioTints() {
        val primaryColors = intArrayOf(
            ContextCompat.getColor(binding.root.context, R.color.color_ff4815),
            ContextCompat.getColor(binding.root.context, R.color.gray_shade_cccccc)
        )
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val myList = ColorStateList(states, primaryColors)
        binding.selectedRadioButton.buttonTintList = myList
        binding.optionRadioButton.buttonTintList = myList
    }

    /**
     * The row views and their radios route to the same selectOption call, so a tap anywhere on a
     * row picks it. subtitleTv closes the sheet and descriptionTv confirms the choice.
     */
    private fun bindClickListeners() {
        binding.subtitleTv.setOnClickListener { onDismissClick(it) }
        binding.descriptionTv.setOnClickListener { onConfirmClick(it) }
        binding.bottomDividerView.setOnClickListener { onSuggestedClick(it) }
        binding.dividerView.setOnClickListener { onSelectedClick(it) }
        binding.selectedRadioButton.setOnClickListener { onSelectedRadioClick(it) }
        binding.optionRadioButton.setOnClickListener { onSuggestedRadioClick(it) }
    }

    private fun showSelectedLocation(selectedRestaurantLocation: String?, selectedRestaurantDistance: Double?) {
        if (StringUtils.isNotNullOrEmpty(selectedRestaurantLocation)) {
            binding.secondActionTv.text = selectedRestaurantLocation
        }

        if (selectedRestaurantDistance != null && selectedRestaurantDistance > 0) {
            // For example, a distance of 2.5 is passed as the text "2.5" to kms_away. A distance
            // of 0.0, a negative value or null hides the label with GONE, so it takes no space.
            binding.firstActionTv.text = getString(R.string.kms_away, "$selectedRestaurantDistance")
            binding.firstActionTv.visibility = View.VISIBLE
        } else {
            binding.firstActionTv.visibility = View.GONE
        }

        binding.dividerView.isSelected = true
        binding.selectedRadioButton.isChecked = true
    }

    private fun showSuggestedRestaurant(
        suggestedRestaurant: PayEazyResponseData.SuggestedRestaurant?,
        suggestedRestaurantDistance: Double?
    ) {
        // The footer text is replaced only when loc_name is non-empty.
        if (StringUtils.isNotNullOrEmpty(suggestedRestaurant?.loc_name)) {
            binding.footerTv.text = suggestedRestaurant?.loc_name
        }

        if (suggestedRestaurantDistance != null && suggestedRestaurantDistance > 0) {
            binding.valueTv.text = getString(R.string.kms_away, "$suggestedRestaurantDistance")
            binding.valueTv.visibility = View.VISIBLE
        } else {
            binding.valueTv.visibility = View.GONE
        }

        binding.bottomDividerView.isSelected = false
        binding.optionRadioButton.isChecked = false
    }

    private fun onSelectedClick(view: View) {
        selectOption(true)
    }

    private fun onSuggestedClick(view: View) {
        selectOption( false)
    }

    private fun onDismissClick(view: View) {
        // onDismiss reports the cancel when the suggested option is unchecked
        if (binding.optionRadioButton.isChecked)
            listener?.onCancelled()
        dismiss()
    }

    /**
     * A checked suggested option reports onConfirmed, and anything else reports onCancelled.
     * dismiss then runs onDismiss, which adds a cancel only when the suggested option is
     * unchecked.
     */
    private fun onConfirmClick(view: View) {
        if (binding.optionRadioButton.isChecked)
            listener?.onConfirmed()
        else
            listener?.onCancelled()
        dismiss()
    }

    private fun onSelectedRadioClick(view: View) {
        selectOption( true)
    }

    private fun onSuggestedRadioClick(view: View) {
        selectOption( false)
    }

    /**
     * Both pairs are set from one flag, so one radio is checked and its row is marked selected at
     * a time. true picks the selected location and false picks the suggested restaurant.
     */
    private fun selectOption(isPrimary: Boolean) {
        binding.optionRadioButton.isChecked = !isPrimary
        binding.bottomDividerView.isSelected = !isPrimary
        binding.selectedRadioButton.isChecked = isPrimary
        binding.dividerView.isSelected = isPrimary
    }
}
