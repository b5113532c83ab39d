/*
 * Shows a full-screen spin-wheel prize dialog with a transparent background, and picks one of
 * three layouts from the integer "dialog-type" argument: a login prompt, an already-claimed
 * notice, or the prize itself, read from a serialized PrizeClaimModel under "prize_data". While
 * the view is being created, it asks the Branch SDK for a referral short link and stores the
 * result in shareLink, which the share button reads later. The button handlers live in the
 * companion object and take the fragment as a parameter. Arguments have to be set, as newInstance
 * does, before the view is created.
 */
package com.seltafen.zenvovio.spin_wheel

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

import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.PrizeClaimModel
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.PrizeClaimFragmentBinding

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

class PrizeClaimFragment : DialogFragment() {
    /**
     * Assigned in onCreateView, so any view setup must come after that call or the lateinit access
     * throws.
     */
    private lateinit var mBinding: PrizeClaimFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (dialog)?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Runs on every view creation, so a recreated view requests a new link. The callback
        // overwrites shareLink whenever it succeeds.
        initiateShare()
        mBinding = PrizeClaimFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Stretches the window to fill the screen. With the transparent background set in
            // onCreateView, only the inflated layout is drawn.
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.close.setOnClickListener { dismiss() }
        // With no arguments or no "dialog-type" key, only the close button is wired and the layout
        // stays as inflated. Type 1 shows the login prompt, type 2 the already-claimed notice, and
        // any other value, such as 0 or 3, binds prize data.
        arguments?.let { args ->
            if (args.containsKey("dialog-type")) {
                when (args.getInt("dialog-type")) {
                    1 -> showLoginPrompt()
                    2 -> showAlreadyUsedState()
                    else -> bindPrizeData(arguments)
                }
            }
        }
    }

    private fun showAlreadyUsedState() {
        mBinding.prizeImage.apply {
            // Caps the image at half the screen height; on a 2000 px tall screen the limit is 1000
            // px.
            maxHeight = (DimensionUtils.getScreenHeight() / 2)
            setImageResource(R.drawable.already_used_icon)
        }
        mBinding.headerLayout.visibility = View.GONE
        mBinding.claimText.apply {
            visibility = View.VISIBLE
            textSize = 16f
            setTypefaceStyle(FontUtils.Style.BOLD)
            text = "Keep Calm & Come Back Tomorrow"
        }
        mBinding.claimDesc.apply {
            visibility = View.VISIBLE
            maxLines = 5
            setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_shade_16))
            text = "You have already claimed your reward for today. Try your luck tomorrow."
        }
    }

    /**
     * Does nothing if "prize_data" is absent. The unchecked cast throws if the stored value is
     * null or of another type.
     */
    private fun bindPrizeData(bundle: Bundle?) {
        if (bundle != null && bundle.containsKey("prize_data")) {
            val serializable = bundle.getSerializable("prize_data")
            val model = serializable as PrizeClaimModel

            mBinding.title.text = Html.fromHtml(model.title)
            mBinding.subTitle.text = Html.fromHtml(model.sub_title)

            // Fixes the image height at 15% of the screen, truncated to whole pixels; a 2000 px
            // screen gives 300 px.
            mBinding.prizeImage.layoutParams.height =
                (DimensionUtils.getScreenHeight() * 0.15F).toInt()

            // Inactive prizes show inactive_image. The placeholder appears while loading and also
            // replaces the image if loading fails.
            Glide.with(requireContext()).load(
                if (model.is_active) model.image else model.inactive_image)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).centerCrop().dontAnimate()
                .into(mBinding.prizeImage)

            // Each optional text view is made visible only when its field is non-empty; otherwise
            // it keeps the visibility from the layout. The coupon code, by contrast, is hidden
            // explicitly.
            if (!StringUtils.isEmpty(model.claim_label)) {
                mBinding.claimLabel.visibility = View.VISIBLE
                mBinding.claimLabel.text = Html.fromHtml(model.claim_label)
            }
            if (!StringUtils.isEmpty(model.claim_text)) {
                mBinding.claimText.visibility = View.VISIBLE
                mBinding.claimText.text = Html.fromHtml(model.claim_text)
            }
            if (!StringUtils.isEmpty(model.claim_desc)) {
                mBinding.claimDesc.visibility = View.VISIBLE
                mBinding.claimDesc.text = Html.fromHtml(model.claim_desc)
            }
            if (!StringUtils.isEmpty(model.coupon_code)) {
                mBinding.couponCode.visibility = View.VISIBLE
                mBinding.couponCode.text = model.coupon_code
                // The position of the tapped drawable is ignored, so any drawable copies the code.
                // The toast appears only if the clipboard service was obtained.
                mBinding.couponCode.setDrawableClickListener { drawablePosition ->
                    val clipboard = context?.let {
                        ContextCompat.getSystemService(
                            it, ClipboardManager::class.java)
                    }
                    val clip = ClipData.newPlainText("coupon-code",
                        mBinding.couponCode.text.toString())
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip)
                        MessageUtils.showToast(context, "Copied")
                    }
                }
            } else {
                mBinding.couponCode.visibility = View.GONE
            }
            if (model.tnc != null && model.tnc.size > 0) {
                setupTermsButton(model.tnc)
            }

            // The action button appears only when type, URL and text are all non-empty, which is
            // why the non-null assertions below cannot fail.
            if (!StringUtils.isEmpty(model.action_type) && !StringUtils.isEmpty(model.action_url) && !StringUtils.isEmpty(model.action_text)) {
                setupActionButton(model.action_type!!,
                    model.action_url!!,
                    model.action_text!!)
            }
            if (!StringUtils.isEmpty(model.share_text)) {
                mBinding.shareButton.visibility = View.VISIBLE
                mBinding.shareButton.setOnClickListener { view: View -> onShareClicked(model, this, view) }
            }
            // Runs last so that it can hide the terms and action buttons that the earlier steps
            // may have made visible.
            if (model.is_active.not()) {
                applyInactiveStyle()
            }
        }
    }

    private fun setupActionButton(
        actionType: String,
        actionUrl: String,
        actionText: String,
    ) {
        mBinding.actionButton.visibility = View.VISIBLE
        mBinding.actionButton.text = actionText
        mBinding.actionButton.setOnClickListener { view: View -> onActionClicked(actionType, this, actionUrl, view) }
    }

    private fun showLoginPrompt() {
        mBinding.prizeImage.apply {
            maxHeight = (DimensionUtils.getScreenHeight() / 2)
            setImageResource(R.drawable.login_icon)
        }
        mBinding.headerLayout.visibility = View.GONE
        mBinding.claimText.visibility = View.GONE
        mBinding.claimDesc.apply {
            visibility = View.VISIBLE
            maxLines = 5
            setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_shade_16))
            text = "Please log in to play and win exciting prizes."
        }
        mBinding.loginButton.visibility = View.VISIBLE
        // setPadding takes raw pixels, so this bottom gap is 100 px whatever the screen density.
        mBinding.contentLayout.setPadding(0, 0, 0, 100)
        mBinding.loginButton.setOnClickListener { view: View -> openLoginScreen(this, view) }
    }

    private fun applyInactiveStyle() {
        val color = ContextCompat.getColor(requireContext(), R.color.gray_shade_27)
        mBinding.couponCode.setTextColor(color)
        mBinding.claimLabel.setTextColor(color)
        mBinding.claimText.setTextColor(color)
        mBinding.claimDesc.setTextColor(color)
        mBinding.title.setTextColor(color)
        mBinding.subTitle.setTextColor(color)
        mBinding.tncButton.visibility = View.GONE
        mBinding.actionButton.visibility = View.GONE
    }

    /**
     * One sheet is built per binding and reused. showNow adds it synchronously, so the isAdded
     * check stops a second tap from showing it twice.
     */
    private fun setupTermsButton(list: ArrayList<String>) {
        mBinding.tncButton.visibility = View.VISIBLE
        val bundle = Bundle()
        bundle.putInt("type", 4)
        bundle.putStringArrayList("tnc", list)
        val sheet = CommonDialogBottomSheet.newInstance(bundle)
        mBinding.tncButton.setOnClickListener { v: View? ->
            if (!sheet.isAdded) sheet.showNow(childFragmentManager, null)
        }
    }

    private fun initiateShare() {
        // The stored refer code serves both as the canonical identifier and as the "referral_code"
        // link parameter.
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(SharedPref.getReferCode())
            .setTitle("TableTime - Table Reservations")
            .setContentDescription("Best Deals at Best Restaurants")
            .setContentImageUrl("https://www.tabletime.example/web/atom/images/tabletime-144x144.png")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val lp = LinkProperties()
            .setFeature("Referral")
            .addControlParameter("\$desktop_url", "https://www.tabletime.example/")
            .addControlParameter("\$android_url",
                "https://play.google.com/store/apps/details?id=YOUR_ANDROID_APP_ID")
            .addControlParameter("\$ios_url",
                "https://itunes.apple.com/in/app/tabletime-table-reservations/idYOUR_IOS_APP_ID?mt=8")
            .addControlParameter("referral_code", SharedPref.getReferCode())

        // The link arrives asynchronously; shareLink stays null until then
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
     * Written only by the Branch callback; stays null until a link arrives and remains null if
     * generation fails.
     */
    private var shareLink: String? = null

    companion object {
        /**
         * The bundle supplies "dialog-type" and, for the prize layout, "prize_data".
         */
        fun newInstance(bundle: Bundle): PrizeClaimFragment {
            val fragment = PrizeClaimFragment()
            fragment.arguments = bundle
            return fragment
        }

        private fun onActionClicked(
            actionType: String,
            fragment: PrizeClaimFragment,
            actionUrl: String,
            view: View,
        ) {
            // Only a "deeplink" action type, matched case-insensitively, is handled, and only when
            // the host activity is a BaseActivity; every other type just dismisses the dialog.
            if ("deeplink".equals(actionType, ignoreCase = true)) {
                if (fragment.activity is BaseActivity) {
                    val deeplinkHandler = DeeplinkHandler(fragment.activity as BaseActivity)
                    deeplinkHandler.handleDeeplink(Uri.parse(actionUrl), Bundle())
                } else if (fragment.activity is BaseActivity) {
                    (fragment.activity as BaseActivity).showMessage(actionUrl)
                }
            }
            // Dismisses the dialog in every case, whether or not the deeplink was handled.
            fragment.dismiss()
        }

        private fun onShareClicked(
            model: PrizeClaimModel,
            fragment: PrizeClaimFragment,
            v: View,
        ) {
            fun enableView(view: View) {
                view.isEnabled = true
            }
            // Disables the button for 2000 ms to absorb repeated taps. The delayed re-enable is
            // posted before the early return below, so the button comes back even when nothing is
            // shared.
            v.isEnabled = false
            v.postDelayed({ enableView(v) }, 2000)
            // The "<app_link>" placeholder in the share text is replaced with the generated short
            // link. A null share text gives null extra text. Before the link arrives nothing is
            // shared.
            val link = fragment.shareLink ?: return
            val templateText =
                model.share_text?.replace("<app_link>", link)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, templateText)
            // Wraps the send intent in a chooser so the user picks the target app each time.
            fragment.startActivity(Intent.createChooser(shareIntent, "Choose To Share"))
        }

        private fun openLoginScreen(fragment: PrizeClaimFragment, view: View) {
            val prefillBundle = Bundle()
            // The flag travels in a nested bundle under the "bundle" extra, which AccountActivity
            // is expected to read.
            prefillBundle.putBoolean("OVERRIDE_BACK", true)
            val intent = Intent(fragment.context, AccountActivity::class.java)
            intent.putExtra("bundle", prefillBundle)
            fragment.startActivity(intent)
            // Dismisses the dialog right after launching the account screen, so it is not shown
            // again when the user returns.
            fragment.dismiss()
        }
    }
}
