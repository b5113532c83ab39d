/*
 * Runs the onboarding screen that asks for location and notification permissions and then routes
 * the user onward. Tapping the subtitle text requests each entry of the permissions array in turn,
 * with permissionIndex tracking progress through the Activity Result callbacks. When the requests
 * end, a location is fetched in the background and sent to LocateTask, tagged with
 * transactionTime. The reply arrives over the Otto bus, is matched against that time, and is
 * stored in SharedPref before MainActivity opens. Bus registration follows attach and detach, and
 * loadingDialog stays up from the start of a fetch until a result or an error arrives.
 */
package com.seltafen.zenvovio.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.adapter.ImageTextAdapter
import com.seltafen.zenvovio.model.PermissionItem
import com.seltafen.zenvovio.model.PermissionRestaurant
import com.seltafen.zenvovio.response.SuggestionResponse
import com.seltafen.zenvovio.task.LocateTask
import com.seltafen.zenvovio.uber.LocationFetcher
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.PermissionFragmentBinding
import com.squareup.otto.Subscribe
import java.util.Calendar
import java.util.LinkedHashMap

class PermissionFragment : BaseFragment(), LocationFetcher.LocationCallback2 {
    private lateinit var mBinding: PermissionFragmentBinding
    private var adapter: ImageTextAdapter? = null
    private lateinit var loadingDialog: Dialog
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private var items: ArrayList<PermissionItem> = ArrayList()
    /**
     * Index into permissions of the request in flight: reset to 0 on each tap and advanced once
     * per result.
     */
    private var permissionIndex = 0  // Track which permission we're requesting
    /**
     * Only fine location is requested, but every check below also accepts coarse location as a
     * granted location.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,     // Request foreground location first
        Manifest.permission.POST_NOTIFICATIONS        // Request notifications second
    )

    companion object {
        // A null bundle leaves arguments unset, so the "is_new_user" lookup in
        // onLocateTaskResponse reads as false.
        fun newInstance(bundle: Bundle?): PermissionFragment {
            val frag = PermissionFragment()
            bundle?.let { frag.arguments = it }
            return frag
        }
    }

    override fun initViewModel() {

    }

    /**
     * Shows the dialog before the background fetch starts; onError or onLocateTaskResponse
     * dismisses it.
     */
    private fun fetchLocation() {
        if (!loadingDialog.isShowing) loadingDialog.show()
        AppExecutors.getExecutor().submit(LocationFetcher(activity, this, true))
    }

    /**
     * Sets the permissions flag first, so onStart will not trigger this again and initUi later
     * skips straight to MainActivity.
     */
    private fun checkPermissionsAndProceed() {
        SharedPref.setPermissions(true)
        val fineLocation = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarseLocation = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Routing: any location grant starts a fetch. With neither grant, the destination is the
        // allow-location screen when notifications are not enabled in SharedPref, and MainActivity
        // when they are.
        if (fineLocation == PackageManager.PERMISSION_GRANTED || coarseLocation == PackageManager.PERMISSION_GRANTED) {
            fetchLocation()
        } else if ((fineLocation == PackageManager.PERMISSION_DENIED || coarseLocation == PackageManager.PERMISSION_DENIED) &&
            !SharedPref.isNotificationEnabled()
        ) {
            openGenericFragment(Bundle(), GenericActivity.AttachFragment.ALLOW_LOCATION_FRAGMENT)
            activity?.finish()
        } else if (SharedPref.isNotificationEnabled()) {
            openActivity(MainActivity::class.java, null, true)
            activity?.finish()
        }
    }

    override fun initToolbar() {}

    override fun initUi() {
        // Must run before any fetch or result handler, because those dereference this lateinit
        // dialog.
        loadingDialog = DialogUtils.createLoadingDialog(context, "Loading ...")
        actionBar?.hide()

        val isPermissionsGranted = SharedPref.isPermissions()
        // finish() does not return from this method, so the setup below still runs on this
        // instance.
        if (isPermissionsGranted) {
            openActivity(MainActivity::class.java, null, true)
            activity?.finish()
        }
        SharedPref.setNotificationPermissionTime()

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        val spacing = DimensionUtils.dpToPx(40f, context)
        val itemDecoration = SpacingItemDecoration(spacing, 1, false, false, 0, 0)
        mBinding.recyclerView.addItemDecoration(itemDecoration)

        adapter = ImageTextAdapter(null)
        mBinding.recyclerView.adapter = adapter
        // The subtitle text is the call to action that starts the permission sequence.
        mBinding.subtitleText.setOnClickListener { onPermissionCtaClicked(it) }
    }

