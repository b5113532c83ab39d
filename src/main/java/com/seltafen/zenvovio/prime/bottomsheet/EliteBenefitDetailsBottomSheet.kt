/*
 * Shows a bottom sheet with the details of one elite benefit. Its contents come from a serialized
 * item in the fragment arguments, and prime users can use the CTA to request a coupon through the
 * view model. bindSheetData passes the item's detail object to the coupon, terms and CTA binders.
 * The CTA either starts a redeem request or, for non-prime users, posts a "data" fragment result
 * and dismisses the sheet. While a request is running, the buttons, dragging, outside taps and the
 * back key are locked. onChanged lifts that lock, then either rebinds from the response and posts
 * the updated item with its position, or shows an error.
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
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.CommonListAdapter
import com.seltafen.zenvovio.prime.model.DetailBottomSheet
import com.seltafen.zenvovio.prime.model.EliteSectionItem
import com.seltafen.zenvovio.prime.response.DetailBottomSheetResponse
import com.seltafen.zenvovio.prime.viewmodel.PrimeSubscriptionViewModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.EliteBenefitDetailsBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The fragment is itself the observer passed to observe, and onChanged ignores any value that is
 * not a DetailBottomSheetResponse.
 */
class EliteBenefitDetailsBottomSheet : BottomSheetDialogFragment(), Observer<Any> {

    private lateinit var binding: EliteBenefitDetailsBottomSheetBinding

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with the
     * host activity.
     */
    private val viewModel: PrimeSubscriptionViewModel by lazy {
        ViewModelProvider(this)[PrimeSubscriptionViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EliteBenefitDetailsBottomSheetBinding.inflate(inflater, container, false)

        // Example: a 2000 px tall display gives a 1400 px peek height and content height, and
        // toInt drops any fraction.
        val bottomSheetHeight = (AppUtils.getDisplayMetrics().heightPixels * 0.7).toInt()
        // The cast relies on BottomSheetDialogFragment having already built a BottomSheetDialog
        // before onCreateView runs.
        val dialog = dialog as BottomSheetDialog
        val behavior = dialog.behavior

        behavior.setPeekHeight(bottomSheetHeight)

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            bottomSheetHeight
        )

        // Fixing the content to the same height as the peek keeps the sheet from growing past 70%
        // of the screen.
        binding.contentLayout.layoutParams = layoutParams
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.setState(3)
        // Binding must run after inflation, and it also attaches the info and close listeners.
        bindSheetData()

    }

    private fun onCtaClicked(id: Int?, view: View) {
        // getBoolean returns false when "is_prime_user" is absent, so a missing flag takes the
        // non-prime path.
        if (arguments?.getBoolean("is_prime_user") == true) {
            startSubscriptionRequest(id, arguments?.getInt("prime_subscription_id"))
        } else {
            // Non-prime users: hand the click back to the host screen
            val bundle = Bundle()
            bundle.putBoolean("perform_click", true)
            // The host listens under the key "data" on the activity's fragment manager, and a
            // successful redeem in onChanged posts to the same key with different bundle entries.
            activity?.supportFragmentManager?.setFragmentResult("data", bundle)
            dismiss()
        }

    }

    private fun startSubscriptionRequest(id: Int?, subscriptionId:Int?) {

        // The lock lasts until onChanged receives a response and reverses each of these steps.
        binding.ctaButton.isEnabled = false
        binding.closeButton.isEnabled = false
        dialog?.setCanceledOnTouchOutside(false)
        (dialog as? BottomSheetDialog)?.behavior?.setDraggable(false)
        // The listener swallows the back key so the sheet cannot be closed mid-request.
        dialog?.setOnKeyListener { dialog, keyCode, event -> isBackKeyPressed(dialog, keyCode, event) }
        // The LiveData is bound to viewLifecycleOwner, so delivery stops once the view is
        // destroyed, and a null return means nothing is observed.
        viewModel.redeemCoupon(id.toString(), subscriptionId.toString()
        )?.observe(viewLifecycleOwner, this)
        setProgressVisible(true)
    }

    private fun isBackKeyPressed(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up event of back is consumed, and every other key event is left to the
        // dialog.
        return keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
    }

    private fun closeSheet(view: View) {
        dismiss()
    }

    private fun bindSheetData() {

        // Only an EliteSectionItem is bound, so any other or missing value leaves the views at
        // their layout defaults, though the listeners below are still set.
        when(val data = arguments?.getSerializable("bottom_sheet_data")){
            is EliteSectionItem ->{
                data.detailBottomSheet?.let {
                    binding.footerText.text = it.title
                    binding.subtitleText.text = it.benefitTitle
                    bindCouponSection(it)
                    bindTermsAndConditions(it)
                    // The item's itemId becomes the id sent to redeemCoupon when a prime user taps
                    // the CTA.
                    bindCtaSection(it, data.itemId)
                }
            }
        }


        // The icon copies titleText, and it is hidden whenever the code is masked, so the dots are
        // never offered for copying.
        binding.infoIcon.setOnClickListener { copyCouponCode(it) }
        binding.closeButton.setOnClickListener { closeSheet(it) }
    }

    private fun copyCouponCode(view: View) {
        context?.let { copyToClipboard(it, binding.titleText.text.toString()) }

    }

