/*
 * Shows the details of one hotel offer in a bottom sheet and, for prime users, redeems a coupon
 * for it. The item and user flags come from the arguments bundle. setupViews fills the header,
 * CTA, coupon and terms sections from the item's detailBottomSheet. A prime user's CTA tap locks
 * the sheet, calls the view model and observes the result with this fragment. onChanged then
 * unlocks the sheet, rebinds every section from the response and publishes the result under the
 * "data" key. The bind methods run again on the same views, so each one sets both the shown and
 * hidden states.
 */
package com.seltafen.zenvovio.prime.bottomsheet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.CommonListAdapter
import com.seltafen.zenvovio.prime.model.DetailBottomSheet
import com.seltafen.zenvovio.prime.model.PrimeUserCompSectionItem
import com.seltafen.zenvovio.prime.response.DetailBottomSheetResponse
import com.seltafen.zenvovio.prime.viewmodel.PrimeSubscriptionViewModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.HotelOfferBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Implements Observer<Any> so the same instance can observe the redeem LiveData; onChanged filters
 * by response type.
 */
class HotelOfferBottomSheet : BottomSheetDialogFragment(), Observer<Any> {
    companion object {
        /**
         * A null bundle leaves arguments unset, so the later cast of "selected_data" in setupViews
         * has nothing to read; callers must pass a bundle holding a PrimeUserCompSectionItem.
         */
        fun newInstance(bundle: Bundle?): HotelOfferBottomSheet {
            val dialog = HotelOfferBottomSheet()
            if (bundle != null)
                dialog.arguments = bundle
            return dialog
        }

        private fun createViewModel(fragment: HotelOfferBottomSheet): PrimeSubscriptionViewModel {
            return ViewModelProvider(fragment).get(PrimeSubscriptionViewModel::class.java)
        }
    }

    private lateinit var mBinding: HotelOfferBottomSheetBinding
    /**
     * Lazy, so the ViewModel is only created on the first redeem call, scoped to this fragment
     * rather than its activity.
     */
    private val viewModel: PrimeSubscriptionViewModel by lazy { createViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HotelOfferBottomSheetBinding.inflate(inflater, container, false)
        // Sheet height is 85% of the display height: a 2000 px tall screen gives 1700 px, used
        // both as the peek height and as the content container height.
        val height = (AppUtils.getDisplayMetrics().heightPixels * 0.85).toInt()
        // Hard cast: onCreateView relies on the dialog built by BottomSheetDialogFragment being a
        // BottomSheetDialog, while later code uses the softer as? form.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.setPeekHeight(height)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            height
        )
        mBinding.contentContainer.layoutParams = layoutParams
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.let {
            // Setting the state here, after the view exists, applies it to the behavior configured
            // in onCreateView.
            it.behavior.setState(3)
        }

        setupViews()
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun copyCouponOnClick(view: View) {
        context?.let {
            copyToClipboard(it, mBinding.couponCodeText.text.toString())
        }
    }

    private fun setupViews() {
        // Precondition: "selected_data" must hold a PrimeUserCompSectionItem, since the plain cast
        // fails otherwise.
        val offerItem =
            arguments?.getSerializable("selected_data") as PrimeUserCompSectionItem
        // Each binder is skipped when the item has no detailBottomSheet, leaving the layout's
        // default content.
        offerItem.detailBottomSheet?.let { bindHeader(it) }
        offerItem.detailBottomSheet?.let { bindCtaButton(it, offerItem.itemId) }
        offerItem.detailBottomSheet?.let { bindOfferDetails(it) }
        offerItem.detailBottomSheet?.let { bindTnc(it) }
        mBinding.copyButton.setOnClickListener(this::copyCouponOnClick)
        mBinding.closeButton.setOnClickListener(this::dismissOnClick)
    }

    private fun bindHeader(detailBottomSheet: DetailBottomSheet?) {
        if (StringUtils.isNotEmpty(detailBottomSheet?.title)) {
            mBinding.titleText.text = detailBottomSheet?.title
        }
        Glide.with(mBinding.root.context).load(detailBottomSheet?.image)
            .placeholder(R.drawable.placeholder).error(R.drawable.placeholder)
            .centerCrop()
            .dontAnimate().into(mBinding.headerImage)
    }

