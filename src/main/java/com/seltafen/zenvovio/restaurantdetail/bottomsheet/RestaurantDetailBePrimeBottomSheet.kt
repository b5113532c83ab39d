/*
 * Shows a bottom sheet offering a paid plan, filled from a BottomSheetData read from the fragment
 * arguments under "bottom_sheet_data". The factory keeps an exit listener on the instance, and
 * onViewCreated binds the texts and gives three views one shared click handler. That handler picks
 * the button data by view id and acts on its type: it opens a deeplink, starts checkout with the
 * plan, or calls the exit listener.
 */
package com.seltafen.zenvovio.restaurantdetail.bottomsheet

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.BenefitsAdapter
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.RestaurantDetailBePrimeSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RestaurantDetailBePrimeBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: RestaurantDetailBePrimeSheetBinding
    /**
     * Set only through newInstance. It stays null if the fragment is built any other way, and then
     * exit_purchase only dismisses.
     */
    private var exitListener: View.OnClickListener? = null

    companion object {
        fun newInstance(
            bundle: Bundle?,
            onClickListener: View.OnClickListener
        ): RestaurantDetailBePrimeBottomSheet {
            val sheet = RestaurantDetailBePrimeBottomSheet()
            // With a null bundle the arguments stay unset, and requireArguments in onViewCreated
            // then throws.
            if (bundle != null) sheet.arguments = bundle
            sheet.setExitListener(onClickListener)
            return sheet
        }
    }

    private fun setExitListener(listener: View.OnClickListener) {
        exitListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the transparent theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = RestaurantDetailBePrimeSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key gives null, so every later read is null-safe and falls back to a default.
        val bottomSheetData = requireArguments().getSerializable("bottom_sheet_data") as BottomSheetData?


        binding.offersRecycler.addItemDecoration(SpacingItemDecoration(0, DimensionUtils.dpToPx(10f, context), 0, 0))
        // The benefits list shows only when additional_text is non-null and non-empty. Otherwise
        // the recycler is hidden, although its spacing decoration was already added.
        if (!bottomSheetData?.additional_text.isNullOrEmpty()) {
            // With nested scrolling off, the list does not take part in the sheet's nested scroll
            // handling.
            binding.offersRecycler.isNestedScrollingEnabled = false
            binding.offersRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.offersRecycler.adapter = BenefitsAdapter(bottomSheetData?.additional_text, 14f)
        } else {
            binding.offersRecycler.visibility = View.GONE
        }

        binding.footerText.text = HtmlCompat.fromHtml(bottomSheetData?.offer_text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // A missing button text shows "Action". The tertiary label is wrapped in <u> so it renders
        // underlined.
        binding.ctaText.text = HtmlCompat.fromHtml(bottomSheetData?.primary_button?.text ?: "Action", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.bottomText.text = HtmlCompat.fromHtml(bottomSheetData?.secondary_button?.text ?: "Action", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.titleText.text = HtmlCompat.fromHtml("<u>${bottomSheetData?.tertiary_button?.text ?: "Action"}</u>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        bottomSheetData?.plan_detail?.let { planDetail ->
            binding.closeText.text = HtmlCompat.fromHtml(planDetail.weekly_price_text?:"",HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.secondaryText.text = HtmlCompat.fromHtml(planDetail.plan_secondary_text?:"",HtmlCompat.FROM_HTML_MODE_LEGACY)
            // For example, currency "$" and new_price 199 give "$199/-".
            binding.primaryText.text = "${planDetail.currency}${planDetail.new_price}/-"
        }

        // One listener serves all three views, and onButtonClicked tells them apart by view id.
        val clickListener = View.OnClickListener { v ->  onButtonClicked(bottomSheetData,v)  }

        binding.separatorView.setOnClickListener(clickListener)
        binding.bottomText.setOnClickListener(clickListener)
        binding.titleText.setOnClickListener(clickListener)
    }
    private fun onButtonClicked(bottomSheetData: BottomSheetData?, view: View) {
        // separatorView maps to primary_button, bottomText to secondary_button and titleText to
        // tertiary_button. Any other id yields null.
        val buttonData = when (view.id) {
            binding.separatorView.id -> bottomSheetData?.primary_button
            binding.bottomText.id -> bottomSheetData?.secondary_button
            binding.titleText.id -> bottomSheetData?.tertiary_button
            else -> null
        }

        // A null or unknown type does nothing and leaves the sheet open.
        when (buttonData?.type) {
            "deeplink" -> {
                val deeplink = buttonData?.link

                // The deeplink is handled only when the host is a BaseActivity, but the sheet is
                // dismissed either way.
                if (activity is BaseActivity) {
                    DeeplinkHandler(activity as BaseActivity).handleDeeplink(Uri.parse(deeplink), Bundle())
                }
                dismiss()
            }
            "prime_purchase" -> {
                // Block repeated taps for a short while
                view.isEnabled = false
                // The tapped view is re-enabled 2000 ms later, even when no checkout starts.
                view.postDelayed({ reenableView(view) }, 2000)
                // Without plan detail no checkout starts and the sheet stays open.
                if (bottomSheetData?.plan_detail != null) {
                    val primeSelectedData = PrimeSelectedData()
                    primeSelectedData.primePlanModel = bottomSheetData.plan_detail
                    primeSelectedData.isCouponAllowed = true
                    primeSelectedData.dealCoupon = null
                    val bundle = Bundle()
                    bundle.putSerializable("selected_prime_data", primeSelectedData)
                    // Flags the checkout as launched from this sheet.
                    bundle.putSerializable("is-from-rest-detail-bottomsheet", true)
                    // UTM values are forwarded only when the arguments hold a non-empty array
                    // under "utm".
                    if (arguments != null && requireArguments().containsKey("utm")) {
                        val array = requireArguments().getStringArray("utm")
                        if (array != null && array.isNotEmpty())
                            bundle.putStringArray("utm", array)
                    }
                    (activity as BaseActivity).startGenericActivityForResult(
                        bundle, GenericActivity.AttachFragment.CHECKOUT_FRAGMENT, true, 255
                    )
                    // Dismisses only after the checkout activity has been requested.
                    dismiss()
                }
            }
            "exit_purchase" -> {
                // The listener receives the tapped view; if it is null, the sheet just closes.
                exitListener?.onClick(view)
                dismiss()
            }
        }
    }
    /**
     * Runs from the delayed post in the prime_purchase branch.
     */
    private fun reenableView(view: View) {
        view.isEnabled = true
    }
}
