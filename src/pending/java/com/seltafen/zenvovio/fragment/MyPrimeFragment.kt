/*
 * Shows the user's prime membership screen. It observes the view model's response LiveData,
 * reworks the item list and hands it to PrimeAdapter. The adapter calls back into this fragment
 * for plan choice, deep links, terms text, the bottom sheet and auto-renewal. Renewal changes run
 * as a CancelRenewalTask on a background executor and return through the Otto bus as a
 * RenewResponse, which triggers a reload and a message. setupList must run before any renewal
 * call, since it creates loadingDialog and the adapter. trackingParams is filled once, on the
 * first landing visit, and later resumes reuse it to send the visited event again.
 */
package com.seltafen.zenvovio.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.adapter.PrimeAdapter
import com.seltafen.zenvovio.animation.AnimUtils
import com.seltafen.zenvovio.deeplink.utils.DeepLinkHandler
import com.seltafen.zenvovio.model.PrimePlanModel
import com.seltafen.zenvovio.model.PrimeResponseData
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.response.PrimeResponseWrapper
import com.seltafen.zenvovio.response.RenewResponse
import com.seltafen.zenvovio.task.CancelRenewalTask
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration2
import com.seltafen.zenvovio.viewmodel.MyPrimeViewModel
import com.renlato.R
import com.renlato.databinding.FragmentMyPrimeBinding
import com.squareup.otto.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.collections.i_2
import kotlin.ranges.h_2

/**
 * The fragment implements Observer so it can pass itself to observe(). Each emitted
 * PrimeResponseWrapper goes through onChanged into handlePrimeResponse.
 */