    private fun bindTnc(detailBottomSheet: DetailBottomSheet?) {
        if (StringUtils.isNotEmpty(detailBottomSheet?.tncTitle)) {
            mBinding.tncTitleText.text = detailBottomSheet?.tncTitle
        }

        // Without a tnc list the title may still be set, but the recycler keeps whatever adapter
        // it had.
        val tncList = detailBottomSheet?.tnc ?: return

        val spacePixels = DimensionUtils.dpToPx(16f, context)
        val itemDecoration = SpacingItemDecoration(spacePixels, 1, false, false)

        mBinding.tncRecyclerView.layoutManager = LinearLayoutManager(context)
        // bindTnc runs again after a successful redeem, so a second decoration would double the 16
        // dp spacing; it is added only once.
        if (mBinding.tncRecyclerView.itemDecorationCount == 0) {
            mBinding.tncRecyclerView.addItemDecoration(itemDecoration)
        }
        mBinding.tncRecyclerView.adapter =
            CommonListAdapter(tncList, CommonListAdapter.ViewType.COLORED_TEXT_WHITE_BULLET, R.color.white)
    }

    private fun bindCtaButton(detailBottomSheet: DetailBottomSheet?, perkId: Int?) {
        // getBoolean defaults to false, so a missing "is_prime_user" flag takes the non-prime
        // branch and shows the join-prime label.
        if (arguments?.getBoolean("is_prime_user") == true) {
            mBinding.ctaButton.text = getString(R.string.generate_coupon)
            if (detailBottomSheet?.isEnabled == true) {
                mBinding.ctaButton.visibility = View.VISIBLE
            } else {
                mBinding.ctaButton.visibility = View.GONE
            }
        } else {
            mBinding.ctaButton.visibility = View.VISIBLE
            mBinding.ctaButton.text = getString(R.string.be_zenvovio_prime)
        }

        if (StringUtils.isNotEmpty(detailBottomSheet?.ctaAdditionalText)) {
            mBinding.ctaInfoText.text = detailBottomSheet?.ctaAdditionalText
            mBinding.ctaInfoText.visibility = View.VISIBLE
        } else {
            mBinding.ctaInfoText.visibility = View.GONE
        }

        // The listener is replaced on every bind and captures perkId, which is the item id from
        // the arguments in both setupViews and onChanged.
        mBinding.ctaButton.setOnClickListener { onCtaClicked(perkId, it) }

    }

    private fun onCtaClicked(perkId: Int?, view: View) {
        // The user type is read again at click time rather than captured, so it follows the
        // current arguments.
        if (arguments?.getBoolean("is_prime_user") == true) {
            generateCoupon(
                perkId,
                arguments?.getInt("prime_subscription_id")
            )
        } else {
            val bundle = Bundle()
            bundle.putBoolean("perform_click", true)
            // Non-prime path: publishes perform_click under the "data" request key to the
            // activity's fragment manager, then closes the sheet.
            activity?.supportFragmentManager?.setFragmentResult("data", bundle)
            dismiss()
        }
    }

    private fun bindOfferDetails(detailBottomSheet: DetailBottomSheet?) {
        if (StringUtils.isNotEmpty(detailBottomSheet?.benefitTitle)) {
            mBinding.benefitTitleText.text = detailBottomSheet?.benefitTitle
        }

        // Only an explicit true or false changes the coupon views; a null isMasking or null sheet
        // leaves them as they were.
        if (detailBottomSheet?.isMasking == false) {
            if (StringUtils.isNotEmpty(detailBottomSheet.couponCode)) {
                mBinding.couponCodeText.visibility = View.VISIBLE
                mBinding.copyButton.visibility = View.VISIBLE
                // The letter spacing and input type are reset because an earlier masked bind may
                // have set spacing to 0.4 and a password input type on the same view.
                mBinding.couponCodeText.letterSpacing = 0f
                mBinding.couponCodeText.inputType = InputType.TYPE_CLASS_TEXT
                mBinding.couponCodeText.text = detailBottomSheet.couponCode
            } else {
                mBinding.copyButton.visibility = View.GONE
                mBinding.couponCodeText.visibility = View.GONE
            }
        } else if (detailBottomSheet?.isMasking == true) {
            mBinding.copyButton.visibility = View.GONE
            mBinding.couponCodeText.visibility = View.VISIBLE
            // Masked state shows a fixed row of bullets with wide spacing and hides the copy
            // button, so no real code can be copied.
            mBinding.couponCodeText.letterSpacing = 0.4F
            mBinding.couponCodeText.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            mBinding.couponCodeText.text = "••••••••••"
        }

        if (StringUtils.isNotEmpty(detailBottomSheet?.additionalText)) {
            mBinding.additionalInfoText.text = detailBottomSheet?.additionalText
            mBinding.additionalInfoText.visibility = View.VISIBLE
        } else {
            mBinding.additionalInfoText.visibility = View.GONE
        }

        if (StringUtils.isNotEmpty(detailBottomSheet?.validity)) {
            mBinding.validityText.visibility = View.VISIBLE
            // Validity text is rendered as HTML, so markup in the server string becomes styled
            // text.
            mBinding.validityText.text = HtmlCompat.fromHtml(detailBottomSheet?.validity!!, 0)
        } else {
            mBinding.validityText.visibility = View.GONE
        }
    }

