/*
 * Hosts a Compose celebration landing screen inside a fragment and moves server responses into
 * view-model state that the UI reads. initViewModel starts the landing fetch and observes it with
 * the fragment itself, and onChanged turns each response into a DetailEvent on landingFlow or
 * leadFlow. onCreateView copies the stored location and the launch arguments into the view model,
 * then picks between a purchase-success animation and the main content. onViewCreated styles the
 * system bars and only then builds the action listener, so the listener field stays null until
 * that point.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.celebration.CelebrationActionListener
import com.seltafen.zenvovio.celebration.celebrationlanding.response.CelebrationLandingResponse
import com.seltafen.zenvovio.celebration.composables.CelebrationPurchaseSuccess
import com.seltafen.zenvovio.celebration.viewmodel.CelebrationViewModel
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.PrimeData
import com.seltafen.zenvovio.prime.model.Restaurant
import com.seltafen.zenvovio.prime.response.RestaurantResponse
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import unnamed.EventDetails

/**
 * Acts as its own LiveData observer and takes Any?, so one onChanged handles both response types.
 */
class CelebrationLandingFragment : BaseFragment(), Observer<Any?> {
    /**
     * Lazy, so the first access creates or fetches the CelebrationViewModel scoped to this
     * fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[CelebrationViewModel::class.java]
    }

    /**
     * Passed to CelebrationContent, which reads this field each time the content lambda composes.
     */
    private var listener: CelebrationActionListener? = null

    override fun initUi() {}

    override fun initListeners() {}

    override fun initToolbar() {}

    override fun getContentView(): View? = null

    private fun loadContent() {
        // Loading is published before the request starts, so the UI shows a loading state until
        // onChanged replaces it.
        viewModel.landingFlow.value = DetailEvent.Loading
        // viewLifecycleOwner exists only while the fragment has a view, so this must run after
        // onCreateView.
        viewModel.fetchLanding().observe(viewLifecycleOwner, this)
    }

    override fun retry() {}

    override fun onViewRefresh() {}

    /**
     * Values of any other type are ignored, and a failed RestaurantResponse leaves leadFlow as it
     * was.
     */
    override fun onChanged(t: Any?) {
        when (t) {
            is CelebrationLandingResponse -> {
                if (t.isSuccess) {
                    viewModel.landingFlow.value = DetailEvent.SuccessState(t.getData())
                } else {
                    // Status code, error type and error body are passed on so the error UI can
                    // decide how to render them.
                    viewModel.landingFlow.value =
                        DetailEvent.DetailErrorState(t.statusCode, t.errorType, t.errorResponse)
                }
            }

            is RestaurantResponse -> {
                if (t.isSuccess) {
                    viewModel.leadFlow.value = DetailEvent.SuccessState(t.restaurantData)
                }
            }
        }
    }

    override fun initViewModel() {
        loadContent()
    }

