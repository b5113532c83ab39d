/*
 * Shows the referral screen, or a login prompt when logged out, binding either a prime or a
 * non-prime referral offer into the host GenericActivity's header and this fragment's layout, then
 * wiring copy, share and invite actions. The offer comes from a serialized BottomSheetData in the
 * "refer_data" argument or from ReferralViewModel's referralDetail LiveData, which reaches
 * handleReferralResponse through onChanged. The bound offer is kept in the view model's
 * referralData, while generateBranchLinks fills primeReferralLink and nonPrimeReferralLink
 * asynchronously. Copy, share and tracking read these three values at click time, so before the
 * Branch callbacks finish they fall back to other text.
 */
package com.seltafen.zenvovio.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.marginEnd
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.response.ReferralResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.viewmodel.ReferralViewModel
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.FragmentNewReferralBinding
import com.squareup.otto.Subscribe
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.text.Regex

/**
 * Implementing Observer lets the fragment itself be passed to LiveData.observe in initViewModel.
 */
class NewReferralFragment : BaseFragment(), Observer<ReferralResponse> {

    private lateinit var binding: FragmentNewReferralBinding
    /**
     * Created on first access through ViewModelProviders.of(this), so the view model is scoped to
     * this fragment and survives configuration changes.
     */
    private val viewModelLazy by lazy { createViewModel() }
    /**
     * Both links start null and are set only by successful Branch callbacks in
     * generateBranchLinks; the prime link is requested only for prime users.
     */
    private var primeReferralLink: String? = null
    private var nonPrimeReferralLink: String? = null


