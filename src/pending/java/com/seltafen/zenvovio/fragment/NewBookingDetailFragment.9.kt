package com.seltafen.zenvovio.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.TooltipPopup
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.HelpBottomSheet
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R
import com.renlato.databinding.BookingDetailFragmentBinding
import com.squareup.otto.Subscribe
import java.util.ArrayList
import java.util.TimerTask

class NewBookingDetailFragment : BaseFragment(), Observer<Any>,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CommonDialogBottomSheet.ListListener {

    private var callbacks: TooltipPopup? = null
    private lateinit var mBinding: BookingDetailFragmentBinding

    private val bookingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == InternalLinks.HOME) {
                // The fragment is removed before its host activity is finished.
                parentFragmentManager.beginTransaction().remove(this@NewBookingDetailFragment).commit()
                (activity as? BookingDetailActivity)?.finish()
            }
        }
    }

    companion object {
        /**
         * Extras may be null, and then the booking-success flag stays false.
         */
        fun newInstance(extras: Bundle?): NewBookingDetailFragment {
            val bookingDetailFragment = NewBookingDetailFragment()
            bookingDetailFragment.arguments = extras
            return bookingDetailFragment
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.booking_detail_menu, menu)
        // Items with an action view do not reach onOptionsItemSelected on tap, so the share click
        // is wired to the action view's "parent" child directly.
        val actionView = menu.findItem(R.id.action_share).actionView
        if (actionView != null) {
            val parent = actionView.findViewById<View>(R.id.parent)
            parent?.setOnClickListener { v -> onShareClicked(v) }
        }
        val activity = activity as BookingDetailActivity?
        activity?.tintToolbarIcons(Color.WHITE, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
        // Paired with the unregister in onDestroy; onLoggedIn only receives bus events while
        // registered.
        BusProvider.bus.register(this)
        shareReferralLink()
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_detail, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(bookingReceiver)
        BusProvider.bus.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onLoggedIn(event: Int?) {
        // 11 and 99 both reload. 22 places the call directly, and -22 only opens the dialer with
        // the number filled in.
        when (event) {
            11 -> retry()
            99 -> retry()
            22 -> {
                // ACTION_CALL needs the CALL_PHONE permission granted, or startActivity throws
                // SecurityException.
                startActivity(Intent(Intent.ACTION_CALL, Uri.fromParts("tel", bookingDetail?.restaurant?.phone, null)))
                trackCallClick()
            }
            -22 -> {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", bookingDetail?.restaurant?.phone, null)))
                trackCallClick()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                // The null check on activity must come before requireActivity(), which throws when
                // detached.
                if (activity == null || requireActivity().isFinishing || this.bookingDetail == null || this.referralCode == null) {
                    return super.onOptionsItemSelected(item)
                }
                trackEvent(getString(R.string.me_tell_frnd), "Share", "")
                (activity as BaseActivity?)?.shareWithFriends(
                    bookingDetail?.shareText?.replace("<referral_code>", referralCode!!), getString(R.string.me_tell_frnd), ""
                )
                true
            }

            R.id.action_support -> {
                // Support also waits for both the booking and the referral code to load.
                if (activity == null || requireActivity().isFinishing || this.bookingDetail == null || this.referralCode == null) {
                    return super.onOptionsItemSelected(item)
                }
                val bundle = Bundle()
                bundle.putString("support_number", bookingId2)
                // If no view with the item's id is found, no tooltip is shown.
                activity?.findViewById<View>(item.itemId)?.let { toggleTooltip(it, bundle) }
                callbacks?.setListener(object : TooltipPopup.TooltipListener {
                    override fun onDismiss() {
                    }

                    override fun onAction() {
                        val helpBottomSheet = HelpBottomSheet.newInstance(Bundle().apply {
                            putString("support_number", bookingId)
                        })
                        // Showing on childFragmentManager ties the sheet to this fragment's
                        // lifecycle.
                        helpBottomSheet.show(childFragmentManager, null)
                    }
                })
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        AppLog.logInfo("ONRESUME", "onRESUME")
    }

    override fun getContentView(): View {
        return mBinding.swipeContainer
    }

    private var bookingDetail: BookingDetail? = null
    private var bookingId: String? = null
    private var imageList: ArrayList<*>? = null
    private var bookingSuccess: Boolean = false
    private var referralCode: String? = null
    private var isRefreshing: Boolean = false
    private var bookingId2: String? = null

    private var refreshTask: TimerTask? = null

    override fun initViewModel() {
        setErrorVisible("", false)
        mBinding.toolbar.cancelButton.setOnClickListener(this)
        mBinding.toolbar.rebookButton.setOnClickListener(this)
        mBinding.toolbar.feedbackButton.setOnClickListener(this)
        mBinding.toolbar.rateButton.setOnClickListener(this)
        mBinding.toolbar.rescheduleButton.setOnClickListener(this)
        mBinding.descriptionText.setOnClickListener(this)
        mBinding.priceText.setOnClickListener(this)
        mBinding.iconBinding.copyButton.setOnClickListener(this)
        mBinding.logoImage.setOnClickListener(this)
        mBinding.summaryBinding.summaryButton.setOnClickListener(this)
        mBinding.detailsBinding.detailsButton.setOnClickListener(this)
        // The loader stays visible until the observed booking data arrives.
        setLoadingVisible(true)
        viewModel?.bookingDetailData?.observe(this, this)

        arguments?.let {
            // When the key is absent, bookingSuccess keeps its default of false.
            if (it.containsKey("booking-success") && it.getBoolean("booking-success")) {
                bookingSuccess = true
            }
        }

        // post queues the review request until after the current layout pass.
        mBinding.toolbar.rateButton.post {
            requestReview()
        }
    }

    override fun initToolbar() {
        // Consumes clicks so they don't fall through to the views below
        mBinding.linearLayout.setOnClickListener { }
    }
}