    override fun retry() {}

    override fun initListeners() {}

    /**
     * Skips work once the fragment is detached or its activity is finishing.
     */
    override fun onLocationFound(location: Location?) {
        if (isAdded && (activity?.isFinishing != true)) {
            // Sends "lat,lng", for example "12.9,77.6", with transactionTime so the bus reply can
            // be matched. A null location produces "null,null".
            AppExecutors.getExecutor().submit(
                LocateTask(
                    "${location?.latitude},${location?.longitude}", transactionTime
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Subscriptions last from attach to detach, so the @Subscribe methods can fire throughout
        // that span.
        BusProvider.bus.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = PermissionFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Valid only after onCreateView has inflated mBinding. Earlier access throws for the
     * uninitialized lateinit.
     */
    override fun getContentView(): View =mBinding.root


    override fun onDetach() {
        BusProvider.bus.unregister(this)
        super.onDetach()
    }

    /**
     * A failed location fetch sends the user to the allow-location screen instead of retrying.
     */
    override fun onError(message: String?) {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        openGenericFragment(Bundle(), GenericActivity.AttachFragment.ALLOW_LOCATION_FRAGMENT)
        activity?.finish()
    }

    @Subscribe
    fun onLocateTaskResponse(response: SuggestionResponse?) {
        // The event must be non-null. Replies to requests not made with this fragment's
        // transactionTime are ignored.
        if (transactionTime != response!!.getRequestTime()) return

        if (loadingDialog.isShowing) loadingDialog.dismiss()

        if (response.isSuccess && response.suggestion != null) {
            SharedPref.setCity(response.suggestion?.city_code, response.suggestion?.city_name)
            SharedPref.setLocation(context, response.suggestion?.code, response.suggestion?.name)
            SharedPref.setCityId(response.suggestion?.city_id)
            SharedPref.setRegion(response.suggestion?.region_id)
            SharedPref.setArea(response.suggestion?.area_id)
            SharedPref.setSubArea(response.suggestion?.subarea_id)
            SharedPref.setGroupId(response.suggestion?.group_id)
            response.suggestion?.let { SharedPref.setLocationLat(it.lat) }
            response.suggestion?.let { SharedPref.setLocationLng(it.lng) }
            response.suggestion?.let { SharedPref.setSelectedLocationLat(it.locationLat) }
            response.suggestion?.let { SharedPref.setSelectedLocationLng(it.locationLng) }
            SharedPref.setLocationUpdatedManually(false)

            // LinkedHashMap keeps the insertion order Status, Source, City Name, Area for the
            // tracked event.
            val map: LinkedHashMap<String, String> = LinkedHashMap()
            map["Status"] = if (SharedPref.isLoggedIn()) "Logged In" else "Not Logged-In"

            // An "is_new_user" value of true picks the sign-up source. A false or missing value
            // picks sign-in.
            map["Source"] = getString(
                if (arguments?.getBoolean("is_new_user") == true) R.string.source_sign_up else R.string.source_sign_in
            )
            map["City Name"] = response.suggestion?.city_name ?: ""
            map["Area"] = response.suggestion?.name ?: ""

            TrackingUtils.Builder().setContext(activity)
                .track(getString(R.string.event_detect_my_location), map)

            // The nullable cast yields null only when activity is null. A non-ZenvoVio application
            // would throw.
            val app = activity?.application as ZenvoVio?
            app?.let { it.pendingCount++ }

            // Stores now plus ten minutes, for example 12:00 becomes 12:10, in epoch milliseconds.
            val cal = Calendar.getInstance()
            cal.add(Calendar.MINUTE, 10)
            (activity?.application as ZenvoVio).setLastActivityTime(cal.timeInMillis)
            openActivity(MainActivity::class.java, null, true)
            activity?.finish()
        } else {
            // Only INTERNET_ERROR keeps its own title, and every other error type shows the
            // SERVER_ERROR title. Both paths then leave for the allow-location screen.
            val errors = response.getErrorType()
            if (errors == Utils.ApiResponseErrors.INTERNET_ERROR) {
                MessageUtils.showError(mBinding.root, response.message, Utils.ApiResponseErrors.INTERNET_ERROR.title)
            } else {
                MessageUtils.showError(
                    mBinding.root, response.message, Utils.ApiResponseErrors.SERVER_ERROR.title
                )
            }
            openGenericFragment(Bundle(), GenericActivity.AttachFragment.ALLOW_LOCATION_FRAGMENT)
            activity?.finish()
        }
    }

    @Subscribe
    fun onLocationPermissionChanged(requestId: PermissionRestaurant) {
        if (requestId.isPermissionGranted() ||
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val lm = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // A location fetch needs GPS or network location turned on. With both off, the user is
            // sent to enable location.
            if (!(lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            ) {
                openGenericFragment(Bundle(), GenericActivity.AttachFragment.ALLOW_LOCATION_FRAGMENT)
                activity?.finish()
            } else
                fetchLocation()
        }
    }

    /**
     * Rebuilds the cards on every start, so grants made in system settings while away are
     * reflected.
     */
    override fun onStart() {
        super.onStart()
        val fineLocation = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarseLocation = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val notificationGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        buildPermissionItems()
        adapter?.setItems(items)
        // Proceeds automatically only when a location grant and the notification grant are both
        // held and the flag is not yet set. For example, fine location granted with notifications
        // granted and the flag unset calls checkPermissionsAndProceed.
        if ((fineLocation || coarseLocation) &&
            notificationGranted &&
            !SharedPref.isPermissions()
        ) {
            checkPermissionsAndProceed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here, before the fragment starts, as the Activity Result API requires. The
        // grant result is ignored, so both grants and denials advance the sequence.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { _ -> onPermissionResult() }
    }

    /**
     * Resetting the index lets repeated taps restart the sequence from location.
     */
    private fun onPermissionCtaClicked(view: View) {
        permissionIndex = 0
        requestNextPermission()
        trackCtaClick()
    }

    /**
     * Example: the location result moves the index to 1 and requests notifications. That result
     * moves it to 2, which equals permissions.size, so checkPermissionsAndProceed runs.
     */
    private fun onPermissionResult() {
        permissionIndex++
        if (permissionIndex < permissions.size) {
            requestNextPermission()
        } else {
            checkPermissionsAndProceed()
        }
    }

    private fun buildPermissionItems() {
        // Cleared first, so repeated onStart calls do not duplicate cards.
        items.clear()

        val fineLocation = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coarseLocation = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val locationGranted =
            fineLocation == PackageManager.PERMISSION_GRANTED ||
                    coarseLocation == PackageManager.PERMISSION_GRANTED

        // Location permission (Foreground)
        if (!locationGranted) {
            val title = getString(R.string.location_permission_title)
            val desc = getString(R.string.location_permission_description)
            val iconRes = R.drawable.location_permission_icon
            items.add(PermissionItem(title, desc, iconRes))
        }

        // Notification permission
        val notifPermGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        // The cards are added in the same order as the request sequence.
        if (!notifPermGranted) {
            val title = getString(R.string.notification_permission_title)
            val desc = getString(R.string.notification_permission_description)
            val iconRes = R.drawable.notification_permission_icon
            items.add(PermissionItem(title, desc, iconRes))
        }
    }

    private fun requestNextPermission() {
        // Check if the index is within the array bounds
        if (permissionIndex < permissions.size) {
            val permission = permissions[permissionIndex]
            // Below API 33 (TIRAMISU), notifications are not requested at runtime. This path
            // proceeds directly without launching a request, so onPermissionResult is not called
            // and the sequence ends here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && permission == Manifest.permission.POST_NOTIFICATIONS) {
                checkPermissionsAndProceed()
            } else {
                // Launch the permission request for the current permission
                requestPermissionLauncher.launch(permission)
            }
        }
    }

    fun trackCtaClick() {
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        val title = getString(R.string.onboarding_permission_cta_click)
        // Sends the tap event with an empty map and the onboarding CTA string as its name.
        TrackingUtils.Builder().setContext(activity).enrichAndTrack(map, title, true)
    }
}