    companion object {
        /**
         * The bundle may carry "refer_data", which makes initViewModel bind that offer directly
         * instead of fetching.
         */
        fun newInstance(bundle: Bundle): NewReferralFragment {
            val fragment = NewReferralFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun initUi() {
    }

    override fun initListeners() {
    }

    /**
     * Shows the content and progress bar again, and requests the referral details only while
     * logged in.
     */
    override fun retry() {
        showContent()
        setLoadingVisible(true)
        if (SharedPref.isLoggedIn()) {
            viewModelLazy.referralDetail()
        }
    }

    /**
     * Prime data takes priority: when primeReferral is present it is bound together with any
     * edReferral, otherwise edReferral alone is bound. The chosen offer becomes referralData,
     * which later decides the copy text, the share link and the tracking labels.
     */
    fun handleReferralResponse(response: ReferralResponse) {
        setLoadingVisible(false)
        if (response.isSuccess) {
            if (response.primeReferral != null) {
                bindPrimeReferral(response)
                viewModelLazy.referralData = response.primeReferral
            } else {
                bindNonPrimeReferral(response.edReferral)
                viewModelLazy.referralData = response.edReferral
            }

        } else {
            // Requires the host to be a GenericActivity; collapsing its secondary app bar without
            // animation and hiding the content leaves only the error view, with a generic message
            // when the response message is empty.
            val activity = activity as GenericActivity
            activity.appBarSecondary.setExpanded(false, false)
            binding.parent.visibility = View.GONE
            showErrorView(
                0,
                if (StringUtils.isNotEmpty(response.message)) response.message else "Oops, Error !!!"
            )
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Called for each emission of the referralDetail LiveData observed in initViewModel.
     */
    override fun onChanged(value: ReferralResponse) {
        handleReferralResponse(value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, so every method that touches binding must run after
        // onCreateView.
        binding = FragmentNewReferralBinding.inflateLayout(inflater)
        return binding.root
    }

    /**
     * Otto bus subscriber; only the value 10 reruns initViewModel, which rebuilds the screen for
     * the current login state.
     */
    @Subscribe
    fun onLoggedIn(integer: Int?) {
        if (integer != null && integer == 10) {
            initViewModel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            activity?.window?.let { window ->
                AppUtility.setLightStatusBarIcons(window, view, false)
            }
            // On API 35 and above the host root gets bottom insets only, and the header title's
            // top margin is set by hand to the status bar height plus 15 dp; e.g. a 48 px status
            // bar at density 2 gives 48 + 30 = 78 px.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                (activity as GenericActivity?)?.mainBinding?.root?.let {
                    AppUtility.applyWindowInsets(it, top = false, bottom = true)
                }

                // keep the header title below the status bar
                val tvReferDescription = (activity as GenericActivity).referralBinding.headerTitle
                val layoutParams = tvReferDescription.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    0,
                    (AppUtils.getStatusBarHeight(tvReferDescription.context) + DimensionUtils.dpToPx(
                        15F,
                        tvReferDescription.context
                    )),
                    tvReferDescription.marginEnd,
                    0
                )
            }
        }
    }

    /**
     * When logged in, this starts Branch link generation, hides the login prompt and the content
     * behind the progress bar, then binds from the arguments or observes the fetch; when logged
     * out it only shows the login prompt.
     */
    override fun initViewModel() {
        if (SharedPref.isLoggedIn()) {
            generateBranchLinks()
            binding.loginView.root.visibility = View.GONE
            setLoadingVisible(true)
            binding.parent.visibility = View.GONE
            // "refer_data" is put there by onReferDataClicked; it is bound as a non-prime offer
            // and no network request is made.
            if (arguments != null && requireArguments().containsKey("refer_data")) {
                val referralData =
                    requireArguments().getSerializable("refer_data") as BottomSheetData?
                bindNonPrimeReferral(referralData)
                viewModelLazy.referralData = referralData

            } else {
                // Observing with viewLifecycleOwner stops callbacks once the view is destroyed;
                // the ?. means nothing is observed if referralDetail returns null.
                viewModelLazy.referralDetail()?.observe(viewLifecycleOwner, this)
            }
            binding.rewardsButton.setOnClickListener { view: View -> onRewardsClicked(view) }
            // set desired size for drawable image
            val bitmap =
                BitmapFactory.decodeResource(resources, R.drawable.copy_icon)
            val resources = resources
            // The copy icon is scaled to 1.4 times the text size in both dimensions; e.g. a 40 px
            // text size gives a 56 x 56 px bitmap.
            val resizedImageBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (binding.stepOneText.textSize * 1.4).toInt(),
                (binding.stepOneText.textSize * 1.4).toInt(), true
            )
            val drawableImage = BitmapDrawable(
                resources,
                resizedImageBitmap
            )
            // The icon goes in the right-hand slot, and intrinsic bounds make the scaled bitmap
            // size its drawn size.
            binding.stepOneText.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                drawableImage, null
            )
            // Taps on that drawable, reported by TypefacedTextView, copy the referral text; the
            // position argument is not used.
            binding.stepOneText.setDrawableClickListener { target: TypefacedTextView.DrawableClickListener.DrawablePosition ->
                onCopyDrawableClicked(
                    target
                )
            }

        } else {
            binding.loginView.root.visibility = View.VISIBLE
            binding.loginView.titleText.setOnClickListener(this::onAccountClicked)
        }
    }

    private fun onRewardsClicked(view: View) {
        openGenericFragment(
            Bundle(),
            GenericActivity.AttachFragment.REFERRAL_REWARDS_FRAGMENT
        )
    }


