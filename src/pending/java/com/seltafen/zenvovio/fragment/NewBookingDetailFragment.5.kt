package com.seltafen.zenvovio.fragment

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.response.BookingDetailResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.BookingDetailFragmentBinding
import com.renlato.databinding.LottieDetailBinding
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

private const val ARG_ACTION_URL = "actionUrl"

/**
 * The fragment observes LiveData with type Any?, so one onChanged receives whatever the observed
 * calls emit, including the cancel-booking result.
 */
class NewBookingDetailFragment : BaseFragment(), Observer<Any?>,
    SwipeRefreshLayout.j_2, View.OnClickListener,
    CommonDialogBottomSheet.ListListener {


    private lateinit var mBinding: BookingDetailFragmentBinding

    private var referralCode: String? = null

    private var bookingId: String? = null
    private var bookingDetail: BookingDetail? = null
    private var bookingSuccess: Boolean = false

    /**
     * The click is tracked before navigation. Currency is added only when a location exists, and
     * the subtype only when it is non-empty.
     */
    private fun openRestaurantDetail(bookingDetailFragment: NewBookingDetailFragment, view: View) {
        val properties: MutableMap<String, Any?> = LinkedHashMap()
        // Calling toString on a null id sends the text "null" instead of leaving the key out.
        properties["Restaurant ID"] = bookingDetailFragment.bookingDetail?.restaurant?.id.toString()
        properties["Restaurant Name"] = bookingDetailFragment.bookingDetail?.restaurant?.name
        properties["Area"] = SharedPref.getLocationName()
        properties["City"] = SharedPref.getCityCode()
        properties["Source"] = "Booking Detail"
        properties["Distance"] = -1
        properties["Deal Name"] = bookingDetailFragment.bookingDetail?.deals?.title
        if (bookingDetailFragment.bookingDetail?.restaurant?.location != null) {
            properties["Currency"] =
                bookingDetailFragment.bookingDetail?.restaurant?.location?.currency
        }
        if (!StringUtils.isNullOrEmpty(bookingDetailFragment.bookingDetail?.restaurant?.restaurant_subtype)) {
            properties["Restaurant Subtype"] = bookingDetailFragment.bookingDetail?.restaurant?.restaurant_subtype
        }

        TrackingUtils.Builder().setContext(bookingDetailFragment.activity).enrichAndTrack(
            properties, bookingDetailFragment.getString(R.string.event_restaurant_clicked),
            true
        )
        val bundle = Bundle()
        // The restaurant's action_url is passed under the "id" key that the detail screen reads.
        bundle.putString("id", bookingDetailFragment.bookingDetail?.restaurant?.action_url)
        bundle.putString("title", bookingDetailFragment.bookingDetail?.restaurant?.name)

        bookingDetailFragment.openGenericFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
    }

    /**
     * Null or empty URLs are ignored. Navigation happens only when the host activity is a
     * BaseActivity.
     */
    private fun openDeepLink(actionUrl: String?) {
        if (StringUtils.isNullOrEmpty(actionUrl)) {
            return
        }
        if (activity is BaseActivity) {
            DeeplinkHandler(activity as BaseActivity).handleDeeplink(
                if (actionUrl == null) null else Uri.parse(actionUrl),
                Bundle()
            )
        }
    }

    /**
     * Case-insensitive status matching picks the subtitle. A null or unrecognised status matches
     * no branch and leaves the subtitle text unchanged. Only walk-in and cancelled set a text
     * colour, so other statuses keep the current colour.
     */
    private fun updateBookingStatus(bookingStatus: String?, title: String?, amount: String?) {
        var couponFlag = false
        // couponFlag is true only when the launch arguments carry an action URL containing
        // "coupons".
        if (arguments != null) {
            if (requireArguments().containsKey(ARG_ACTION_URL)) {
                val action_url = requireArguments().getString(ARG_ACTION_URL)
                if (action_url != null) {
                    if (action_url.contains("coupons")) {
                        couponFlag = true
                    }
                }

            }
        }
        mBinding.lottieAnimation.visibility = View.VISIBLE
        mBinding.titleText3.text = title
        if (StringUtils.isNotNullOrEmpty(bookingDetail?.animation)) {
            // This check skips loading when an animation is already playing, so repeated updates
            // do not restart it from the URL.
            if (!mBinding.lottieAnimation.isAnimating) {
                mBinding.lottieAnimation.setFailureListener { it: Throwable? ->
                    onLottieAnimationFailed(
                        it
                    )
                }
               mBinding.lottieAnimation.setAnimationFromUrl(bookingDetail?.animation)
               mBinding.lottieAnimation.playAnimation()
            }
        }
        // For a successful booking, a coupon argument or a prepaid deal replaces the status text
        // and returns early. Without bookingSuccess, only the coupon argument does this.
        if (bookingSuccess) {
            if (couponFlag || bookingDetail?.deals?.prepaid == true) {
                mBinding.subtitleText2.text = getString(R.string.coupon_purchased_text)
                return
            }
            mBinding.subtitleText2.run {
                when {
                    bookingStatus.equals("confirmed", ignoreCase = true)
                    -> text = getString(R.string.booking_confirmed)

                    bookingStatus.equals("pending", ignoreCase = true)
                            || bookingStatus.equals("Waitlisted", ignoreCase = true)
                            || "waitlist".equals(bookingStatus, ignoreCase = true) -> text =
                        getString(R.string.state_priority_waitlisted)

                    // This branch compares against the localized walk_in string, while the
                    // non-success branch below compares against the literal "WALKIN".
                    bookingStatus.equals(getString(R.string.walk_in), ignoreCase = true) -> {
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.yellow_shade_ffa900
                            )
                        )
                        text = getString(R.string.waitlisted_booking)
                        // The amount is shown only for walk-in bookings with a non-null amount.
                        // Cancelled bookings hide it, and other statuses leave its visibility as
                        // it was.
                        if (amount != null) {
                            mBinding.amountText2.visibility = View.VISIBLE
                            mBinding.amountText2.text = amount
                        }
                    }

                    bookingStatus.equals("complete", ignoreCase = true)
                            || bookingStatus.equals("Completed", ignoreCase = true)
                    -> text = getString(R.string.booking_completed)

                    bookingStatus.equals("cancelled", ignoreCase = true) ->
                    {
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.red_shade_dd0000
                            )
                        )
                        text = getString(R.string.booking_cancelled)
                        mBinding.amountText2.visibility = View.GONE
                    }

                }
            }

        } else {
            if (couponFlag) {
                mBinding.subtitleText2.text = getString(R.string.coupon_purchased_text)
                return
            }
            mBinding.subtitleText2.run {
                when {
                    bookingStatus.equals("confirmed", ignoreCase = true) ->
                        text = getString(R.string.booking_confirmed)

                    bookingStatus.equals("pending", ignoreCase = true)
                            || bookingStatus.equals("Waitlisted", ignoreCase = true)
                            || "waitlist".equals(bookingStatus, ignoreCase = true) ->
                        text = getString(R.string.state_priority_waitlisted)

                    bookingStatus.equals("WALKIN", ignoreCase = true) -> {
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.yellow_shade_ffa900
                            )
                        )
                        text = getString(R.string.waitlisted_booking)
                        if (amount != null) {
                            mBinding.amountText2.visibility = View.VISIBLE
                            mBinding.amountText2.text = amount
                        }
                    }

                    bookingStatus.equals("complete", ignoreCase = true)
                            || bookingStatus.equals("Completed", ignoreCase = true) ->
                        text = getString(R.string.booking_completed)

                    bookingStatus.equals("cancelled", ignoreCase = true) -> {
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.red_shade_dd0000
                            )
                        )
                        text = getString(R.string.booking_cancelled)
                        mBinding.amountText2.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * A failed animation load is only logged. The animation view has already been made visible and
     * stays visible.
     */
    private fun onLottieAnimationFailed(throwable: Throwable?) {
        AppLog.logDebug("${javaClass.simpleName}", "Lottie Error: ${throwable?.message}")
    }

    /**
     * Hides the toolbar menu and share buttons, the content, the header and the icon, leaving only
     * the title visible.
     */
    private fun hideOptionalSections() {
        mBinding.toolbar.menuButton.visibility = View.GONE
        mBinding.toolbar.shareButton.visibility = View.GONE
        mBinding.toolbar.titleText.visibility = View.VISIBLE
        mBinding.contentLayout.root.visibility = View.GONE
        mBinding.headerBinding.root.visibility = View.GONE
        mBinding.iconBinding.root.visibility = View.GONE
    }


    private fun hideDetailRows() {
        mBinding.contentLayout.apply {
            noteText.visibility = View.GONE
            closeIcon.visibility = View.GONE
            closeText.visibility = View.GONE
            termsText.visibility = View.GONE
            originalPriceText.visibility = View.GONE
            priceText.visibility = View.GONE
            bottomSpacer.visibility = View.GONE
            infoText.visibility = View.GONE
            discountText.visibility = View.GONE
            ctaDivider.visibility = View.GONE
        }
    }


    /**
     * Collapses the banner's secondary texts and groups and puts a gradient behind the bottom
     * divider.
     */
    private fun styleBanner(bannerBinding: LottieDetailBinding) {
        bannerBinding.apply {
            secondaryGroup.visibility = View.GONE
            group.visibility = View.GONE
            subtitleText.visibility = View.GONE
            detailText.visibility = View.GONE
            captionBarrier.margin = 0
            bottomDivider.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.banner_gradient
            )
        }
    }

    /**
     * Link generation is asynchronous. referralCode stays as it was until the callback succeeds,
     * and an error leaves it unchanged.
     */
    private fun shareReferralLink() {
        val branchUniversalObject = BranchUniversalObject()
            .m(SharedPref.getReferCode())
            .r("Example Dining App")
            .n("Best Deals at Best Restaurants")
            .o("https://www.dining.example/web/atom/images/logo-144x144.png")
            .p(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .q(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val linkProperties = LinkProperties()
            .q("Referral")
            .addControlParameter("\$desktop_url", "https://www.dining.example/")
            .addControlParameter("\$android_url", "https://play.google.com/store/apps/details?id=com.example.dining")
            .addControlParameter(
                "\$ios_url",
                "https://itunes.apple.com/in/app/example-dining/id0000000000?mt=8"
            )
            .addControlParameter("referral_code", SharedPref.getReferCode())

        branchUniversalObject.generateShortUrl(
            requireContext(),
            linkProperties
        ) { url, error ->
            if (error == null) {
                referralCode = url
                AppLog.logInfo("BRANCH SDK", "got my Branch link to share: $url")
            } else {
                AppLog.logInfo("BRANCH SDK", "No Referral generated for this user")
            }
        }
    }

    private fun loadPrimeBanner() {
        // The logo view is made visible before the image request, so the placeholder is shown
        // while the banner image loads.
        mBinding.logoImage.visibility = View.VISIBLE
        val requestBuilder = Glide.with(
            requireContext()
        )
            .load(bookingDetail?.primeBanner?.image_regular)
            .j(R.drawable.placeholder)
            .g0(R.drawable.placeholder).h()

        requestBuilder.into(mBinding.logoImage)
    }


    /**
     * requireArguments throws if the fragment was created without arguments.
     */
    private fun createViewModelFactory(bookingDetailFragment: NewBookingDetailFragment): ViewModelProvider.Factory {
        return EzViewModelProvider(bookingDetailFragment.requireArguments())
    }

    /**
     * The response must be a BookingDetailResponse, or the cast throws. An empty action URL does
     * nothing. Action types are checked in this order: "browser", then "web-view", and anything
     * else is treated as a deep link.
     */
    private fun onDialogActionClicked(
        any: Any?,
        bookingDetailFragment: NewBookingDetailFragment,
        dialog: DialogInterface,
        position: Int
    ) {
        val response = any as BookingDetailResponse
        val actionUrl = response.actionUrl
        if (StringUtils.isNullOrEmpty(actionUrl)) {
            return
        }
        if ("browser".equals(
                response.actionType,
                ignoreCase = true
            )
        ) {
            (bookingDetailFragment.activity as BaseActivity?)?.showMessage(actionUrl!!)
            return
        }
        if ("web-view".equals(
                response.actionType,
                ignoreCase = true
            )
        ) {
            val bundle = Bundle()
            bundle.putString("url", actionUrl)
            bookingDetailFragment.openGenericFragment(
                bundle,
                GenericActivity.AttachFragment.WEB_FRAGMENT
            )
            return
        }
        bookingDetailFragment.openDeepLink(actionUrl)
    }

    /**
     * The loader is shown before the request. The result reaches this fragment as the Observer and
     * is bound to its lifecycle, so it stops after the fragment is destroyed.
     */
    private fun onCancelBookingClicked(
        bookingDetailFragment: NewBookingDetailFragment,
        view: View
    ) {
        bookingDetailFragment.setLoadingVisible(true)
        val viewModel = bookingDetailFragment.getViewModel()
        viewModel?.cancelBooking(
            bookingDetailFragment.bookingId,
            bookingDetailFragment.bookingDetail?.action_url
        )?.observe(
            bookingDetailFragment, bookingDetailFragment
        )
    }

}
