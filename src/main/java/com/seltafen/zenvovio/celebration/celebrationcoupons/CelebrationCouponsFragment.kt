/*
 * Hosts a Compose coupon screen inside a fragment, fetches coupons through the view model and
 * handles both the coupon list and coupon claims in one observer. The fragment is its own
 * Observer<Any>: onChanged checks which response type arrived and writes a loading, success or
 * error event into the view model's subscriptionFlow or claimFlow. The listener object turns
 * screen events into claims, retries or navigation. Loading starts in onViewCreated, because
 * observing the returned LiveData needs viewLifecycleOwner.
 */
package com.seltafen.zenvovio.celebration.celebrationcoupons

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.celebration.PrizeClaimListener
import com.seltafen.zenvovio.celebration.celebrationcoupons.response.CelebrationCouponsResponse
import com.seltafen.zenvovio.celebration.celebrationcoupons.response.CouponItemResponse
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.PrizeClaimModel
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

internal class CelebrationCouponsFragment : BaseFragment(), Observer<Any> {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it outlives configuration
     * changes but is not shared with the host activity.
     */
    private val viewModelLazy: CelebrationViewModel by lazy {
        ViewModelProvider(this).get(CelebrationViewModel::class.java)
    }

    /**
     * Passed to CelebrationCouponsScreen; these callbacks run when the user acts on the composed
     * UI.
     */
    private val couponActions = object : PrizeClaimListener {
        override fun onClose() {
            activity?.onBackPressed()
        }

        override fun onRetry() {
            loadCoupons()
        }

        override fun onCouponClicked(couponCode: String) {
            // claimFlow is set to Refreshing before the request starts;
            // this@CelebrationCouponsFragment is needed because a bare this here would be the
            // anonymous listener, not the Observer.
            viewModel.claimFlow.value = DetailEvent.Refreshing
            viewModel.claimCoupon(couponCode).observe(viewLifecycleOwner, this@CelebrationCouponsFragment)
        }

        override fun onActionClicked(action: PrizeClaimModel.Action?) {
            // The action type is matched case-insensitively; a null action, a null type or any
            // type other than deeplink or webview matches neither branch, so nothing happens.
            if ("deeplink".equals(action?.action_type, ignoreCase = true)) {
                // Deeplinks are handled only when the host activity is a BaseActivity; otherwise
                // the tap is ignored.
                if (activity is BaseActivity) {
                    DeeplinkHandler(requireActivity()).handleDeeplink(
                        action?.action_url?.toUri(),
                        Bundle()
                    )
                }
            } else if ("webview".equals(action?.action_type, ignoreCase = true)) {
                val url = action?.action_url
                val bundle = Bundle().apply {
                    // The url is put even when it is null.
                    putString("url", url)
                }
                openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
            }
        }
    }

    /**
     * Reads through the lazy delegate, so the view model is created on first access.
     */
    private val viewModel: CelebrationViewModel
        get() = viewModelLazy

    override fun initUi() {

    }

    override fun initListeners() {

    }

    override fun retry() {

    }

    override fun initViewModel() {

    }

    override fun initToolbar() {

    }

    override fun getContentView(): View? {
        // The view is built in onCreateView instead.
        return null
    }

    /**
     * Example: a CelebrationCouponsResponse with isSuccess false sets subscriptionFlow to
     * DetailErrorState with its status code; results of any other type are ignored.
     */
    override fun onChanged(result: Any) {
        if (result is CelebrationCouponsResponse) {
            if (result.isSuccess) {
                viewModel.subscriptionFlow.value = DetailEvent.SuccessState(result.couponsData)
                // Null entries are dropped from the list; if couponsData is null, setCouponItems
                // receives null.
                viewModel.setCouponItems(
                    result.couponsData?.getCouponItems()?.filterNotNull()
                )
            } else {
                viewModel.subscriptionFlow.value = DetailEvent.DetailErrorState(result.statusCode, result.errorType, result.errorResponse)
            }
        } else if (result is CouponItemResponse) {
            if (result.isSuccess) {
                viewModel.claimFlow.value = DetailEvent.SuccessState(result.couponItem)
            } else {
                viewModel.claimFlow.value = DetailEvent.DetailErrorState(result.statusCode, result.errorType, result.errorResponse)
                // A failed claim also shows a toast with the error message.
                Toast.makeText(context, result.errorResponse.message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Also called by onRetry; each call observes a new LiveData from fetchCoupons.
     */
    private fun loadCoupons() {
        viewModel.subscriptionFlow.value = DetailEvent.Refreshing
        viewModel.fetchCoupons().observe(viewLifecycleOwner, this)
    }

    companion object {
        fun newInstance(bundle: Bundle?): CelebrationCouponsFragment {
            val fragment = CelebrationCouponsFragment()
            // A null bundle leaves the arguments unset.
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        getActionBar()?.hide()
        val composeView = ComposeView(requireContext())
        // A ConstraintLayout wraps a ComposeView that fills it in both directions.
        return ConstraintLayout(requireContext())
            .apply {
                addView(
                    composeView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )

                composeView.setContent {
                    TextSizes.Provide {
                        CelebrationCouponsScreen(
                            listener = couponActions
                        )
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.let { window ->
            AppUtility.setLightStatusBarIcons(window, view, true)

            (activity as GenericActivity?)?.mainBinding?.root?.let {
                // Insets are applied to the bottom edge only.
                AppUtility.setInsetsListener(it, top = false, bottom = true)
            }

            // API 35 and later set the system bar colors to white; older versions use
            // enableEdgeToEdge with a transparent dark status bar and a light navigation bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                view.context?.let { context ->
                    AppUtility.setSystemBarColors(
                        window,
                        ContextCompat.getColor(context, R.color.white),
                        true
                    )
                }
            } else {
                activity?.apply {
                    enableEdgeToEdge(
                        SystemBarStyle.dark(Color.TRANSPARENT),
                        SystemBarStyle.light(context?.let {
                            // Falls back to Color.WHITE when there is no context.
                            ContextCompat.getColor(it, R.color.white)
                        } ?: Color.WHITE, Color.BLACK)
                    )
                }
            }

        }

        // Runs each time the view is created, after the window styling.
        loadCoupons()
    }
}
