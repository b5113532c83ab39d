/*
 * Shows a claimed voucher as a full-screen dialog, filled from one of two serialized argument
 * objects: an active one or an inactive one. onCreateView inflates the binding and starts an
 * asynchronous short-link request. The request's callback stores the link in shareLink, which the
 * share click reads later. onActivityCreated runs after the binding exists. For an active voucher
 * it fills the views and wires copy, terms, action and share handlers. For an inactive one it
 * greys the text out, shows a disabled copy icon and wires only sharing.
 */
package com.seltafen.zenvovio.fragment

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

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.ClamiedData
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.VoucherClaimedDialogBinding

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

class OfferCaimedDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so only lifecycle callbacks that run after it may touch this.
     */
    private lateinit var binding: VoucherClaimedDialogBinding
    /**
     * Stays null until the link callback succeeds, and stays null for good if it fails.
     */
    private var shareLink : String?=null

    companion object {
        /**
         * A null bundle leaves arguments unset, and requireArguments in onActivityCreated then
         * throws, so callers must pass the voucher data.
         */
        fun newInstance(bundle: Bundle?) = OfferCaimedDialogFragment().apply {
            bundle?.let { arguments = it }
        }
    }

    /**
     * Recolours all five text views with the inactive colour and hides both action-style buttons,
     * so the inactive branch starts from a uniform greyed state before filling content.
     */
    private fun applyInactiveStyle() {
        val color = ContextCompat.getColor(requireContext(), R.color.inactive_offer)
        binding.titleText.setTextColor(color)
        binding.codeText.setTextColor(color)
        binding.dateText.setTextColor(color)
        binding.buttonTwoText.setTextColor(color)
        binding.messageText.setTextColor(color)
        binding.buttonOneText.visibility = View.GONE
        binding.amountText.visibility = View.GONE
    }

    /**
     * Only a "deeplink" type, matched case-insensitively, is routed through DeeplinkHandler. Any
     * other type passes the URL string to showMessage instead. Both routes need the host to be a
     * BaseActivity.
     */
    private fun setupActionButton(actionType: String, actionURL: String, actionText: String) {
        binding.amountText.visibility = View.VISIBLE
        binding.amountText.text = actionText
        binding.amountText.setOnClickListener {
            if ("deeplink".equals(actionType, ignoreCase = true)) {
                activity?.let { act ->
                    if (act is BaseActivity) {
                        if (StringUtils.isNotEmpty(actionURL)) {
                            DeeplinkHandler(act).handleDeeplink(Uri.parse(actionURL), Bundle())
                        }
                    }
                }
            } else {
                activity?.let { act ->
                    if (act is BaseActivity) {
                        act.showMessage(actionURL)
                    }
                }
            }
            // Runs on every tap, even when neither route did anything, such as a non-BaseActivity
            // host or an empty URL.
            dismiss()
        }
    }

    private fun setupTermsButton(  tnc: ArrayList<String>) {
        // The sheet bundle is built once here and reused by every tap.
        binding.buttonOneText.visibility = View.VISIBLE
        val bundle = Bundle().apply {
            putInt("type", 19)
            putStringArrayList("tnc", tnc)
        }
        // A new sheet is built on each tap unless one is already attached.
        binding.buttonOneText.setOnClickListener {
            if (childFragmentManager.findFragmentByTag("tnc_sheet") == null) {
                val termsSheet = CommonDialogBottomSheet.newInstance(bundle)
                termsSheet.show(childFragmentManager, "tnc_sheet")
            }
        }
    }

    // Generates the user's referral link; it is inserted into the share text later
    private fun requestReferralLink() {
        // Both the canonical identifier and the referral_code control parameter come from the same
        // stored refer code.
        val branchUniversalObject = BranchUniversalObject()
            .setCanonicalIdentifier(SharedPref.getReferCode())
            .setTitle("DineSpot - Table Reservations")
            .setContentDescription("Best Deals at Best Restaurants")
            .setContentImageUrl("https://www.dinespot.example/web/atom/images/dinespot-144x144.png").setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val linkProperties = LinkProperties()
            .setFeature("Referral")
            .setChannel("Android App")
            .addControlParameter("\$desktop_url", "https://www.dinespot.example/")
            .addControlParameter("\$android_url", "https://play.google.com/store/apps/details?id=com.example.dinespot")
            .addControlParameter("\$ios_url", "https://itunes.apple.com/in/app/dinespot-table-reservations/id0000000000?mt=8")
            .addControlParameter("referral_code", SharedPref.getReferCode())

        // The callback may arrive after the user has already tapped share; in that case the
        // earlier share text gets an empty link.
        branchUniversalObject.generateShortUrl(requireContext(), linkProperties) { url, error ->
            if (error == null) {
                AppLog.logInfo("BRANCH SDK", "got my Branch link to share: $url")
                shareLink=url
            } else {
                AppLog.logInfo("BRANCH SDK", "No Referral generated for this user")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Either key may be absent; the casts to nullable types turn a missing entry into null
        // rather than an exception.
        val claimedData = requireArguments().getSerializable("claimedData") as ClamiedData.Active?
        val claimedInActiveData = requireArguments().getSerializable("claimedInActiveData") as ClamiedData.InActive?

        if (claimedData != null && claimedData.isActive!!) {
            if (!StringUtils.isEmpty(claimedData.title)) {
                binding.messageText.visibility = View.VISIBLE
                binding.messageText.text = Html.fromHtml(claimedData.title)
            }

            Glide.with(requireContext())
                .load(claimedData.image)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(binding.rightImage)

            if (!StringUtils.isEmpty(claimedData.description)) {
                binding.codeText.visibility = View.VISIBLE
                binding.codeText.text = Html.fromHtml(claimedData.description)
            }


            if (!StringUtils.isEmpty(claimedData.couponExpiry)) {
                binding.buttonTwoText.visibility = View.VISIBLE
                binding.buttonTwoText.text = Html.fromHtml(claimedData.couponExpiry)
            }

            if (!StringUtils.isEmpty(claimedData.couponCode)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = Html.fromHtml(claimedData.couponCode)
            }

            // Joins non-empty, first-seen detail lines with newlines. For example, ["A", "", "B",
            // "A"] gives "A\nB": A starts the text, the empty entry is skipped, B is appended, and
            // the repeated A is skipped.
            val validities = claimedData.details
            if (validities != null && validities.size > 0) {
                var dateText = ""
                val existingValidities = ArrayList<String>()
                for (validity in validities) {
                    var reason = validity
                    if (!StringUtils.isEmpty(reason) && !existingValidities.contains(reason)) {
                        existingValidities.add(reason)
                        if (!StringUtils.isEmpty(dateText))
                            reason = "$dateText\n$reason"
                        dateText = reason
                    }
                }
                // Shown whenever details is non-empty, even if every entry was blank and dateText
                // stays empty.
                binding.dateText.visibility = View.VISIBLE
                binding.dateText.text = dateText
            }

            // This replaces the HTML-rendered code set above with the raw string, and that
            // displayed text is what the copy listener puts on the clipboard.
            if (!StringUtils.isEmpty(claimedData.couponCode)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = claimedData.couponCode
                binding.titleText.setDrawableClickListener { _ ->
                    val clipboard =
                        context?.let { typeface ->
                            ContextCompat.getSystemService(
                                typeface, ClipboardManager::class.java
                            )
                        }
                    val clip = ClipData.newPlainText("coupon_code", binding.titleText.text.toString())
                    clipboard?.let {
                        // Copying happens only when a clipboard service was obtained, and the
                        // toast confirms it.
                        if (claimedData.isActive!!) {
                            it.setPrimaryClip(clip)
                            MessageUtils.showToast(context, "Copied")
                        }
                    }
                }
            } else {
                binding.titleText.visibility = View.GONE
            }

            // The terms button stays as the layout defines it unless the list has at least one
            // entry.
            if (claimedData.tnc != null && claimedData.tnc!!.size > 0) {
                setupTermsButton(claimedData.tnc!!)
            }


            // The action button is set up only when type, URL and label are all non-empty, which
            // also makes the !! operators below non-throwing.
            if (!StringUtils.isEmpty(claimedData.actionType) && !StringUtils.isEmpty(claimedData.actionURL) && !StringUtils.isEmpty(claimedData.actionText)) {
                setupActionButton(claimedData.actionType!!, claimedData.actionURL!!, claimedData.actionText!!)
            }

            if (!StringUtils.isEmpty(claimedData.shareText)) {
                binding.closeIcon.visibility = View.VISIBLE
                // The share trigger disables itself for 2000 ms, so rapid taps open only one
                // chooser.
                binding.closeIcon.setOnClickListener {
                    it.isEnabled=false
                    it.postDelayed({
                        it.isEnabled=true
                    },2000)

                    var  shareText=claimedData.shareText
                    // The <app_link> placeholder gets the generated short link. If the link is not
                    // ready or failed, it gets an empty string.
                    shareText =shareText?.replace("<app_link>", shareLink ?: "")

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, shareText)
                    startActivity(Intent.createChooser(intent, "Choose To Share"))
                }
            }
        } else if (claimedInActiveData != null && !claimedInActiveData.isActive!!) {
            applyInactiveStyle()

            if (!StringUtils.isEmpty(claimedInActiveData.title)) {
                binding.messageText.visibility = View.VISIBLE
                binding.messageText.text = Html.fromHtml(claimedInActiveData.title)
            }

            // Prefers the inactive image. Otherwise it uses the normal image, or an empty string
            // when that is null, so Glide then shows the error placeholder.
            val url = if (StringUtils.isNotEmpty(claimedInActiveData.inactiveImage)) claimedInActiveData.inactiveImage else claimedInActiveData.image ?: ""
            Glide.with(requireContext())
                .load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(binding.rightImage)

            if (!StringUtils.isEmpty(claimedInActiveData.description)) {
                binding.codeText.visibility = View.VISIBLE
                binding.codeText.text = Html.fromHtml(claimedInActiveData.description)
            }
            if (!StringUtils.isEmpty(claimedInActiveData.couponExpiry)) {
                binding.buttonTwoText.visibility = View.VISIBLE
                binding.buttonTwoText.text = Html.fromHtml(claimedInActiveData.couponExpiry)
            }

            if (!StringUtils.isEmpty(claimedInActiveData.couponCode)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = Html.fromHtml(claimedInActiveData.couponCode)
            }

            // Same dedupe-and-join as in the active branch, so ["A", "", "B", "A"] again gives
            // "A\nB".
            val validities = claimedInActiveData.details
            if (validities != null && validities.size > 0) {
                binding.dateText.visibility = View.VISIBLE
                var dateText = ""
                val existingValidities = ArrayList<String>()
                for (validity in validities) {
                    var reason = validity
                    if (!StringUtils.isEmpty(reason) && !existingValidities.contains(reason)) {
                        existingValidities.add(reason)
                        if (!StringUtils.isEmpty(dateText))
                            reason = "$dateText\n$reason"
                        dateText = reason
                    }
                }
                binding.dateText.text = dateText
            }

            if (!StringUtils.isEmpty(claimedInActiveData.couponCode)) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = claimedInActiveData.couponCode
                // Shows a disabled copy icon on the right, with no click handler, so inactive
                // codes are visible but not copyable.
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_copy_disabled, 0)
            } else {
                binding.titleText.visibility = View.GONE
            }

            // Repeats the hiding done by applyInactiveStyle; the terms and action buttons are
            // never wired for inactive vouchers.
            binding.buttonOneText.visibility = View.GONE
            binding.amountText.visibility = View.GONE
            if (!StringUtils.isEmpty(claimedInActiveData.shareText)) {
                binding.closeIcon.visibility = View.VISIBLE
                // Same share flow as the active branch: a 2000 ms re-enable guard, then the
                // placeholder is replaced with shareLink or an empty string.
                binding.closeIcon.setOnClickListener {
                    it.isEnabled=false
                    it.postDelayed({
                        it.isEnabled=true
                    },2000)

                    var  shareText=claimedInActiveData.shareText
                    shareText =shareText?.replace("<app_link>", shareLink ?: "")
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, shareText)
                    startActivity(Intent.createChooser(intent, "Choose To Share"))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the inflated layout's own background define the
        // dialog's look.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = VoucherClaimedDialogBinding.inflate(inflater)
        // Started as soon as the view is created, so the link has the longest time to arrive
        // before a share tap.
        requestReferralLink()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog becomes visible and stretches the window to full screen; the
        // !! operator assumes the dialog already has a window.
        dialog?.let { it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // iconImage closes the dialog.
        binding.iconImage.setOnClickListener { dismiss() }
    }
}