    /**
     * The copied text depends on referralData.only_prime: 0 copies the visible code unchanged; any
     * other value, including a null referralData, takes share_text with "<referral_code>" replaced
     * by the prime link for a prime user on an only_prime 1 offer, otherwise by the non-prime
     * link, or by the visible code when that link is still null. For example, share_text "Join via
     * <referral_code>" with prime link L gives "Join via L". A null share_text leaves data null.
     */
    private fun onCopyDrawableClicked(position: TypefacedTextView.DrawableClickListener.DrawablePosition) {
        if (!StringUtils.isEmpty(binding.stepOneText.text.toString()) && context != null) {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val data = if (viewModelLazy.referralData?.only_prime == 0) {
                binding.stepOneText.text.toString()
            } else {
                viewModelLazy.referralData?.share_text?.replace("<referral_code>",
                    (if (SharedPref.isPrime() && viewModelLazy.referralData != null && viewModelLazy.referralData?.only_prime == 1) {
                        primeReferralLink
                    } else nonPrimeReferralLink) ?: binding.stepOneText.text.toString())
            }
            val clip = ClipData.newPlainText("refer code", data)
            clipboard.setPrimaryClip(clip)
            MessageUtils.showToast(
                requireContext(),
                "Code copied successfully."
            )
        }
    }

    private fun onAccountClicked(view: View) {
        val bundle = Bundle()
        // OVERRIDE_BACK is handed to AccountActivity in the bundle.
        bundle.putBoolean("OVERRIDE_BACK", true)
        openActivity(AccountActivity::class.java, bundle, true)
    }

    /**
     * Restyles the host header for a prime offer: the title is narrowed to 55% of the header
     * width, drawn in yellow on black, with an optional large icon. If edReferral is also present
     * it fills the secondary card, whose tap opens another instance of this fragment for that
     * offer. Share buttons are wired to the prime offer.
     */
    private fun bindPrimeReferral(referralResponse: ReferralResponse) {
        val activity = activity as GenericActivity?
        val constraintSet = ConstraintSet()
        // clone copies the header's current constraints first, so applyTo changes only the title's
        // percent width.
        constraintSet.clone(activity!!.referralBinding.headerLayout)
        constraintSet.constrainPercentWidth(activity.referralBinding.headerTitle.id, 0.55f)
        constraintSet.applyTo(activity.referralBinding.headerLayout)

        // The !! relies on handleReferralResponse calling this only when primeReferral is
        // non-null.
        activity.referralBinding.headerTitle.text = referralResponse.primeReferral!!.title ?: ""
        activity.referralBinding.headerTitle.setTextColor(resources.getColor(R.color.yellow_shade_12))
        // false puts the prime subtitle in the host header; the edReferral subtitle below passes
        // true and goes to this fragment's bottomText instead.
        applySubTitle(referralResponse.primeReferral!!, false)
        activity.referralBinding.headerLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )

        if (!StringUtils.isEmpty(referralResponse.primeReferral!!.large_icon)) {
            activity.referralBinding.headerImage.visibility = View.VISIBLE
            Glide.with(requireContext()).load(referralResponse.primeReferral!!.large_icon).centerCrop()
                .into(activity.referralBinding.headerImage)
        } else {
            activity.referralBinding.headerImage.visibility = View.GONE
        }

        binding.stepOneText.text = SharedPref.getReferCode()
        // The href target is ignored: any tap on the link opens the prime share-booking screen.
        binding.inviteMoreText.setHTMLText(
            "Have more than one friend to invite, click <a href=https://www.app.example>here</a>"
        ) { link: String? -> onPrimeInviteClicked(link ?: "") }

        if (referralResponse.edReferral != null) {
            binding.secondaryTitle.text = referralResponse.edReferral!!.title ?: ""
            applySubTitle(referralResponse.edReferral!!, true)
            if (!StringUtils.isEmpty(referralResponse.edReferral!!.large_icon)) {
                Glide.with(requireContext()).load(referralResponse.edReferral!!.large_icon)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .centerCrop()
                    .into(binding.secondaryImage)
            }
            // sepOne's click is also triggered by the subtitle span that applySubTitle builds when
            // isPrime is true.
            binding.sepOne.setOnClickListener { view: View ->
                onReferDataClicked(
                    referralResponse, view
                )
            }
            binding.secondaryCard.visibility = View.VISIBLE
        }

