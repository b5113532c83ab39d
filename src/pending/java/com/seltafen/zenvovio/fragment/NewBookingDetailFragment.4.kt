package com.seltafen.zenvovio.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.w
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.TooltipPopup
import com.seltafen.zenvovio.bottomdialogs.VoucherTnCBottomSheet
import com.seltafen.zenvovio.listeners.VoucherDetailListener
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.RestaurantOffers
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.HelpBottomSheet
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R

/**
 * Shows one booking's details and wires the header action area from the loaded BookingDetail;
 * voucher actions arrive through the listener built in createActionListener.
 */
class NewBookingDetailFragment : BaseFragment(),
    w,
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener, CommonDialogBottomSheet.ListListener {
    private var bookingDetail: BookingDetail? = null
    private var bookingId: String? = null
    private var referralCode: String? = null
    private var isRefreshing = false
    private var callbacks: TooltipPopup? = null
    /**
     * Must be assigned by createActionListener before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var  listener: VoucherDetailListener
    private fun createActionListener() {
        listener = object : VoucherDetailListener {
            override fun onBackPressed() {
                activity?.onBackPressed()
            }

            override fun onRefresh() {
                retry()
            }

            override fun onShareClicked(s: String?) {
                if (StringUtils.isNotNullOrEmpty(s)) {
                    // ACTION_DIAL only pre-fills the dialer and places no call; an empty number
                    // opens nothing.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.fromParts("tel", s, null)
                    startActivity(intent)
                }
            }

            override fun onCancelClicked(voucherCode: String) {
                val clipboardManager = context?.let { ContextCompat.getSystemService(it, ClipboardManager::class.java) }
                clipboardManager?.let {
                    // The "coupon-code" text is the clip's label; the copied text is voucherCode.
                    val clip = ClipData.newPlainText("coupon-code", voucherCode)
                    it.setPrimaryClip(clip);
                    MessageUtils.showToast(context, "Copied")
                }
            }

            override fun onOpenUrl(string: String?) {
                // Skipped when the fragment is detached or its activity is finishing, since
                // sharing needs a live activity.
                if (activity != null && !requireActivity().isFinishing) {
                    val restaurantId = getRestaurantId(this@NewBookingDetailFragment)
                    if (string == null || restaurantId == null) {
                        return
                    }
                    // The "<referral_code>" placeholder is matched case-sensitively and replaced
                    // with the restaurant id.
                    trackEvent(getString(R.string.me_tell_frnd), "Share", "")
                    (activity as BaseActivity?)?.shareWithFriends(
                            string.replace(
                                    "<referral_code>",
                                    getRestaurantId(this@NewBookingDetailFragment)!!,
                                    false
                            ),
                            getString(R.string.me_tell_frnd),
                            ""
                    )
                }
            }

            override fun onDirectionsClicked(location: RestaurantData.Location?, s: String?, s1:String?) {
                // The location and both coordinates must be non-null, or this throws before the
                // map opens.
                openMap(location?.latitude!!,location.longitude!!, s ,s1)
            }

            override fun onRestaurantOpened(data: RestaurantData?) {
                data?.let {
                    val bundle = Bundle()
                    // The restaurant's action URL is passed under the "id" key.
                    bundle.putString("id", it.action_url)
                    bundle.putString("title", it.name)
                    openGenericFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
                }
            }

            override fun onItemsSelected(string: String?, data: java.util.ArrayList<*>?) {
                // A sheet with this tag is already attached, so a repeat tap does not stack a
                // second one.
                if (childFragmentManager.findFragmentByTag("voucher_tnc_bottom_sheet") != null) {
                    return
                }
                // A null string becomes an empty first field; every other offer field is left null
                // or false.
                val offers = RestaurantOffers(string ?: "", null, null, null, null, null,
                        null, null, null, null, false, null, null, null,
                        null, null, null, null, null, null, null,
                        null, false, null, null, null, null, null)
                // Only the offer and the passed list carry data; the rest are placeholders for the
                // sheet.
                val dealInfo = NewDealInfo(0, offers,
                        null,false,null,
                        null,false,false,
                        null,null,false,
                        false,null,null,
                        false, data)
                val args = Bundle()
                args.putSerializable("deal_info", dealInfo)
                val sheet = VoucherTnCBottomSheet.newInstance(args)
                sheet.show(childFragmentManager, "voucher_tnc_bottom_sheet")
            }

            override fun onBannerClicked(banner: BookingDetail.PrimeBanner?) {
                Utils.openLinkWithSource(context, banner?.action_url_regular, banner?.action_type_regular, "Banner Voucher Details");
            }

            override fun onCouponApplied(data: String?) {
                val bundle = Bundle()
                bundle.putString("support_number", data)
                val helpBottomSheet = HelpBottomSheet.newInstance(bundle)
                helpBottomSheet.show(childFragmentManager, null)
            }
        }
    }

    /**
     * Branches run in priority order and each returns early, so only one action set is shown:
     * bottom banner, then the QSR additional button, then "Book again", then PayEazy, bottom sheet
     * and reviews.
     */
    private fun setupActionButtons() {
        val activity = (getActivity() as BookingDetailActivity?)
        val appBarBinding = activity?.binding
        val titleItem = appBarBinding?.headerBinding
        if (bookingDetail?.bottom_banner != null && !StringUtils.isNullOrEmpty(bookingDetail?.bottom_banner?.text)) {
            appBarBinding?.contentLayout?.visibility = View.VISIBLE
            titleItem?.rootLayout?.visibility = View.VISIBLE
            // Flag 0 is HtmlCompat's legacy mode, which separates block elements with blank lines.
            titleItem?.titleText?.text = HtmlCompat.fromHtml(bookingDetail?.bottom_banner?.text!!, 0)
            if (bookingDetail?.bottom_banner?.button != null && StringUtils.isNotNullOrEmpty(bookingDetail?.bottom_banner?.button?.text)) {
                titleItem?.detailText?.visibility = View.VISIBLE
                titleItem?.detailText?.text = bookingDetail?.bottom_banner?.button?.text
                titleItem?.detailText?.setOnClickListener { view -> onBottomBannerClick(this, view) }
            } else {
                titleItem?.detailText?.visibility = View.GONE
            }
            return
        } else if (bookingDetail?.additionalButton != null && bookingDetail?.isQsr == true) {
            appBarBinding?.subtitleText?.text = bookingDetail?.additionalButton?.buttonText
            appBarBinding?.contentLayout?.visibility = View.VISIBLE
            appBarBinding?.subtitleText?.visibility = View.VISIBLE
            appBarBinding?.separator?.visibility = View.VISIBLE
            loadPrimeBanner()

            appBarBinding?.subtitleText?.setOnClickListener { view ->
                onAdditionalButtonClick(this, view)
            }
            return
        }

        // Status is matched ignoring case; a null status matches neither value, so this branch is
        // skipped.
        if (bookingDetail?.status.equals("cancelled", true) ||
                (bookingDetail?.status.equals("completed", true) &&
                        bookingDetail?.prepaidCoupon == null)) {
            appBarBinding?.separator?.visibility = View.VISIBLE
            appBarBinding?.contentLayout?.visibility = View.VISIBLE
            appBarBinding?.ratingText?.visibility = View.VISIBLE
            appBarBinding?.ratingText?.text = this@NewBookingDetailFragment.getString(R.string.book_again_btn)
            appBarBinding?.ratingText?.setOnClickListener { view -> openRestaurantDetail(this, view) }
            return
        }

        // The PayEazy button counts only while payment is pending and the button is not hidden
        if (((bookingDetail?.payeazy == null) || ((bookingDetail?.payeazy?.transaction != null ||
                        bookingDetail?.payeazy!!.isHideButton))) && (bookingDetail?.bottomSheet == null)) {
            // With no pending payment and no bottom sheet there is nothing to show, so the whole
            // action area is hidden.
            appBarBinding?.contentLayout?.visibility = View.GONE
            return
        } else {
            bookingDetail?.bottomSheet?.let {
                bindBottomSheet(it)
            }
        }

        // The bottom sheet is already bound here; this only stops the PayEazy and reviews setup
        // when neither applies.
        if ((bookingDetail?.payeazy == null || (bookingDetail?.payeazy?.transaction != null ||
                        bookingDetail?.payeazy!!.isHideButton)) && bookingDetail?.reviews == null) {
            return
        }
        appBarBinding?.separator?.visibility = View.VISIBLE
        appBarBinding?.contentLayout?.visibility = View.VISIBLE
        // The name text is the PayEazy button, shown and clickable only while payment is pending
        // and not hidden.
        if (bookingDetail?.payeazy == null || (bookingDetail?.payeazy?.transaction != null ||
                        bookingDetail?.payeazy!!.isHideButton)) {
            appBarBinding?.nameText?.visibility = View.GONE
        } else {
            appBarBinding?.nameText?.visibility = View.VISIBLE
            appBarBinding?.nameText?.setOnClickListener(this)
        }
    }

    private fun onBottomBannerClick(fragment: NewBookingDetailFragment, view: View) {
        // The type is compared ignoring case; any other type, including null, opens the link in
        // the web fragment with an empty title.
        if ("deeplink".equals(fragment.bookingDetail?.bottom_banner?.button?.type, true)) {
            fragment.openDeepLink(fragment.bookingDetail?.bottom_banner?.button?.link)
        } else {
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putString("url", fragment.bookingDetail?.bottom_banner?.button?.link)
            fragment.openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
        }
    }

    private fun onAdditionalButtonClick(newBookingDetailFragment: NewBookingDetailFragment, view: View) {
        val deeplink = newBookingDetailFragment.bookingDetail?.additionalButton?.action
        // A missing or empty action leaves the click with no effect.
        if (StringUtils.isNullOrEmpty(deeplink)) {
            return
        }
        // "browser" (any case) opens a Custom Tab; every other type goes through the deep-link
        // handler.
        if ("browser".equals(newBookingDetailFragment.bookingDetail?.additionalButton?.actionType, true)) {
            Utils.openInCustomTab(newBookingDetailFragment.requireActivity(), deeplink)
        } else {
            newBookingDetailFragment.openDeepLink(deeplink)
        }
    }

}
