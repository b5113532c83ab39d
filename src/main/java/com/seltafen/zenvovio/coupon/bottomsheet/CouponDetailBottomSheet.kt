/*
 * Shows one coupon's details in a bottom sheet and lets the user type a card number to check it
 * against the coupon's bins. Arguments supply the coupon, a list of other coupons, an amount label
 * and a theme flag. onCreate picks the dialog style, onCreateView binds every section, and
 * onViewCreated sizes the sheet, schedules input focus and applies dark colors. A text watcher on
 * codeInput formats the number and compares it with the bins. It then either enables validityText
 * or lists other coupons whose bins match. Clicking validityText or applying a listed coupon posts
 * a bundle under key "data" to the activity's fragment manager and dismisses the sheet.
 */
package com.seltafen.zenvovio.coupon.bottomsheet

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.coupon.adapter.CouponAdapter2
import com.seltafen.zenvovio.coupon.adapter.OfferDetailsAdapter
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.coupon.viewmodel.ApplyCouponViewModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.CouponDetailBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Built through newInstance, and every section depends on arguments. Without a coupon argument the
 * logo, offer list, applicable cards and terms sections are hidden.
 */
class CouponDetailBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView before bindCouponDetails runs; being lateinit, reading it any
     * earlier throws.
     */
    private lateinit var mBinding: CouponDetailBottomSheetBinding
    /**
     * The getter is renamed for the JVM so it does not clash with the explicit getViewModel
     * method; the model is scoped to this fragment and created on first use.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: ApplyCouponViewModel by lazy { ViewModelProvider(this)[ApplyCouponViewModel::class.java] }
    /**
     * Created by setupCouponAdapter; while null, filterCouponsByBins still changes visibilities
     * but hands no coupons over.
     */
    private var couponAdapter: CouponAdapter2? = null
    /**
     * Read once in onCreate, then drives the style, the adapters' theme flag and every color
     * choice.
     */
    private var isDarkTheme: Boolean = false

    companion object {

        /**
         * A null bundle leaves arguments unset, so later arguments?. reads fall back to null,
         * false or an empty string.
         */
        fun newInstance(bundle: Bundle?): CouponDetailBottomSheet {
            return CouponDetailBottomSheet().apply {
                if (bundle != null) arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, to take effect; a missing flag
        // means the light theme.
        isDarkTheme = arguments?.getBoolean("isDarkTheme", false) ?: false
        if (isDarkTheme) setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogThemeDark)
        else setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = CouponDetailBottomSheetBinding.inflate(inflater, container, false)
        bindCouponDetails()
        return mBinding.root
    }

    /**
     * Returns the same lazily created, fragment-scoped instance as viewModel.
     */
    private fun getViewModel(): ApplyCouponViewModel {
        return viewModel
    }

    private fun bindCouponDetails() {
        // Both values are optional; a missing or differently typed value becomes null, and the
        // sections that use it are skipped or hidden.
        val newCouponData = arguments?.getSerializable("new_coupon_data") as? Coupon
        val couponListing = arguments?.getSerializable("coupon_listing") as? ArrayList<Coupon>

        mBinding.codeInput.setOnEditorActionListener { _, actionId, _ ->
            var isEnabled = false
            // Returns true only for the Done action, consuming it after hiding the keyboard; other
            // actions return false so default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils.hideKeyboard(context, mBinding.codeInput)
                isEnabled = true
            }
            isEnabled
        }

        // Any change in vertical scroll position hides the keyboard.
        mBinding.scrollContainer.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY != oldScrollY) {
                    AppUtils.hideKeyboard(context, mBinding.codeInput)
                }
            }
        )

        if (StringUtils.isNotNullOrEmpty(newCouponData?.pgOfferLogo)) {
            // The logo height follows the button's text line: descent minus ascent plus 5 dp, e.g.
            // ascent -30.2 and descent 7.9 give 38 px after truncation, plus the 5 dp in pixels.
            val textPaint: Paint = mBinding.actionButton.paint
            val fm = textPaint.fontMetrics
            val textHeight = fm.descent - fm.ascent

            val layoutParams = mBinding.couponIcon.layoutParams
            layoutParams.height =
                textHeight.toInt() + DimensionUtils.dpToPx(5f, mBinding.root.context)
            mBinding.couponIcon.layoutParams = layoutParams

            mBinding.couponIcon.visibility = View.VISIBLE
            context?.let {
                // Glide shows the placeholder until the logo loads and is skipped when the
                // fragment has no context.
                Glide.with(it).load(newCouponData?.pgOfferLogo).placeholder(R.drawable.placeholder).centerCrop()
                    .into(mBinding.couponIcon)
            }
        } else {
            mBinding.couponIcon.visibility = View.GONE
        }

        mBinding.actionButton.text = arguments?.getString("amount") ?: ""

        if (newCouponData != null) {
            // The card input appears only for a coupon that is not "Non-Applicable", not yet
            // applied, asks for a card number and has a name. Otherwise validityText is enabled at
            // once, or hidden for a non-applicable or applied coupon.
            if (newCouponData.couponType != "Non-Applicable" && !newCouponData.isApplied) {
                val bankName = newCouponData.name
                val askCardNum = newCouponData.askCardNum
                if (askCardNum == true && !bankName.isNullOrEmpty()) {
                    mBinding.helperText.visibility = View.VISIBLE
                    mBinding.cardNumberView.visibility = View.VISIBLE
                    // Appends " Bank" only when the name lacks it, e.g. "Example" becomes "Example
                    // Bank" while "Example Bank" stays as is.
                    val cardText =
                        if (bankName.contains("Bank")) bankName else "$bankName Bank"
                    mBinding.helperText.text = getString(R.string.enter_card_details, cardText)

                } else {
                    mBinding.helperText.visibility = View.GONE
                    mBinding.cardNumberView.visibility = View.GONE
                    // With no card number needed, validityText is usable immediately; white text
                    // is set here only for the dark theme.
                    mBinding.validityText.isEnabled = true
                    if (isDarkTheme) {
                        mBinding.validityText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.white
                            )
                        )
                    }
                }
            } else {
                mBinding.helperText.visibility = View.GONE
                mBinding.cardNumberView.visibility = View.GONE
                mBinding.validityText.visibility = View.GONE
            }
        }

        // The adapter must exist before the watcher is attached, because every text change calls
        // filterCouponsByBins, which hands coupons to it.
        setupCouponAdapter()

        setupCardNumberInput(newCouponData?.bins, couponListing)

        // One 4 dp decoration is shared by the offer details and terms lists.
        val spacingDecoration = SpacingItemDecoration(
            DimensionUtils.dpToPx(4f, context), LinearLayout.VERTICAL, false, false
        )

        // Lines from all three detail lists are joined in that order into one list; when all three
        // are null or empty, the list and expiryText are hidden together.
        if (newCouponData?.offerDetails1.isNullOrEmpty() &&
            newCouponData?.offerDetails2.isNullOrEmpty() &&
            newCouponData?.offerDetails3.isNullOrEmpty()
        ) {
            mBinding.offerDetailsList.visibility = View.GONE
            mBinding.expiryText.visibility = View.GONE
        } else {
            mBinding.offerDetailsList.visibility = View.VISIBLE
            mBinding.expiryText.visibility = View.VISIBLE
            mBinding.offerDetailsList.layoutManager = LinearLayoutManager(context)
            mBinding.offerDetailsList.addItemDecoration(spacingDecoration)
            val offerDetails = ArrayList<String>()
            newCouponData?.offerDetails1?.let { offerDetails.addAll(it) }
            newCouponData?.offerDetails2?.let { offerDetails.addAll(it) }
            newCouponData?.offerDetails3?.let { offerDetails.addAll(it) }
            mBinding.offerDetailsList.adapter =
                OfferDetailsAdapter(offerDetails, true, isDarkTheme, null)
        }

        // titleText and subtitleText are shown or hidden as a pair, depending on applicableCards.
        if (StringUtils.isNotNullOrEmpty(newCouponData?.applicableCards)) {
            mBinding.subtitleText.visibility = View.VISIBLE
            mBinding.titleText.visibility = View.VISIBLE
            mBinding.titleText.text = newCouponData?.applicableCards
        } else {
            mBinding.subtitleText.visibility = View.GONE
            mBinding.titleText.visibility = View.GONE
        }

        // The terms list and footerText appear only when the coupon has at least one terms entry.
        if (!newCouponData?.termsConditions.isNullOrEmpty()) {
            mBinding.footerText.visibility = View.VISIBLE
            mBinding.tncList.visibility = View.VISIBLE
            mBinding.tncList.layoutManager = LinearLayoutManager(context)
            mBinding.tncList.addItemDecoration(spacingDecoration)
            mBinding.tncList.adapter =
                OfferDetailsAdapter(newCouponData?.termsConditions, true, isDarkTheme, null)
        } else {
            mBinding.footerText.visibility = View.GONE
            mBinding.tncList.visibility = View.GONE
        }

        // Posts the shown coupon with an event map built from the typed number without spaces, the
        // coupon's section title and this view's text. The result goes to the activity's fragment
        // manager under "data", so the receiver must listen there.
        mBinding.validityText.setOnClickListener {
            val data = Bundle().apply {
                putSerializable("new_coupon_data", newCouponData) // Serializable
                putSerializable(
                    "event_map",
                    getViewModel().buildBinParams(
                        mBinding.codeInput.text.toString().replace(" ", ""),
                        getViewModel().getCouponSectionTitle(newCouponData!!),
                        mBinding.validityText.text.toString()
                    )
                ) // Serializable
            }
            activity?.supportFragmentManager?.setFragmentResult("data", data)
            dismiss()
        }

        // Dismisses without posting any result.
        mBinding.clearIcon.setOnClickListener { dismiss() }
    }

    /**
     * string holds comma separated bins for the shown coupon: spaces are stripped and it is split
     * into a set, e.g. "4111, 5222" gives {4111, 5222}. couponListing is searched when the number
     * matches none of them.
     */
    private fun setupCardNumberInput(
        string: String?,
        couponListing: ArrayList<Coupon>?
    ) {
        // Insert a space after the first four digits of the card number
        val binList = string?.replace(" ", "")?.split(",")?.toSet()

        val textWatcher = object : TextWatcher {
            // Guards re-entry: setText below fires afterTextChanged again, and that nested call
            // returns at once while this is true.
            var isFormatting: Boolean = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty text returns before any visibility change, so clearing the field leaves
                // validityText and the coupon list as they were.
                if (isFormatting || s.isNullOrEmpty()) return

                isFormatting = true
                val raw = s.toString().replace(" ", "")

                // Inserts one space after the first four digits only, e.g. "41111111" becomes
                // "4111 1111"; four or fewer digits stay unchanged.
                val formatted = if (raw.length > 4) {
                    val first4 = raw.substring(0, 4)
                    val rest = raw.substring(4)
                    "$first4 $rest"
                } else {
                    raw
                }

                // Replacing the whole text resets the cursor, so it is moved to the end of the new
                // text.
                mBinding.codeInput.setText(formatted)
                val cursorPos = minOf(formatted.length, mBinding.codeInput.text?.length ?: 0)
                mBinding.codeInput.setSelection(cursorPos)

                isFormatting = false


                // Bins are compared only when s holds nine or more characters, spaces counted;
                // shorter input shows validityText disabled and clears the coupon list.
                if (s.length - 1 >= 8) {
                    val cleanNumber = s.toString().replace(" ", "")
                    // A prefix match, e.g. "411122223" against bin "4111", enables validityText
                    // and hides the list. No match hides validityText and lists coupons from
                    // couponListing that match instead.
                    if (binList?.any { cleanNumber.startsWith(it) } == true) {
                        mBinding.validityText.visibility = View.VISIBLE
                        mBinding.validityText.isEnabled = true
                        filterCouponsByBins(null, null)
                    } else {
                        mBinding.validityText.visibility = View.GONE
                        mBinding.validityText.isEnabled = false
                        filterCouponsByBins(couponListing, cleanNumber)
                    }
                } else {
                    mBinding.validityText.visibility = View.VISIBLE
                    mBinding.validityText.isEnabled = false
                    filterCouponsByBins(null, null)
                }

                // Disabled text turns gray only in the dark theme; every other case, the light
                // theme included, gets white.
                val colorVal =
                    if (isDarkTheme && !mBinding.validityText.isEnabled) R.color.gray_shade_3 else R.color.white
                mBinding.validityText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), colorVal
                    )
                )
            }
        }

        // In the dark theme a detached fragment or finishing activity stops the listener before
        // the end icon update as well. The end icon is removed only when the field loses focus
        // while empty.
        mBinding.codeInput.setOnFocusChangeListener { _, hasFocus ->
            if (isDarkTheme) {
                if (context == null || !isAdded || (activity != null && activity!!.isFinishing)) return@setOnFocusChangeListener
                updateInputColors(hasFocus)
            }
            if (!hasFocus && mBinding.codeInput.text.toString().length <= 0) {
                mBinding.cardNumberView.endIconMode = TextInputLayout.END_ICON_NONE
            } else {
                mBinding.cardNumberView.endIconMode = TextInputLayout.END_ICON_CUSTOM
            }
        }
        mBinding.codeInput.addTextChangedListener(textWatcher)
    }

    /**
     * Focused and unfocused states share one color, so the stroke follows whatever
     * updateInputColors passes on each focus change.
     */
    private fun createFocusStateList(color: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused), intArrayOf(-android.R.attr.state_focused)
        )

        val colors = intArrayOf(color, color)

        return ColorStateList(states, colors)
    }

    private fun setupCouponAdapter() {
        // Starts with no coupons; filterCouponsByBins supplies them later through setCoupons.
        couponAdapter = CouponAdapter2(null, isDarkTheme)
        mBinding.termsList.layoutManager = LinearLayoutManager(context)
        mBinding.termsList.adapter = couponAdapter
        val spacingPx = DimensionUtils.dpToPx(16f, context)

        // Adds the 16 dp spacing only once, so repeated setup on the same list does not stack
        // decorations.
        if (mBinding.termsList.itemDecorationCount == 0) {
            mBinding.termsList.addItemDecoration(
                SpacingItemDecoration(
                    spacingPx, LinearLayout.VERTICAL, false, false
                )
            )
        }


        val listener: CouponAdapter2.OnCouponActionListener = object :
            CouponAdapter2.OnCouponActionListener {
            override fun onOfferDetailsClicked(coupon: Coupon?, savingAmount: String) {}
            // Posts the chosen coupon under the same "data" key, with an event map built from the
            // number without spaces, termsText's text and the fixed label "Apply", then dismisses.
            override fun onCouponApplied(coupon: Coupon) {

                val data = Bundle().apply {
                    putSerializable("new_coupon_data", coupon) // Serializable
                    putSerializable(
                        "event_map",
                        getViewModel().buildBinParams(
                            String.format("%s", mBinding.codeInput.text.toString()).replace(" ", ""),
                            mBinding.termsText.text.toString(), "Apply"
                        )
                    ) // Serializable
                }
                activity?.supportFragmentManager?.setFragmentResult("data", data)
                dismiss()
            }
        }
        couponAdapter?.setOnItemClickListener(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Expand
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // On show, the sheet height is fixed at 70% of the display height, e.g. 2400 px gives 1680
        // px.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.renlato.R.id.design_bottom_sheet)

            bottomSheet?.let {
                val layoutParams = it.layoutParams
                val height = (AppUtils.getDisplayMetrics().heightPixels * 0.7).toInt()
                layoutParams.height = height
                it.layoutParams = layoutParams
            }

        }

        // Runs on every layout pass, including those caused by the keyboard opening or closing.
        mBinding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener {
            adjustButtonMargin()
        }
        // Focus and keyboard are requested after 1000 ms only when the card input is visible. The
        // coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // first.
        if (mBinding.cardNumberView.visibility == View.VISIBLE) viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            mBinding.codeInput.requestFocus()
            AppUtils.showKeyboard(context, mBinding.codeInput)
        }


        // Dark colors are applied after binding, so they override colors chosen there.
        applyDarkTheme(isDarkTheme)

    }


    /**
     * Focused, stroke and hint use the red shade; unfocused, gray shades; the end icon and
     * placeholder stay gray in both cases. Called only in the dark theme.
     */
    private fun updateInputColors(hasFocus: Boolean) {
        val strokeColor = if (hasFocus) ContextCompat.getColor(
            requireContext(), R.color.red_shade_fa5628
        )
        else ContextCompat.getColor(requireContext(), R.color.gray_shade_444444)
        val hintColor = if (hasFocus) ContextCompat.getColor(
            requireContext(), R.color.red_shade_fa5628
        )
        else ContextCompat.getColor(requireContext(), R.color.gray_shade_3)
        val iconColor = ContextCompat.getColor(requireContext(), R.color.gray_shade_666666)

        val layout = mBinding.cardNumberView
        layout.setEndIconTintList(ColorStateList.valueOf(iconColor))
        layout.setBoxStrokeColorStateList(createFocusStateList(strokeColor))
        layout.placeholderTextColor = ColorStateList.valueOf(iconColor)
        layout.defaultHintTextColor = ColorStateList.valueOf(hintColor)
        layout.refreshDrawableState()
    }

    private fun applyDarkTheme(isDark: Boolean) {
        // Does nothing when the fragment is detached or its activity is finishing; the light theme
        // keeps the layout's own colors.
        if (context == null || !isAdded || (activity != null && activity!!.isFinishing)) return

        if (isDark) {
            updateInputColors(false)
            val iconBg =
                ContextCompat.getColor(requireContext(), R.color.gray_shade_363636)
            mBinding.logoImage.backgroundTintList = ColorStateList.valueOf(iconBg)
            mBinding.actionButton.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.green_shade_0ddb8e
                )
            )
            mBinding.clearIcon.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.gray_shade_28),
                PorterDuff.Mode.SRC_IN
            )
            val dividerColor =
                ContextCompat.getColor(requireContext(), R.color.gray_shade_2d2d2d)
            mBinding.bottomDivider
                .setBackgroundColor(dividerColor)

            // Color follows the current enabled state, the same rule the text watcher applies on
            // later changes.
            mBinding.validityText.setTextColor(
                if (mBinding.validityText.isEnabled) ContextCompat.getColor(
                    requireContext(), R.color.white
                )
                else ContextCompat.getColor(
                    requireContext(), R.color.gray_shade_3
                )
            )
            mBinding.helperText.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            mBinding.codeInput.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            mBinding.codeInput.setHintTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_shade_3
                )
            )

            mBinding.termsText.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            mBinding.discountText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.yellow_shade_fff2bd
                )
            )


            // Set drawable start icon color and tint
            val infoIcon = ContextCompat.getDrawable(requireContext(), R.drawable.info_icon)?.mutate()
            val drawableTintColor = ContextCompat.getColor(
                requireContext(), R.color.yellow_shade_fff2bd
            )
            // The drawable was mutated before tinting, so the tint stays on this copy instead of
            // the shared drawable state.
            infoIcon?.setTint(drawableTintColor)
            mBinding.discountText.setCompoundDrawablesWithIntrinsicBounds(
                infoIcon, null, null, null
            )

            // Background tint
            val bgColor =
                ContextCompat.getColor(requireContext(), R.color.brown_shade_bf6900)
            mBinding.discountText.backgroundTintList = ColorStateList.valueOf(bgColor)


            mBinding.expiryText.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            mBinding.subtitleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            mBinding.titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.gray_shade_3
                )
            )

            mBinding.footerText.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            // Replaces the layout's background for validityText; its text color is still managed
            // separately.
            mBinding.validityText.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.best_coupon_dark_theme_btn_bg
            )

            mBinding.dividerView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.gray_shade_111111
                )
            )
        }
    }

    /**
     * Shows the coupons whose bins match the entered card number, falling back to the
     * view model's filtered list; hides the list when no coupons are given
     */
    private fun filterCouponsByBins(couponList: ArrayList<Coupon>?, inputBin: String?) {

        // A null list hides discountText, termsText, termsList and dividerView together.
        couponList?.let {
            mBinding.discountText.visibility = View.VISIBLE
            mBinding.termsList.visibility = View.VISIBLE
            var filtered: ArrayList<Coupon> = ArrayList()
            // Each coupon is added at most once: the first non-blank bin that prefixes the input
            // adds it and ends its bin loop. For example, input "601100001" with bins "4111, 6011"
            // adds the coupon once.
            for (i in it) {
                val binSet = i.bins?.replace(" ", "")?.split(",")?.toSet()
                for (bin in binSet.orEmpty()) if (bin.trim().isNotEmpty() && inputBin?.startsWith(
                        bin
                    ) == true
                ) {
                    filtered.add(i)
                    break
                }
            }
            // When no bin matched, the view model's filterEdFunded result for the whole list is
            // shown instead, if non-empty.
            val bankVouchers = getViewModel().filterEdFunded(it)
            if (filtered.isEmpty() && bankVouchers.isNotEmpty()) {
                filtered = ArrayList(bankVouchers)
            }

            // termsText and dividerView follow the result, while discountText and termsList stay
            // visible even when it is empty.
            mBinding.termsText.visibility = if (filtered.isEmpty()) View.GONE else View.VISIBLE
            mBinding.dividerView.visibility = if (filtered.isEmpty()) View.GONE else View.VISIBLE

            // A copy is handed over, so the adapter never shares this local list.
            couponAdapter?.setCoupons(ArrayList(filtered))
        } ?: run {
            mBinding.discountText.visibility = View.GONE
            mBinding.termsText.visibility = View.GONE
            mBinding.termsList.visibility = View.GONE
            mBinding.dividerView.visibility = View.GONE
        }
    }

    /**
     * Adjusts the bottom margin of the button based on keyboard visibility
     */
    private fun adjustButtonMargin() {
        val rect = Rect()
        mBinding.contentLayout.getWindowVisibleDisplayFrame(rect)
        val screenHeight = mBinding.contentLayout.rootView.height
        // Keyboard height is the root view height minus the visible frame height; over 15% of the
        // root counts as open. For example, root 2000 with a frame from 80 to 1200 gives 880,
        // which is above 300.
        val keypadHeight = screenHeight - (rect.bottom - rect.top)

        val layoutParams = mBinding.validityText.layoutParams as ConstraintLayout.LayoutParams
        val previousMargin = layoutParams.bottomMargin
        if (keypadHeight > screenHeight * 0.15) { // Keyboard is open
            // With the keyboard open the margin is 20 dp plus the frame's top offset, 80 px in
            // that example.
            layoutParams.bottomMargin = DimensionUtils.dpToPx(
                20f, context
            ) + rect.top // Adjust for keypad
        } else { // Keyboard is hidden
            layoutParams.bottomMargin = DimensionUtils.dpToPx(
                20f, context
            ) // Reset margin
        }
        // Setting the params requests a layout, which runs this listener again: only a changed margin is set
        if (layoutParams.bottomMargin != previousMargin) mBinding.validityText.layoutParams = layoutParams
    }
}
