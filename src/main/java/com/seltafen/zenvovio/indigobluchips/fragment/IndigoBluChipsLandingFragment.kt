/*
 * Shows two selectable options, an Indigo option with a membership number field and an EazyPoint
 * option, loads their content from the view model and submits the chosen one back to it. The
 * fragment is itself the observer of both the landing fetch and every submit, so onChanged
 * branches on the response type. A landing response either renders the options or sends partner
 * users to another screen. A submit response either opens the success screen or reports the error
 * inline or in a bottom sheet. The flags fromProfile, membershipValid and indigoTabActive link the
 * text watcher, the option clicks and the submit control, whose isSelected state serves as its
 * enabled flag.
 */
package com.seltafen.zenvovio.indigobluchips.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.CommonListAdapter
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.indigobluchips.bottomsheet.ErrorBottomSheet
import com.seltafen.zenvovio.indigobluchips.model.EazyPointDetails
import com.seltafen.zenvovio.indigobluchips.model.HeaderData
import com.seltafen.zenvovio.indigobluchips.model.IndigoDetails
import com.seltafen.zenvovio.indigobluchips.model.MainSectionData
import com.seltafen.zenvovio.indigobluchips.response.IndigoBluChipsResponse
import com.seltafen.zenvovio.indigobluchips.response.IndigoSuccessResponse
import com.seltafen.zenvovio.indigobluchips.viewmodel.IndigoBluChipsViewModel
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.TypefacedEditText
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.IndigoBlueChipsLandingBinding

class IndigoBluChipsLandingFragment : BaseFragment(), Observer<Any?> {

    /**
     * Assigned in onCreateView; every other member reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: IndigoBlueChipsLandingBinding
    /**
     * Created on first use and scoped to this fragment through ViewModelProvider, so the same
     * instance is kept across configuration changes.
     */
    private val viewModel by lazy { createViewModel(this) }

    /**
     * Read from the "fromprofile" argument in initUi; it keeps the landing screen shown for
     * partner users, hides footnoteText and is forwarded to the success screen.
     */
    private var fromProfile: Boolean = false
    /**
     * Result of viewModel.isValidId for the current field text, refreshed on every edit; it
     * decides whether the membership number is submitted.
     */
    private var membershipValid: Boolean = false
    /**
     * True while the Indigo option is chosen; starts true and is changed only by the two option
     * click listeners.
     */
    private var indigoTabActive: Boolean = true
    /**
     * One adapter shared by both options; each selection replaces its items with that option's
     * benefits.
     */
    private var benefitsAdapter: CommonListAdapter? = null

    companion object {
        /**
         * A null bundle leaves arguments unset, so initUi then reads fromProfile as false.
         */
        fun newInstance(bundle: Bundle?): IndigoBluChipsLandingFragment {
            return IndigoBluChipsLandingFragment().apply {
                bundle?.let { arguments = it }
            }
        }

        private fun createViewModel(
            fragment: IndigoBluChipsLandingFragment,
        ): IndigoBluChipsViewModel =
            ViewModelProvider(fragment)[IndigoBluChipsViewModel::class.java]
    }

    /**
     * Does nothing when the fragment has no context; otherwise the placeholder shows until Glide
     * finishes loading the url.
     */
    private fun loadImage(view: ImageView, url: String?) {
        context?.let { mContext ->
            Glide.with(mContext).load(url)
                .placeholder(R.drawable.placeholder)
                .dontAnimate()
                .into(view)
        }
    }

    /**
     * Applies the server's starting tab. Submit is enabled on the EazyPoint side in every case,
     * and on the Indigo side only if membershipValid is already true, which is false on first load
     * before any typing.
     */
    private fun updateTabSelection(selectIndigoTab: Boolean) {
        setEazyPointSelected(!selectIndigoTab)
        setIndigoSelected(selectIndigoTab)
        binding.sectionTitle.visibility = View.VISIBLE
        binding.hintText.isSelected = !selectIndigoTab || membershipValid
    }

    /**
     * A null details leaves the card and the benefits list untouched; details.title fills
     * subtitleText and details.subTitle fills titleText.
     */
    private fun bindEazyPointDetails(details: EazyPointDetails?) {
        binding.primaryButton.run {
            if (details != null) {
                binding.primaryButton.subtitleText.text = details.title
                binding.primaryButton.titleText.text = details.subTitle
                loadImage(binding.primaryButton.logo, details.icon)
                // bindIndigoDetails runs after this in onChanged, so on first render the list ends
                // up with the Indigo benefits unless the Indigo details are null.
                benefitsAdapter?.setItems(details.benefits)
            }
        }
    }