        setupShareButtons(referralResponse.primeReferral!!)
        binding.parent.visibility = View.VISIBLE
    }

    /**
     * Opens the share-booking fragment for result with request code 4321 and "Is Prime" set to
     * true; onNonPrimeInviteClicked differs only in that flag.
     */
    private fun onPrimeInviteClicked(link: String) {
        val bundle = Bundle()
        bundle.putString("type", "referral")
        bundle.putBoolean("Is Prime", true)

        val baseActivity = activity as BaseActivity
        baseActivity.startGenericActivityForResult(
            bundle,
            GenericActivity.AttachFragment.SHARE_BOOKING_FRAGMENT, true, 4321
        )
        trackReferralClicked("Invite Friends")
    }

    /**
     * Shows one button for each of four target packages found among the sharing packages. If none
     * is present, the share title and row are hidden and a single common share button appears;
     * otherwise a "more" button is shown next to them. For example, with only WhatsApp present,
     * only whatsappShare and moreShare are visible. Listeners are set on all six buttons
     * regardless of visibility, each bound to this data.
     */
    private fun setupShareButtons(data: BottomSheetData) {
        val maxSharedApps = ArrayList<String>()
        var noAppInstalled = true
        maxSharedApps.addAll(Utils.getSharingPackages(context) as ArrayList<String>)
        if (maxSharedApps.contains("com.whatsapp")) {
            binding.whatsappShare.visibility = View.VISIBLE
            noAppInstalled = false
        } else {
            binding.whatsappShare.visibility = View.GONE
        }
        if (maxSharedApps.contains("com.twitter.android")) {
            binding.twitterShare.visibility = View.VISIBLE
            noAppInstalled = false
        } else {
            binding.twitterShare.visibility = View.GONE
        }
        if (maxSharedApps.contains("com.instagram.android")) {
            binding.instagramShare.visibility = View.VISIBLE
            noAppInstalled = false
        } else {
            binding.instagramShare.visibility = View.GONE
        }
        if (maxSharedApps.contains("org.telegram.messenger")) {
            binding.telegramShare.visibility = View.VISIBLE
            noAppInstalled = false
        } else {
            binding.telegramShare.visibility = View.GONE
        }

        if (noAppInstalled) {
            binding.shareAppsTitle.visibility = View.GONE
            binding.shareAppsRow.visibility = View.GONE
            binding.commonShare.visibility = View.VISIBLE
        } else {
            binding.moreShare.visibility = View.VISIBLE
        }

        binding.whatsappShare.setOnClickListener { view: View ->
            onWhatsAppShareClicked(
                data, view
            )
        }
        binding.twitterShare.setOnClickListener { view: View ->
            onTwitterShareClicked(
                data, view
            )
        }
        binding.instagramShare.setOnClickListener { view: View ->
            onInstagramShareClicked(
                data, view
            )
        }
        binding.telegramShare.setOnClickListener { view: View ->
            onTelegramShareClicked(
                data, view
            )
        }
        binding.commonShare.setOnClickListener { view: View ->
            onCommonShareClicked(
                data, view
            )
        }
        binding.moreShare.setOnClickListener { view: View ->
            onDefaultShareClicked(
                data, view
            )
        }
    }

    private fun onWhatsAppShareClicked(data: BottomSheetData, view: View) {
        trackReferralClicked("WhatsApp")
        shareReferral(data.share_text, data.only_prime, "com.whatsapp")
    }

    /**
     * Both default and common share are tracked as "Common Share" and pass an empty package, which
     * makes shareReferral use BaseActivity.shareText.
     */
    private fun onDefaultShareClicked(data: BottomSheetData, view: View) {
        trackReferralClicked("Common Share")
        shareReferral(data.share_text, data.only_prime, "")
    }

    private fun onCommonShareClicked(data: BottomSheetData, view: View) {
        trackReferralClicked("Common Share")
        shareReferral(data.share_text, data.only_prime, "")
    }

    private fun onTelegramShareClicked(data: BottomSheetData, view: View) {
        trackReferralClicked("Telegram")
        shareReferral(data.share_text, data.only_prime, "org.telegram.messenger")
    }

    private fun onInstagramShareClicked(data: BottomSheetData, view: View) {
        trackReferralClicked("Instagram")
        shareReferral(data.share_text, data.only_prime, "com.instagram.android")
    }

    private fun onTwitterShareClicked(data: BottomSheetData, view: View) {
        trackReferralClicked("Twitter")
        shareReferral(data.share_text, data.only_prime, "com.twitter.android")
    }

    /**
     * Builds one BranchUniversalObject keyed by the refer code and requests a short URL for
     * nonPrimeReferralLink. For prime users it then adds a deeplink path carrying the code and a
     * creation timestamp, plus a Type parameter, to the same LinkProperties and requests a second
     * URL for primeReferralLink. Both results arrive in callbacks, so shares and copies made
     * earlier see null links.
     */
    private fun generateBranchLinks() {
        //generate branch link
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(SharedPref.getReferCode())
            .setTitle("TableBook - Table Reservations")
            .setContentDescription("Best Deals at Best Restaurants")
            .setContentImageUrl("https://www.app.example/web/atom/images/logo-144x144.png")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val lp = LinkProperties()
            .setFeature("Referral")
            .setChannel("Android App")
            .addControlParameter("\$desktop_url", "https://www.app.example/")
            .addControlParameter(
                "\$android_url",
                "https://play.google.com/store/apps/details?id=com.example.app"
            )
            .addControlParameter(
                "\$ios_url",
                "https://itunes.apple.com/in/app/table-reservations/id0000000000?mt=8"
            )
            .addControlParameter("referral_code", SharedPref.getReferCode())

        // On error the field keeps its earlier value, which is null on a first run.
        buo.generateShortUrl(requireContext(), lp) { url, error ->
            if (error == null) {
                AppLog.logDebug("BRANCH SDK", "got my Branch link to share: $url")
                nonPrimeReferralLink = url

            } else {
                AppLog.logDebug("BRANCH SDK", "No Referral generated for this user")
            }
        }
        if (SharedPref.isPrime()) {
            // The pattern gives year-month-day-hour:minute:second, formatted in the device's
            // default locale and time zone.
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss")
            lp.addControlParameter(
                "\$deeplink_path",
                "https://www.app.example/premium-prime-dining?referral_code=" + SharedPref.getReferCode() + "&created_on=" + sdf.format(
                    Calendar.getInstance().time
                )
            )
            lp.addControlParameter("Type", "Deeplink")
            buo.generateShortUrl(requireContext(), lp) { url, error ->
                if (error == null) {
                    AppLog.logDebug("BRANCH SDK", "got my Branch Prime link to share: $url")
                    primeReferralLink = url

                } else {
                    AppLog.logDebug("BRANCH SDK", "No Prime Referral generated for this user : " + error.message)
                }
            }
        }
    }

    /**
     * Opens another NewReferralFragment with edReferral as "refer_data", which its initViewModel
     * binds directly as a non-prime offer.
     */
    private fun onReferDataClicked(referralResponse: ReferralResponse, view: View) {
        val bundle = Bundle()
        bundle.putSerializable("refer_data", referralResponse.edReferral)
        openGenericFragment(bundle, GenericActivity.AttachFragment.NEW_REFERRAL_FRAGMENT)
    }

    private fun onNonPrimeInviteClicked(link: String) {
        val bundle = Bundle()
        bundle.putString("type", "referral")
        bundle.putBoolean("Is Prime", false)

        val baseActivity = activity as BaseActivity
        baseActivity.startGenericActivityForResult(
            bundle,
            GenericActivity.AttachFragment.SHARE_BOOKING_FRAGMENT, true, 4321
        )
        trackReferralClicked("Invite Friends")
    }

    /**
     * Logs a share event with the code (when present) and the source, then builds the text and
     * shares it. An empty package goes through BaseActivity.shareText, and any other package goes
     * through shareTextToPackage for that package.
     */
    private fun shareReferral(
        shareText: String?,
        onlyPrime: Int?,
        packageName: String?
    ) {
        //Track before sharing
        val map = LinkedHashMap<String?, String?>()

        val referCode = SharedPref.getReferCode()
        if (referCode != null) {
            map["Code"] = referCode
        }
        map["Source"] = getString(R.string.source_referral_refer)
        TrackingUtils.Builder().setContext(activity)
            .logEvent(getString(R.string.event_referral_share_clicked), map)

        var shareStr: String

        // The prime link is chosen only for a prime user sharing an only_prime 1 offer; a prime
        // user sharing an only_prime 0 offer still gets the non-prime link.
        val shareableUrl =
            if (SharedPref.isPrime() && onlyPrime != null && onlyPrime == 1) primeReferralLink else nonPrimeReferralLink

        // With an empty share_text or no link yet, share_url_newer is formatted with the refer
        // code and all whitespace is stripped (e.g. "a b" becomes "ab"), then wrapped in
        // share_friend_text.
        shareStr = if (StringUtils.isEmpty(shareText) || shareableUrl == null) {
            val formattedUrl =
                String.format(getString(R.string.share_url_newer), SharedPref.getReferCode())
            val shareUrl = formattedUrl.replace(Regex("\\s"), "")
            getString(R.string.share_friend_text, SharedPref.getReferCode(), shareUrl)
        } else {
            // This is the same condition as shareableUrl, which was checked non-null just above,
            // and its link replaces "<referral_code>" in share_text.
            val share = if (SharedPref.isPrime() && onlyPrime != null && onlyPrime == 1) {
                primeReferralLink!!
            } else {
                nonPrimeReferralLink!!
            }
            shareText!!.replace("<referral_code>", share)
        }
        if (StringUtils.isEmpty(packageName)) {
            val baseActivity = activity as BaseActivity
            baseActivity.shareText(
                shareStr, getString(R.string.me_share_referral_code), getString(
                    R.string.subject_refer,
                    SharedPref.getUserFirstName()
                )
            )

        } else {
            val baseActivity = activity as BaseActivity
            baseActivity.shareTextToPackage(
                shareStr,
                getString(R.string.me_share_referral_code),
                getString(
                    R.string.subject_refer,
                    SharedPref.getUserFirstName()
                ),
                packageName
            )
        }
    }

    /**
     * A null data only hides the progress bar and leaves the content hidden. Otherwise the header
     * gets the title, subtitle, purple background and optional icon, the code and invite link are
     * set, and the share buttons are wired to this offer; no secondary card is shown.
     */
    private fun bindNonPrimeReferral(data: BottomSheetData?) {
        setLoadingVisible(false)
        data?.let { bottomSheetData ->
            val activity = activity as GenericActivity?
            activity!!.referralBinding.headerTitle.text = bottomSheetData.title ?: ""
            applySubTitle(bottomSheetData, false)
            activity.referralBinding.headerLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.purple_shade_2
                )
            )

            if (!StringUtils.isEmpty(bottomSheetData.large_icon)) {
                activity.referralBinding.headerImage.visibility = View.VISIBLE
                Glide.with(requireContext()).load(bottomSheetData.large_icon).centerCrop()
                    .into(activity.referralBinding.headerImage)
            } else {
                activity.referralBinding.headerImage.visibility = View.GONE
            }

            binding.stepOneText.text = SharedPref.getReferCode()
            binding.inviteMoreText.setHTMLText(
                "Have more than one friend to invite, click <a href=https://www.app.example>here</a>"
            ) { link: String? -> onNonPrimeInviteClicked(link ?: "") }
            setupShareButtons(bottomSheetData)
            binding.parent.visibility = View.VISIBLE
        }
    }

    /**
     * An empty sub_title hides the target view, which is bottomText when isPrime is true and the
     * header subtitle otherwise. With a detail_button_text, the text becomes "sub_title
     * detail_button_text" and the button part gets a BottomSheetLinkSpan. For example, "Earn" (4)
     * and "Details" (7) give "Earn Details" with the span over 5 to 12, skipping the joining
     * space. When isPrime is true, the range 0 to 4 also gets a white span without underline that
     * clicks sepOne.
     */
    private fun applySubTitle(data: BottomSheetData, isPrime: Boolean) {
        val activity = activity as GenericActivity
        if (!StringUtils.isEmpty(data.sub_title)) {
            if (isPrime) {
                binding.bottomText.visibility = View.VISIBLE
            } else {
                activity.referralBinding.headerSubtitle.visibility = View.VISIBLE
            }
            if (!StringUtils.isEmpty(data.detail_button_text)) {
                val bottomLinkSpan = BottomSheetLinkSpan(data, this)
                val prime_left = "${data.sub_title} ${data.detail_button_text}"
                val spannedClick: Spannable = SpannableString(prime_left)

                spannedClick.setSpan(
                    bottomLinkSpan,
                    data.sub_title!!.length + 1,
                    data.sub_title!!.length + data.detail_button_text!!.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                if (isPrime) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            binding.sepOne.performClick()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.color = Color.WHITE
                        }
                    }

                    spannedClick.setSpan(
                        clickableSpan,
                        0,
                        data.sub_title!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (isPrime) {
                    binding.bottomText.text = spannedClick
                    // LinkMovementMethod is needed for taps on a ClickableSpan to reach its
                    // onClick.
                    binding.bottomText.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    activity.referralBinding.headerSubtitle.text = spannedClick
                    activity.referralBinding.headerSubtitle.movementMethod = LinkMovementMethod.getInstance()
                }

            } else {
                // Without button text the subtitle is set as plain text with no spans.
                if (isPrime) binding.bottomText.text = data.sub_title
                else activity.referralBinding.headerSubtitle.text = data.sub_title
            }
        } else {
            if (isPrime) binding.bottomText.visibility = View.GONE
            else activity.referralBinding.headerSubtitle.visibility = View.GONE
        }
    }

    override fun initToolbar() {
        // Requires the host to be a GenericActivity and uses its referral toolbar, without a
        // shadow.
        setToolbar((activity as GenericActivity).referralBinding.toolbar)
        setToolbarShadow(false)
    }

    override fun getContentView(): View {
        // The same container is hidden and shown directly by the bind and error paths.
        return binding.parent
    }

    /**
     * Uses the same prime test as shareReferral but reads it from referralData; e.g. a prime user
     * on an only_prime 1 offer sends Source "Prime Referral Landing Page " and BottomSheet Type
     * "Prime Referral", otherwise "Referral Landing Page" and "Referral".
     */
    private fun trackReferralClicked(type: String?) {
        val params = HashMap<String, String?>()
        val source = if (SharedPref.isPrime() && viewModelLazy.referralData != null && viewModelLazy.referralData!!.only_prime == 1) {
            "Prime Referral Landing Page "
        } else {
            "Referral Landing Page"
        }
        params["Source"] = source
        val primefor = if (SharedPref.isPrime() && viewModelLazy.referralData != null && viewModelLazy.referralData!!.only_prime == 1) {
            "Prime "
        } else ""
        params["BottomSheet Type"] = "$primefor" + "Referral"
        params["Type"] = type ?: ""
        TrackingUtils.Builder().setContext(activity)
            .trackEvent(params, getString(R.string.event_referral_clicked))
    }

    /**
     * Called only through the lazy viewModelLazy property, so it runs on first use.
     */
    private fun createViewModel(): ReferralViewModel {
        return ViewModelProviders.of(this).get(
            ReferralViewModel::class.java
        )
    }
}