    private fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
    }

    private fun bindCouponSection(detailSheetItem: DetailBottomSheet?) {
        // There are three cases: unmasked, masked, and a null item or null isMasking, where
        // neither branch runs and the coupon views keep their current state.
        if(detailSheetItem?.isMasking == false) {
            if(StringUtils.isNotEmpty(detailSheetItem.couponCode)){
                binding.titleText.visibility = VISIBLE
                binding.infoIcon.visibility = VISIBLE
                binding.titleText.letterSpacing = 0f
                // Resetting inputType and spacing undoes an earlier masked bind, since onChanged
                // rebinds the same view with the revealed code.
                binding.titleText.inputType = InputType.TYPE_CLASS_TEXT
                binding.titleText.text = detailSheetItem.couponCode
            }else{
                binding.infoIcon.visibility = GONE
                binding.titleText.visibility = GONE
            }
        }else if (detailSheetItem?.isMasking == true){
            binding.infoIcon.visibility = GONE
            binding.titleText.visibility = VISIBLE
            // Wide letter spacing combined with the password input type makes the fixed dots read
            // as a hidden code.
            binding.titleText.letterSpacing = 0.4f
            binding.titleText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.titleText.text = "••••••••••"
        }

        if (StringUtils.isNotEmpty(detailSheetItem?.additionalText)) {
            binding.termsText.text = detailSheetItem?.additionalText
            binding.termsText.visibility = VISIBLE
        } else {
            binding.termsText.visibility = GONE
        }

        if (StringUtils.isNotEmpty(detailSheetItem?.validity)) {
            binding.noteText.visibility = VISIBLE
            // validity is parsed as HTML in legacy mode, so markup in it is rendered as styled
            // text.
            binding.noteText.text = HtmlCompat.fromHtml(detailSheetItem?.validity ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            binding.noteText.visibility = GONE
        }
    }

    private fun bindTermsAndConditions(item: DetailBottomSheet?) {

        // When tncTitle is empty, actionText keeps whatever text it already had.
        if (StringUtils.isNotEmpty(item?.tncTitle)) {
            binding.actionText.text = item?.tncTitle
        }
        val spacingPixels = DimensionUtils.dpToPx(16f, context)
        val spacingItemDecoration = SpacingItemDecoration(spacingPixels, 1, false, false)

        binding.benefitsList.layoutManager = LinearLayoutManager(context)
        // This guard stops a second spacing decoration from being stacked when onChanged rebinds
        // the list.
        if (binding.benefitsList.itemDecorationCount == 0) {
            binding.benefitsList.addItemDecoration(spacingItemDecoration)
        }

        // A new adapter is created on every call, which replaces the terms list shown earlier.
        binding.benefitsList.adapter = CommonListAdapter(item?.tnc, CommonListAdapter.ViewType.COLORED_TEXT_WHITE_BULLET, R.color.white)

    }

    private fun bindCtaSection(detailSheetItem: DetailBottomSheet?, ctaId: Int?) {
        if (StringUtils.isNotEmpty(detailSheetItem?.ctaAdditionalText)) {
            binding.benefitText.text = detailSheetItem?.ctaAdditionalText
            binding.benefitText.visibility = VISIBLE
        } else {
            binding.benefitText.visibility = GONE
        }

        // Prime users see the button only when isEnabled is true, and non-prime users always see
        // the upsell button.
        if (arguments?.getBoolean("is_prime_user") == true){
            binding.ctaButton.text = getString(R.string.generate_coupon)

            if(detailSheetItem?.isEnabled == true){
                binding.ctaButton.visibility = VISIBLE
            }else{
                binding.ctaButton.visibility = GONE
            }

        }else{
            binding.ctaButton.visibility = VISIBLE
            binding.ctaButton.text = getString(R.string.be_zenvovio_prime)
        }

        // The listener is replaced on every bind, and after a successful redeem ctaId is null.
        binding.ctaButton.setOnClickListener { onCtaClicked(ctaId, it) }
    }

    private fun setProgressVisible(isVisible:Boolean){

        // benefitsContainer acts as the progress indicator, shown while a redeem request is
        // pending.
        binding.benefitsContainer.visibility = if (isVisible) VISIBLE else GONE
    }


    companion object {

        /**
         * With a null bundle no arguments are set, so bindSheetData finds no data and the sheet
         * shows its layout defaults.
         */
        fun newInstance(bundle: Bundle?): EliteBenefitDetailsBottomSheet {
            val benefitBottomSheet = EliteBenefitDetailsBottomSheet()
            bundle.let {
                if (bundle != null) {
                    benefitBottomSheet.arguments = bundle
                }
            }
            return benefitBottomSheet
        }
    }

    override fun onChanged(response: Any) {

        when(response){
            is DetailBottomSheetResponse -> {
                // These steps reverse the lock set in startSubscriptionRequest, whatever the
                // outcome.
                setProgressVisible(false)
                binding.ctaButton.isEnabled = true
                binding.closeButton.isEnabled = true
                dialog?.setCanceledOnTouchOutside(true)
                (dialog as? BottomSheetDialog)?.behavior?.setDraggable(true)
                dialog?.setOnKeyListener(null)

                if (response.isSuccess){
                    bindCouponSection(response.detailBottomSheet)
                    bindTermsAndConditions(response.detailBottomSheet)
                    bindCtaSection(response.detailBottomSheet, null)
                    val bundle = Bundle()
                    // getInt yields 0 when "position" is absent.
                    bundle.putSerializable("position", arguments?.getInt("position"))
                    bundle.putSerializable("elite_benefit_item", response.detailBottomSheet)
                    activity?.supportFragmentManager?.setFragmentResult("data", bundle)
                }else{
                    // The error is attached to the dialog's own content view so that it appears
                    // over the sheet rather than behind it.
                    val viewContainer = dialog?.window?.decorView?.findViewById<View>(android.R.id.content)
                    if (viewContainer!=null){
                        MessageUtils.showError(viewContainer, response.errorResponse.message, response.errorResponse.heading)
                    }
                }
            }
        }
    }
}
