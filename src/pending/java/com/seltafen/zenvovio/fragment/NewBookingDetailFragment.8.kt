package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity.AttachFragment
import com.seltafen.zenvovio.bottomdialogs.CancelBookingBottomSheet
import com.seltafen.zenvovio.bottomdialogs.ModifyBookingBottomSheet
import com.seltafen.zenvovio.chatsupport.response.ChatSupportResponse
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.response.BookingDetailResponse
import com.seltafen.zenvovio.response.MessageResponse2
import com.seltafen.zenvovio.restaurantdetail.response.ExploreSubItemsResponse2
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R
import com.renlato.databinding.BookingDetailFragmentBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// This file shows part of NewBookingDetailFragment: the observer callback that shows the booking,
// the cancel, share and chat responses and the error states, plus the click handling for the detail actions.
// Members declared in other parts of the class and used here:
//   val viewModel: BookingDetailViewModel?
//   fun trackBookingDetailVisited(detail: BookingDetail?)
//   fun trackMapViewed()
//   fun showBookingDetail(response: BookingDetailResponse)
//   fun onDialogActionClicked(value: Any?, fragment: NewBookingDetailFragment, dialog: DialogInterface, which: Int)
//   fun onCancelBookingClicked(fragment: NewBookingDetailFragment, view: View)
//   fun openUploadBills()
//   fun setFestiveBooking()
//   fun initUi()
//   fun setLoadingVisible(visible: Boolean)
// Inherited from BaseFragment and used here:
//   fun showErrorView(code: Int, message: String?)
//   fun openMap(latitude: Double, longitude: Double, name: String?, locality: String?)
//   fun openGenericFragment(bundle: Bundle, fragment: GenericActivity.AttachFragment)
//   fun openGenericFragmentForResult(bundle: Bundle, fragment: GenericActivity.AttachFragment, requestCode: Int)
class NewBookingDetailFragment : BaseFragment(), Observer<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener, CommonDialogBottomSheet.ListListener {

    private lateinit var mBinding: BookingDetailFragmentBinding
    private var referralCode: String? = null


    private var bookingId: String? = null

    private var canUploadBills = false

    private var bookingDetail: BookingDetail? = null
    private var imageList: ArrayList<String>? = null
    private var progressDialog: Dialog? = null

    // true while the loaded booking is shown in festive mode
    private var isDataLoaded = false
    private var festiveThemeApplied = false
    private lateinit var bookingReceiver: BroadcastReceiver

