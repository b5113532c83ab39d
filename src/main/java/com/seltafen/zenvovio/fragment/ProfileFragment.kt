/*
 * Builds and drives the signed-in user's profile screen. The screen shows name, contact and
 * avatar, lifetime, prime and card savings, promotional banners and animations, and rows that open
 * other screens. onCreateView inflates the layout and registers the fragment on the event bus and
 * for a set of stored preference keys; onDestroyView removes both registrations. initUi reads
 * stored values and JSON strings to fill and colour the views in one of three themes (card user,
 * prime member, or neither), and preference changes or a login event run it again. Network results
 * for logging out of all devices, the chat link and card management all arrive in onChanged, which
 * first dismisses the processing dialog shown before each request. Logging out clears stored
 * tables in the background, signs out of Google (finishing in onConnected) or Facebook, then
 * resetSession replaces the screen with AccountActivity.
 */
package com.seltafen.zenvovio.fragment

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.marginStart
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieComposition
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.PromoCodeActivity
import com.seltafen.zenvovio.chatsupport.response.ChatSupportResponse
import com.seltafen.zenvovio.chatsupport.task.ChatSupportLinkTask
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.Subscription
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.payment.PaymentHandler
import com.seltafen.zenvovio.payment.api.ManageCardResponse
import com.seltafen.zenvovio.payment.api.ManageCardTask
import com.seltafen.zenvovio.response.LogoutFromAllResponse
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.HelpBottomSheet
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.ProfileImageManager
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.DrawableFactory
import com.seltafen.zenvovio.viewmodel.ProfileViewModel
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.DialogLogoutBinding
import com.renlato.databinding.NewProfileBinding
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.squareup.otto.Subscribe
import com.webengage.sdk.android.WebEngage

import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONObject

/**
 * Acts as its own click listener, LiveData observer for every request it starts, preference
 * listener and Google connection callback, so results and callbacks from several sources all
 * arrive in methods of this class.
 */
