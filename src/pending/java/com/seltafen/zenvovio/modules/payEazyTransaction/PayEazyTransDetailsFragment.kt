/*
 * Shows one payment transaction: it loads the transaction by the id passed in the arguments and
 * fills the screen according to whether the state is complete, failed or anything else. The
 * fragment is its own Observer<Any>, so transaction-detail responses and chat-link responses both
 * arrive through onChanged and are told apart by type. A successful detail response is stored in
 * the view model before bindDetails runs, and requestStatus, openReviewPage and handleBackPress
 * later read it back from there. Action buttons can trigger a status check, a retry, chat, a call,
 * a store page or a link, and a retry request is finished on the next bind. The fragment is
 * registered on the event bus from onCreateView until onDestroyView, and a matching
 * BookingLeadResponse on the bus reloads the details.
 */
package com.seltafen.zenvovio.modules.payEazyTransaction

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.PayEazyChargesAdapter
import com.seltafen.zenvovio.chatsupport.response.ChatLinkResponse
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.fragment.PayEazySummaryFragment
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.model.PayEazyTransactionDetails
import com.seltafen.zenvovio.modules.payEazyTransaction.viewModel.PayEazyTransactionViewModel
import com.seltafen.zenvovio.response.BookingLeadResponse
import com.seltafen.zenvovio.response.PayEazyTransactionDetailsResponse
import com.seltafen.zenvovio.task.PaymentStatusTask
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.PayeazyTransDetailsLayoutBinding
import com.squareup.otto.Subscribe

/**
 * Hosts the transaction detail screen. It assumes its activity is a GenericActivity, because
 * setLoadingVisible casts to that type without checking.
 */
class PayEazyTransDetailsFragment : BaseFragment(), Observer<Any> {
    private lateinit var viewModel: PayEazyTransactionViewModel
    private lateinit var binding: PayeazyTransDetailsLayoutBinding
    private var collapsed = true

    private var optionsMenu: Menu? = null
    /**
     * Support number from the last bound response. The call_concierge action dials it and does
     * nothing while it is empty or null.
     */
    private var supportNumber: String? = ""
    /**
     * Share text from the last bound response. The share menu item uses it and does nothing while
     * it is empty or null.
     */
    private var shareText: String? = ""
    /**
     * Set by the retry_payment action before a status check. The next bind reads it, and that bind
     * either opens checkout or goes back instead of drawing the screen.
     */
    private var retryRequested = false

    /**
     * The base class calls this to retry after an error, and it simply reloads the details.
     */
    override fun onRetry() {
        refreshDetails()
    }

    /**
     * Shows or hides the activity's shared loading overlay. Only onChanged and the checkout
     * observer hide it again.
     */
    override fun setLoadingVisible(visible: Boolean) {
        (activity as GenericActivity).binding.loadingView.isVisible = visible
    }

    override fun getSwipeContainer(): View {
        return binding.swipeContainer
    }

    override fun onDetailsStopped() {
        //Do nothing
    }

    override fun onDetailsPaused() {
        //Do nothing
    }

    override fun showProgress() {
        setLoadingVisible(true)
    }

