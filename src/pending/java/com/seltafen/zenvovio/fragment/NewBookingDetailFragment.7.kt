package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.adapter.TransactionSavingsAdapter
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.ComposeTheme
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.BookingDetailFragmentBinding

class NewBookingDetailFragment : BaseFragment(), Observer<Any?>, SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener, CommonDialogBottomSheet.ListListener {
    private var bookingDetail: BookingDetail? = null
    private var referralCode: String? = null
    private var progressDialog: Dialog? = null
    private var isRefreshing: Boolean = false
    private var isDataLoaded: Boolean = false
    private lateinit var mBinding: BookingDetailFragmentBinding
    private var festiveThemeApplied: Boolean = false
    private lateinit var bookingReceiver: BroadcastReceiver

    private fun setFestiveBooking() {
        actionBar.m()
        AppUtility.setNavigationBarColor((context as Activity).window, resources.getColor(R.color.gray_shade_111111), false)

        with(mBinding) {
            rootLayout2.visibility = View.GONE
            composeContainer.visibility = View.VISIBLE
        }

        createActionListener()

        mBinding.composeContainer.setContent {
            ComposeTheme.Theme {
                FestiveBookingContent(this@NewBookingDetailFragment)
            }
        }

    }

    private fun showDiscounts(
        discount: BookingDetail.Discount,
        strings: String,
        residentStrings: String
    ) {
        val offerItemBinding = mBinding.offerItem
        offerItemBinding.titleText.text =
            HtmlCompat.fromHtml(strings, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The restaurant row wins and the voucher row is checked only when it is skipped. A null
        // value passes the != 0.0 test, so a titled row with a null value still shows, with an
        // empty amount.
        if (discount.innerDiscounts?.restaurant_discount?.value != 0.0
            && !StringUtils.isNullOrEmpty(discount.innerDiscounts?.restaurant_discount?.title)
        ) {
            offerItemBinding.actionGroup.visibility = View.VISIBLE
            // Only a positive value gets an amount; zero or negative leaves the title alone. For
            // example, a value of 150.0 gives residentStrings followed by the formatted 150.
            val discountAmount =
                if (discount.innerDiscounts?.restaurant_discount?.value != null && discount.innerDiscounts?.restaurant_discount?.value!! > 0)
                    residentStrings + StringUtils.formatAmount(discount.innerDiscounts?.restaurant_discount?.value!!) else ""
            offerItemBinding.actionText.text =
                getString(R.string.colon, discount.innerDiscounts?.restaurant_discount?.title)
            offerItemBinding.timingText.text = "$discountAmount"
        } else if (discount.innerDiscounts?.voucher_discount?.value != 0.0
            && !StringUtils.isNullOrEmpty(discount.innerDiscounts?.voucher_discount?.title)
        ) {
            offerItemBinding.actionGroup.visibility = View.VISIBLE
            val discountAmount =
                if (discount.innerDiscounts?.voucher_discount?.value != null && discount.innerDiscounts?.voucher_discount?.value!! > 0)
                    residentStrings + StringUtils.formatAmount(discount.innerDiscounts?.voucher_discount?.value!!) else ""
            offerItemBinding.actionText.text =
                getString(R.string.colon, discount.innerDiscounts?.voucher_discount?.title)
            offerItemBinding.timingText.text = "$discountAmount"
        }


        // The payment discount is checked separately, so its row can show alongside the restaurant
        // or voucher row.
        if (discount.innerDiscounts?.payment_discount?.value != 0.0
            && !StringUtils.isNullOrEmpty(discount.innerDiscounts?.payment_discount?.title)
        ) {
            offerItemBinding.priceGroup.visibility = View.VISIBLE
            val discountAmount =
                if (discount.innerDiscounts?.payment_discount?.value != null && discount.innerDiscounts?.payment_discount?.value!! > 0
                )
                    residentStrings + StringUtils.formatAmount(discount.innerDiscounts?.payment_discount?.value!!) else ""
            offerItemBinding.descText.text =
                getString(R.string.colon, discount.innerDiscounts?.payment_discount?.title)
            offerItemBinding.priceText.text = "$discountAmount"
        }

    }

    private fun showTransactionSavings(amountTransaction: BookingDetail.AmountTransaction?) {
        amountTransaction?.transactionSavings?.let {
            mBinding.detailsBinding.run {
                dateText.visibility = View.GONE
                nameText.visibility = View.GONE
                // With three entries, the first two go into the list and the third fills
                // bottomValue and bottomAction.
                if (it.size > 1) {
                    container.visibility = View.VISIBLE
                    // The last entry is the total row; the others go into the list
                    val transactionSaving =
                        ArrayList(it.subList(0, it.size - 1))
                    val bottom = DimensionUtils.dpToPx(13f, context)

                    // A missing or unparseable colour gives null, and the layout's own text colour
                    // is kept.
                    val textColor = try {
                        Color.parseColor(it.lastOrNull()?.textColor)
                    } catch (e: Throwable) {
                        null
                    }

                    // Dropping the earlier decoration keeps the spacing from stacking when this
                    // runs more than once.
                    if (recyclerView.itemDecorationCount > 0) {
                        recyclerView.removeItemDecorationAt(0)
                    }

                    recyclerView.addItemDecoration(
                        SpacingItemDecoration(
                            bottom, 1, true, true, bottom, 0
                        )
                    )
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = TransactionSavingsAdapter(transactionSaving)

                    if (StringUtils.isNotNullOrEmpty(it[it.size - 1].title)) {
                        bottomValue.text = it[it.size - 1].title
                    }

                    if (StringUtils.isNotNullOrEmpty(it[it.size - 1].value)) {
                        bottomAction.text = it[it.size - 1].value
                    }

                    if (textColor != null) {
                        bottomValue.setTextColor(textColor)
                        bottomAction.setTextColor(textColor)
                    }

                    // Only the exact, case-sensitive "regular" changes the style; any other value
                    // keeps the layout's typeface.
                    if (StringUtils.isNotNullOrEmpty(it[it.size - 1].textStyle) && it[it.size - 1].textStyle
                            .equals("regular")
                    ) {
                        bottomValue.setTypefaceStyle(FontUtils.Style.REGULAR)
                        bottomAction.setTypefaceStyle(FontUtils.Style.REGULAR)
                    }

                } else if (it.size == 1) {
                    val textColor = try {
                        Color.parseColor(it[0].textColor)
                    } catch (e: Throwable) {
                        null
                    }

                    container.visibility = View.VISIBLE
                    footerDivider.visibility = View.GONE
                    if (StringUtils.isNotNullOrEmpty(it[0].title)) {
                        bottomValue.text = it[it.size - 1].title
                    }

                    if (StringUtils.isNotNullOrEmpty(it[0].value)) {
                        bottomAction.text = it[0].value
                    }

                    if (textColor != null) {
                        bottomValue.setTextColor(textColor)
                        bottomAction.setTextColor(textColor)
                    }

                    if (StringUtils.isNotNullOrEmpty(it[0].textStyle) && it[0].textStyle
                            .equals("regular")
                    ) {
                        bottomValue.setTypefaceStyle(FontUtils.Style.REGULAR)
                        bottomAction.setTypefaceStyle(FontUtils.Style.REGULAR)
                    }
                } else {
                    // An empty list hides the block. A null list or a null amountTransaction
                    // leaves the views as they were, because the let is skipped.
                    container.visibility = View.GONE
                }

            }
        }
    }

    override fun initUi() {
        val actionUrl = arguments?.getString("actionUrl")
        // isDataLoaded is true only when actionUrl contains "coupons" and is_festive_mode is true;
        // setLoadingVisible reads this flag too.
        isDataLoaded =
            actionUrl != null && actionUrl.contains("coupons") && arguments?.getBoolean("is_festive_mode") == true
        // Festive coupon bookings are shown with Compose instead of the regular layout
        if (isDataLoaded && !festiveThemeApplied) {
            setFestiveBooking()
            festiveThemeApplied = true
        } else {
            actionBar.D()
            attachLayoutListener()
            mBinding.swipeRefresh.setOnRefreshListener(this)
            mBinding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_theme
                )
            )
            mBinding.headerBinding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    DimensionUtils.dpToPx(15f, context), 1
                )
            )
            mBinding.headerBinding.recyclerView.layoutManager = LinearLayoutManager(context)
            applyCornerRadius()
        }
    }


    override fun onContactsSelected(contactList: ArrayList<*>) {
        // Nothing is shared or shown until bookingDetail is set.
        bookingDetail?.let {
            viewModel?.shareBookingWithContacts(it.id.toString(), contactList)
                ?.observe(this, this)
            progressDialog = DialogUtils.showProgressDialog(activity, "Please wait...")
        }
    }

    override fun setLoadingVisible(make: Boolean) {
        // In festive mode, showing the loader is passed to the Compose content as Refreshing, and
        // hiding only hides linearLayout. Otherwise linearLayout is toggled and the state is set
        // to Loading whether showing or hiding.
        if (isDataLoaded && festiveThemeApplied) {
            if (make) {
                viewModel?.bookingState?.value = DetailEvent.Refreshing
            } else {
                mBinding.linearLayout.visibility = View.GONE
            }
        } else {
            mBinding.linearLayout.visibility = if (make) View.VISIBLE else View.GONE
            viewModel?.bookingState?.value = DetailEvent.Loading
        }

    }

    override fun initListeners() {
        // A delivery or takeaway subtype, ignoring case, is titled as an order. Any other subtype,
        // or no detail yet, is titled as a booking.
        if (bookingDetail != null && ("delivery".equals(
                bookingDetail!!.deals?.subtype, ignoreCase = true
            ) || "takeaway".equals(bookingDetail!!.deals?.subtype, ignoreCase = true))
        ) {
            val actionBar = actionBar
            actionBar?.title = "Order Detail"
        } else {
            val actionBar = actionBar
            actionBar?.title = "Booking Detail"
        }
    }

    override fun observeBookingDetail() {
        viewModel?.getBookingDetailData()?.observe(this, this)
    }

    override fun retry() {
        // The loader state is set before observing again, so the view shows loading while the data
        // is fetched.
        setLoadingVisible(make = true)
        viewModel?.getBookingDetailData()?.observe(this, this)
    }

    fun openHome() {
        val i = Intent(context, MainActivity::class.java)
        i.putExtra("PAGE_NUMBER", 0)
        i.putExtra("QSR", bookingDetail != null && bookingDetail!!.isQsr)
        // CLEAR_TOP reuses an existing MainActivity in the task and finishes the activities above
        // it.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(i)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 552 reloads the detail whatever the resultCode is. Request 1331 needs RESULT_OK
        // and a contact list.
        if (requestCode == 552) {
            retry()
        } else if (requestCode == 1331) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selfContacts =
                    data.getSerializableExtra("Selected Contacts") as ArrayList<*>?
                if (selfContacts != null) {
                    val bundle = Bundle()
                    bundle.putInt("type", 20)
                    // The share message is filled only when both the detail and referralCode are
                    // set, by putting referralCode in place of the <referral_code> placeholder.
                    // Otherwise an empty message is passed.
                    if (bookingDetail != null && referralCode != null) {
                        val message =
                            bookingDetail!!.shareText?.replace("<referral_code>", referralCode!!)
                        bundle.putString("Message", message)
                    } else {
                        bundle.putString("Message", "")
                    }

                    bundle.putSerializable("Selected Contacts", selfContacts)
                    val bottomDialogFragment = CommonDialogBottomSheet.newInstance(bundle)
                    bottomDialogFragment.setListListener(this)
                    bottomDialogFragment.show(childFragmentManager, null)
                }
            }
        }
    }

    companion object {
        /**
         * initUi reads "actionUrl" and "is_festive_mode" from these args, so a null bundle gives
         * the regular layout.
         */
        fun newInstance(args: Bundle?): NewBookingDetailFragment {
            val fragment = NewBookingDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
