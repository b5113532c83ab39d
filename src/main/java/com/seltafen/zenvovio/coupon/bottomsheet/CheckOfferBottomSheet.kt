/*
 * Shows a bottom sheet that asks for the first digits of a card, checks them against the BINs of
 * the coupon passed in, and then either lets the user apply that coupon or lists other coupons
 * that match the digits. newInstance carries the coupon and the coupon listing in the arguments,
 * and onViewCreated runs setupViews. From there, the TextWatcher in setupCardInput recomputes the
 * button state, the sheet height and the coupon list after every edit. Each exit posts a Bundle
 * under the result key "data" on the activity's fragment manager and then dismisses. The
 * activity-scoped ApplyCouponViewModel is shared state: its isAutoApplyEnabled flag picks the dark
 * style and colours.
 */
package com.seltafen.zenvovio.coupon.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.coupon.adapter.CouponAdapter2
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.coupon.viewmodel.ApplyCouponViewModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.CheckOfferBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout

class CheckOfferBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Counts digits only, because the spaces added by the formatter are stripped before the
         * length is compared.
         */
        const val BIN_LENGTH = 8

        /**
         * The bundle is expected to hold "new_coupon_data" (a Coupon) and "coupon_listing" (an
         * ArrayList of Coupon), which setupViews reads; both may be absent.
         */
        fun newInstance(data: Bundle?): CheckOfferBottomSheet {
            val args = CheckOfferBottomSheet()
            if (data != null) {
                args.arguments = data
            }
            return args
        }
    }
    private lateinit var mBinding: CheckOfferBottomSheetBinding
    /**
     * Assigned only in onDialogShown, so every call to setSheetHeight must come after the dialog
     * has been shown.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var adapter: CouponAdapter2? = null
    /**
     * Scoped to the activity rather than this fragment, so it is the same instance other fragments
     * of that activity get; the first access in onCreate creates it.
     */
    private val viewModel: ApplyCouponViewModel by lazy { createViewModel() }

    private fun createViewModel() = ViewModelProvider(requireActivity()).get(ApplyCouponViewModel::class.java)

    private fun setupViews() {
        val coupon = arguments?.getSerializable("new_coupon_data") as? Coupon
        val couponsListing = arguments?.getSerializable("coupon_listing") as? ArrayList<Coupon>

        // Appends " Bank" unless the name already ends with "Bank" in any letter case, so "HDFC"
        // becomes "HDFC Bank" while "Axis bank" is kept as is.
        if (StringUtils.isNotEmpty(coupon?.name)) {
            val name = coupon?.name
            val bankData: String =
                if (name != null && name.endsWith("Bank", true))
                    name else "$name Bank"
            mBinding.emptyText.text = getString(R.string.enter_card_detail, bankData)
        }

        // With a coupon the savings line is shown; with none it is hidden and only the card prompt
        // remains.
        coupon?.apply {
            mBinding.apply {
                applyText.visibility = View.VISIBLE
                applyText.text = getString(
                    R.string.you_will_save, currency,
                    StringUtils.formatAmount(savingAmount.toString(), currency)
                )
            }
        } ?: run {
            mBinding.applyText.visibility = View.GONE
        }
        setupCouponAdapter()
        setupCardInput(coupon?.bins, couponsListing)
        // The keyboard is requested in a posted, delayed callback because showSoftInput has no
        // effect until the input is attached and focused.
        mBinding.searchInput.requestFocus()
        mBinding.searchInput.postDelayed({
            showKeyboard()
        }, 200)
        // The title button is enabled only after a valid BIN, and that needs coupon bins, so a
        // coupon is present whenever this click can fire.
        mBinding.title.setOnClickListener {
            onApplyClicked(coupon, it)
        }
        // The footer can fire without a coupon; onSaveClicked tolerates that case.
        mBinding.footerText.setOnClickListener {
            onSaveClicked(coupon, it)
        }
        mBinding.clearButton.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun showKeyboard() {
        val imm = mBinding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mBinding.searchInput, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Posts the chosen coupon and its analytics parameters back through the "data" fragment
     * result, then closes the sheet; it relies on the coupon being non-null.
     */
    private fun onApplyClicked(coupon: Coupon?, view: View?) {
        val bundle = Bundle()
        bundle.putSerializable("new_coupon_data", coupon)
        // Strips the display space so the event gets raw digits, e.g. "4567 8901" becomes
        // "45678901".
        val binCode = mBinding.searchInput.text.toString().replace(" ", "")
        bundle.putSerializable(
            "event_map",
            viewModel.buildBinParams(
                binCode,
                viewModel.getCouponSectionTitle(coupon!!),
                mBinding.title.text.toString()
            )
        )
        val fragmentManager: FragmentManager? = activity?.supportFragmentManager
        fragmentManager?.setFragmentResult("data", bundle)
        dismiss()
    }

    /**
     * Same result as onApplyClicked, but "event_map" is added only when a coupon exists, so
     * receivers may get a bundle without it.
     */
    private fun onSaveClicked(coupon: Coupon?, view: View?) {
        val bundle = Bundle().apply {
            putSerializable("new_coupon_data", coupon)
        }
        val binCode = mBinding.searchInput.text.toString().replace(" ", "")
        if (coupon != null) {
            bundle.putSerializable(
                "event_map",
                viewModel.buildBinParams(
                    binCode,
                    viewModel.getCouponSectionTitle(coupon),
                    mBinding.footerText.text.toString()
                )
            )
        }
        val fragmentManager: FragmentManager? = activity?.supportFragmentManager
        fragmentManager?.setFragmentResult("data", bundle)
        dismiss()
    }

    private fun onCloseClicked(view: View?) {
        dismiss() }

    /**
     * Builds the allowed BIN set from the comma list with all spaces removed, e.g. "4567 8901,
     * 1234 5678" gives {"45678901", "12345678"}; with no bins the set is null and no input ever
     * counts as valid.
     */
    private fun setupCardInput(bins: String?, couponsListing: ArrayList<Coupon>?) {
        // Get set of valid bins from coupons
        val validBinSet: Set<String>? = bins?.replace(" ","")?.split(",")?.filter { it.isNotEmpty() }?.toSet()

        mBinding.searchInput.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onFocusChanged(v, hasFocus)
        }

        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
            // Guards against re-entry, because the setText below fires afterTextChanged again on
            // the same watcher.
            private var isFormatting = false

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            /**
             * Called after the text is changed
             *
             * @param editable The editable string
             */
            override fun afterTextChanged(editable: Editable?) {
                // Deleting all text also returns here, so the title, sheet height and list keep
                // the state from the last non-empty input.
                if (isFormatting || editable.isNullOrEmpty()) {
                    // Skip processing if already formatting or text is empty
                    return
                }

                isFormatting = true

                val enteredText = editable.toString().replace(" ", "")

                // Inserts a single space after the fourth digit only, e.g. "456789012" becomes
                // "4567 89012"; later digits stay ungrouped.
                val formattedText =
                    if (enteredText.length > 4) "${enteredText.substring(0, 4)} ${
                        enteredText.substring(
                            4
                        )
                    }"
                    else {
                        enteredText
                    }

                mBinding.searchInput.setText(formattedText)
                // Puts the cursor at the end; coerceAtMost keeps it within the text the field
                // actually holds.
                mBinding.searchInput.setSelection(
                    formattedText.length.coerceAtMost(
                        mBinding.searchInput.text?.length ?: 0
                    )
                )

                isFormatting = false

                // Only digits are counted, so the space added after four digits is ignored:
                // "4567 8901" gives 8, which equals BIN_LENGTH.
                if (enteredText.length >= BIN_LENGTH) {
                    // Matching is by substring, so a longer entry still matches, e.g. "456789012"
                    // contains "45678901".
                    val isBinValid =
                        validBinSet?.any { validBin -> enteredText.contains(validBin) } == true

                    if (isBinValid) {
                        mBinding.title.visibility = View.VISIBLE
                        mBinding.title.isEnabled = true

                        setSheetHeight(false)
                        showCoupons(null, null)
                    } else {
                        // With an unknown BIN the apply button is hidden, the sheet grows to 60%
                        // and the listing is filtered by the entered digits.
                        mBinding.title.visibility = View.GONE
                        mBinding.title.isEnabled = false
                        setSheetHeight(true)
                        showCoupons(
                            couponsListing,
                            enteredText
                        )
                    }
                } else {
                    // With fewer than 8 digits the button stays visible but disabled, so its click
                    // listener cannot fire.
                    mBinding.title.visibility = View.VISIBLE
                    mBinding.title.isEnabled = false
                    setSheetHeight(false)
                    showCoupons(null, null)
                }
                // The title colour is tinted in the dark style only, following the enabled flag
                // just set, so the state change shows.
                if (viewModel.isAutoApplyEnabled) {
                    mBinding.title.setTextColor(
                        if (mBinding.title.isEnabled) {
                            ContextCompat.getColor(requireContext(), R.color.white)
                        } else {
                            ContextCompat.getColor(requireContext(), R.color.gray_shade_3)
                        }
                    )
                }
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * The end icon is removed only when the field is both empty and unfocused; in every other case
     * the custom icon stays.
     */
    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        val inputText = mBinding.searchInput.text.toString()
        val isInputEmpty = inputText.length <= 0
        // Hide end icon only when input is empty and not focused
        if (!hasFocus && isInputEmpty) {
            mBinding.searchLayout.endIconMode = TextInputLayout.END_ICON_NONE
        } else {
            mBinding.searchLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        }
        if (viewModel.isAutoApplyEnabled)
            updateInputColors(hasFocus)
    }

    /**
     * Maps the focused and unfocused states to the same colour, so the box stroke is fixed by
     * whatever updateInputColors chose for the current focus.
     */
    private fun createFocusTint(focusedColor: Int): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ),
            intArrayOf(focusedColor, focusedColor)
        )
    }

    /**
     * Runs from the show listener because the design_bottom_sheet view and its behaviour exist
     * only once the dialog is showing; it then starts the sheet at 40%.
     */
    private fun onDialogShown(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            // Set default height (40%)
            setSheetHeight(false)
        }
    }

    /**
     * Sizes the fragment root to a share of the screen height and expands the sheet so the new
     * height is shown, e.g. 2000 px gives 800 px normally or 1200 px when expanded.
     */
    private fun setSheetHeight(expanded: Boolean) {
        val screenHeight = AppUtils.getDisplayMetrics().heightPixels
        val heightPercent = if (expanded) 0.6 else 0.4
        val height = (screenHeight * heightPercent).toInt()
        view?.layoutParams?.height = height
        view?.requestLayout()
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * When focused, the stroke and hint both take the red shade; when unfocused they take two
     * greys. The end icon and placeholder always use the same grey.
     */
    private fun updateInputColors(hasFocus: Boolean) {
        val closeColor = ContextCompat.getColor(requireContext(), R.color.red_shade_fa5628)

        val focusedColor =
            if (hasFocus) closeColor
            else ContextCompat.getColor(requireContext(), R.color.gray_shade_444444)

        val hintColor =
            if (hasFocus) closeColor
            else ContextCompat.getColor(requireContext(), R.color.gray_shade_3)

        val endIconColor = ContextCompat.getColor(requireContext(), R.color.gray_shade_666666)

        mBinding.searchLayout.apply {
            setEndIconTintList(ColorStateList.valueOf(endIconColor))
            setBoxStrokeColorStateList(createFocusTint(focusedColor))
            setPlaceholderTextColor(ColorStateList.valueOf(endIconColor))
            defaultHintTextColor = ColorStateList.valueOf(hintColor)
            refreshDrawableState()
        }

    }

    /**
     * Starts the adapter with no coupons; showCoupons fills it later.
     */
    private fun setupCouponAdapter() {
        // Initialize the adapter
        adapter = CouponAdapter2(null, viewModel.isAutoApplyEnabled)

        mBinding.listOffers.layoutManager = LinearLayoutManager(context)
        mBinding.listOffers.adapter = adapter
        // Add spacing decoration if not already applied
        val offset16Dp = DimensionUtils.dpToPx(16f, context)
        // Adds the 16dp spacing only when no decoration exists, so repeated calls on the same list
        // do not stack extra gaps.
        if (mBinding.listOffers.itemDecorationCount == 0) {
            mBinding.listOffers.addItemDecoration(
                SpacingItemDecoration(
                    offset16Dp,
                    1,
                    false,
                    false
                )
            )
        }

        // Set listener
        val listener = object : CouponAdapter2.OnCouponActionListener {
            // Called when a coupon is applied
            override fun onCouponApplied(item: Coupon) {
                // A coupon picked from the list returns the same "data" result as the buttons,
                // tagged with the list header text and the label "Apply".
                val bundle = Bundle()
                bundle.putSerializable("new_coupon_data", item)
                // get the bin number from the input field
                val binCode = mBinding.searchInput.text.toString().replace(" ", "")

                // add event param
                bundle.putSerializable(
                    "event_map",
                    viewModel.buildBinParams(
                        binCode,
                        mBinding.offersList.text.toString(),
                        "Apply"
                    )
                )
                val fragmentManager = activity?.supportFragmentManager
                fragmentManager?.setFragmentResult("data", bundle)
                dismiss()
            }

            override fun onOfferDetailsClicked(coupon: Coupon?, savingAmount: String) {
            }
        }

        adapter?.setOnItemClickListener(listener)
    }

    /**
     * Returns when the fragment is detached or the activity is finishing, because every colour
     * lookup below calls requireContext.
     */
    private fun applyThemeColors(isDarkTheme: Boolean) {
        if (context == null || !this.isAdded || (activity != null && requireActivity().isFinishing)) {
            return
        }

        // Only dark colours are set in code; the light look comes from the layout and the default
        // style.
        if (!isDarkTheme) return

        // Dark Theme Colors
        val closeBgColor = ContextCompat.getColor(requireContext(), R.color.gray_shade_363636)
        mBinding.apply {
            closeIcon.backgroundTintList = ColorStateList.valueOf(closeBgColor)
            emptyText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            clearButton.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.gray_shade_28),
                PorterDuff.Mode.SRC_IN
            )
            headerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow_shade_fff2bd))
            // mutate gives this view its own drawable copy, so the tint does not change other
            // users of info_icon.
            val bulletDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.info_icon)?.mutate()
            bulletDrawable?.setTint(ContextCompat.getColor(requireContext(), R.color.yellow_shade_fff2bd))
            headerText.setCompoundDrawablesWithIntrinsicBounds(bulletDrawable, null, null, null)
            val headerTextBgTint = ContextCompat.getColor(requireContext(), R.color.brown_shade_bf6900)
            headerText.backgroundTintList = ColorStateList.valueOf(headerTextBgTint)
            applyText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_shade_0ddb8e))
            val background = headerText.background as GradientDrawable
            background.setColor(ContextCompat.getColor(requireContext(), R.color.green_shade_0f3125))
            offersList.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            searchInput.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            searchInput.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.gray_shade_3))
            // Colours the title from its enabled state at this moment; afterwards the TextWatcher
            // keeps the colour in step.
            title.setTextColor(
                if (title.isEnabled) ContextCompat.getColor(requireContext(), R.color.white)
                else ContextCompat.getColor(requireContext(), R.color.gray_shade_3)
            )
            title.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.best_coupon_dark_theme_btn_bg))
            footerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_shade_fa5628))
        }
    }

    /**
     * A non-null list switches the sheet to list mode; null switches back to the apply and save
     * view with the list hidden.
     */
    private fun showCoupons(couponList: ArrayList<Coupon>?, binNumber: String?) {
        if (couponList != null) {
            mBinding.footerText.visibility = View.GONE
            mBinding.applyText.visibility = View.GONE
            mBinding.offersList.visibility = View.VISIBLE
            mBinding.headerText.visibility = View.VISIBLE
            mBinding.listOffers.visibility = View.VISIBLE

            // Keeps coupons with at least one non-blank BIN contained in the entered digits, e.g.
            // bins "4567 8901" match "45678901".
            val filteredByBin = couponList.filter { coupon ->
                val binList = coupon.bins?.replace(" ", "")?.split(",") ?: emptyList()
                binList.any { it.trim().isNotEmpty() && binNumber?.contains(it) == true }
            }

            // Fall back to the view model's filtered list when no coupon matches the bin
            val edFunded = viewModel.filterEdFunded(couponList)

            // Prefers the BIN matches and falls back to the view model's filtered list; if both
            // are empty the result stays empty.
            val finalCouponList = when {
                filteredByBin.isNotEmpty() -> filteredByBin
                edFunded.isNotEmpty()      -> edFunded
                else                       -> filteredByBin
            }

            // With nothing to list, the title (hidden just before by the caller) and the footer
            // come back, while the title stays disabled.
            if (finalCouponList.isEmpty()) {
                mBinding.title.visibility = View.VISIBLE
                mBinding.footerText.visibility = View.VISIBLE
                mBinding.offersList.visibility = View.GONE
            }

            // Passes the adapter a fresh ArrayList rather than the filtered list itself.
            adapter?.setCoupons(ArrayList(finalCouponList))
        } else {
            mBinding.footerText.visibility = View.VISIBLE
            mBinding.applyText.visibility = View.VISIBLE
            mBinding.headerText.visibility = View.GONE
            mBinding.offersList.visibility = View.GONE
            mBinding.listOffers.visibility = View.GONE
        }
    }

    /**
     * The style must be set here, before the dialog is created, for the theme to take effect; this
     * is also where the lazy view model is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.isAutoApplyEnabled)
            setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogThemeDark)
        else
            setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = CheckOfferBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The show listener is registered before setupViews, so the behaviour is ready once the
        // dialog appears and the first edits can resize the sheet.
        dialog?.setOnShowListener { dialogInterface -> onDialogShown(dialogInterface)}
        setupViews()
        // Runs after setupViews so the dark colours override the visibility and text that setup
        // just applied.
        applyThemeColors(viewModel.isAutoApplyEnabled)
    }
}