    companion object {

        fun newInstance(bundle: Bundle?): NewBookingDetailFragment {
            val fragment = NewBookingDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.uploadBillBtn -> {
                // When the flag is set, the existing bill images open in the image viewer at
                // position 0; otherwise the upload screen opens.
                if (canUploadBills) {
                    val bundle = Bundle()
                    bundle.putInt("id", 0)
                    bundle.putSerializable("billimagelist", bookingDetail?.bookingBill?.bills)
                    openGenericFragment(bundle, AttachFragment.GENERIC_IMAGE_FRAGMENT)

                } else openUploadBills()
            }

            R.id.menuBtn -> {
                bookingDetail?.let {
                    if (it.deals?.menu != null) {
                        val bundle = Bundle()
                        bundle.putString("title", "Menu")
                        // The menu file is opened through the embedded document viewer page inside
                        // the web fragment rather than loaded directly.
                        bundle.putString("url", "http://docs.google.com/viewer?embedded=true&url=" + bookingDetail?.deals?.menu)
                        (activity as BaseActivity?)?.openFragment(bundle, AttachFragment.WEB_FRAGMENT)
                    }
                }
            }
            R.id.cancelBookingTV -> {
                bookingId = ""

                // Cancelling first loads similar restaurants; the ExploreSubItemsResponse2 branch
                // in onChanged then opens the cancel sheet with them.
                val response = viewModel?.getSimilarRestaurants(bookingDetail?.restaurant?.action_url)
                response?.observe(this, this)
            }
            R.id.getDirectionTV, R.id.directionTV -> {
                trackMapViewed()

                // This expects a loaded booking whose restaurant has a location with both
                // coordinates; the non-null assertions throw otherwise.
                val lat = bookingDetail!!.restaurant!!.location!!.latitude!!
                val lng = bookingDetail!!.restaurant!!.location!!.longitude!!
                val name = bookingDetail!!.restaurant!!.name
                val locality = bookingDetail!!.restaurant!!.location!!.locality
                openMap(lat, lng, name, locality)
            }
            R.id.modifyBookingTV -> {
                val bundle = Bundle()
                var url: String? = bookingDetail?.restaurant?.action_url
                if (StringUtils.isNotEmpty(bookingDetail?.dateEpoch)) {
                    // dateEpoch is expected as "yyyy-MM-dd HH:mm:ss", so splitting on the space
                    // gives the date in arr[0] and the time in arr[1].
                    val arr = bookingDetail?.dateEpoch!!.split(" ".toRegex()).dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray()
                    val date = "date=" + arr[0] + "&time=" + arr[1]
                    // The date and time are appended as extra query parameters, e.g. "url?a=1"
                    // becomes "url?a=1&date=...&time=...", while a URL without "?" gets
                    // "?date=...".
                    if (url != null && url.contains("?"))
                        url = "$url&$date"
                    else url = "$url?$date"

                    // If parsing fails, the calendar keeps the current time.
                    val cal = Calendar.getInstance()
                    try {
                        bookingDetail?.dateEpoch?.let {
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(
                                it
                            )
                        }?.let { cal.time = it }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    bundle.putSerializable("calendar", cal)
                    bundle.putSerializable("time", arr[1])
                }
                // pax is converted with toInt() before it goes into the bundle.
                bookingDetail?.pax?.let { bundle.putInt("Pax", it.toInt()) }
                bundle.putString("id", url)
                bundle.putString("Booking ID", bookingDetail?.id.toString())
                bundle.putBoolean("FROM MODIFY BOOKING", true)
                bundle.putString("user_name", bookingDetail?.name)
                bookingDetail?.let { bundle.putBoolean("new_rdv_layout", it.new_rdv_layout) }
                if (bookingDetail?.rescheduling_parameters != null) {
                    bundle.putString("Deal Type", bookingDetail?.rescheduling_parameters?.default_deal_type)
                }

                val fragment: DialogFragment = ModifyBookingBottomSheet.newInstance(bundle)
                fragment.show(childFragmentManager, fragment.javaClass.simpleName)
            }
            R.id.payBillBtn -> {
                // PayEazy opens only when buttonStatus is true; a false or missing status shows a
                // toast.
                if (bookingDetail?.payeazy?.buttonStatus == true) {
                    val bundle = Bundle()
                    bundle.putString(
                        "Restaurant ID", bookingDetail?.restaurant?.action_url
                    )
                    bundle.putString(
                        "Booking ID", bookingDetail?.id.toString()
                    )
                    bundle.putString(
                        "source",
                        getString(R.string.booking_details))
                    openGenericFragmentForResult(bundle, AttachFragment.PAYEAZY_FRAGMENT,
                        552)
                } else {
                    MessageUtils.showToast(activity, "This functionality is not enabled now.")
                }
            }
            R.id.option_rl, R.id.transactionCard -> {
                // Transaction details open only when the booking has a non-empty transaction id.
                if(StringUtils.isNotEmpty(bookingDetail?.transaction_id)) {
                    val bundle = Bundle()
                    bundle.putString("transaction_details", bookingDetail?.transaction_id)
                    openGenericFragment(bundle, AttachFragment.TRANSACTION_DETAIL_FRAGMENT)
                }
            }

            // The restaurant details open only once the booking's restaurant has loaded.
            R.id.restaurantImage, R.id.restaurantLocation, R.id.restaurantName -> if (bookingDetail?.restaurant != null) {
                val bundle = Bundle()
                bundle.putString("id", bookingDetail!!.restaurant!!.action_url)
                bundle.putString("title", bookingDetail!!.restaurant!!.name)
                openGenericFragment(bundle, AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
            }
            R.id.bannerIV -> {
                Utils.openLinkWithSource(requireContext(), bookingDetail?.primeBanner?.action_url_regular, bookingDetail?.primeBanner?.action_type_regular, "Banner Booking Details")
            }
        }
    }

    /**
     * The responses are told apart by their type: booking detail, similar restaurants for
     * cancelling, share result and chat support.
     */
    override fun onChanged(`object`: Any?) {
        if (`object` is BookingDetailResponse) {

            if (`object`.bookingDetail != null) {
                isDataLoaded = `object`.bookingDetail?.festiveMode ?: false
                if (isDataLoaded) {
                    // The festive theme is applied only on the first festive load; later refreshes
                    // in festive mode just push the new state.
                    if (!festiveThemeApplied) {
                        setFestiveBooking()
                        festiveThemeApplied = true
                    }
                    // In festive mode the booking is rendered from bookingState, and the early
                    // return skips the classic views below.
                    viewModel?.bookingState?.value = DetailEvent.SuccessState(`object`.bookingDetail)
                    setLoadingVisible(false)

                    return
                } else {
                    // When a later load leaves festive mode, the classic layout is brought back
                    // and rebuilt with initUi() before the booking is bound.
                    if (festiveThemeApplied) {
                        AppUtility.setNavigationBarColor((context as Activity).window, resources.getColor(R.color.white), false)
                        mBinding.parent.visibility = View.VISIBLE
                        mBinding.composeContainer.visibility = View.GONE
                        initUi()
                    }
                }
                if (`object`.bookingDetail?.id != null) {
                    mBinding.lottieAnimation.cancelAnimation()
                    showBookingDetail(`object`)

                    if (arguments != null && requireArguments().containsKey("ACTION_OPEN")) {
                        // isRefreshing is set once the requested screen opens, so later reloads of
                        // the same booking don't open the upload flow again.
                        if (!isRefreshing) {
                            if (UploadBillsFragment::class.java.simpleName == requireArguments().getString("ACTION_OPEN")) {
                                isRefreshing = true
                                setLoadingVisible(false)
                                openUploadBills()
                            }
                        }
                    }
                    trackBookingDetailVisited(`object`.bookingDetail)

                } else if (StringUtils.isNotEmpty(`object`.actionUrl)) {
                    mBinding.swipeRefresh.isRefreshing = false
                    setLoadingVisible(false)
                    DialogUtils.showConfirmDialog(context,
                        null,
                        `object`.message,
                        "Try Again",
                        null,
                        AppCompatResources.getDrawable(requireContext(), R.drawable.something_went_wrong)) { dialog, which -> onDialogActionClicked(`object`, this, dialog, which) }

                }

            } else {
                // While the festive view is on screen, errors go to bookingState as well, so the
                // classic error view is not drawn over it.
                if (isDataLoaded && festiveThemeApplied) {
                    viewModel?.bookingState?.value = DetailEvent.DetailErrorState(
                        `object`.statusCode,
                        `object`.errorType,
                        `object`.errorResponse)
                    return
                }
                mBinding.swipeRefresh.isRefreshing = false
                showErrorView(0, `object`.errorMessage)
                setLoadingVisible(false)

            }
        } else if (`object` is ExploreSubItemsResponse2) {
            setLoadingVisible(false)
            // Only the time of day is shown, e.g. "... 19:30:00" becomes "07:30 PM".
            val time = Utils.formatDate(bookingDetail?.dateEpoch, "yyyy-MM-dd HH:mm:ss", "hh:mm a")
            val bundle = Bundle()
            // The sheet receives the measured height of this screen's root view.
            bundle.putInt("Height", mBinding.root.measuredHeight)
            bundle.putString("booking_detail", "Still want to cancel the existing booking at ‘" + bookingDetail?.restaurant?.name + "’ for " + time + "?")
            bundle.putString("saving", bookingDetail?.cancellation_warning_text)
            val fragment: DialogFragment = CancelBookingBottomSheet.newInstance(bundle, `object`.exploreSubItems) { v -> onCancelBookingClicked(this@NewBookingDetailFragment, v) }
            fragment.show(childFragmentManager, fragment.javaClass.simpleName)

        } else if (`object` is MessageResponse2) {
            // The progress dialog is dismissed before either the share result or the error is
            // shown.
            progressDialog?.dismiss()
            if (`object`.isSuccess && !StringUtils.isEmpty(`object`.successMessage)) `object`.successMessage?.let {
                MessageUtils.showInfo(mBinding.root,
                    it,
                    null,
                    0)
            } else if (StringUtils.isEmpty(`object`.message)) MessageUtils.showError(mBinding.root,
                "An error occurred in sharing your booking", "Oops!") else MessageUtils.showError(mBinding.root,
                `object`.message,
                "Oops!")
        } else if (`object` is ChatSupportResponse) {
            progressDialog?.dismiss()
            // An empty chat URL falls back to a message asking the user to call.
            if (StringUtils.isNotEmpty(`object`.url)) Utils.openInCustomTab(context, `object`.url) else {
                MessageUtils.showError(mBinding.parent,
                    "Chat support is not available right now. Please give us a call.",
                    "")
            }
        }
    }

    private var isRefreshing = false



}