    private fun generateCoupon(perkId: Int?, primeSubscriptionId: Int?) {
        // While the request runs, the sheet is locked: both buttons are disabled, outside taps and
        // dragging stop dismissing it, and the back key is intercepted. onChanged undoes each of
        // these steps.
        mBinding.ctaButton.isEnabled = false
        mBinding.closeButton.isEnabled = false
        dialog?.setCanceledOnTouchOutside(false)
        (dialog as? BottomSheetDialog)?.behavior?.setDraggable(false)
        // The listener returns true only for the back key's up event, consuming it; all other keys
        // pass through.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _: DialogInterface?, keyCode: Int,
                                                                 event: KeyEvent ->
            isBackKeyUp(keyCode, event)
        })

        // Ids are sent as strings; the observer is bound to viewLifecycleOwner, so it stops once
        // the sheet's view is destroyed.
        viewModel.redeemCoupon(
            perkId.toString(), primeSubscriptionId.toString()
        )?.observe(viewLifecycleOwner, this)
        setProgressVisible(true)
    }

    private fun isBackKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // True means the event is consumed, so the dialog's own back handling for that event does
        // not run.
        return (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
    }

    private fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Only DetailBottomSheetResponse values are acted on; any other emitted type is ignored and
     * the sheet stays locked.
     */
    override fun onChanged(t: Any) {
        when (t) {
            is DetailBottomSheetResponse -> {
                setProgressVisible(false)
                mBinding.ctaButton.isEnabled = true
                mBinding.closeButton.isEnabled = true
                dialog?.setCanceledOnTouchOutside(true)
                (dialog as? BottomSheetDialog)?.behavior?.setDraggable(true)
                dialog?.setOnKeyListener(null)
                // On success every section is rebound from the response, so a newly revealed
                // coupon code or a disabled CTA replaces the original item's state.
                if (t.isSuccess) {
                    bindCtaButton(
                        t.detailBottomSheet,
                        (arguments?.getSerializable("selected_data") as? PrimeUserCompSectionItem)?.itemId
                    )
                    bindOfferDetails(t.detailBottomSheet)
                    bindTnc(t.detailBottomSheet)
                    bindHeader(t.detailBottomSheet)
                    val bundle = Bundle()
                    // getInt returns 0 when "position" is missing; the position and the updated
                    // sheet go back to the listener of the "data" key.
                    bundle.putSerializable("position", arguments?.getInt("position"))
                    bundle.putSerializable("hotel_offer_item", t.detailBottomSheet)
                    activity?.supportFragmentManager?.setFragmentResult("data", bundle)
                } else {
                    // The error is shown on the dialog window's content view, so the message
                    // appears over the sheet rather than behind it in the activity.
                    dialog?.window?.decorView?.findViewById<View>(android.R.id.content)
                        ?.let {
                            MessageUtils.showError(
                                it, t.errorResponse.message, t.errorResponse.heading
                            )
                        }
                }
            }
        }
    }

    private fun setProgressVisible(isVisible: Boolean) {
        mBinding.progressView.visibility = if (isVisible) View.VISIBLE else View.GONE

    }

}