    private fun setEazyPointSelected(isSelected: Boolean) {
        binding.primaryButton.backgroundView.isSelected = isSelected
        // The chosen option shows the orange tick and the other a gray circle.
        val arrowIcon = if (isSelected) R.drawable.orange_tick else R.drawable.gray_circle
        binding.primaryButton.arrowIcon.setImageDrawable(
                context?.let { ContextCompat.getDrawable(it, arrowIcon) }
        )
    }

    /**
     * footnoteText is hidden when opened from the profile; a null header leaves the title and
     * images unset.
     */
    private fun bindHeader(header: HeaderData?) {
        binding.footnoteText.visibility = if (fromProfile) View.GONE else View.VISIBLE
        header?.let {
            binding.headingText.text = it.title
            loadImage(binding.indigoImage, it.indigoIcon)
            loadImage(binding.zenvoVioImage, it.zenvovioIcon)
        }
    }

    private fun bindIndigoDetails(details: IndigoDetails?) {
        details?.let {
            binding.secondaryButton.run {
                subtitleText.text = it.title
                titleText.text = it.subTitle
                loadImage(logo, it.icon)
                binding.helperText.text = it.membershipLabel
                benefitsAdapter?.setItems(it.benefits)
            }
        }
    }

    private fun setIndigoSelected(isSelected: Boolean) {
        binding.secondaryButton.backgroundView.isSelected = isSelected
        // Runs whichever option is chosen: with no error enabled the field is marked selected,
        // while an error still showing keeps it unselected.
        if (binding.inputLayout.isErrorEnabled.not()) binding.membershipNoET.isSelected = true
        // The membership form is shown only for the Indigo option.
        binding.formGroup.visibility = if (isSelected) View.VISIBLE else View.GONE

        val arrowIcon = if (isSelected) R.drawable.blue_tick else R.drawable.gray_circle
        binding.secondaryButton.arrowIcon.setImageDrawable(
                context?.let { ContextCompat.getDrawable(it, arrowIcon) }
        )
    }