    override fun setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)
    }

    /**
     * The LiveData returned here is not observed again. The response reaches onChanged through the
     * observer that onCreateView attached to the view model's transaction LiveData.
     */
    private fun refreshDetails() {
        setLoadingVisible(true)
        viewModel.fetchTransactionDetails()
    }

    /**
     * Starts a payment status check on the background executor for the stored transaction id,
     * using "" when no response has been stored yet. It also queues a user detail task for the
     * same user. This method never hides the loading view, so it stays visible until a later
     * response reaches onChanged.
     */
    private fun requestStatus() {
        setLoadingVisible(true)
        AppExecutors.getExecutor().submit(
            PaymentStatusTask(
                viewModel.getTransactionResponse()?.getTransactionDetails()?.id ?: "",
                KeyConstants.PaymentType.PAYEAZY,
                userId,
                true,
                null
            )
        )
        AppExecutors.getExecutor().submit(UserDetailInternalTask(userId))
    }

    /**
     * Collapsed look: the card is rounded at both top and bottom, the breakup rows are hidden, and
     * the total row is padded on both sides.
     */
    private fun collapseDetails() {
        binding.detailsToggle.isSelected = false
        binding.detailsContainer.background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.gray_top_bottom_round_rect
            )
        }
        // Converts 20 dp to pixels for the current screen. For example, a density of 2.0 gives 40
        // px and a density of 3.0 gives 60 px.
        val padding = (20 * resources.displayMetrics.density).toInt()
        binding.totalAmountRow.setPadding(0, padding, 0, padding)
        binding.totalAmountText.setPadding(0, 0, 0, padding)

        binding.breakupLayout.visibility = View.GONE

    }

    /**
     * Expanded look: the card is rounded only at the top so the breakup can sit under it, and the
     * bottom padding moves off the total row.
     */
    private fun expandDetails() {
        binding.detailsContainer.background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.gray_top_round_rect
            )
        }
        binding.detailsToggle.isSelected = true
        val padding = (20 * resources.displayMetrics.density).toInt()
        binding.totalAmountRow.setPadding(0, padding, 0, 0)
        binding.totalAmountText.setPadding(0, 0, 0, 0)
        binding.breakupLayout.visibility = View.VISIBLE
    }

    /**
     * Opens the review pager for the transaction's restaurant and booking, and does nothing when
     * no details are stored.
     */
    private fun openReviewPage() {
        if (viewModel.getTransactionResponse()?.getTransactionDetails() != null) {
            val bundle = Bundle()
            bundle.putString("mobile", SharedPref.getUserMobile())
            bundle.putString("set", "thankyou")
            bundle.putString("restaurant_id", viewModel.getTransactionResponse()!!.getTransactionDetails()!!.restaurant_id)
            // The booking id is put in only when it is present. toInt throws NumberFormatException
            // for text that is not a whole number.
            viewModel.getTransactionResponse()!!.getTransactionDetails()!!.booking_id?.let { bundle.putInt("booking_id", it.toInt()) }
            launchFragment(
                bundle,
                GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT
            )
        }
    }

    private fun setupListeners() {
        // A pull to refresh keeps the spinner showing until a successful response clears it in
        // onChanged.
        binding.swipeContainer.setOnRefreshListener {
            binding.swipeContainer.isRefreshing = true
            refreshDetails()
        }

        // The toggle's selected state is the record of expansion: expandDetails sets it and
        // collapseDetails clears it, so each tap flips the current state.
        binding.detailsToggle.setOnClickListener {
            if (binding.detailsToggle.isSelected) {
                collapseDetails()
            } else {
                collapsed = false
                expandDetails()
            }
        }

    }

    /**
     * Back handling depends on the stored state. When the state is failed, when no details are
     * stored, or when the screen was opened with fromPassbook, it defers to the base back
     * behaviour. Otherwise, for complete or pending states, it opens the passbook, finishes this
     * activity and reports the press as handled.
     */
    fun handleBackPress(): Boolean {
        return if (viewModel.getTransactionResponse()?.getTransactionDetails() != null) {
            if (getString(R.string.complete)
                    .equals(viewModel.getTransactionResponse()!!.getTransactionDetails()!!.state, ignoreCase = true)
            ) {
                if (requireArguments().containsKey("fromPassbook")) {
                    super.onBackPressed()
                } else {
                    launchFragment(
                        null,
                        GenericActivity.AttachFragment.PAYEAZY_PASSBOOK_FRAGMENT
                    )
                    activity?.finish()
                    true
                }
            } else if (getString(R.string.failed)
                    .equals(viewModel.getTransactionResponse()!!.getTransactionDetails()!!.state, ignoreCase = true)
            ) {
                super.onBackPressed()
            } else {
                if (requireArguments().containsKey("fromPassbook")) {
                    super.onBackPressed()
                } else {
                    launchFragment(
                        null,
                        GenericActivity.AttachFragment.PAYEAZY_PASSBOOK_FRAGMENT
                    )
                    activity?.finish()
                    true
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Fills every section of the screen from one details object. It sets both the content and the
     * visibility of each optional row, so a later refresh that lacks a value hides that row again.
     */
    private fun bindDetails(details: PayEazyTransactionDetails) {
        // A retry that comes back in any state other than complete skips binding. If the screen
        // came from the passbook or a deep link, it reopens checkout for the same booking;
        // otherwise it goes back. On a complete state the flag stays set and the normal binding
        // below runs.
        if (retryRequested) {
            if (!getString(R.string.complete).equals(
                    details.state,
                    ignoreCase = true
                )
            ) {
                retryRequested = false
                if (requireArguments().containsKey("fromPassbook") || requireArguments().containsKey(
                        "fromDeepLink"
                    )
                ) {
                    openCheckout(details)
                } else {
                    activity?.onBackPressed()
                }
                return
            }
        }

        if (details.id != null) {
            binding.transactionId.visibility = View.VISIBLE
            binding.transactionId.text = getString(R.string.transaction_id_).plus(details.id)
        } else {
            binding.transactionId.visibility = View.GONE
        }

        // Header icon and text are always applied when a header is present. The extra detail,
        // processing and failure texts are applied only when the payment is not complete.
        val header = details.getHeader()
        if (header != null) {
            binding.headerText.text = header.getText() ?: ""
            Glide.with(requireContext()).load(header.getIcon()).into(binding.headerIcon)
            if (!getString(R.string.complete).equals(details.state, ignoreCase = true)) {
                if (TextUtils.hasValue(header.getAdditional_details())) {
                    binding.additionalDetails.text = header.getAdditional_details()
                    binding.additionalDetails.visibility = View.VISIBLE
                }

                if (TextUtils.hasValue(header.getProcessing_text())) {
                    binding.statusMessage.text = header.getProcessing_text() ?: ""
                    binding.actionText.text = header.getAction_text() ?: ""
                    binding.processingLayout.visibility = View.VISIBLE
                } else {
                    binding.processingLayout.visibility = View.GONE
                }


                // If both processing and failed texts are present, the failed text replaces the
                // processing message because it is written second.
                if (TextUtils.hasValue(header.getFailed_text())) {
                    binding.statusMessage.text = header.getFailed_text() ?: ""
                    binding.statusMessage.visibility = View.VISIBLE
                }
            }
        }

        //bind restaurant and amount info
        binding.restaurantName.text = details.getRestaurant_name() ?: ""
        binding.headerAmount.text = details.getTotal_amount() ?: ""
        binding.restaurantLocation.text = details.getRestaurant_location() ?: ""
        binding.totalAmountText.text = details.getTotal_amount() ?: ""
        binding.paidAmount.text = details.getPaid_amount() ?: ""

        //bind footer
        if (getString(R.string.complete).equals(details.state, ignoreCase = true)) {
            // Complete state: green footer, review and bottom sections visible, and the breakup
            // shown. processingLayout is hidden here even if the header step made it visible.
            binding.footerLayout.setBackgroundResource(R.drawable.green_bottom_round_rect)
            binding.processingLayout.visibility = View.GONE
            binding.paidOnDate.text = "Paid on ".plus(details.date)
            binding.reviewContainer.visibility = View.VISIBLE
            binding.bottomContainer.visibility = View.VISIBLE
            binding.paidTo.text = "Paid to ".plus(details.getRestaurant_name())
            binding.paidAmount.visibility = View.VISIBLE
            binding.paymentInfoLayout.visibility = View.VISIBLE

            //bottom message
            val bottomDetails = details.getHeader()
            // Success text from the header is rendered as HTML. When it is missing, the same view
            // is shrunk to a 2 dp dashed divider.
            if (TextUtils.hasValue(bottomDetails?.getSuccess_text())) {
                val text = details.getHeader()!!.getSuccess_text()
                binding.successText.text =
                    HtmlCompat.fromHtml(text!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                binding.successText.text = ""
                binding.successText.layoutParams.height =
                    resources.getDimension(R.dimen.dp_2).toInt()
                binding.successText.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.horizontal_dashed_grey_line,
                        null
                    )
            }
            binding.successText.visibility = View.VISIBLE

        } else if (getString(R.string.failed).equals(
                details.state,
                ignoreCase = true
            )
        ) {
            // Failed state: red footer, and the review and success sections are removed.
            // bottomContainer is made INVISIBLE rather than GONE, so it still keeps its space in
            // the layout.
            binding.reviewContainer.visibility = View.GONE
            binding.bottomContainer.visibility = View.INVISIBLE
            binding.successText.visibility = View.GONE


            binding.footerLayout.setBackgroundResource(R.drawable.red_bottom_round_rect)
            binding.processingLayout.visibility = View.VISIBLE
            binding.paidOnDate.text = "Paid on ".plus(details.date)
            binding.paidTo.text = getString(R.string.amount_title)

            // This label overwrites the amount title set just above.
            binding.paidTo.text = "Paid to ".plus(details.getRestaurant_name())
            binding.paidAmount.visibility = View.VISIBLE
            binding.paymentInfoLayout.visibility = View.VISIBLE
            binding.actionText.visibility = View.GONE

        } else {
            // Any other state is treated as pending: yellow footer, the processing block shown,
            // and its action text starts a status check.
            binding.reviewContainer.visibility = View.GONE
            binding.bottomContainer.visibility = View.INVISIBLE
            binding.processingLayout.visibility = View.VISIBLE
            binding.successText.visibility = View.GONE

            binding.footerLayout.setBackgroundResource(R.drawable.yellow_bottom_round_rect)
            binding.paidOnDate.text = "Paid on ".plus(details.date)
            binding.paidTo.text = "Paid to ".plus(details.getRestaurant_name())
            binding.paidAmount.visibility = View.VISIBLE
            binding.paymentInfoLayout.visibility = View.VISIBLE

            binding.actionText.setOnClickListener {
                setLoadingVisible(true)
                requestStatus()
            }

        }

        //bind share and support number
        shareText = details.share_text
        supportNumber = details.support_number

        // The share item is the second entry in the first menu item's submenu. This only takes
        // effect if onCreateOptionsMenu has already run, because optionsMenu is null before that.
        if (TextUtils.hasValue(details.share_text)) {
            optionsMenu?.getItem(0)?.subMenu?.getItem(1)?.isVisible = true
        }

        binding.chargesList.adapter =
            PayEazyChargesAdapter(details.charges, details.currency)

        // The deal discount row appears only when the amount parses to a number above zero. For
        // example, currency "INR" and amount "50" show "-INR 50", while "0" hides the row.
        if (TextUtils.hasValue(details.deal_discount_amount)
            && details.deal_discount_amount!!.toDouble() > 0
        ) {
            binding.dealDiscountAmount.visibility = View.VISIBLE
            binding.dealDiscountLabel.visibility = View.VISIBLE
            binding.dealDiscountLabel.text =
                getString(R.string.payeazy_deal_discount, details.deal_discount_value)
            binding.dealDiscountAmount.text = "-".plus(details.currency).plus(" ")
                .plus(details.deal_discount_amount)
        } else {
            binding.dealDiscountAmount.visibility = View.GONE
            binding.dealDiscountLabel.visibility = View.GONE
        }
        binding.paidToRestaurant.text = details.paid_to_restaurant ?: ""

        // The first coupon names the promo row. For example, code "SAVE10" gives
        // "<promo_code_applied> (SAVE10)". The amount view is made INVISIBLE rather than GONE when
        // the coupon amount is not above zero, so the label keeps its alignment.
        val couponData = details.coupon_data
        if (couponData != null && couponData.isNotEmpty()) {
            val text = getString(R.string.promo_code_applied)
            binding.promoCodeLabel.text = text
                .plus(" (")
                .plus(details.coupon_data[0].code)
                .plus(")")
            val amount = details.coupon_data[0].amount
            if (amount != null && amount.toLong() > 0) {
                binding.promoCodeAmount.text = "-".plus(details.coupon_amount)
                binding.promoCodeAmount.visibility = View.VISIBLE
            } else {
                binding.promoCodeAmount.visibility = View.INVISIBLE
            }
            binding.promoCodeLabel.visibility = View.VISIBLE
        } else {
            binding.promoCodeAmount.visibility = View.GONE
            binding.promoCodeLabel.visibility = View.GONE
        }

        //bind bank amount
        if (TextUtils.hasValue(details.bank_offer_amount)) {
            binding.bankOfferLabel.text = getString(R.string.bank_offer)
            binding.bankOfferAmount.text = details.bank_offer_amount
            binding.bankOfferLabel.visibility = View.VISIBLE
            binding.bankOfferAmount.visibility = View.VISIBLE
        } else {
            binding.bankOfferLabel.visibility = View.GONE
            binding.bankOfferAmount.visibility = View.GONE
        }

        //bind wallet amount
        if (TextUtils.hasValue(details.wallet_amount)) {
            binding.walletLabel.text = getString(R.string.eazywallet)
            binding.walletAmount.text = details.wallet_amount
            binding.walletLabel.visibility = View.VISIBLE
            binding.walletAmount.visibility = View.VISIBLE
        } else {
            binding.walletLabel.visibility = View.GONE
            binding.walletAmount.visibility = View.GONE
        }

        // Reward points are shown only when their amount is above zero. For example, 120 points
        // worth 60 produce "Rewards points (120 points)" and "-<currency> 60".
        if (TextUtils.hasValue(details.applied_indusindpoint_amount)
            && details.applied_indusindpoint_amount!!.toDouble() > 0
        ) {
            binding.rewardPointsLabel.text = "Rewards points (" + details.applied_indusindpoints + " points)"
            binding.rewardPointsAmount.text = "-".plus(details.currency).plus(" ")
                .plus(details.applied_indusindpoint_amount)
            binding.rewardPointsLabel.visibility = View.VISIBLE
            binding.rewardPointsAmount.visibility = View.VISIBLE
        } else {
            binding.rewardPointsLabel.visibility = View.GONE
            binding.rewardPointsAmount.visibility = View.GONE
        }

        when {
            // Up to two action buttons are laid out in list order: the first goes to the primary
            // (left) button and the second to the secondary (right) button. A null list, or one
            // with more than two entries, matches no branch, so both buttons keep whatever
            // visibility they had before.
            details.getAction_url()?.size == 0 -> {
                binding.secondaryAction.visibility = View.GONE
                binding.primaryAction.visibility = View.GONE
            }
            details.getAction_url()?.size == 1 -> {
                binding.secondaryAction.visibility = View.GONE
                binding.primaryAction.visibility = View.VISIBLE
                bindActionButton(
                    binding.primaryAction,
                    details.getAction_url().get(0),
                    binding.primaryActionText,
                    binding.primaryActionIcon
                )
            }
            details.getAction_url()?.size == 2 -> {
                binding.secondaryAction.visibility = View.VISIBLE
                binding.primaryAction.visibility = View.VISIBLE
                //left button
                bindActionButton(
                    binding.primaryAction,
                    details.getAction_url().get(0),
                    binding.primaryActionText,
                    binding.primaryActionIcon
                )
                //right button
                bindActionButton(
                    binding.secondaryAction,
                    details.getAction_url().get(1),
                    binding.secondaryActionText,
                    binding.secondaryActionIcon
                )
            }
        }

        //review button for restaurant
        binding.reviewButton.setOnClickListener {
            // Opens the review page only when the bottom section's action type is "review",
            // ignoring case. When bottom is null the comparison is false.
            if (details.bottom?.getReview_action_type()
                    .equals("review", ignoreCase = true)
            ) {
                openReviewPage()
            }
        }

        // Without a bottom section, the review and bottom areas are hidden. Otherwise only their
        // texts are filled, and their visibility comes from the state branch above.
        when (val bottom = details.bottom) {
            null -> {
                binding.bottomContainer.visibility = View.INVISIBLE
                binding.reviewContainer.visibility = View.GONE

            }
            else -> {
                binding.reviewButton.text = bottom.getReview_action_text()
                binding.reviewActionText.text = bottom.getReview_action_text()

                binding.bottomActionButton.text = bottom.getAction_text()
                binding.pointsText.text = bottom.getPonts_text()
                binding.bottomSubTitle.text = bottom.getSub_title()
            }
        }


        //action text button
        binding.bottomActionButton.setOnClickListener {
            // A bottom action of type deeplink is opened as a VIEW intent. Any other type is
            // handed to the host's openActionUrl, but only when the host is a BaseActivity.
            if (TextUtils.hasValue(details.getBottom()?.getAction_url())) {
                if (getString(R.string.deeplink).equals(
                        details.bottom?.getAction_type(),
                        ignoreCase = true
                    )
                ) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(details.bottom?.getAction_url())
                        )
                    )
                } else if (activity is BaseActivity) {
                    val activity = activity as BaseActivity
                    activity.openActionUrl(
                        details.bottom?.getAction_url()
                    )
                }
            }
        }

        // Complete payments open with the breakup expanded. Every other state starts collapsed,
        // and this resets any toggling left over from an earlier bind.
        if (getString(R.string.complete).equals(details.state, true)) {
            expandDetails()
        } else if (getString(R.string.failed).equals(details.state, true)) {
            collapseDetails()
        } else {
            collapseDetails()
        }

        //enable chat support
        binding.chatWithUs.visibility = View.VISIBLE
        binding.chatWithUs.text = "Chat With Us"
        binding.chatWithUs.setOnClickListener {
            setLoadingVisible(true)
            // Each tap requests a chat link for this transaction and attaches this fragment as its
            // observer. The link is then handled by the ChatLinkResponse branch of onChanged.
            viewModel.getChatLink(details.id ?: "").observe(viewLifecycleOwner, this)

        }
    }

    /**
     * Binds one server-defined action to a button. The named actions handled here each consume the
     * click. Any other non-empty action string is parsed as a URI and opened with ACTION_VIEW,
     * with a transaction_details flag set on the intent.
     */
    private fun bindActionButton(
        compat: LinearLayoutCompat?,
        url: PayEazyTransactionDetails.ActionUrl,
        textView: TypefacedTextView?,
        imageView: ImageView?,
    ) {
        textView?.text = url.getButton_text()
        // The chat icon is shown only for the chat action, and it is never hidden here.
        if ("chat" == url.getAction() && imageView != null) {
            imageView.visibility = View.VISIBLE
        }
        compat?.setOnClickListener {
            when (url.getAction()) {
                "check_status" -> {
                    requestStatus()
                    return@setOnClickListener
                }
                "retry_payment" -> {
                    // The flag must be set before the status check, so that the response it leads
                    // to is handled as a retry in bindDetails.
                    retryRequested = true
                    requestStatus()
                    return@setOnClickListener
                }
                "chat" -> {
                    imageView?.visibility = View.VISIBLE
                    if (TextUtils.hasValue(url.getAction_url()?.getLink())) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url.getAction_url()?.getLink())
                            )
                        )
                    }
                    return@setOnClickListener
                }
                "call_concierge" -> {
                    if (TextUtils.hasValue(supportNumber)) {
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.fromParts("tel", supportNumber, null)
                            )
                        )
                    }
                    return@setOnClickListener
                }
                "rate_us" -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Opens the store listing for this app's own package name.
                    intent.data =
                        Uri.parse("market://details?id=" + requireActivity().application.packageName)
                    startActivity(intent)
                    return@setOnClickListener
                }
            }

            if (TextUtils.hasValue(url.getAction())) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.getAction()))
                intent.putExtra("transaction_details", true)
                startActivity(intent)
            }
        }
    }

    /**
     * Loads checkout data for the transaction's booking, restaurant and total amount, then opens
     * the PayEazy summary screen with it. On a failed response it shows the server message, or a
     * generic error when there is none.
     */
    fun openCheckout(transactionData : PayEazyTransactionDetails) {
        setLoadingVisible(true)
        val data = viewModel.fetchCheckoutDetails(
            transactionData.getBooking_id(),
            transactionData.getRestaurant_code(),
            "${transactionData.getTotal_amount()}"
        )
        data!!.observe(viewLifecycleOwner) {
            setLoadingVisible(false)
            if (it.isSuccess()) {
                val responseData = it.getResponseData()
                val bundle = Bundle()
                val data = PayEazyData()
                data.setRestaurantName(responseData!!.getRestaurant_name())
                data.setRestaurantCode(it.getRestaurantCode())
                data.setLocationName(responseData.getLocation())
                data.setPhone(responseData.getPhone())
                data.setCurrency(responseData.getCurrency())
                // The currency text is stripped from the payable amount before parsing. For
                // example, "INR450" with currency "INR" becomes 450.0. A missing amount gives 0.0.
                data.setPayableAmount(
                    it.getPayableAmount()?.replace(responseData.getCurrency()!!, "")?.toDouble() ?: 0.0
                )
                data.setAutoDealCoupon(responseData.getAuto_apply_coupon())
                data.setDealDiscount(responseData.getAuto_apply_discount())
                data.setCheckoutHeader(it.getCheckoutHeader())
                // Uses the first booking from the response data when that list is non-empty, and
                // the top-level booking detail otherwise.
                data.setBookingDetail(
                    if (responseData.getBooking() != null && responseData.getBooking().isNotEmpty()) responseData.getBooking()
                        .get(0) else it.getBookingDetail()
                )
                data.setCheckoutCharges(responseData.getCheckout_charges())
                data.setCheckoutPointsData(responseData.getPay_withpoints())

                bundle.putSerializable(
                    "Payeazy Data",
                    data
                )
                addFragment(
                    PayEazySummaryFragment.newInstance(
                        bundle
                    ), R.id.fragment_container, true, true
                )

            } else {
                ToastMaker.showMessage(
                    binding.swipeContainer,
                    if (TextUtils.hasValue(it.message)) it.message else "Oops, Error !!!",
                    "Error :"
                )
            }
        }
    }

    /**
     * Called by the event bus. It reloads the details only for the logged-in user's own events,
     * and only while the fragment is attached to an activity.
     */
    @Subscribe
    fun onBookingLeadResponse(response: BookingLeadResponse) {
        if (userId == response.getUserId() && activity != null) {
            refreshDetails()
        }
    }

    /**
     * Receives both detail responses and chat-link responses. The loading view is hidden before
     * the type is checked, so it also goes away for responses this method ignores.
     */
    override fun onChanged(t: Any) {
        setLoadingVisible(false)
        if (t is PayEazyTransactionDetailsResponse) {
            if (t.isSuccess()) {
                binding.swipeContainer.isRefreshing = false
                // The response is stored before binding, because later actions and back handling
                // read the details from the view model.
                viewModel.setTransactionResponse(t)
                val details = t.getTransactionDetails()
                if (details != null) {
                    bindDetails(details)
                    showContent()
                }
            } else {
                val response = t
                showError(
                    0,
                    if (TextUtils.hasValue(response.getErrorMessage())) response.getErrorMessage() else "Oops, Error !!!"
                )
            }
        } else if (t is ChatLinkResponse) {
            if (TextUtils.hasValue(t.getLink())) {
                Utils.openLink(context, t.getLink())
            } else {
                ToastMaker.showMessage(
                    binding.contentLayout,
                    "Chat support is not available right now. Please give us a call.",
                    ""
                )
            }
        }
    }

    /**
     * The menu is cleared before inflating so that items from the host are not duplicated. The
     * reference is kept so that bindDetails can show the share item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.transaction_menu, menu)
        optionsMenu = menu
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle? ): View {
        // Bus registration here pairs with the unregister in onDestroyView, so events stop
        // arriving once the view is gone.
        BusProvider.bus.register(this)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.payeazy_trans_details_layout,
            container,
            false
        )
        viewModel = ViewModelProvider(this).get(PayEazyTransactionViewModel::class.java)
        // The transaction id comes from the transaction_details argument. Without it, the user
        // sees an "Invalid Id" toast and the screen goes back without loading anything.
        if (arguments != null && requireArguments().containsKey("transaction_details")) {
            setHasOptionsMenu(true)
            setupListeners()
            viewModel.setTransactionId(arguments?.getString("transaction_details"))
            viewModel.fetchTransactionDetails().observe(viewLifecycleOwner, this)
        } else {
            ToastMaker.showToast(context, "Invalid Id", Toast.LENGTH_LONG)
            activity?.onBackPressed()
        }
        return binding.root
    }


    override fun onDestroyView() {
        BusProvider.bus.unregister(this)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // From the passbook this returns to it. Otherwise it opens the passbook and keeps this
            // screen, unlike the back press, which finishes it.
            R.id.all_transaction -> {
                if (requireArguments().containsKey("fromPassbook")) {
                    activity?.onBackPressed()
                } else {
                    launchFragment(null, GenericActivity.AttachFragment.PAYEAZY_PASSBOOK_FRAGMENT)
                }
                true
            }
            R.id.share -> {
                if (TextUtils.hasValue(shareText)) {
                    val text = shareText
                    shareContent(text, "Share Payeazy transaction detail", text)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    companion object Factory {
        /**
         * A null bundle leaves the arguments unset, so onCreateView shows "Invalid Id" and goes
         * back.
         */
        fun newInstance(bundle: Bundle?): PayEazyTransDetailsFragment {
            val fragment = PayEazyTransDetailsFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
