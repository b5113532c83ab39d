/*
 * Shows the result of claiming a voucher in a full-screen dialog. On view creation it shows the
 * loading bar, gets the view model and starts building a referral short link. Once the activity
 * exists, it asks the view model for the claim result of the "voucher_id" argument and observes
 * it. Each emitted response goes through onChanged to onVoucherClaimed, which hides the loader and
 * fills the layout with either voucher fields or an error picture and text. shareLink is written
 * by the asynchronous link callback and read only when the share icon is tapped, so a tap before
 * the link arrives does nothing.
 */
package com.seltafen.zenvovio.fragment

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.response.RedeemItemResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.viewmodel.VoucherCaimedViewModel
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.VoucherClaimedDialogBinding
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

/**
 * The fragment observes the view model's LiveData itself, so it passes this as the Observer.
 */
class VoucherClaimedDialogFragment : DialogFragment(), Observer<Any?> {

    private lateinit var binding: VoucherClaimedDialogBinding
    private var viewModel: VoucherCaimedViewModel? = null
    /**
     * Stays null until the short-link callback succeeds, and stays null if link generation fails.
     */
    private var shareLink: String? = null

    companion object Factory {
        /**
         * Callers must pass a bundle that holds "voucher_id". With a null bundle, arguments stay
         * unset and requireArguments in onActivityCreated throws.
         */
        fun newInstance(bundle: Bundle?): VoucherClaimedDialogFragment {
            return VoucherClaimedDialogFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }


    /**
     * Called when the icon is tapped and on back press. An action-button tap dismisses without
     * calling it.
     */
    var dismissListener: DismissListener? = null


    interface DismissListener {
        fun onDismiss()
    }


    /**
     * The layout is set in onStart because the dialog's window exists by then; MATCH_PARENT on
     * both axes makes the dialog fill the screen.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let { it.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Notifies the listener first, then dismisses the dialog.
        binding.iconImage.setOnClickListener {
            dismissListener?.onDismiss()
            dismiss()
        }
    }


    /**
     * An actionType of "deeplink", in any letter case, routes the URL through DeeplinkHandler, but
     * only when the host is a BaseActivity. Any other type shows the URL text as a message. Both
     * paths dismiss the dialog afterwards.
     */
    private fun showActionButton(actionType: String, actionURL: String, actionText: String) {
        binding.amountText.visibility = View.VISIBLE
        binding.amountText.text = actionText
        binding.amountText.setOnClickListener {
            if ("deeplink".equals(actionType, true)) {
                val activity = activity
                if (activity is BaseActivity) {
                    DeeplinkHandler(activity).handleDeeplink(Uri.parse(actionURL), Bundle())
                }
            } else {
                (activity as? BaseActivity)?.showMessage(actionURL)
            }
            dismiss()
        }
    }

    /**
     * On success, each text view is revealed only when its field is non-empty, so empty fields
     * keep the layout's default visibility. On failure, a fixed set of views is repurposed to show
     * the error.
     */
    private fun bindVoucher(response: RedeemItemResponse) {
        if (response.isSuccess) {

            if (!StringUtils.isEmptyString(response.redeemItem?.title)) {
                binding.messageText.visibility = View.VISIBLE
                binding.messageText.text = Html.fromHtml(response.redeemItem?.title)
            }

            // Active vouchers load image and inactive ones load inactiveImage. Glide shows the
            // placeholder while loading and when the URL is null or the load fails.
            val imageUrl = if (response.redeemItem?.isActive!!) {
                response.redeemItem?.image
            } else {
                response.redeemItem?.inactiveImage
            }
            Glide.with(requireContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .into(binding.rightImage)

            if (!StringUtils.isEmptyString(response.redeemItem?.description)) {
                binding.codeText.visibility = View.VISIBLE
                binding.codeText.text = Html.fromHtml(response.redeemItem?.description)
            }

            if (!StringUtils.isEmptyString(response.redeemItem?.couponExpiry)) {
                binding.buttonTwoText.visibility = View.VISIBLE
                binding.buttonTwoText.text = Html.fromHtml(response.redeemItem?.couponExpiry)
            }

            if (!StringUtils.isEmptyString(response.redeemItem?.couponCode)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = Html.fromHtml(response.redeemItem?.couponCode)
            }

            // Duplicates and empty entries are skipped and the rest are joined with newlines, so
            // ["A", "", "A", "B"] becomes "A\nB". An empty list leaves dateText untouched. A list
            // of only empty strings makes dateText visible with empty text.
            response.redeemItem?.details?.let { list ->
                if (list.size > 0) {
                    val uniqueList = arrayListOf<String>()
                    var detailBuilder = ""
                    list.forEach { detail ->
                        if (!StringUtils.isEmptyString(detail) && !uniqueList.contains(detail)) {
                            uniqueList.add(detail)
                            detailBuilder = if (StringUtils.isEmptyString(detailBuilder)) {
                                detail
                            } else {
                                detailBuilder + "\n" + detail
                            }
                        }
                    }
                    binding.dateText.visibility = View.VISIBLE
                    binding.dateText.text = "$detailBuilder"
                }
            }

            // Here the code is set as plain text, replacing the HTML-rendered value set above.
            // Tapping the view's drawable copies it, but only for an active voucher and only when
            // a ClipboardManager is found.
            if (!StringUtils.isEmptyString(response.redeemItem?.couponCode)) {

                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = response.redeemItem?.couponCode
                binding.titleText.setDrawableClickListener {
                    val clipboardManager: ClipboardManager? = context?.let { ContextCompat.getSystemService(it, ClipboardManager::class.java) }
                    val clip = ClipData.newPlainText("coupon_code", binding.titleText.text.toString())
                    if (clipboardManager != null && response.redeemItem?.isActive!!) {
                        clipboardManager.setPrimaryClip(clip)
                        MessageUtils.showToast(context, "Copied")
                    }
                }
            } else {
                binding.titleText.visibility = View.GONE
            }


            // A non-empty terms list enables the terms button. The sheet is created once here and
            // shown again on each tap.
            response.redeemItem?.tnc?.let { list ->
                if (list.size > 0) {
                    showTermsSheet(list)
                }
            }

            // The action button appears only when type, URL and text are all non-empty.
            if (!StringUtils.isEmptyString(response.redeemItem?.actionType) && !StringUtils.isEmptyString(response.redeemItem?.actionURL) && !StringUtils.isEmptyString(response.redeemItem?.actionText)) {
                showActionButton(response.redeemItem?.actionType!!, response.redeemItem?.actionURL!!, response.redeemItem?.actionText!!)
            }

            // After a tap, the share icon stays disabled for 2000 ms, so rapid taps cannot open
            // several choosers.
            if (!StringUtils.isEmptyString(response.redeemItem?.shareText)) {
                binding.closeIcon.visibility = View.VISIBLE
                binding.closeIcon.setOnClickListener {
                    it.isEnabled = false
                    it.postDelayed({ it.isEnabled = true }, 2000)

                    val link = shareLink ?: return@setOnClickListener
                    val preText = response.redeemItem?.shareText
                    // Every "<app_link>" in the share text is replaced by the short link, matching
                    // case exactly because ignoreCase is false.
                    val text = preText?.replace(
                            "<app_link>",
                            link, false
                    )
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                    val shareIntent = Intent.createChooser(sendIntent, "Choose To Share")

                    startActivity(shareIntent)
                }
            }

            // Runs after all views are bound, so hiding the terms and action buttons overrides the
            // visibility set above.
            if (!response.redeemItem?.isActive!!) {
                applyInactiveStyle()
            }
        } else {

            // The failure branch hides the voucher views and reuses three others. codeText holds
            // the heading, buttonTwoText holds the message across several lines, and rightImage
            // holds the error picture.
            binding.closeIcon.visibility = View.GONE
            binding.messageText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.dateText.visibility = View.GONE
            binding.buttonOneText.visibility = View.GONE
            binding.amountText.visibility = View.GONE
            binding.buttonTwoText.setSingleLine(false)

            binding.buttonTwoText.visibility = View.VISIBLE
            binding.rightImage.visibility = View.VISIBLE
            binding.codeText.visibility = View.VISIBLE

            response.errorResponse?.let { error ->
                binding.codeText.text = error.heading
                binding.buttonTwoText.text = error.message

                val type = response.errorType
                // INTERNET_ERROR gets the stay_tuned image; every other error type gets
                // something_went_wrong.
                if (type == Utils.ApiResponseErrors.INTERNET_ERROR) {
                    binding.rightImage.setImageResource(R.drawable.stay_tuned)
                } else {
                    binding.rightImage.setImageResource(R.drawable.something_went_wrong)
                }
            } ?: kotlin.run {
                binding.rightImage.setImageResource(R.drawable.something_went_wrong)
                binding.codeText.text = response.errorMessage ?: getString(R.string.default_error_msg)

            }

        }
    }

    /**
     * Passes the terms list to CommonDialogBottomSheet under "tnc", together with the type value
     * 19.
     */
    private fun showTermsSheet(tnc: java.util.ArrayList<String>) {
        binding.buttonOneText.visibility = View.VISIBLE
        val bundle = Bundle().apply {
            putInt("type", 19)
            putStringArrayList("tnc", tnc)
        }

        val commonDialogBottomSheet = CommonDialogBottomSheet.newInstance(bundle)
        binding.buttonOneText.setOnClickListener { commonDialogBottomSheet.show(childFragmentManager, null) }
    }

    /**
     * Builds a Branch short link whose canonical identifier and referral_code parameter are both
     * the stored refer code. The link, with its desktop, Android and iOS fallback URLs, arrives
     * later through the callback.
     */
    private fun createShareLink() {

        val buo = BranchUniversalObject().setCanonicalIdentifier(SharedPref.getReferCode())
                .setTitle("ExampleApp - Table Reservations")
                .setContentDescription("Best Deals at Best Restaurants")
                .setContentImageUrl("https://www.app.example/images/logo-144x144.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val lp = LinkProperties().setFeature("Referral").setChannel("Android App")
                .addControlParameter("\$desktop_url", "https://www.app.example/")
                .addControlParameter(
                        "\$android_url",
                        "https://play.google.com/store/apps/details?id=com.example.app"
                )
                .addControlParameter(
                        "\$ios_url",
                        "https://itunes.apple.com/app/id0000000000?mt=8"
                )
                .addControlParameter(
                        "referral_code", SharedPref.getReferCode()
                )
        // On error, shareLink stays null and share taps return early.
        buo.generateShortUrl(requireContext(), lp) { url, error ->
            if (error == null) {
                AppLog.logInfo("BRANCH SDK", "got my Branch link to share: $url")
                shareLink = url
            } else {
                AppLog.logInfo("BRANCH SDK", "No Referral generated for this user")
            }
        }
    }

    /**
     * Greys four text views and hides the terms and action buttons. The share icon stays usable.
     */
    private fun applyInactiveStyle() {
        val color = ContextCompat.getColor(requireContext(), R.color.inactive_offer)
        binding.titleText.setTextColor(color)
        binding.codeText.setTextColor(color)
        binding.dateText.setTextColor(color)
        binding.messageText.setTextColor(color)
        binding.buttonOneText.visibility = View.GONE
        binding.amountText.visibility = View.GONE
    }

    /**
     * Every emitted value must be a RedeemItemResponse; the unchecked cast throws on anything
     * else, null included.
     */
    override fun onChanged(response: Any?) {
        onVoucherClaimed(response as RedeemItemResponse)
    }

    fun onVoucherClaimed(response: RedeemItemResponse) {
        showLoading(false)
        bindVoucher(response)
    }

    fun showLoading(show: Boolean) {
        binding.loadingBar.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * viewModel is assigned in onCreateView, which runs earlier, so the safe calls find it set.
     * Observing with viewLifecycleOwner stops delivery once the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // A missing key yields a null voucherId, which is passed on to the view model as is.
        val voucherId: String? = requireArguments().getString("voucher_id", null)
        viewModel?.getVoucherCaimed(voucherId)?.observe(viewLifecycleOwner, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A transparent window background means only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        binding = VoucherClaimedDialogBinding.inflate(inflater)
        // The loading bar stays visible until the first response reaches onVoucherClaimed.
        showLoading(true)
        // The view model is scoped to this fragment, so it is shared only within this fragment's
        // lifetime.
        viewModel = ViewModelProviders.of(this).get(VoucherCaimedViewModel::class.java)
        // Started here so the link is usually ready before the share icon can be tapped.
        createShareLink()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog using the fragment's theme, whose back-press handling is overridden
        // below.
        return object : Dialog(requireActivity(), theme) {

            // Back press only notifies the listener; the dialog is not dismissed here
            override fun onBackPressed() {
                dismissListener?.onDismiss()

            }

        }
    }
}
