/*
 * Hosts the Compose checkout screen for a celebration subscription and drives its two network
 * flows. During view setup it publishes Refreshing to landingFlow and observes the subscription
 * fetch. When the user picks a plan that needs payment, it observes a plan-lead request; otherwise
 * it opens checkout directly. Both fetches report to the fragment itself as Observer, and
 * onChanged tells them apart by response type, writing a success or error state into landingFlow
 * or planFlow.
 */
package com.seltafen.zenvovio.celebration.celebrationsubscription

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.celebration.PrimePlanListener
import com.seltafen.zenvovio.celebration.celebrationsubscription.response.CelebrationSubscriptionResponse
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.PrimePlanModel
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.response.PrimePaymentResponse
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * This Fragment is used to show Celebration Subscription Checkout details.
 */
class CelebrationSubscriptionFragment() : BaseFragment(), Observer<Any?> {

    /**
     * Resolved on first access through a ViewModelProvider scoped to this fragment, so every read
     * of viewModel gets the same instance.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(CelebrationViewModel::class.java)
    }

    private val viewModel: CelebrationViewModel by viewModelLazy

    override fun initUi() {
        // Do Nothing
    }

    override fun initViewModel() {
        setupObservers()
    }

    /**
     * Initialise other things like adapters etc
     */
    override fun initListeners() {
        // Nothing to do here
    }

    /**
     * Setup Retry Click
     */
    override fun retry() {
        // Nothing to do here
    }

    override fun onViewRefresh() {
        // Nothing to do here
    }

    /**
     * Receives both subscription results and plan-lead results. Null values are ignored, and any
     * other response type has no effect.
     */
    override fun onChanged(t: Any?) {
        val response = t ?: return

        if (response is CelebrationSubscriptionResponse) {
            // A successful subscription fetch exposes subscriptionData. Otherwise the status code,
            // error type and error body are forwarded as an error state.
            val flow =
                if (response.isSuccess) DetailEvent.SuccessState(
                    response.subscriptionData
                ) else
                    DetailEvent.DetailErrorState(
                        response.statusCode,
                        response.errorType,
                        response.errorResponse
                    )
            viewModel.landingFlow.value = flow
        } else if (response is PrimePaymentResponse) {
            // Only success with non-null primeMeta and payment_needed false leads to the landing
            // page. For example, a success with payment_needed true still takes the else branch,
            // which toasts the server message and publishes an error state.
            if (response.isSuccess && response.primeMeta != null && !response.primeMeta?.payment_needed!!) {
                val flow = DetailEvent.SuccessState(response.message)
                viewModel.planFlow.value = flow
                navigateToCelebrationLanding(response)
            } else {
                MessageUtils.showToastWithDuration(
                    context,
                    response.message,
                    Toast.LENGTH_LONG
                )
                val flow =
                    DetailEvent.DetailErrorState(
                        response.statusCode,
                        response.errorType,
                        response.errorResponse
                    )
                viewModel.planFlow.value = flow
            }
        }
    }

    /**
     * Assigned in setupListener, which runs from onViewCreated, and handed to the Compose screen;
     * it is null before that point.
     */
    private var listener: PrimePlanListener? = null
    override fun getContentView(): View? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // hide toolbar as we have added action here
        actionBar?.hide()
        // The ComposeView is placed inside a full-size ConstraintLayout, and that layout is
        // returned as the fragment's root view.
        val composeView = ComposeView(requireContext())
        val constraintLayout = ConstraintLayout(requireContext())
        constraintLayout.addView(
            composeView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        composeView.setContent {
            TextSizes.Theme {
                val systemUiController = rememberSystemUiController()
                // SideEffect applies the transparent system bar color with dark icons again after
                // each successful composition.
                SideEffect {
                    systemUiController.setSystemBarsColor(
                        color = androidx.compose.ui.graphics.Color.Transparent,
                        darkIcons = true
                    )
                }
                CelebrationSubscriptionScreen(
                    listener = listener
                )
            }
        }
        return constraintLayout
    }

