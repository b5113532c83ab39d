/*
 * Shows a tip picker in a bottom sheet, using tip settings from a BookNowViewModel shared with the
 * host activity. onCreateView inflates the binding and calls bindTipData. That method fills the
 * texts, builds a horizontal list of suggested amounts plus one extra entry, and checks typed
 * amounts against the tip min and max. Each tap on the list goes through onTipSelected, which
 * scrolls to the item, stores it in selectedItem and shows or hides the custom input and keyboard.
 * Confirming posts selectedItem as a fragment result and dismisses the sheet.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.AmountAdapter
import com.seltafen.zenvovio.summary.model.AmountItem
import com.seltafen.zenvovio.summary.viewmodel.BookNowViewModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CenterDistanceCalculator
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.TipBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TipBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: TipBottomSheetBinding
    /**
     * Resolved from the activity's ViewModelProvider on first access, so the fragment must already
     * be attached; bindTipData is the first user, called from onCreateView.
     */
    private val viewModel: BookNowViewModel by lazy {
        createViewModel()
    }
    /**
     * Stays null until the first tap on a list item, and onConfirmClicked sends whatever it holds.
     */
    private var selectedItem: AmountItem? = null
    private var adapter: AmountAdapter? = null

    private fun bindTipData() {
        // A missing currency becomes empty text, so amounts and the input prefix show no symbol.
        val currency = viewModel.payEazyData?.checkoutData?.currency ?: ""
        // minText and maxText are built once here and captured by the text watcher below for its
        // error message.
        val minText =
            currency + StringUtils.formatAmount(viewModel.payEazyData?.checkoutData?.tip?.min)
        val maxText =
            currency + StringUtils.formatAmount(viewModel.payEazyData?.checkoutData?.tip?.max)
        binding.inputLayout.prefixText = currency

        binding.apply {
            viewModel.payEazyData?.checkoutData?.tip?.let {
                actionText.text = it.title
                titleText.text = it.sub_title
                subtitleText.text = it.button_text
                bodyText.text = it.info_text

                // Suggested tips become unselected entries, and one trailing entry with amount 0.0
                // and the third flag true is appended; three suggestions therefore give four
                // items.
                val amounts = it.suggested_tips?.map { item -> AmountItem(item, false, false) }
                    ?.toMutableList() ?: mutableListOf()
                amounts.add(AmountItem(0.0, false, true))

                // Runs only when tip data exists; with no tip the list gets no adapter.
                setupSuggestedTips(amounts, currency)
            }

            inputField.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    // Example with min 10 and max 100: "5" shows the error and disables confirm,
                    // "50" clears it and enables confirm, and empty or non-numeric text clears the
                    // error but keeps confirm disabled. Missing min or max always counts as out of
                    // range.
                    override fun afterTextChanged(s: Editable?) {
                        s ?: return
                        val value = s.toString().toDoubleOrNull()

                        if (value != null) {
                            val minValue = viewModel.payEazyData?.checkoutData?.tip?.min
                            val maxValue = viewModel.payEazyData?.checkoutData?.tip?.max

                            if (minValue != null && maxValue != null && value in minValue..maxValue) {
                                binding.inputLayout.error = null
                                binding.subtitleText.isEnabled = true
                            } else {
                                binding.inputLayout.error =
                                    getString(R.string.error_tip_amount, minText, maxText)
                                binding.subtitleText.isEnabled = false
                            }

                        } else {
                            binding.inputLayout.error = null
                            binding.subtitleText.isEnabled = false
                        }
                    }
                })
            }
            // The view filled with button_text acts as the confirm control, and its enabled state
            // is driven by the watcher and onTipSelected.
            subtitleText.setOnClickListener {
                onConfirmClicked()

            }
            infoIcon.setOnClickListener {
                onCloseClicked()
            }
        }
    }


    private fun createViewModel(): BookNowViewModel {
        return ViewModelProvider(requireActivity()).get(BookNowViewModel::class.java)
    }

    private fun setupSuggestedTips(items: MutableList<AmountItem>, currency: String) {
        // One scroller is created per setup and shared by every tap; each tap only changes its
        // target position.
        val scroller = CenterDistanceCalculator(context)
        binding.tipList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val spacing: Int = DimensionUtils.dpToPx(12f, context)
        val hSpace: Int = DimensionUtils.dpToPx(5f, context)
        // Skips adding a second decoration if this setup runs again on the same list, which would
        // otherwise double the spacing.
        if (binding.tipList.itemDecorationCount == 0) {
            binding.tipList.addItemDecoration(SpacingItemDecoration(hSpace, 0, true, true, spacing, spacing))
        }
        val width = calculateTipItemWidth(items.size, spacing, hSpace)
        adapter = AmountAdapter(items, currency, minWidth = width, onItemClick = { item, isSelected ->

           onTipSelected(scroller, items, item, isSelected)

        })

        binding.tipList.adapter = adapter
    }

    private fun onTipSelected(
        scroller: CenterDistanceCalculator,
        items: MutableList<AmountItem>,
        item: AmountItem,
        isSelected: Boolean
    ) {

        // The position comes from indexOf, so it is the first entry equal to the tapped item.
        scroller.setTargetPosition(items.indexOf(item))
        binding.tipList.layoutManager?.startSmoothScroll(scroller)
        selectedItem = item

        val isOther = item.isOther
        // A selected fixed amount enables confirm at once; for the custom entry confirm stays off
        // until the watcher accepts a typed value.
        binding.subtitleText.isEnabled= item.isSelected && !isOther
        if (isOther) {
            // Clearing the text triggers the watcher with empty input, which clears any old error.
            binding.inputField.setText("")
            if (item.isSelected) {
                binding.inputLayout.visibility = View.VISIBLE
                binding.inputField.requestFocus()
                // The keyboard is shown 200 ms after the focus request rather than at once.
                binding.inputField.postDelayed({
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(binding.inputField, InputMethodManager.SHOW_IMPLICIT)
                }, 200)
            } else {
                binding.inputLayout.visibility = View.GONE
                AppUtils.hideKeyboard(context, binding.inputField)
            }
        } else {
            binding.inputLayout.visibility = View.GONE
            AppUtils.hideKeyboard(context, binding.inputField)        }
    }

    // Only a row of four tips gets a width that fills the screen; otherwise 0 is passed.
    private fun calculateTipItemWidth(
        itemCount: Int,
        spacing: Int,
        hSpacing: Int
    ): Int {
        // Example: a 1080 px screen with spacing 36 px and hSpacing 15 px gives (1080 - 72 - 45) /
        // 4 = 240 px after integer division; the two outer margins and three gaps between four
        // items are removed first.
        return if (itemCount == 4) {
            (AppUtils.getDisplayMetrics().widthPixels - 2 * spacing - 3 * hSpacing) / itemCount
        } else {
        0
        }
    }

    private fun onConfirmClicked() {
        // For the custom entry the typed text is parsed and written into the selected item's tip
        // before it is sent.
        if (selectedItem?.isOther == true) {
            selectedItem?.tip = binding.inputField.text.toString().toDouble()
        }
           val bundle = Bundle()
        // The result uses request key "data" on the activity's fragment manager, so a listener
        // must be registered there to get the "selected_tip" item.
        bundle.putSerializable("selected_tip", selectedItem)
          activity?.supportFragmentManager?.setFragmentResult("data", bundle)
        dismiss()
    }

    private fun onCloseClicked() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CalculateDiscountBottomSheetDialogTheme
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TipBottomSheetBinding.inflate(inflater, container, false)
        // Must follow the inflate above, because bindTipData reads the binding.
        bindTipData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog as? BottomSheetDialog
        // Opens the sheet fully expanded instead of at its peek height.
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }


    companion object {

        /**
         * @param extras Bundle with arguments.
         */
        fun newInstance(extras: Bundle?): TipBottomSheet {
            val frag = TipBottomSheet()
            if (extras != null) {
                // With null extras the fragment keeps no arguments.
                frag.arguments = extras
            }
            return frag
        }
    }
}