class ProfileFragment : BaseFragment(), View.OnClickListener, Observer<Any?>,
    SharedPreferences.OnSharedPreferenceChangeListener, GoogleApiClient.ConnectionCallbacks {
    /**
     * Assigned in onCreateView. Any use before that, for example a preference callback arriving
     * earlier, throws because the property is lateinit.
     */
    private lateinit var binding: NewProfileBinding

    /**
     * Scoped to this fragment by ViewModelProvider(this). It is used only to start the
     * logout-from-all-devices request.
     */
    private var viewModel: ProfileViewModel? = null
    /**
     * Built only during a Google logout. onConnected dereferences it with !!, so the callback must
     * come from the client created in logout.
     */
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Holds only the most recently shown progress dialog. Each showProcessingDialog call replaces
     * the reference, and dismissProcessingDialog closes whatever it holds at that moment.
     */
    private var processingDialog: Dialog? = null
    /**
     * Set in onChanged when a card-management response carries a payload. Other classes can read
     * it, but only this fragment assigns it.
     */
    var paymentHandler: PaymentHandler? = null
        private set

    /**
     * Called by the spinner's failure listener. The tag is the binding class's simple name, and a
     * null throwable gives the text "null" in the message.
     */
    private fun logAnimationError(binding: NewProfileBinding, throwable: Throwable?) {
        AppLog.logDebug(
            binding::class.java.simpleName,
            "Lottie Error: ${throwable?.message}"
        )
    }

    /**
     * Same logging as logAnimationError, but attached to the cobrand loadingAnimation view instead
     * of the spinner.
     */
    private fun logBannerAnimationError(binding: NewProfileBinding, throwable: Throwable?) {
        AppLog.logDebug(
            binding::class.java.simpleName,
            "Lottie Error: ${throwable?.message}"
        )
    }

    /**
     * Makes loadingAnimation as wide as the screen and scales its height to the composition's
     * aspect ratio. Example: bounds of 400 by 200 give a ratio of 2, so on a 1080-pixel-wide
     * screen the height becomes 540.
     */
    private fun adjustAnimationHeight(binding: NewProfileBinding, composition: LottieComposition) {
        val aspectRatio =
            composition.getBounds().width().toFloat() / composition.getBounds().height()
        // A zero or negative ratio falls back to 2. A zero height with a positive width gives
        // infinity, which passes here and yields a height of 0. Zero width and zero height give
        // NaN.
        val validatedAspectRatio = if (aspectRatio <= 0f) 2f else aspectRatio
        // This check fails only for NaN, which fails every comparison, so a composition with empty
        // bounds leaves the layout unchanged.
        if (validatedAspectRatio > 0f) {
            val screenWidth = AppUtils.getDisplayMetrics().widthPixels
            binding.loadingAnimation.layoutParams.height =
                (screenWidth / validatedAspectRatio).toInt()
            binding.loadingAnimation.requestLayout()
        }
    }


    /**
     * Registers the preference listener for sixteen keys and joins the bus before the binding is
     * inflated. onDestroyView unregisters exactly the same keys, so any key added here must also
     * be removed there.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        actionBar.hide()
        SharedPref.registerListener("USER_NAME", this)
        SharedPref.registerListener("PHONE", this)
        SharedPref.registerListener("POINTS", this)
        SharedPref.registerListener("USE_REFERRAL", this)
        SharedPref.registerListener("REFER_CODE", this)
        SharedPref.registerListener("USER_EMAIL", this)
        SharedPref.registerListener("renewal_prime_data", this)
        SharedPref.registerListener("LOCATION_CODE", this)
        SharedPref.registerListener("IS_CARD_USER", this)
        SharedPref.registerListener("LIFETIME_SAVINGS", this)
        SharedPref.registerListener("CARD_SAVINGS", this)
        SharedPref.registerListener("PRIME_SAVINGS", this)
        SharedPref.registerListener("PRIME_BANNER", this)
        SharedPref.registerListener("PRIME_SAVINGS_DETAIL", this)
        SharedPref.registerListener("CURRENCY", this)
        SharedPref.registerListener("COBRAND_ANIMATION", this)
        // Needed for onLoggedIn to receive bus events; paired with the unregister call in
        // onDestroyView.
        BusProvider.bus.register(this)
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = NewProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Undoes the registrations made in onCreateView before the base class tears down the view, so
     * no callback reaches this fragment after its view is gone.
     */
    override fun onDestroyView() {
        BusProvider.bus.unregister(this)
        SharedPref.unregisterListener("USER_NAME", this)
        SharedPref.unregisterListener("PHONE", this)
        SharedPref.unregisterListener("POINTS", this)
        SharedPref.unregisterListener("USE_REFERRAL", this)
        SharedPref.unregisterListener("REFER_CODE", this)
        SharedPref.unregisterListener("USER_EMAIL", this)
        SharedPref.unregisterListener("renewal_prime_data", this)
        SharedPref.unregisterListener("LOCATION_CODE", this)
        SharedPref.unregisterListener("IS_CARD_USER", this)
        SharedPref.unregisterListener("LIFETIME_SAVINGS", this)
        SharedPref.unregisterListener("CARD_SAVINGS", this)
        SharedPref.unregisterListener("PRIME_SAVINGS", this)
        SharedPref.unregisterListener("PRIME_BANNER", this)
        SharedPref.unregisterListener("PRIME_SAVINGS_DETAIL", this)
        SharedPref.unregisterListener("CURRENCY", this)
        SharedPref.unregisterListener("COBRAND_ANIMATION", this)
        super.onDestroyView()
    }

    override fun initToolbar() {
        // Not needed
    }

    /**
     * Despite its name, this method wires the click handlers, places the collapsed-toolbar title,
     * chooses between initials and a profile photo, and hooks the scroll listener. onLoggedIn
     * calls it again after initUi.
     */
    override fun initViewModel() {
        binding.headerInclude.accountRow.setOnClickListener { onAccountRowClicked() }
        // Tapping the name text opens the logout confirmation dialog, not an edit screen.
        binding.nameText.setOnClickListener { showLogoutDialog() }
        binding.badgeImage.setOnClickListener { onPendingActionClicked() }

        binding.statusBadge.actionText.setOnClickListener { onActionDataClicked() }
        binding.captionText.setOnClickListener { onEditClicked() }
        binding.titleText.setOnClickListener { onEditNameClicked() }

        // These three views, like captionText and titleText above, all lead to the same
        // edit-profile screen through separately named handlers.
        binding.userImage.setOnClickListener { onEditEmailClicked() }
        binding.emailText.setOnClickListener { onEditAvatarClicked() }
        binding.verifiedIcon.setOnClickListener { onEditProfileClicked() }

        // In the CTA block the view names and handler names do not match. Follow the handler name
        // to see which screen each row opens.
        binding.ctaBlock.detailText.setOnClickListener { onPrivacyClicked() }
        binding.ctaBlock.titleText.setOnClickListener { onFavouritesClicked() }
        binding.ctaBlock.amountText.setOnClickListener { onReferralClicked() }
        binding.ctaBlock.subtitleText.setOnClickListener { onGiftCardClicked() }
        binding.ctaBlock.selectedText.setOnClickListener { onCardManageClicked() }
        binding.ctaBlock.partnerProgram.setOnClickListener { onIndigoClicked() }

        binding.footerBlock.redeemRow.setOnClickListener { onRedeemClicked() }
        binding.footerBlock.reservationsRow.setOnClickListener { onReservationsClicked() }
        binding.footerBlock.primeRow.setOnClickListener { onPrimeClicked() }
        binding.footerBlock.creditCardRow.setOnClickListener { onCreditCardClicked() }


        binding.rowBlock.supportRow.setOnClickListener { onSupportClicked() }
        binding.rowBlock.moreRow.setOnClickListener { onMoreClicked() }
        binding.rowBlock.rateRow.setOnClickListener { onRateClicked() }

        // Consumes clicks so they do not reach the views below the overlay
        binding.overlay.setOnClickListener {
        }
        // Both the avatar and the edit icon act as back buttons through the host activity.
        binding.avatar.setOnClickListener { onBackClicked() }
        binding.editIcon.setOnClickListener { onToolbarBackClicked() }

        // Changes the existing layout params in place. The title's top margin is the status bar
        // height plus one and a half times its start margin. Example: a 72-pixel status bar with a
        // 48-pixel start margin gives a top margin of 144.
        val layoutParams = binding.userNameToolbar.layoutParams as ConstraintLayout.LayoutParams
        val startMargin = binding.userNameToolbar.marginStart
        val statusBarHeight = AppUtils.getStatusBarHeight(context).toFloat()
        val customMarginTop = statusBarHeight + (startMargin * 1.5F)
        layoutParams.setMargins(startMargin, customMarginTop.toInt(), 0, 0)
        // Only the first character is used, as an initial, and it is read with [0], so the
        // returned name must not be empty.
        val userName = SharedPref.getUserNameOrGuest()
        // Without a stored picture URL, both letter views show the initial. Otherwise both letter
        // views are hidden and ProfileImageManager binds the expanded and toolbar image views.
        if (StringUtils.isEmpty(SharedPref.getProfilePicUrl())) {
            binding.emailText.visibility = View.VISIBLE
            binding.phoneText.visibility = View.VISIBLE
            binding.emailText.text = userName[0].toString()
            binding.phoneText.text = userName[0].toString()
        } else {
            binding.emailText.visibility = View.GONE
            binding.phoneText.visibility = View.GONE
            ProfileImageManager.bindImageView(binding.userImage)
            ProfileImageManager.bindImageView(binding.userImageToolbar)
        }


        // Only the vertical offset is passed on; onScrollChanged decides visibility and status-bar
        // styling from it.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            onScrollChanged(v, scrollY)
        })


    }

    override fun initListeners() {
        // Not needed
    }

    /**
     * Fills the screen entirely from stored preferences, and can run many times: on setup, on some
     * preference changes and after login. Branches therefore set visibilities explicitly, although
     * some branches below leave a view as it was rather than hiding it.
     */
    override fun initUi() {
        // The two footer savings lines are handled by their own methods, which catch their own
        // parse errors.
        updateSavingsText()
        updateSavingsBanner()
        val primePoints = SharedPref.getPoints()
        val currency = SharedPref.getCurrency()
        val points = StringUtils.formatAmount(primePoints, currency)
        val userName = SharedPref.getUserNameOrGuest()
        if (userName != null) {
            binding.titleText.text = userName
            binding.userNameToolbar.text = userName
        }

        val userContactInfo = SharedPref.getPhoneOrEmpty()
        if (userContactInfo != null) {
            binding.captionText.text = userContactInfo
            binding.footerText.text = userContactInfo
        }

        // The points line uses the same formatted amount as the POINTS branch of
        // onSharedPreferenceChanged.
        binding.footerBlock.pointsText.text = getString(
            R.string.eazypoints_text,
            points
        )
        // A null string skips parsing, but a malformed one throws JSONException out of initUi,
        // because these three parses are not inside a try block.
        val savingsJson = SharedPref.getLifetimeSavings()
        val lifeTimeJson: JSONObject? = if (savingsJson != null) {
            JSONObject(savingsJson)
        } else {
            null
        }
        val cardSavingsJson = SharedPref.getPrimeSavingsDetail()
        val cardSavingsDetail: JSONObject? = if (cardSavingsJson != null) {
            JSONObject(cardSavingsJson)
        } else {
            null
        }
        val primeBannerJson = SharedPref.getPrimeBanner()
        val primeBanner: JSONObject? = if (primeBannerJson != null) {
            JSONObject(primeBannerJson)
        } else {
            null
        }
        // optString returns an empty string for a missing key, so a missing total_saving acts the
        // same as an empty one.
        val savings = lifeTimeJson?.optString("total_saving")
        val currencySymbol = SharedPref.getCurrency()
        val cardSavingsAction = cardSavingsDetail?.optJSONObject("action_data")
        // The lifetime-savings header group is shown only for a non-empty total. There is no else
        // branch, so otherwise its visibility is left as it was.
        if (!savings.isNullOrEmpty()) {
            binding.groupHeader.visibility = View.VISIBLE
            binding.pointsText.text = lifeTimeJson?.optString("title")
            val amount = StringUtils.formatAmount(savings, currencySymbol)
            // Formats the amount through the currency_amount string together with the currency
            // symbol. The text is set to null when there is no context.
            binding.ctaText.text = context?.getString(R.string.currency_amount, currencySymbol, amount)
        }
        if (lifeTimeJson != null) {

            // Skips reloading while the spinner is already playing, so repeated initUi calls do
            // not restart the animation.
            if (!binding.spinner.isAnimating) {
                binding.spinner.setFailureListener { throwable: Throwable? ->
                    logAnimationError(
                        binding,
                        throwable
                    )
                }
                // A missing animation key passes an empty URL, whose failure reaches
                // logAnimationError.
                binding.spinner.setAnimationFromUrl(lifeTimeJson.optString("animation"))
                binding.spinner.playAnimation()
            }
        }
        // An empty JSON object counts the same as no detail, so the status badge container is
        // hidden in both cases.
        val statusBadgeData =
            if (cardSavingsDetail != null && cardSavingsDetail.length() > 0) cardSavingsDetail else null
        if (statusBadgeData != null) {
            val remainingText = statusBadgeData.optString("remaining_text")
            binding.statusBadge.container.visibility = View.VISIBLE
            val badgeText = statusBadgeData.optString("savings_text")
            binding.statusBadge.savingsText.text = badgeText
            // The expiry line is formatted through expire_now_text only when remaining_text is
            // non-empty, and is hidden otherwise.
            binding.statusBadge.expireText.text = remainingText?.let {
                if (it.isNotEmpty()) {
                    binding.statusBadge.expireText.context?.getString(R.string.expire_now_text, it)
                } else null
            }
            binding.statusBadge.expireText.visibility =
                if (remainingText?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // Title and subtitle may contain HTML. Flag 0 is the legacy parsing mode, and each
            // line is hidden when its raw value is empty.
            binding.statusBadge.titleText.text =
                HtmlCompat.fromHtml(statusBadgeData.optString("title"), 0)
            binding.statusBadge.titleText.visibility =
                if (statusBadgeData.optString("title").isNotEmpty()) View.VISIBLE else View.GONE
            binding.statusBadge.subtitleText.text =
                HtmlCompat.fromHtml(statusBadgeData.optString("subtitle"), 0)
            binding.statusBadge.subtitleText.visibility =
                if (statusBadgeData.optString("subtitle")
                        .isNotEmpty()
                ) View.VISIBLE else View.GONE

            // optString never returns null, so whenever action_data exists the action text is
            // shown, even with empty text. Its click is handled by runActionData.
            if (cardSavingsAction != null) {
                val actionText = cardSavingsAction.optString("text")
                if (actionText != null) {
                    binding.statusBadge.actionText.visibility = View.VISIBLE
                    binding.statusBadge.actionText.text = actionText
                }
            }
            // The icon loads only while a context exists, and Glide crops it to the view.
            context?.let {
                Glide.with(it)
                    .load(statusBadgeData.optString("icon")).centerCrop()
                    .into(binding.statusBadge.iconImage)

            }
        } else {
            binding.statusBadge.container.visibility = View.GONE
        }
        // optString never returns null, so a stored banner always makes the badge visible. It is
        // hidden again only when there is no context, because that is the one case where the let
        // block evaluates to null.
        if (primeBanner != null) {
            val imageUrl = primeBanner.optString("image")
            if (imageUrl != null) {
                binding.badgeImage.visibility = View.VISIBLE
                if (context?.let {
                        Glide.with(it)
                            .load(imageUrl).centerCrop()
                            .into(binding.badgeImage)
                    } == null) {
                    binding.badgeImage.visibility = View.GONE
                }
            } else {
                binding.badgeImage.visibility = View.GONE

            }
        } else {
            binding.badgeImage.visibility = View.GONE

        }

        // Three themes follow. Card users (who may also be prime) and prime-only members get a
        // gradient header with white text and borderless avatars. Everyone else gets the plain
        // background with dark text and an accent avatar border.
        if (SharedPref.isCardUser()) {
            context?.let {
                binding.headerBackground.setBackground(
                    AppCompatResources.getDrawable(it, R.drawable.profile_bg_gradient_radius_dp15)
                )
                binding.titleText.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.captionText.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.userNameToolbar.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.footerText.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.userImage.setBorderColor(
                    ContextCompat.getColor(it, android.R.color.transparent)
                )
                binding.userImageToolbar.setBorderColor(
                    ContextCompat.getColor(it, android.R.color.transparent)
                )
                binding.emailText.background = ContextCompat.getDrawable(it, R.drawable.white_circle)
            }
            binding.bottomDivider.visibility = View.VISIBLE
            // Inside the card theme, the cobrand animation takes priority. The prime end date is
            // shown only when there is no animation and no stored prime savings detail. Otherwise
            // the footer group is hidden.
            val cobrandAnimation = SharedPref.getCobrandAnimation()
            if (!cobrandAnimation.isNullOrEmpty()) {
                binding.groupFooter.visibility = View.VISIBLE
                binding.loadingAnimation.visibility = View.VISIBLE
                binding.infoText.visibility = View.GONE
                if (!binding.loadingAnimation.isAnimating) {
                    binding.loadingAnimation.setFailureListener { throwable: Throwable? ->
                        logBannerAnimationError(
                            binding,
                            throwable
                        )
                    }
                    binding.loadingAnimation.setAnimationFromUrl(SharedPref.getCobrandAnimation())
                    binding.loadingAnimation.playAnimation()
                }
                // Once the remote composition loads, adjustAnimationHeight resizes the view to the
                // composition's proportions.
                binding.loadingAnimation.addLottieOnCompositionLoadedListener { composition ->
                    adjustAnimationHeight(
                        binding,
                        composition
                    )
                }
            } else if (SharedPref.isPrime() && SharedPref.getPrimeSavingsDetail() == null) {
                // Reformats the stored end date from year-month-day into day, short month and
                // two-digit year. A null or unparseable value throws, is caught and printed, and
                // leaves the footer views as they were.
                try {
                    val primePurchaseEndDate = SharedPref.getPrimeEndDate()
                    val primeEndDate = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).parse(primePurchaseEndDate)
                    val displayFormat = SimpleDateFormat(
                        "dd MMM ‘yy",
                        Locale.getDefault()
                    )
                    val primeEndDateString = primeEndDate?.let { displayFormat.format(it) }
                    val primeDisplayEndDateString = getString(
                        R.string.membership_valid_till, primeEndDateString
                    )
                    binding.groupFooter.visibility = View.VISIBLE
                    binding.infoText.visibility = View.VISIBLE
                    binding.loadingAnimation.visibility = View.GONE
                    binding.infoText.text = primeDisplayEndDateString
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            } else {
                binding.groupFooter.visibility = View.GONE
                binding.loadingAnimation.visibility = View.GONE
                binding.infoText.visibility = View.GONE

            }
            // Card users who are also prime get the prime logo and tent icon. For card users who
            // are not prime, the logo's visibility is not changed here.
            if (SharedPref.isPrime()) {
                binding.logoImage.visibility = View.VISIBLE
                context?.let { context ->
                    Glide.with(context)
                        .load(SharedPref.getPrimeLogo()).centerCrop()
                        .into(binding.logoImage)
                }
                context?.let { context ->
                    Glide.with(context)
                        .load(SharedPref.getPrimeTentIcon()).centerCrop()
                        .into(binding.shareIcon)
                }
            }
        } else if (SharedPref.isPrime()) {
            context?.let {
                binding.headerBackground.background =
                    AppCompatResources.getDrawable(it, R.drawable.profile_bg_gradient_radius_dp15)
                binding.titleText.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.captionText.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.userNameToolbar.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.footerText.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.userImage.setBorderColor(
                    ContextCompat.getColor(it, android.R.color.transparent)
                )
                binding.userImageToolbar.setBorderColor(
                    ContextCompat.getColor(it, android.R.color.transparent)
                )
                binding.emailText.background = ContextCompat.getDrawable(it, R.drawable.white_circle)
                Glide.with(it)
                    .load(SharedPref.getPrimeLogo()).centerCrop()
                    .into(binding.logoImage)

                Glide.with(it)
                    .load(SharedPref.getPrimeTentIcon()).centerCrop()
                    .into(binding.shareIcon)
            }
            binding.bottomDivider.visibility = View.VISIBLE
            // As in the card branch, the validity date appears only when no prime savings detail
            // is stored.
            if (SharedPref.getPrimeSavingsDetail() == null) {
                try {
                    val primePurchaseEndDate = SharedPref.getPrimeEndDate()
                    val primeEndDate = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).parse(primePurchaseEndDate)
                    val displayFormat = SimpleDateFormat(
                        "dd MMM ‘yy",
                        Locale.getDefault()
                    )
                    val primeEndDateString = primeEndDate?.let { displayFormat.format(it) }
                    val primeDisplayEndDateString = getString(
                        R.string.membership_valid_till, primeEndDateString
                    )
                    binding.groupFooter.visibility = View.VISIBLE
                    binding.infoText.visibility = View.VISIBLE
                    binding.loadingAnimation.visibility = View.GONE
                    binding.infoText.text = primeDisplayEndDateString
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            } else {
                binding.groupFooter.visibility = View.GONE
                binding.loadingAnimation.visibility = View.GONE
                binding.infoText.visibility = View.GONE

            }
            binding.logoImage.visibility = View.VISIBLE
        } else {
            context?.let {
                binding.headerBackground.setBackground(
                    AppCompatResources.getDrawable(it, R.drawable.profile_bg)
                )
                binding.titleText.setTextColor(ContextCompat.getColor(it, R.color.black))
                binding.captionText.setTextColor(ContextCompat.getColor(it, R.color.color_616161))
                binding.userNameToolbar.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.footerText.setTextColor(ContextCompat.getColor(it, R.color.white))
                binding.overlay.setBackgroundColor(ContextCompat.getColor(it, R.color.black))
                binding.userImage.setBorderColor(
                    ContextCompat.getColor(it, R.color.color_ff4815)
                )
                binding.userImageToolbar.setBorderColor(
                    ContextCompat.getColor(it, android.R.color.transparent)
                )
                binding.emailText.background = ContextCompat.getDrawable(it, R.drawable.orange_circle_shape)

            }
            binding.bottomDivider.visibility = View.GONE
            binding.bottomSpacer.visibility = View.GONE
            binding.groupFooter.visibility = View.GONE
            binding.loadingAnimation.visibility = View.GONE
            binding.infoText.visibility = View.GONE
            binding.shareIcon.visibility = View.GONE
            binding.logoImage.visibility = View.GONE
        }

        // The partner-program row and its divider are shown or hidden together from one stored
        // flag.
        val showPartnerProgram = SharedPref.isShowPartnerProgram()
        binding.ctaBlock.run {
            partnerProgram.visibility = if (showPartnerProgram) View.VISIBLE else View.GONE
            fifthDivider.visibility = if (showPartnerProgram) View.VISIBLE else View.GONE
        }
        // The nullable cast accepts a missing background but throws if the header background is
        // some other drawable type.
        val headerDrawable = binding.headerBackground.background as GradientDrawable?

        val cornerRadius = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android Q and later the radius is read from the header's own drawable, falling
            // back to 0 when that drawable is null. Older versions use the dp_15 dimension.
            headerDrawable?.cornerRadius ?: 0f
        } else {
            resources.getDimension(R.dimen.dp_15)
        }
        // Each panel gets a shape from DrawableFactory with the same radius and tint, so the
        // panels match the header's corners.
        binding.footerBlock.cardBackground.background = context?.let {
            DrawableFactory.createTintedShape(it, cornerRadius, R.color.gray_shade_e5e5e5, 7)
        }
        binding.ctaBlock.dividerView.background = context?.let {
            DrawableFactory.createTintedShape(it, cornerRadius, R.color.gray_shade_e5e5e5, 7)
        }
        binding.statusBadge.backgroundView.background = context?.let {
            DrawableFactory.createTintedShape(it, cornerRadius, R.color.gray_shade_e5e5e5, 7)
        }
        binding.rowBlock.rowBackground.background = context?.let {
            DrawableFactory.createTintedShape(it, cornerRadius, R.color.gray_shade_e5e5e5, 7)
        }
        // The section divider gets a shape only in the default theme; in the other two themes it
        // keeps its layout background.
        if (!SharedPref.isCardUser() && !SharedPref.isPrime()) {
            binding.sectionDivider.background = context?.let {
                DrawableFactory.createTintedShape(it, cornerRadius, R.color.gray_shade_e5e5e5, 7)
            }
        }
    }

    private fun onAccountRowClicked() {
        openAccountActivity()
    }

    /**
     * Tracks the click first, then opens AccountActivity with OVERRIDE_BACK set to true in its
     * arguments.
     */
    private fun openAccountActivity() {
        trackLoginClicked()
        val bundle = Bundle()
        bundle.putBoolean("OVERRIDE_BACK", true)
        openActivity(AccountActivity::class.java, bundle, true)
    }

    /**
     * Sends the login-clicked event with the profile screen as its Source.
     */
    private fun trackLoginClicked() {
        val map = HashMap<String, String>()
        map["Source"] = getString(R.string.source_profile)
        TrackingUtils.Builder().setContext(activity).track(getString(R.string.event_login_clicked), map)
    }

    private fun onPendingActionClicked() {
        runPendingAction()
    }

    /**
     * Reads the stored prime banner again and follows its action link. An empty object does
     * nothing. initUi shows the badge only after that same stored banner parsed.
     */
    private fun runPendingAction() {
        val json = JSONObject(SharedPref.getPrimeBanner())
        if (json.length() == 0) return
        openWebLink(json.optString("action"), Bundle())
    }

    private fun onActionDataClicked() {
        runActionData()
    }

    /**
     * Follows action_data.action from the stored prime savings detail. Nothing happens when
     * action_data is absent.
     */
    private fun runActionData() {
        val json = JSONObject(SharedPref.getPrimeSavingsDetail())
        val actionData = json.optJSONObject("action_data")
        if (actionData == null) return
        openWebLink(actionData.optString("action"), Bundle())
    }

    /**
     * Runs only when the host is a BaseActivity and the URL is non-empty. The string is parsed to
     * a Uri and handed to DeeplinkHandler, so both in-app deep links and web addresses go through
     * here.
     */
    private fun openWebLink(url: String?, bundle: Bundle = Bundle()) {
        if (activity is BaseActivity && StringUtils.isNotEmpty(url)) {
            val baseActivity = activity as BaseActivity
            DeeplinkHandler(baseActivity).handleDeeplink(url?.let { Uri.parse(it) }, bundle)
        }
    }

    private fun onEditClicked() {
        openEditProfile()
    }

    private fun onEditNameClicked() {
        openEditProfile()
    }

    private fun onEditEmailClicked() {
        openEditProfile()
    }

    private fun onEditAvatarClicked() {
        openEditProfile()
    }

    private fun onEditProfileClicked() {
        openEditProfile()
    }

    private fun onPrivacyClicked() {
        openPrivacyPolicy()
    }

    private fun onFavouritesClicked() {
        openFavourites()
    }

    private fun onReferralClicked() {
        openReferral()
    }

    private fun onGiftCardClicked() {
        openGiftCards()
    }

    private fun onCardManageClicked() {
        openCardManagement()
    }

    private fun onIndigoClicked() {
        openIndigoBluChip()
    }

    private fun onRedeemClicked() {
        openRedeemPoints()
    }

    private fun onReservationsClicked() {
        openReservationHistory()
    }

    private fun onPrimeClicked() {
        openPrime()
    }

    private fun onCreditCardClicked() {
        openCreditCardPage()
    }

    private fun onSupportClicked() {
        showSupportSheet()
    }

    private fun onMoreClicked() {
        openDefaultScreen()
    }

    private fun onRateClicked() {
        rateApp()
    }

    /**
     * Both back handlers do nothing once the fragment is detached, because activity is then null.
     */
    private fun onBackClicked() {
        activity?.onBackPressed()
    }

    private fun onToolbarBackClicked() {
        activity?.onBackPressed()
    }

    /**
     * Switches between the expanded header and the collapsed toolbar. Card and prime users also
     * get the overlay drawable, the spacer and, for prime, the share icon. Other logged-in users
     * get a black overlay. For guests, scrolling changes nothing.
     */
    private fun onScrollChanged(v: NestedScrollView, scrollY: Int) {
        // Not a percentage: scrollY is scaled by 255/100 and clamped to 0..255. Example: scrollY
        // 39 gives 99, which keeps the toolbar hidden, and scrollY 40 gives 102, which shows it.
        // The switch therefore happens at about 40 pixels.
        val scrollPercentage =
            (scrollY.toFloat() / 100 * 255).toInt().coerceIn(0, 255)
        val window = activity?.window
        val decorView = window?.decorView
        if (SharedPref.isCardUser() || SharedPref.isPrime()) {
            binding.overlay.setBackground(
                context?.let {
                    AppCompatResources.getDrawable(
                        it, R.drawable.profile_overlay_toolbar_bg
                    )
                })

            // At the top, the light-status-bar flag is set so the system draws dark icons. Once
            // scrolled, the flag is cleared so the icons stay readable over the toolbar.
            if (scrollPercentage <= 100) {
                binding.bottomSpacer.visibility = View.GONE
                binding.overlayToolbar.visibility = View.GONE
                if (SharedPref.isPrime()) binding.shareIcon.visibility = View.GONE
                decorView?.let {
                    it.systemUiVisibility =
                        it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                // requireActivity throws if the fragment is detached, unlike the safe-call window
                // lookup above.
                AppUtility.setLightStatusBarIcons(requireActivity().window, binding.root, true)
            } else {
                binding.bottomSpacer.visibility = View.VISIBLE
                binding.overlayToolbar.visibility = View.VISIBLE
                if (SharedPref.isPrime()) binding.shareIcon.visibility = View.VISIBLE
                decorView?.let {
                    it.systemUiVisibility =
                        it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                AppUtility.setLightStatusBarIcons(requireActivity().window, binding.root, false)
            }
        } else if (SharedPref.isLoggedIn()) {
            binding.overlay.setBackground(context?.let { AppCompatResources.getDrawable(it, R.color.black) })
            if (scrollPercentage <= 100) {
                binding.overlayToolbar.visibility = View.GONE
                decorView?.let {
                    it.systemUiVisibility =
                        it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                AppUtility.setLightStatusBarIcons(requireActivity().window, binding.root, true)
            } else {
                binding.overlayToolbar.visibility = View.VISIBLE
                decorView?.let {
                    it.systemUiVisibility =
                        it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                AppUtility.setLightStatusBarIcons(requireActivity().window, binding.root, false)
            }
        }

    }

    /**
     * Returns without doing anything when there is no host activity.
     */
    private fun rateApp() {
        AppUtils.openPlayStore(activity ?: return)
    }

    /**
     * Only calls showActivityLoader; no screen is opened here.
     */
    private fun openDefaultScreen() {
        showActivityLoader()
    }

    /**
     * Passes the stored prime support number to the help sheet. Using childFragmentManager ties
     * the sheet to this fragment's lifecycle.
     */
    private fun showSupportSheet() {
        val args = Bundle()
        args.putString("support_number", SharedPref.getPrimeCall())
        val sheet = HelpBottomSheet.newInstance(args)
        sheet.show(childFragmentManager, null)
    }

    /**
     * Shows the progress dialog, then observes the link request with the view lifecycle, so the
     * result reaches onChanged as a ChatSupportResponse only while the view exists.
     */
    private fun openChatSupport() {
        showProcessingDialog()
        val task = ChatSupportLinkTask()
        task.fetchSupportLink(ChatSupportLinkTask.ChatSupportType.Profile, null)
            .observe(viewLifecycleOwner, this)
    }

    /**
     * Card users open the in-app card landing screen. Everyone else opens the fixed web page
     * through openWebLink, which requires a BaseActivity host.
     */
    private fun openCreditCardPage() {
        val webArgs = Bundle()
        webArgs.putString("source", "Profile")
        // webArgs is only used for the web page. Card users get an empty bundle.
        if (SharedPref.isCardUser()) {
            openGenericFragment(Bundle(), GenericActivity.AttachFragment.CARD_USER_LANDING_FRAGMENT)
        } else {
            openWebLink(
                "https://www.dining.example/bank-credit-card",
                webArgs
            )
        }
    }

    /**
     * Members, and users allowed to see the prime section, go to My Prime and are tracked as a
     * membership click. All others see the prime landing screen with a landing-click event.
     */
    private fun openPrime() {
        val map = HashMap<String, String>()
        map["Source"] = getString(R.string.source_profile)
        if (SharedPref.isPrime() || SharedPref.isShowPrimeSection()) {
            TrackingUtils.Builder().setContext(activity).track(getString(R.string.event_prime_membership_clicked), map)
            openGenericFragment(Bundle(), GenericActivity.AttachFragment.MY_PRIME_FRAGMENT)
        } else {
            TrackingUtils.Builder().setContext(activity).track(getString(R.string.event_prime_landing_clicked), map)
            openGenericFragment(Bundle(), GenericActivity.AttachFragment.PRIME_LANDING_FRAGMENT)
        }
    }

    /**
     * The comparison ignores case and is false for a null city code. A matching city opens a web
     * screen using the EDUrl redemption address, and every other city opens the points pager with
     * no arguments.
     */
    private fun openRedeemPoints() {
        if ("dubai".equals(SharedPref.getCityCode(), ignoreCase = true)) {
            val web = Bundle()
            web.putString("title", getString(R.string.redeem))
            web.putString(
                "url",
                EDUrl.redemptionAppUrl()
            )
            openGenericFragment(web, GenericActivity.AttachFragment.WEB_FRAGMENT)
        } else {
            openGenericFragment(null, GenericActivity.AttachFragment.EAZYPOINTS_PAGER_FRAGMENT)
        }
    }

    private fun openReservationHistory() {
        val args = Bundle()
        args.putBoolean("fromprofile", true)
        openGenericFragment(args, GenericActivity.AttachFragment.RESERVATION_HISTORY_FRAGMENT)
    }

    /**
     * The stored partner flag chooses between the member screen and the landing screen; both
     * receive fromprofile set to true.
     */
    private fun openIndigoBluChip() {
        val args = Bundle()
        args.putBoolean("fromprofile", true)
        if (SharedPref.isIndigoPartner()) {
            openGenericFragment(
                args,
                GenericActivity.AttachFragment.INDIGO_BLU_CHIP_USER_FRAGMENT
            )
        } else {
            openGenericFragment(
                args,
                GenericActivity.AttachFragment.INDIGO_BLU_CHIPS_LANDING_FRAGMENT
            )
        }
    }

    private fun openFavourites() {
        openGenericFragment(null, GenericActivity.AttachFragment.MY_FAVOURITES_FRAGMENT)
    }

    private fun openEditProfile() {
        openGenericFragment(null, GenericActivity.AttachFragment.EDIT_PROFILE_FRAGMENT)
    }

    private fun openReferral() {
        openGenericFragment(Bundle(), GenericActivity.AttachFragment.NEW_REFERRAL_FRAGMENT)
    }

    private fun openPrivacyPolicy() {
        openGenericFragment(Bundle(), GenericActivity.AttachFragment.PRIVACY_POLICY_FRAGMENT)
    }

    /**
     * Tracks the gift-card screen view before opening PromoCodeActivity.
     */
    private fun openGiftCards() {
        val map = HashMap<String, String>()
        map["Source"] = getString(R.string.source_profile)
        TrackingUtils.Builder().setContext(activity).track(getString(R.string.event_gift_card_screen_viewed), map)
        openActivity(PromoCodeActivity::class.java, null, true)
    }

    /**
     * The card list arrives in onChanged as a ManageCardResponse, which either shows an error or
     * passes the payload to PaymentHandler.
     */
    private fun openCardManagement() {
        showProcessingDialog()
        ManageCardTask().fetchCards().observe(viewLifecycleOwner, this)
    }

    /**
     * Shows a custom dialog sized to 88 percent of the screen width (for example, 950 pixels on a
     * 1080-pixel screen), with buttons to log out here, log out everywhere, or cancel.
     */
    private fun showLogoutDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBind = DialogLogoutBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBind.root)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(), android.R.color.transparent))
        val lp = dialog.window?.attributes
        lp?.width = (DimensionUtils.getScreenWidth() * .88).toInt()
        dialog.window?.attributes = lp
        // The local logout runs before the dialog is dismissed.
        dialogBind.logoutButton.setOnClickListener {
            logout()
            dialog.dismiss()
        }
        dialogBind.logoutAllButton.setOnClickListener {
            logoutFromAllDevices(dialog)
        }
        dialogBind.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        // For card users the walkthrough flag is reset as soon as the dialog appears, before any
        // button is chosen, so cancelling still resets it.
        if (SharedPref.isCardUser()) {
            SharedPref.setWalkthroughShown(false)

        }
    }

    /**
     * Observes with the fragment itself as lifecycle owner. The response reaches onChanged, which
     * runs the local logout on success and shows a toast otherwise.
     */
    private fun logoutFromAllDevices(dialog: Dialog) {
        viewModel?.logoutFromAllDevices()?.observe(this, this)
        showProcessingDialog()
        dialog.dismiss()
    }

    /**
     * The returned dialog replaces any earlier reference in processingDialog.
     */
    private fun showProcessingDialog() {
        processingDialog = DialogUtils.showProgressDialog(activity, getString(R.string.processing))
    }

    private fun dismissProcessingDialog() {
        processingDialog?.dismiss()
    }

    /**
     * Sends logout analytics (tracking with email and phone, and Firebase with customer_id),
     * starts clearing local tables in the background, then signs out of the provider recorded as
     * the login type. Google sign-out finishes in onConnected; every other path calls resetSession
     * directly.
     */
    private fun logout() {
        val properties = HashMap<String, String?>()
        val userEmail = SharedPref.getUserEmail()
        properties["Email"] = userEmail
        val userPhone = SharedPref.getPhoneOrEmpty()
        properties["Phone"] = userPhone
        TrackingUtils.Builder().setContext(activity).track(getString(R.string.event_logged_out), properties)
        val firebaseProperties = Bundle()
        firebaseProperties.putString(
            "customer_id", StringUtils.toCustomerId(
                SharedPref.getUserId()
            )
        )
        val baseActivity = activity as BaseActivity?
        baseActivity?.getFirebaseAnalytics()
            ?.logEvent(getString(R.string.event_logged_out), firebaseProperties)
        AppLog.logInfo("LOGOUT", SharedPref.getLoginType())
        // The cast to the non-null app type throws if the fragment has no activity at this point.
        val application = activity?.application as ZenvoVio
        // The stored tables are cleared on the disk executor, off the main thread. Nothing below waits
        // for it to finish.
        application.appExecuters.diskIO().execute { clearAppData(application) }
        // The login type is read before resetSession clears the stored session, so it still names
        // the provider used to sign in.
        if (SharedPref.getLoginType() == KeyConstants.LoginType.GOOGLE.get()) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
            googleApiClient = GoogleApiClient.Builder(requireActivity())
                .addConnectionCallbacks(this)
                .addApi(
                    Auth.GOOGLE_SIGN_IN_API,
                    gso
                )
                .build()
            // connect is asynchronous. The sign-out and resetSession run later in onConnected,
            // with the progress dialog shown meanwhile.
            googleApiClient!!.connect()
            showProcessingDialog()
        } else if (SharedPref.getLoginType() == KeyConstants.LoginType.FACEBOOK.get()) {
            // Initializes the Facebook SDK before LoginManager is used to clear its session.
            FacebookSdk.sdkInitialize(requireActivity().applicationContext)
            LoginManager.getInstance().logOut()
            resetSession()
        } else {
            resetSession()
        }
    }

    /**
     * Runs only on the disk executor started in logout.
     */
    private fun clearAppData(application: ZenvoVio) {
        application.database.clearAllTables()
    }

    override fun onConnectionSuspended(i: Int) {
        // Not needed
    }

    /**
     * Reached only through the client built in logout. It closes the progress dialog, signs out of
     * Google, disconnects, and then resets the session.
     */
    override fun onConnected(bundle: Bundle?) {
        dismissProcessingDialog()
        Auth.GoogleSignInApi.signOut(googleApiClient!!)
        googleApiClient!!.disconnect()
        resetSession()
    }

    /**
     * Resets the in-memory subscription, opens AccountActivity in place of the current screen, and
     * finishes the host before clearing stored preferences. Because finish has already run,
     * isFinishing is true, so preference callbacks triggered by the clearing stop at the first
     * guard in onSharedPreferenceChanged.
     */
    private fun resetSession() {
        val application = requireActivity().applicationContext as ZenvoVio
        application.subscription = Subscription()
        val b = Bundle()
        openActivityReplacing(AccountActivity::class.java, b, true)
        requireActivity().finish()
        SharedPref.logout(application)
        SharedPref.removeKey("RESUME_BOOKING_DATA")
    }

    /**
     * Every result type first closes the progress dialog, because each request started here shows
     * one. The branch is then chosen by the runtime type of the result.
     */
    override fun onChanged(data: Any?) {
        dismissProcessingDialog()
        if (data is LogoutFromAllResponse) {
            if (!data.isSuccess()) {
                MessageUtils.showToastWithDuration(
                    context,
                    data.message,
                    Toast.LENGTH_SHORT
                )
            } else {
                logout()
            }
        } else if (data is ChatSupportResponse) {
            // A non-empty link opens in a custom tab. Otherwise a fixed message suggests calling
            // instead.
            val url = data.getUrl()
            if (StringUtils.isNotEmpty(url)) {
                Utils.openInCustomTab(context, url)
            } else {
                MessageUtils.showError(
                    binding.scrollView,
                    "Chat support is not available right now. Please give us a call.", ""
                )
            }
        } else if (data is ManageCardResponse) {
            // A null or empty payload shows the server message, or a fixed retry message when that
            // is empty, and stops. Only a non-empty payload reaches PaymentHandler.
            if (data.getDortarixPayload().isNullOrEmpty()) {
                MessageUtils.showError(
                    binding.scrollView,
                    if (data.message
                            .isNullOrEmpty()
                    ) "Please try after some time." else data.message,
                    "Error:"
                )
                return
            }
            // The handler is obtained with this fragment and kept in paymentHandler so it remains
            // reachable after processing starts.
            paymentHandler = PaymentHandler.getInstance(this)
            paymentHandler?.process(data.getDortarixPayload())
        }
    }

    /**
     * Looks the clicked id up again in this fragment's view. A TextView is tracked as a Click with
     * its text as the label; any other view is tracked as an Edit labelled Profile. Only the
     * rateUs id triggers an action; every other id is logged as unknown.
     */
    override fun onClick(v: View) {
        val view = requireView().findViewById<View>(v.id)
        val label: String
        val action: String
        if (view is TextView) {
            label = view.text.toString()
            action = "Click"
        } else {
            label = "Profile"
            action = "Edit"
        }
        trackEvent("Account", action, label)
        if (v.id == R.id.rateUs) {
            rateApp()
        } else {
            AppLog.logError("Click Event", "Unknown Click Event Occurred...!!", null)
        }
    }

    override fun retry() {
        // Not needed
    }

    /**
     * Returns null, so this fragment supplies no separate content view to the base class.
     */
    override fun getContentView(): View? = null

    /**
     * Receives integer events from the bus registered in onCreateView. Only the value 10 rebuilds
     * the screen: it refreshes the content first, then rewires clicks and the header.
     */
    @Subscribe
    fun onLoggedIn(loggedIn: Int) {
        if (loggedIn == 10) {
            initUi()
            initViewModel()
        }
    }

    /**
     * Hides the support action bar, assuming the host is an AppCompatActivity. It then reapplies
     * the overlay and the status-bar icon style from the toolbar's current visibility, so the
     * screen matches the last scroll position, and reports the screen view to WebEngage.
     */
    override fun onViewRefresh() {
        if (activity != null) {
            val supportActionBar = (activity as AppCompatActivity).supportActionBar
            supportActionBar?.hide()
        }
        val decorView = activity?.window?.decorView
        if (SharedPref.isCardUser() || SharedPref.isPrime()) {
            binding.overlay.setBackground(
                context?.let {
                    AppCompatResources.getDrawable(
                        it, R.drawable.profile_overlay_toolbar_bg
                    )
                })
            if (binding.overlayToolbar.visibility == View.GONE) {
                decorView?.let {
                    it.systemUiVisibility =
                        it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            } else {
                decorView?.let {
                    it.systemUiVisibility =
                        it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        } else if (SharedPref.isLoggedIn()) {
            binding.overlay.setBackground(context?.let { AppCompatResources.getDrawable(it, R.color.black) })
            if (binding.overlayToolbar.visibility == View.GONE) {
                decorView?.let {
                    it.systemUiVisibility =
                        it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            } else {
                decorView?.let {
                    it.systemUiVisibility =
                        it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

                }
            }
        }
        WebEngage.get().analytics().screenNavigated("Profile")
    }

    /**
     * Shows the prime savings line only for a whole-number total above zero. Example: "1250" is
     * formatted and shown, while "12.5" and "0" hide the line. A null or malformed stored string
     * throws, is caught and printed, and leaves the line as it was.
     */
    private fun updateSavingsText() {
        try {
            val userSavingsJson = SharedPref.getPrimeSavings()
            val savings = JSONObject(userSavingsJson)
            val totalSaving = savings.optString("total_saving")
            // The length check is needed because isDigitsOnly returns true for an empty string.
            val totalSavingLength = totalSaving.length
            if (totalSavingLength > 0 && TextUtils.isDigitsOnly(totalSaving) && totalSaving.toDouble() > 0) {
                val currency = SharedPref.getCurrency()
                val amount = StringUtils.formatAmount(totalSaving, currency)
                val text = getString(R.string.saved_amount_text, currency, amount)
                binding.footerBlock.savingsText.visibility = View.VISIBLE
                binding.footerBlock.savingsText.text = text
            } else {
                binding.footerBlock.savingsText.visibility = View.GONE
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Card savings follow the same whole-number rule. With nothing stored, non-card users see a
     * fixed-colour Apply Now label and card users see nothing. Parse errors are caught and leave
     * the line unchanged.
     */
    private fun updateSavingsBanner() {
        try {
            val userSavingsJson = SharedPref.getCardSavings()
            if (StringUtils.isNotEmpty(userSavingsJson)) {
                val savings = JSONObject(userSavingsJson)
                val totalSaving = savings.optString("total_saving")
                if (totalSaving.isNotEmpty() && TextUtils.isDigitsOnly(totalSaving) && totalSaving.toDouble() > 0) {
                    val currency = SharedPref.getCurrency()
                    val amount = StringUtils.formatAmount(totalSaving, currency)
                    val text: String = getString(R.string.saved_amount_text, currency, amount)
                    binding.footerBlock.cardSavingsText.visibility = View.VISIBLE
                    binding.footerBlock.cardSavingsText.text = text
                } else {
                    binding.footerBlock.cardSavingsText.visibility = View.GONE
                }
            } else if (!SharedPref.isCardUser()) {
                binding.footerBlock.cardSavingsText.text =
                    HtmlCompat.fromHtml("<font color='#ff4815'>Apply Now</font>", 0)
                binding.footerBlock.cardSavingsText.visibility = View.VISIBLE
            } else {
                binding.footerBlock.cardSavingsText.visibility = View.GONE
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Rebuilds the screen only while the fragment is still attached to a running activity. Posted
     * refreshes need this check because the fragment may detach before the runnable runs.
     */
    private fun refreshIfAdded() {
        if (context != null && activity?.isFinishing == false && isAdded) {
            initUi()
        }
    }

    /**
     * Ignores callbacks once the fragment is detached or its activity is finishing. Of the
     * registered keys, only POINTS, USER_NAME, PHONE, IS_CARD_USER and LOCATION_CODE match a
     * branch; the others change nothing here.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (context == null || activity == null || activity?.isFinishing == true || !isAdded || key == null) {
            return
        }
        when (key) {
            "POINTS" -> {
                // Rebuilds the points line from fresh stored values, converting the points to a
                // string before formatting.
                val points = StringUtils.formatAmount(
                    SharedPref.getPoints()
                        .toString(), SharedPref.getCurrency()
                )
                binding.footerBlock.pointsText.text = getString(
                    R.string.eazypoints_text,
                    points
                )
            }

            "PROFILE_PIC_URL", "IS_CARD_USER", "LOCATION_CODE" -> {
                // These keys change the theme or the picture, so the whole of initUi is posted to
                // the main queue rather than run inside the preference callback.
                binding.titleText.post { refreshIfAdded() }
            }

            "USER_NAME" -> {
                // requireActivity is safe here because the guard above has already returned when
                // there is no activity. The app is told to sync the profile before both name views
                // are updated.
                val app = requireActivity().applicationContext as ZenvoVio
                app.syncUserProfile()
                binding.titleText.text = SharedPref.getUserNameOrGuest()
                binding.userNameToolbar.text = SharedPref.getUserNameOrGuest()
            }

            "PHONE" -> {
                binding.captionText.text = SharedPref.getPhoneOrEmpty()
                binding.footerText.text = SharedPref.getPhoneOrEmpty()
                // Applies any pending data-binding updates to the layout right away, after both
                // phone texts are set.
                binding.executePendingBindings()
            }
        }
    }

    companion object {

        /**
         * Arguments are set only for a non-null bundle, so a null leaves the fragment with no
         * arguments.
         */
        fun newInstance(bundle: Bundle?): ProfileFragment {
            val fragment = ProfileFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Draws behind a transparent status bar and handles one-time entry actions from the host
     * intent. The nullable cast requires the host, when present, to be a GenericActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as GenericActivity?)?.mainBinding?.root?.let {
            AppUtility.setInsetsListener(it, left = false, top = false, right = false)
        }
        val decorView = activity?.window?.decorView
        val window = requireActivity().window
        window.statusBarColor = Color.TRANSPARENT
        // The assignment replaces all previous flags with stable and fullscreen layout, so the
        // light-status-bar flag has to be added back afterwards, on the next line.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        decorView?.let {
            it.systemUiVisibility =
                it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // A nested bundle extra is merged into the intent's own extras. getExtras returns a copy,
        // so the merged result is written back with putExtras.
        activity?.intent?.extras?.getBundle("bundle")?.let {
            val bundle = activity?.intent?.extras ?: Bundle()
            bundle.putAll(it)
            activity?.intent?.putExtras(bundle)
        }
        if (activity?.intent?.extras != null) {
            // chat opens the support link and Support opens the help sheet. The extra is then
            // removed so a later view creation does not repeat the action.
            if (requireActivity().intent.extras?.containsKey("Actions") == true) {
                val action = requireActivity().intent.extras?.getString("Actions")
                if (action == "chat") {
                    openChatSupport()
                } else if (action == "Support") {
                    showSupportSheet()
                }
                requireActivity().intent.removeExtra("Actions")
            }
        }

        // The !! throws if the tile drawable cannot be loaded.
        val sourceDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.tile_png_large)!!
        val scale = 15
        // Both dimensions are divided by 15. For example, a drawable of 600 by 300 draws into a 40
        // by 20 bitmap. A dimension under 15 gives 0, and createBitmap rejects that.
        val scaledWidth = sourceDrawable.intrinsicWidth / scale
        val scaledHeight = sourceDrawable.intrinsicHeight / scale

        val scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val scaledCanvas = Canvas(scaledBitmap)
        sourceDrawable.setBounds(0, 0, scaledCanvas.width, scaledCanvas.height)
        sourceDrawable.draw(scaledCanvas)

        // Two drawables wrap the same bitmap, each repeating in both directions, so the divider
        // and spacer each get their own drawable.
        val bitmapDrawable = BitmapDrawable(resources, scaledBitmap)
        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        val backgroundDrawable = BitmapDrawable(resources, scaledBitmap)
        backgroundDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

        binding.bottomDivider.background = bitmapDrawable
        binding.bottomSpacer.background = backgroundDrawable
    }



}