    override fun initToolbar() {
        // Nothing to do here, the action bar is hidden in onCreateView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = requireActivity().window
        if (window != null) {
            AppUtility.setLightStatusBarIcons(window, view, true)
            (activity as GenericActivity?)?.mainBinding?.root?.let {
                AppUtility.setInsetsListener(it, false, true, false)
            }
            // On VANILLA_ICE_CREAM and above, the bar colors are set through AppUtility. Below it,
            // edge-to-edge is enabled with a transparent dark status bar and a white light
            // navigation bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                view.context?.let {
                    AppUtility.setSystemBarColors(
                        window,
                        ContextCompat.getColor(it, R.color.gray_shade_111111),
                        true
                    )
                }
                AppUtility.setNavigationBarColor(
                    (context as Activity).window,
                    Color.WHITE, false
                )
            } else {
                activity?.enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.dark(
                        Color.TRANSPARENT
                    ),
                    navigationBarStyle = SystemBarStyle.light(
                        context?.let { ContextCompat.getColor(it, R.color.white) } ?: Color.WHITE,
                        Color.BLACK
                    ),
                )
            }
        }
        // The listener is created here, once the view exists, because its plan-lead path observes
        // with viewLifecycleOwner.
        setupListener()
    }

    private fun setupObservers() {
        // Refreshing is published before the fetch, so landingFlow observers see a refreshing
        // state until onChanged delivers the result. onRetry calls this again to repeat the fetch.
        viewModel.landingFlow.value = DetailEvent.Refreshing
        // Observation is tied to viewLifecycleOwner, so this call needs the fragment's view to
        // exist.
        viewModel.fetchSubscription().observe(viewLifecycleOwner, this)
    }

    private fun setupListener() {
        listener = object : PrimePlanListener {
            override fun onClose() {
                activity?.onBackPressed()
            }

            override fun onPlanSelected(
                primePlanModel: PrimePlanModel?,
                isPaymentNeeded: Boolean?,
                dealCouponCode: String?
            ) {
                val data = PrimeSelectedData()
                data.primePlanModel = primePlanModel
                data.dealCouponCode = dealCouponCode
                // Only an explicit true requests a plan lead; false or null goes straight to
                // checkout. The lead result arrives in onChanged as a PrimePaymentResponse.
                if (isPaymentNeeded == true) {
                    viewModel.planFlow.value = DetailEvent.Refreshing
                    // fetchPlanLead may return null. In that case nothing is observed and planFlow
                    // stays Refreshing.
                    viewModel.fetchPlanLead(
                        data,
                        false,
                        "",
                        true,
                        dealCouponCode
                    )?.observe(viewLifecycleOwner, this@CelebrationSubscriptionFragment)
                } else {
                    openCheckout(primePlanModel)
                }
            }

            override fun onRetry() {
                setupObservers()
            }
        }
    }

    private fun navigateToCelebrationLanding(response: PrimePaymentResponse) {
        // Builds the landing arguments: clear_top set to true, plus the pass theme and festive
        // flag from primeMeta, either of which may be null.
        val bundle = Bundle()
        bundle.putBoolean("clear_top", true)

        bundle.putSerializable(
            "pass_data",
            response.primeMeta?.passTheme
        )

        bundle.putSerializable(
            "is_festive_pass",
            response.primeMeta?.isFestivePass
        )

        openGenericFragment(
            bundle, GenericActivity.AttachFragment.CELEBRATION_LANDING_FRAGMENT
        )
        // The current activity is finished after the landing fragment opens, so going back does
        // not return to this screen.
        activity?.finish()

    }

    private fun openCheckout(primePlanModel: PrimePlanModel?) {
        val data = PrimeSelectedData()
        data.primePlanModel = primePlanModel
        // getBoolean gives false when the key or the arguments are absent, so coupons are allowed
        // only when the caller passed true.
        data.isCouponAllowed = arguments?.getBoolean("is_coupon_allowed") == true
        // Checkout is started for a result through the host BaseActivity with request code 257,
        // and the chosen plan is carried under selected_prime_data.
        val bundle = Bundle()
        bundle.putSerializable("selected_prime_data", data)
        bundle.putString("prime_source", "Prime Subscription")

        (activity as BaseActivity).startGenericActivityForResult(
            bundle,
            GenericActivity.AttachFragment.CHECKOUT_FRAGMENT,
            true,
            257
        )
    }

    companion object Factory {

        /**
         * @param bundle pass the data provided by requester.
         */
        fun newInstance(bundle: Bundle?): CelebrationSubscriptionFragment {
            // A null bundle leaves the arguments unset, so later reads such as is_coupon_allowed
            // fall back to false.
            val fragment = CelebrationSubscriptionFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
}