class MyPrimeFragment : BaseFragment(),
    Observer<PrimeResponseWrapper>,
    PrimeAdapter.PrimeAdapterListener, SharedPreferences.OnSharedPreferenceChangeListener {

    internal lateinit var binding: FragmentMyPrimeBinding
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so the same
     * instance is returned while the fragment lives.
     */
    private val viewModel by lazy { createViewModel() }
    private var adapter: PrimeAdapter? = null
    /**
     * Guards loadPrimeItems so its observer is attached only once. Nothing here resets it, so
     * later loadPrimeItems calls only update the toolbar.
     */
    private var requested = false

    /**
     * Created in setupList and shown while a CancelRenewalTask runs. handlePrimeResponse dismisses
     * it, and so does a failed RenewResponse.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Properties for the landing-visited event. An empty map means the visit has not been tracked
     * yet; trackLandingVisit and onScreenResumed both test for this.
     */
    private val trackingParams = mutableMapOf<String, Any?>()

    /**
     * Builds the plan-click event from the chosen plan. With a null plan the map stays empty, but
     * the event is still sent.
     */
    private fun trackPlanClicked(primePlanModel: PrimePlanModel?) {
        val map = hashMapOf<String, Any?>()
        primePlanModel?.let {
            map["Plan ID"] = it.plan_id ?: 0
            map["Plan Name"] = it.title ?: ""
            map["Membership Duration"] = it.plan_days
            map["Discounted Price"] = it.payable_amount
            map["City"] = SharedPref.getCity()
            map["Source"] = "Prime Page"
            // Original price and discount are added only when old_price is present, parsed as an
            // integer. For example, old_price "999" with payable_amount 699 gives Membership Price
            // 999 and Discount 300.
            if (!StringUtils.isEmpty(it.old_price)) {
                map["Membership Price"] = it.old_price?.toInt() ?: 0
                map["Discount"] = (it.old_price?.toInt() ?: 0) - it.payable_amount
            }
        }
        TrackingUtils.Builder()
            .withContext(context).track(map, context?.getString(R.string.event_get_prime_now_clicked))
    }

    /**
     * Records the first landing visit for an active subscription. Start and expiry are parsed as
     * yyyy-MM-dd and the duration comes from DeviceUtils.daysBetween. The event is sent only while
     * trackingParams is still empty, so later responses do not send it again.
     */
    private fun trackLandingVisit(activeSubscription: PrimeResponseData.ActiveSubscriptions) {
        val fromDate: Date? = activeSubscription.from?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it)
        }
        val toDate: Date? = activeSubscription.to?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it)
        }
        // When diff is null, the duration property is left out.
        val diff: Int? = DeviceUtils.daysBetween(fromDate,toDate)

        //tracking
        if (trackingParams.size == 0) {
            // A source extra on the activity intent wins over the fragment argument. It is removed
            // after reading, so later reads in the same activity fall back to the argument.
            val extras = activity?.intent?.extras
            if (extras != null && extras.containsKey("source")) {
                trackingParams["source"] = requireActivity().intent.extras!!.getString("source") ?: ""
                requireActivity().intent.removeExtra("source")
            } else if ((arguments?.containsKey("source") == true)) {
                trackingParams["source"] = requireArguments().getString("source") ?: ""
            }
            // utm is read only from the fragment arguments, and only a non-empty array is passed
            // to i_2.e and stored.
            if ((arguments?.containsKey("utm") == true)) {
                val arr = requireArguments().getStringArray("utm")
                if (arr != null && arr.isNotEmpty()) {
                    trackingParams["utm"] = i_2.e(arr)
                }
            }

            activeSubscription.plan_id?.let {
                trackingParams["current_plan_id"] = it.toInt()
            }
            if(StringUtils.isNotEmpty(activeSubscription.plan_title)){
                trackingParams["current_plan_name"] = activeSubscription.plan_title.toString()
            }
            diff?.let {
                trackingParams["current_plan_duration"] = it
            }
            fromDate?.let {
                trackingParams["current_plan_start_date"] = it
            }
            toDate?.let {
                trackingParams["current_plan_expiry_date"] = it
            }
            // Days left come from DeviceUtils.daysSince on the raw expiry string and are narrowed
            // to Int before h_2.a is applied with 0.
            var days = DeviceUtils.daysSince(activeSubscription.to).toInt()
            days = h_2.a(0, days)

            trackingParams["current_plan_days_left"] = days

            TrackingUtils.Builder().withContext(context)
                .trackWithFlag(trackingParams, requireContext().getString(R.string.event_prime_landing_visited), true)
        }
    }

    private fun trackTncClick() {
        val map = mutableMapOf<String, Any?>()
        map["screen_name"] = getString(R.string.source_prime_landing)
        TrackingUtils.Builder().withContext(binding.root.context)
            .trackWithFlag(map, binding.root.context.resources.getString(R.string.event_tnc_click), true)
    }

    private fun createViewModel(): MyPrimeViewModel {
        return ViewModelProvider(this).get(MyPrimeViewModel::class.java)
    }

    /**
     * Alias used by the methods below; the first read creates the lazy view model.
     */
    private val viewModelP: MyPrimeViewModel
        get() = viewModel

    override fun getScrollContainer(): View {
        return binding.container
    }

    /**
     * Called when the response has no data or no active subscriptions. Inside MainActivity the
     * list is loaded in place. Otherwise a GenericActivity holding the prime landing fragment is
     * opened and the current activity is finished.
     */
    private fun returnToLanding() {
        // Show prime landing page
        if (activity is MainActivity) {
            loadPrimeItems()
        } else {
            val args = Bundle()
            openGenericActivity(args, GenericActivity.AttachFragment.PRIME_LANDING_FRAGMENT)
            activity?.finish()
        }
    }

    /**
     * Sends the landing-visited event again on resume, but only after trackLandingVisit has filled
     * trackingParams. The source is refreshed the same way as on the first visit, while the plan
     * fields keep their first values.
     */
    override fun onScreenResumed() {
        if (trackingParams.size > 0) {
            val extras = activity?.intent?.extras
            if (extras != null && extras.containsKey("source")) {
                trackingParams["source"] = requireActivity().intent.extras!!.getString("source") ?: ""
                requireActivity().intent.removeExtra("source")
            } else if ((arguments?.containsKey("source") == true)) {
                trackingParams["source"] = requireArguments().getString("source") ?: ""
            }
            TrackingUtils.Builder().withContext(context)
                .trackWithFlag(trackingParams, requireContext().getString(R.string.event_prime_landing_visited), true)
        }
    }

    /**
     * Scrolls the outer container using the row position that handlePrimeResponse stored in
     * planPosition. The row's top is read from binding.recyclerView.b0 and falls back to 100 when
     * no holder is returned. For example, a row top of 900 and a list top of 400 scroll the
     * container to y 500.
     */
    override fun scrollToPlan() {
        val yRecycler: Int = binding.recyclerView.top
        val targetView: RecyclerView.ViewHolder? = binding.recyclerView.b0(viewModelP.planPosition)
        val yTarget: Int = targetView?.itemView?.top ?: 100
        val finalScroll = yTarget - yRecycler
        binding.container.smoothScrollTo(0, finalScroll)
    }

    /**
     * Submits a CancelRenewalTask with a fixed reason string on the shared executor and shows the
     * loading dialog. The outcome arrives later in cancelRenewResponse.
     */
    override fun showReasonDialog(activeSubscriptionId: Int) {
        val task = CancelRenewalTask(
            userId,
            activeSubscriptionId.toString(),
            "Reason unavailable"
        )
        AppExecutors.getExecutor().submit(task)
        loadingDialog!!.show()
    }

    /**
     * Shows the terms header collapsed: the HTML text is set but hidden and the header is
     * unselected, so the first tap takes toggleTnc's expand branch.
     */
    override fun showTnc(tnc: String) {
        binding.tncHeader.visibility = View.VISIBLE
        binding.tncText.text = Html.fromHtml(tnc)
        binding.tncText.visibility = View.GONE
        binding.tncHeader.isSelected = false
        binding.tncHeader.setOnClickListener { v: View -> toggleTnc(v) }
    }

    /**
     * Chooses expand or collapse from the terms text's current visibility. It animates the header
     * drawable's level from 90 to 10000, forward on expand and in reverse on collapse.
     */
    private fun toggleTnc(v: View) {

        var rotate : ObjectAnimator? = null
        // Only the last non-null compound drawable gets the animator, because each drawable found
        // replaces the one before it.
        for (drawable in binding.tncHeader.compoundDrawables) {
            if (drawable != null) rotate = ObjectAnimator.ofInt(drawable, "level", 90, 10000)
        }
        if (binding.tncText.visibility != View.VISIBLE ) {
            rotate?.start()
            // On expand, the listener scrolls the container near the header once the 500 ms
            // animation ends. The terms click is tracked only on expand.
            AnimUtils.expand(binding.tncText, 500)
                .setAnimationListener(PrimeAnimationListener(this))
            binding.tncHeader.isSelected = true
            trackTncClick()
        } else {
            rotate?.reverse()
            AnimUtils.collapse(binding.tncText, 500)
            binding.tncHeader.isSelected = false
        }
    }

    /**
     * Reads allMyPrimeItems without adding an observer here. When logged out, the progress bar is
     * shown and nothing else happens.
     */
    override fun refreshPrimeItems() {
        clearErrors()
        showProgress(true)
        if (SharedPref.isLoggedIn()) viewModelP.allMyPrimeItems
    }

    /**
     * Loads the prime items once the user is logged in
     */
    override fun loadPrimeItems() {
        setToolbarTitle(getString(R.string.my_prime))
        setToolbarSubtitle("")
        if (!requested && SharedPref.isLoggedIn()) {
            requested = true
            // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
            viewModelP.allMyPrimeItems.observe(
                getViewLifecycleOwner(), this
            )
        }
    }

    /**
     * Updates the UI with the prime items response
     *
     * @param response Response holding the prime items
     */
    fun handlePrimeResponse(response: PrimeResponseWrapper) {
        // Both the list progress bar and any renewal dialog end here, whatever the outcome.
        showProgress(false)
        loadingDialog?.dismiss()
        if (response.isSuccess) {

            if (response.data == null) {
                returnToLanding()
            } else {
                if (response.data!!.active_subscriptions == null) {
                    returnToLanding()
                } else {
                    if (response.primeItems.size > 0) {
                        binding.container.visibility = View.VISIBLE

                        // index counts every item, so planPosition ends as the position of the
                        // last membership-plan item, or -1 when there is none.
                        var index = 0
                        viewModelP.planPosition = -1
                        for (prime in response.primeItems) {
                            // A card with a special plan id and an expiry date becomes
                            // prime_expiring when the expiry has passed, or when the
                            // DateTextFormatter.getDaysBetween count is below
                            // prime_renewal_message_days. For example, a count of 5 with 7 message
                            // days switches it. A null message-days value counts as 0.
                            if (prime.layout == "card") {
                                if (prime.specialPlanId != null) {
                                    if (StringUtils.isNotEmpty(prime.primeInfo?.to)) {
                                        val cal: Calendar = Calendar.getInstance()
                                        val sdf= SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                        cal.time = sdf.parse(prime.primeInfo!!.to!!)
                                        if (Calendar.getInstance()
                                                .after(cal) || DateTextFormatter.getDaysBetween(
                                                Calendar.getInstance().timeInMillis,
                                                cal.timeInMillis) < (prime.prime_renewal_message_days ?: 0)
                                        ) {
                                            prime.layout = "prime_expiring"
                                        }
                                    }
                                }
                            }
                            if ("membership-plan" == prime.layout) {
                                viewModelP.planPosition = index
                            }
                            index++
                        }
                        // The adapter gets the whole list, including the layout changes made
                        // above.
                        adapter?.setItems(response.primeItems)

                        // Landing tracking uses only the first item's primeInfo; when that is
                        // null, no visit is tracked.
                        val primeInfoData = response.primeItems[0].primeInfo
                        primeInfoData?.let {
                            trackLandingVisit(it)
                        }
                    } else {
                        // An empty list hides the content and turns navigation back on, which
                        // setupToolbar had switched off.
                        binding.container.visibility = View.GONE
                        setNavigationVisible(true)
                    }
                }
            }
        } else {
            // A failed response hides the content and shows the server's error title and message
            // in a dialog.
            binding.container.visibility = View.GONE
            showErrorDialog(response.errorTitle, response.errorMessage)
        }
    }

    /**
     * Otto Bus callback with the result of turning auto-renewal on or off
     *
     * @param response Response from Otto / EventBus
     */
    @Subscribe
    fun cancelRenewResponse(response: RenewResponse) {
        // Bus events for other users are ignored.
        val myUserId = userId
        if (myUserId != response.userId) return

        if (response.isSuccess) {
            // Reads allMyPrimeItems again to reload, without dismissing the loading dialog here;
            // handlePrimeResponse dismisses it. The message shown depends on the stored
            // auto-renewal flag, not on the request that was sent.
            viewModelP.allMyPrimeItems
            if (!SharedPref.isAutoRenewalEnabled()) {
                val message = "Auto-renewal has successfully been turned off."
                ToastMaker.showSuccessSnackbar(binding.root,"<b>"+message+"</b>", null, 0)
            } else ToastMaker.showToast(activity, "Auto renewal has been enabled.")
        } else {
            loadingDialog?.dismiss()
            if (!StringUtils.isEmpty(response.message)) {
                ToastMaker.showToast(activity, response.message)
            } else {
                ToastMaker.showToast(activity, getString(R.string.default_error_msg))
            }
        }
    }

    /**
     * Deep links open only from a BaseActivity host, with the prime landing source in the bundle.
     * With any other host the call does nothing.
     */
    override fun openDeepLink(deepLink: String) {
        if (activity is BaseActivity) {
            val bundle = Bundle()
            bundle.putString("source", getString(R.string.source_prime_landing))
            DeepLinkHandler(activity as BaseActivity).handleUri(
                Uri.parse(deepLink), bundle
            )
        }
    }

    /**
     * Both arguments are needed; if either is null, the method returns before navigation or
     * tracking. The plan, the coupon permission and any non-empty utm array go to checkout, which
     * is opened for a result with request code 257.
     */
    override fun onPlanSelected(primePlanModel: PrimePlanModel?, mataData: PrimeResponseData.MetaData?) {
        if (mataData == null || primePlanModel == null) return

        val selectedPrimeData = PrimeSelectedData()

        selectedPrimeData.primePlanModel = primePlanModel
        selectedPrimeData.isCouponAllowed = mataData.showCouponUsage
        selectedPrimeData.dealCoupon = null

        val args = Bundle()
        args.putSerializable("selected_prime_data", selectedPrimeData)
        args.putString("prime_source", "Prime Landing")
        if ((arguments?.containsKey("utm") == true)) {
            val arr = arguments?.getStringArray("utm")
            if (arr != null && arr.isNotEmpty()) {
                args.putStringArray("utm", arr)
            }
        }
        (activity as BaseActivity).openGenericActivityForResult(
            args, GenericActivity.AttachFragment.CHECKOUT_FRAGMENT, true, 257
        )

        // Analytics
        trackPlanClicked(primePlanModel)
    }

    override fun showProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * When logged in, hides the login prompt, shows progress and observes the items directly only
     * outside MainActivity. When logged out, shows the login prompt, whose button opens
     * AccountActivity with OVERRIDE_BACK set to true.
     */
    override fun updatePrimeState() {
        val isLoggedIn = SharedPref.isLoggedIn()
        if (isLoggedIn) {
            binding.loginLayout.visibility = View.GONE
            showProgress(true)
            if (activity !is MainActivity) {
                viewModelP.allMyPrimeItems.observe(
                    viewLifecycleOwner, this
                )
            }
        } else {
            binding.loginLayout.visibility = View.VISIBLE
            binding.loginView.loginButton.setOnClickListener {
                val bundle = Bundle()
                bundle.putBoolean("OVERRIDE_BACK", true)
                startActivityWithArgs(AccountActivity::class.java, bundle, true)
            }
        }
    }

    override fun setupToolbar() {
        setActionBar(binding.toolbarLayout.toolbar)
        setNavigationVisible(false)

    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onChanged(integerResource: PrimeResponseWrapper) {
        handlePrimeResponse(integerResource)
    }

    /**
     * Bus registration lasts the whole fragment lifetime and is paired with unregister in
     * onDestroy. The preference listener is tied to the view instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusProvider.bus.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyPrimeBinding.inflate(inflater)
        // Listens only for LOCATION_CODE changes; the listener is removed in onDestroyView.
        SharedPref.registerListener("LOCATION_CODE", this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        BusProvider.bus.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        SharedPref.unregisterListener("LOCATION_CODE", this)
    }

    /**
     * Receives integer bus events; only the value 10 refreshes the login state.
     */
    @Subscribe
    fun onLoggedIn(notificationType: Int?) {
        if (notificationType != null && notificationType == 10) {
            updatePrimeState()
        }
    }

    /**
     * Reloads only when LOCATION_CODE changes to a value different from the view model's
     * lastSavedLocation. While no location is saved, nothing happens.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "LOCATION_CODE"
            && viewModelP.lastSavedLocation != null && SharedPref.getCurrentLocation() != viewModelP.lastSavedLocation) {
            viewModelP.allMyPrimeItems.observe(
                viewLifecycleOwner, this
            )
        }
    }

    /**
     * Fills the auto-renewal sheet with the server's text and button label, falling back to
     * built-in wording when either is empty. The button runs cancelRenewal for the given
     * subscription, and close only hides the sheet.
     */
    @SuppressLint("SetTextI18n")
    override fun showBottomSheet(
        bottomsheetNotification: PrimeResponseData.BottomsheetNotification,
        activeSubscriptionId: Int
    ) {
        binding.bottomSheet.visibility = View.VISIBLE

        if (StringUtils.isEmpty(bottomsheetNotification.text)) {
            binding.bottomSheetText.text = "Turn on Auto-renewal to save when your plan renews."
        } else {
            binding.bottomSheetText.text = bottomsheetNotification.text
        }

        if (StringUtils.isEmpty(bottomsheetNotification.button_text)) {
            binding.bottomSheetButton.text = "Turn On"
        } else {
            binding.bottomSheetButton.text = bottomsheetNotification.button_text
        }

        binding.bottomSheetClose.setOnClickListener { v: View -> hideBottomSheet(v) }
        binding.bottomSheetButton.setOnClickListener { v: View ->
            onBottomSheetButton(
                activeSubscriptionId,
                v
            )
        }
    }

    private fun hideBottomSheet(v: View) {
        binding.bottomSheet.visibility = View.GONE
    }

    private fun onBottomSheetButton(activeSubscriptionId: Int, v: View) {
        cancelRenewal(activeSubscriptionId)
    }

    /**
     * Hides the bottom sheet if it is showing, then submits a CancelRenewalTask with the value 1
     * and shows the loading dialog. The result returns as a RenewResponse on the bus.
     */
    override fun cancelRenewal(activeSubscriptionId: Int) {
        if(binding.bottomSheet.visibility == View.VISIBLE){
            binding.bottomSheet.visibility = View.GONE
        }
        val task = CancelRenewalTask(
            userId,
            activeSubscriptionId.toString(),
            1
        )
        AppExecutors.getExecutor().submit(task)
        loadingDialog!!.show()
    }

    /**
     * Sets the toolbar title, the progress dialog and the list
     */
    override fun setupList() {
        setToolbarTitle(getString(R.string.my_prime))

        // The dialog is created here, but only showReasonDialog and cancelRenewal show it.
        loadingDialog = DialogUtils.showProgressDialog(activity, "Please wait...")

        // Prepare RecyclerView
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))

        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration2(
                requireActivity(),
                R.dimen.dp_32,
                -1
            ).setIncludeEdge(true)
        )


        // The adapter starts with null items and this fragment as its listener;
        // handlePrimeResponse fills it.
        adapter = PrimeAdapter(null, this)
        binding.recyclerView.adapter = adapter
    }

    companion object

}