    /**
     * Called on each rendered landing response, replacing earlier listeners; section is captured
     * so each tap reloads benefits from that response.
     */
    private fun bindPaymentOptions(section: MainSectionData?) {
        binding.secondaryButton.rootLayout.setOnClickListener {
            setIndigoSelected(true)
            setEazyPointSelected(false)
            benefitsAdapter?.setItems(section?.indigoDetails?.benefits)
            // Returning to Indigo re-enables submit only for a number that already passed
            // validation.
            binding.hintText.isSelected = membershipValid
            indigoTabActive = true
        }

        binding.primaryButton.rootLayout.setOnClickListener {
            setEazyPointSelected(true)
            setIndigoSelected(false)
            benefitsAdapter?.setItems(section?.eazyPointDetails?.benefits)
            // Leaving the Indigo option closes the keyboard opened for the membership field.
            val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(requireView().windowToken, 0)
            // The EazyPoint option needs no input, so submit is always enabled here.
            binding.hintText.isSelected = true
            indigoTabActive = false
        }

        binding.hintText.setOnClickListener {
            // isSelected acts as the enabled flag, so taps while it is false do nothing.
            if (!binding.hintText.isSelected) return@setOnClickListener

            // The membership number is sent only for a valid number on the Indigo tab. Every other
            // case submits the ZenvoVio points method with an empty number.
            if (indigoTabActive && membershipValid) {
                val number = binding.membershipNoET.text.toString()
                val method = getString(R.string.indigo)
                submitPayment(number, method)
            } else {
                val method = getString(R.string.zenvovio_points)
                submitPayment("", method)
            }
        }

        binding.footnoteText.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun addMembershipTextWatcher(inputEditText: TypefacedEditText) {
        inputEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Validation itself lives in the view model and is rerun on every edit.
                membershipValid = viewModel.isValidId(s.toString())

                // The error is shown only for nine-character text that fails validation. For
                // example "1234" clears any error yet leaves submit disabled, while nine invalid
                // characters show the error, scroll to it and tint the end icon red.
                if (membershipValid || s == null || s.length != 9) {
                    binding.inputLayout.error = null
                    binding.inputLayout.isErrorEnabled = false
                    inputEditText.isSelected = true
                    context?.let { ctx ->
                        val color = ContextCompat.getColor(ctx, R.color.blue_shade_001b94)
                        val tintList = ColorStateList.valueOf(color)
                        binding.inputLayout.setEndIconTintList(tintList)
                    }
                } else {
                    inputEditText.isSelected = false
                    binding.inputLayout.error = getString(R.string.invalid_number)
                    // Scrolls so the error below the field is visible.
                    binding.contentScroll.smoothScrollTo(0, binding.inputLayout.bottom)
                    context?.let { ctx ->
                        val color = ContextCompat.getColor(ctx, R.color.red_shade_ff0000)
                        val tintList = ColorStateList.valueOf(color)
                        binding.inputLayout.setEndIconTintList(tintList)
                    }
                }
                // Submit follows validity in both branches, so only a valid number enables it.
                binding.hintText.isSelected = membershipValid
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // sectionTitle is hidden while the field has text and shown again once it is
                // cleared.
                val length = s.toString().length
                if (length > 0) binding.sectionTitle.visibility = View.GONE
                else binding.sectionTitle.visibility = View.VISIBLE
            }
        })
    }

    override fun initUi() {
        // No arguments, or no such key, counts as false.
        fromProfile = arguments?.getBoolean("fromprofile", false) ?: false

        context?.let { ctx ->
            binding.secondaryButton.backgroundView.background = ContextCompat.getDrawable(ctx, R.drawable.indigo_blue_chips_bg)
            binding.primaryButton.backgroundView.background = ContextCompat.getDrawable(ctx, R.drawable.eazypoints_gain_bg)

            // 10dp converted to pixels for the spacing between list rows.
            val verticalSpacing = DimensionUtils.dpToPx(10f, ctx)
            val itemDecoration = SpacingItemDecoration(verticalSpacing, 1, true, true, 0, 0)
            // Starts empty; the bind methods fill it once the landing response arrives.
            benefitsAdapter = CommonListAdapter(null, R.color.gray_shade_222222)

            binding.chipsList.layoutManager = LinearLayoutManager(ctx)
            binding.chipsList.addItemDecoration(itemDecoration)
            binding.chipsList.adapter = benefitsAdapter
        }

        // Scrolling back to the top closes the keyboard.
        binding.contentScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY == 0) hideKeyboard()
        })

        binding.logoImage.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun initListeners() {

    }

    override fun initViewModel() {
        // Validation and the submit-enabled state begin updating only once this watcher is
        // attached.
        addMembershipTextWatcher(binding.membershipNoET)
    }

    override fun initToolbar() {

    }

    override fun getContentView(): View {
        return binding.main
    }

    /**
     * Repeats the landing fetch, showing buttonRow again first.
     */
    override fun retry() {
        fetchLandingData()
    }

    /**
     * Set true before each request; every failed or landing response sets it false again.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
        binding.buttonRow.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Single observer for the landing fetch and each submit; types other than the two response
     * classes are ignored.
     */
    override fun onChanged(t: Any?) {
        if (t is IndigoSuccessResponse) {

            if (t.isSuccess) {
                // The response payload goes to the success screen as the Serializable "data"
                // argument.
                val ticket = t.data

                val args = Bundle()
                args.putBoolean("fromprofile", fromProfile)
                args.putSerializable("data", ticket)
                openGenericFragment(args, GenericActivity.AttachFragment.INDIGO_BLU_CHIPS_SUCCESS_FRAGMENT)
                // The host activity is finished right after the success screen is opened.
                activity?.finish()

            } else {
                setLoadingVisible(false)

                // Status 418 is shown inline on the membership field with the same red styling as
                // the text watcher's error; any other failure opens the bottom sheet.
                if (t.statusCode == 418) {
                    binding.inputLayout.error = t.errorResponse.message
                    binding.membershipNoET.isSelected = false
                    context?.let { ctx ->
                        val color = ContextCompat.getColor(ctx, R.color.red_shade_ff0000)
                        val tintList = ColorStateList.valueOf(color)
                        binding.inputLayout.setEndIconTintList(tintList)
                    }
                    binding.contentScroll.smoothScrollTo(0, binding.inputLayout.bottom)
                } else {
                    val bundle = Bundle()
                    bundle.putString("error_message", t.errorResponse.message)
                    // The heading falls back to the request_failed string when the response gives
                    // none.
                    bundle.putString("header_info", t.errorResponse.heading ?: getString(R.string.request_failed))
                    val bottomSheet = ErrorBottomSheet.newInstance(bundle)
                    bottomSheet.setActionListener(object :
                        ErrorBottomSheet.ActionListener {
                        override fun onAction() {
                            // Retrying clicks the submit control, so it passes the same enabled
                            // check and tab branch as a user tap.
                            binding.hintText.performClick()
                        }
                    })
                    bottomSheet.show(childFragmentManager, null)
                }
            }

        } else if (t is IndigoBluChipsResponse) {

            if (t.isSuccess && t.data != null) {

                // A null isPartner is handled like false below.
                val isIndigoPartner = t.data?.isPartner

                // The landing screen renders when opened from the profile or when the user is not
                // confirmed as a partner. For example, isPartner true with fromProfile false opens
                // the partner-user screen instead.
                if (fromProfile || isIndigoPartner != true) {

                    setLoadingVisible(false)
                    // main becomes visible only here, once a landing response has rendered.
                    binding.main.visibility = View.VISIBLE
                    val data = t.data

                    // Header Details
                    bindHeader(data?.header)
                    // Main Section
                    val section = data?.mainSection
                    // Eazy Point Details
                    bindEazyPointDetails(section?.eazyPointDetails)
                    // Indigo Details
                    bindIndigoDetails(section?.indigoDetails)
                    // Note
                    binding.badgeText.setHTMLText(data?.note)
                    //Section Title
                    binding.linkText.text = section?.title
                    binding.errorMessage.text = section?.sectionTitle
                    // CTA Text
                    binding.hintText.text = data?.ctaText
                    // Option and CTA click listeners
                    bindPaymentOptions(section)

                    // The server picks the starting tab. updateTabSelection enables the CTA on the
                    // Indigo tab only for a valid number.
                    section?.run { updateTabSelection(isIndigoSelected) }

                } else {

                    val args = Bundle()
                    // The partner-user screen gets an empty bundle, and this activity is finished
                    // afterwards.
                    openGenericFragment(args, GenericActivity.AttachFragment.INDIGO_BLU_CHIP_USER_FRAGMENT)
                    activity?.finish()
                }

            } else {
                setLoadingVisible(false)
                // A failed landing response, or one with no data, is handed to BaseFragment's
                // showApiError.
                showApiError(t.errorType, t.errorResponse)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is recreated on each view creation, so any earlier view's binding is
        // dropped.
        actionBar.hide()
        binding = IndigoBlueChipsLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.let { window ->
            val existWindow = WindowCompat.getInsetsController(window, view)
            // false means the status-bar icons are drawn light.
            existWindow.isAppearanceLightStatusBars = false
        }

        // On API 35 and above, insets are applied to the host root and the logo is pushed below
        // the status bar: top margin = status bar height + 15dp in pixels. Older versions set a
        // status bar color instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            (activity as GenericActivity?)?.mainBinding?.root?.let { rootView ->
                AppUtility.applyWindowInsets(rootView, false, true, false)
            }

            (binding.logoImage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val statusBarHeight = AppUtils.getStatusBarHeight(binding.logoImage.context)
                val topMargin =
                    statusBarHeight + DimensionUtils.dpToPx(15F, binding.logoImage.context)
                setMargins(0, topMargin, this.marginEnd, 0)
            }
        } else {
            val window = activity?.window
            context?.let { ctx ->
                window?.statusBarColor = ContextCompat.getColor(ctx, R.color.blue_shade_00012b)
            }
        }
        // The first fetch runs only after view setup, since observing needs viewLifecycleOwner.
        fetchLandingData()
    }

    private fun fetchLandingData() {
        setLoadingVisible(true)
        // Observing with viewLifecycleOwner stops delivery once this fragment's view is destroyed.
        viewModel.getTaskResult().observe(viewLifecycleOwner, this)
    }

    /**
     * membershipNo is the field text for Indigo submits and an empty string for points submits.
     */
    private fun submitPayment(
        membershipNo: String,
        paymentMethod: String
    ) {
        setLoadingVisible(true)
        // The returned LiveData is observed by this fragment, so the result arrives in onChanged
        // as an IndigoSuccessResponse.
        viewModel.requestSuccess(membershipNo, paymentMethod)
            .observe(viewLifecycleOwner, this)
    }

}