    private fun createListener() {
        listener = object : CelebrationActionListener {
            override fun onClose() {
                activity?.onBackPressed()
            }

            override fun onRetry() {
                loadContent()
            }

            override fun onRestaurantSelected(restaurant: Restaurant?) {
                // The restaurant code is put into a web URL, which DeeplinkHandler then routes the
                // same way as any incoming link.
                val shareUrl = "https://www.dining.example/${restaurant?.code}"
                DeeplinkHandler(requireActivity()).handleDeeplink(shareUrl.toUri(), Bundle())
            }

            override fun onLinkClicked(redirectUrl: String) {
                // Skips navigation while the activity is detached or finishing, so requireActivity
                // cannot throw here.
                if (activity != null && !requireActivity().isFinishing) {
                    if (activity is BaseActivity) {
                        (this@CelebrationLandingFragment.activity as? BaseActivity)?.let {
                            DeeplinkHandler(it).handleDeeplink(
                                redirectUrl.toUri(), Bundle()
                            )
                        }
                    }
                }
            }

            override fun onCodeCopied(couponCode: String) {
                val clipboardManager =
                    (context?.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Coupon Code", couponCode))
            }

            override fun onEventSelected(event: EventDetails?) {
                // Only actions whose type equals "deeplink", ignoring case, are followed; any
                // other action type does nothing.
                if ("deeplink".equals(event?.action?.actionType, ignoreCase = true)) {
                    if (activity is BaseActivity) {
                        (this@CelebrationLandingFragment.activity as? BaseActivity)?.let {
                            DeeplinkHandler(it).handleDeeplink(
                                event?.action?.actionUrl?.toUri(), Bundle()
                            )
                        }
                    }
                }
            }

            // Unlike onEventSelected, the action type is not checked here; any action_url is
            // handed to the deeplink handler.
            override fun onActionClicked(action: com.seltafen.zenvovio.model.Action?) {
                if (activity is BaseActivity) {
                    (this@CelebrationLandingFragment.activity as? BaseActivity)?.let {
                        DeeplinkHandler(it).handleDeeplink(
                            action?.action_url?.toUri(), Bundle()
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(bundle: Bundle?): CelebrationLandingFragment {
            val fragment = CelebrationLandingFragment()
            // A null bundle leaves the fragment's arguments unset, and the argument reads in
            // onCreateView then fall back to their defaults.
            bundle?.let { fragment.arguments = bundle }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The action bar is hidden because the Compose screen draws its own header area.
        val actionBar = getActionBar()
        actionBar?.hide()

        val view = ComposeView(requireContext())
        val layout = ConstraintLayout(requireContext())
        // The wrapping layout, not the ComposeView, is returned as the fragment view.
        layout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // The saved latitude, longitude and location-blocked flag are copied into the view model
        // before composition reads them.
        viewModel.setUserLatitude(SharedPref.getUserLatitude())
        viewModel.setUserLongitude(SharedPref.getUserLongitude())
        viewModel.setLocationBlocked(SharedPref.hasBlockedLocation())

        // A missing "is_festive_pass" argument counts as false, so the main content shows directly
        // with no success animation.
        viewModel.setSubmitting(arguments?.getBoolean("is_festive_pass") ?: false)
        // A "pass_data" value of any other type becomes null through the safe cast.
        viewModel.setPassTheme(arguments?.getSerializable("pass_data") as? PrimeData.PassTheme)

        view.setContent {
            TextSizes.Provide {
                val systemUiController: SystemUiController = rememberSystemUiController()
                // Status bar colour is applied after every successful composition
                SideEffect {
                    systemUiController.setStatusBarColor(
                        color = Color.White,
                        darkIcons = true
                    )
                }
                // The branch is chosen from the flag each time this composes; onLottieFinished
                // clears it, so the next composition shows CelebrationContent.
                if (viewModel.isSubmitting()) {

                    CelebrationPurchaseSuccess(
                        theme = viewModel.getPassTheme(),
                        onLottieFinished = {
                            viewModel.setSubmitting(false)
                        },
                    )
                } else {
                    CelebrationContent(
                        listener = listener,
                    )
                }
            }
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing here runs when the fragment has no activity or window.
        activity?.window?.let { window ->
            val appUtility = AppUtility
            appUtility.setupEdgeToEdge(window, view, true)

            (activity as GenericActivity?)?.mainBinding?.root?.let {
                // The cast expects a GenericActivity host; the insets are applied to its root
                // binding view.
                appUtility.applyInsets(it, withSearchAnim = false, withMargin = false)
            }

            // On API 35 and above, the bar colours are set through AppUtility instead of
            // enableEdgeToEdge.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                view.context?.let {
                    AppUtility.setSystemBarColor(
                        window = window,
                        color = ContextCompat.getColor(it, R.color.gray_shade_111111),
                        lightIcons = true
                    )
                }
                // This local window comes from the fragment's context cast to Activity and hides
                // the outer window parameter.
                val window = (context as Activity).window
                AppUtility.setBarColor(
                    window = window, color = resources.getColor(R.color.white),
                    lightIcons = false
                )
            } else {
                // On older APIs, the status bar is transparent with light icons and the navigation
                // bar is white with dark icons. White is used directly when there is no context.
                activity?.enableEdgeToEdge(
                    SystemBarStyle.dark(android.graphics.Color.TRANSPARENT),
                    navigationBarStyle = SystemBarStyle.light(
                        context?.let { ContextCompat.getColor(it, R.color.white) }
                            ?: android.graphics.Color.WHITE,
                        android.graphics.Color.BLACK
                    )
                )
            }
        }

        // The listener is created last, after the content lambda was set in onCreateView, so
        // CelebrationContent receives null from any composition that happens before this line.
        createListener()
    }
}
