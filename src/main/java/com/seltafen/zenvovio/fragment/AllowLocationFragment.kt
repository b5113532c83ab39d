/*
 * Shows a screen where the user either picks a city or lets the app detect their location. Popular
 * cities load in the background. Detection runs as a chain: the header tap checks permission, then
 * requestLocation, then LocationFetcher, whose result comes back through onLocationFound or
 * onError. onLocationFound starts LocateTask, whose SuggestionResponse arrives on the Otto bus.
 * The handlers save the chosen area and open MainActivity. Task results carry transactionTime, and
 * handlers drop results for other requests. The fragment is on the bus only between onStart and
 * onStop, and loadingDialog must be created in initUi before any location call.
 */
package com.seltafen.zenvovio.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.AppLifecycleObserver
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.adapter.CityAdapter
import com.seltafen.zenvovio.model.City
import com.seltafen.zenvovio.model.PermissionRestaurant
import com.seltafen.zenvovio.response.CityListResponse
import com.seltafen.zenvovio.response.SuggestionResponse
import com.seltafen.zenvovio.task.CitiesTask
import com.seltafen.zenvovio.task.LocateTask
import com.seltafen.zenvovio.uber.LocationFetcher
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.renlato.R
import com.renlato.databinding.FragmentAllowLocationBinding
import com.squareup.otto.Subscribe
import java.util.Calendar
import java.util.LinkedHashMap

/**
 * As the LocationFetcher callback, onLocationFound carries a fix forward to LocateTask, and
 * onError only closes the progress dialog.
 */
class AllowLocationFragment : BaseFragment(), LocationFetcher.LocationCallback2 {
    /**
     * Assigned only in initUi. requestLocation and onError dereference it with !!, so they throw
     * if initUi has not run.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Set just before app settings are opened from the denied-permission dialog, and read by
     * onResume to retry detection after the user returns.
     */
    private var openedSettings = false
    lateinit var binding: FragmentAllowLocationBinding

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    /**
     * The layout is inflated in onCreateView instead, so this view hook supplies nothing.
     */
    override fun getContentView(): View? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStatusBarColor(R.color.status_bar_gradient_end)
        // The null parent with attachToRoot false leaves attaching the returned root to the
        // fragment framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_allow_location, null, false)
        return binding.root
    }

    /**
     * Creates the progress dialog the location flow reuses, shows the footer spinner and starts
     * the city list load, whose result arrives in onCityResponse.
     */
    override fun initUi() {
        actionBar.show()
        loadingDialog = DialogUtils.showProgressDialog(
            activity,
            "Loading ..."
        )
        binding.footerInclude.progressBar.setVisibility(View.VISIBLE)
        binding.footerInclude.retryButton.setVisibility(View.GONE)
        AppExecutors.getExecutor().submit(CitiesTask(transactionTime))

        binding.header.setOnClickListener {

            val fineLocationState = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            val coarseLocationState = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // Permission is requested only when neither fine nor coarse location is granted, so
            // either one alone is enough to go straight to detection.
            if (fineLocationState != PackageManager.PERMISSION_GRANTED && coarseLocationState != PackageManager.PERMISSION_GRANTED) {
                // After a permanent denial, the user is pointed to app settings instead of getting
                // another permission request.
                if (PermissionRestaurant.getInstance().isPermissionDeniedForEver) {
                    showPermissionDeniedDialog()
                } else {
                    DialogUtils.sendTransactionPermissionRequest(
                        activity,
                        11,
                        transactionTime
                    )
                }
            } else {
                requestLocation()
            }
        }

        // Opens the city screen with no preselected city, carrying the same flags the city
        // callbacks below pass.
        binding.titleText.setOnClickListener {
            val bundle = Bundle()
            // Arguments are missing when the fragment was built with create(null). The city
            // callbacks below tolerate missing arguments and fall back to false.
            bundle.putBoolean("is_new_user", arguments?.getBoolean("is_new_user") ?: false)
            bundle.putBoolean("OVERRIDE_BACK", true)
            bundle.putBoolean("home_as_up", true)
            bundle.putString("source", getString(R.string.source_allow_location))
            openGenericFragment(bundle, GenericActivity.AttachFragment.MY_CITY_FRAGMENT)
        }

        // Resubmits with the same transactionTime, so the new reply still passes the check in
        // onCityResponse.
        binding.footerInclude.retryButton.setOnClickListener {
            binding.footerInclude.retryButton.setVisibility(View.GONE)
            binding.footerInclude.progressBar.setVisibility(View.VISIBLE)
            AppExecutors.getExecutor().submit(CitiesTask(transactionTime))
        }
    }

    override fun initListeners() {}

    /**
     * Shows the dialog only if it is not already up, so repeated taps don't stack it, then starts
     * the fetch off the main thread.
     */
    private fun requestLocation() {
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
        AppExecutors.getExecutor()
            .submit(LocationFetcher(activity, this, true))
    }

    override fun retry() {}

    /**
     * Builds a "lat,lng" query, for example latitude 12.5 and longitude 77.25 give "12.5,77.25".
     * Nothing is submitted if the activity is gone or finishing.
     */
    override fun onLocationFound(location: Location?) {

        if (activity != null && !requireActivity().isFinishing) {
            AppExecutors.getExecutor().submit(
                LocateTask(
                    StringBuilder().append(location?.latitude).append(
                        ','
                    ).append(location?.longitude).toString(), transactionTime
                )
            )
        }
    }

    /**
     * Otto delivers every Integer event posted on the bus here, and only the value 146 closes the
     * host activity.
     */
    @Subscribe
    fun killThisActivityFromSetLocation(requestCode: Int?) {

        if (requestCode == 146) {
            if (activity != null) requireActivity().finish()
        }
    }

    /**
     * Fills the popular-city list or, on failure, swaps the spinner for the retry button.
     */
    @Subscribe
    fun onCityResponse(response: CityListResponse) {
        // Ignores city lists requested by other screens, which carry a different requestTime.
        if (transactionTime != response.requestTime) {
            return
        }
        binding.footerInclude.progressBar.visibility = View.GONE
        if (response.isSuccess) {
            val popularCities = response.popularCities
            // The extra "View All Cities" entry is added to the response's own popular list, and
            // only when the full list has at least one city.
            if (response.allCities != null && response.allCities.size > 0) {
                val city = City()
                city.cityName = "View All Cities"
                popularCities.add(city)
            }
            val mAdapter = CityAdapter(popularCities)
            binding.itemsRecycler.isNestedScrollingEnabled = false
            // The list never scrolls itself because both nested scrolling and vertical scrolling
            // of the layout manager are off.
            binding.itemsRecycler.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            binding.itemsRecycler.adapter = mAdapter
            binding.itemsRecycler.setVisibility(View.VISIBLE)
            mAdapter.setListener(object : CityAdapter.OnCityClickListener {
                // Passes the tapped city to the city screen as SELECTED_CITY.
                override fun onCityClick(view: View?, city: City?) {
                    val bundle = Bundle()
                    bundle.putSerializable("SELECTED_CITY", city)
                    bundle.putBoolean(
                        "is_new_user",
                        if (arguments != null) arguments!!.getBoolean("is_new_user") else false
                    )
                    bundle.putBoolean("OVERRIDE_BACK", true)
                    bundle.putBoolean("home_as_up", true)
                    bundle.putString("source", getString(R.string.source_allow_location))
                    openGenericFragment(bundle, GenericActivity.AttachFragment.MY_CITY_FRAGMENT)
                }

                // Hands the whole city list to the city screen with SHOW_CITY set, so it can list
                // every city.
                override fun onEmptyCityClick(view: View?) {
                    val bundle = Bundle()
                    bundle.putBoolean("SHOW_CITY", true)
                    bundle.putSerializable("CITY_LIST", response.allCities)
                    bundle.putBoolean(
                        "is_new_user",
                        if (arguments != null) arguments!!.getBoolean("is_new_user") else false
                    )
                    bundle.putBoolean("OVERRIDE_BACK", true)
                    bundle.putBoolean("home_as_up", true)
                    bundle.putString("source", getString(R.string.source_allow_location))
                    openGenericFragment(bundle, GenericActivity.AttachFragment.MY_CITY_FRAGMENT)
                }
            })
        } else {
            binding.footerInclude.progressBar.setVisibility(View.GONE)
            binding.footerInclude.retryButton.setVisibility(View.VISIBLE)
            // INTERNET_ERROR gets its own title, and every other error type is shown with the
            // server-error title.
            if (response.errorType == Utils.ApiResponseErrors.INTERNET_ERROR) {
                MessageUtils.showError(
                    binding.root,
                    response.message,
                    Utils.ApiResponseErrors.INTERNET_ERROR.title
                )
            } else {
                MessageUtils.showError(
                    binding.root,
                    response.message,
                    Utils.ApiResponseErrors.SERVER_ERROR.title
                )
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun initViewModel() {}
    /**
     * Only closes the dialog and shows no message, so the user can tap the header again.
     */
    override fun onError(message: String?) {
        loadingDialog!!.dismiss()
    }

    /**
     * Receives the area matched to the detected coordinates.
     */
    @Subscribe
    fun onLocateTaskResponse(locationResponse: SuggestionResponse) {
        if (transactionTime != locationResponse.requestTime) return

        // The dialog is closed only for the response to this screen's request.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }

        // Stores the matched city, area, ids and coordinates in SharedPref before leaving this
        // screen.
        if (locationResponse.isSuccess && locationResponse.suggestion != null) {
            val selectedAddress = locationResponse.suggestion
            if (selectedAddress != null) {
                val city_code = selectedAddress.city_code
                SharedPref.setCity(city_code, selectedAddress.city_name)
                SharedPref.setLocation(
                    activity,
                    selectedAddress.code,
                    selectedAddress.name
                )
                SharedPref.setCityId(selectedAddress.city_id)
                SharedPref.setRegion(selectedAddress.region_id)
                SharedPref.setArea(selectedAddress.area_id)
                SharedPref.setSubArea(selectedAddress.subarea_id)
                SharedPref.setGroupId(selectedAddress.group_id)
                SharedPref.setLocationLat(selectedAddress.lat)
                SharedPref.setLocationLng(selectedAddress.lng)
                SharedPref.setSelectedLocationLat(selectedAddress.locationLat)
                SharedPref.setSelectedLocationLng(selectedAddress.locationLng)
                // Marks the stored location as detected rather than chosen by hand.
                SharedPref.setLocationUpdatedManually(false)
                // LinkedHashMap keeps the event properties in insertion order.
                val map: LinkedHashMap<String, String> =
                    LinkedHashMap()
                map["Status"] = if (SharedPref.isLoggedIn()) "Logged In" else "Not Logged-In"
                // Source is sign-up only when is_new_user is true, and missing arguments count as
                // sign-in.
                map["Source"] = if (arguments?.getBoolean("is_new_user") == true)
                    getString(R.string.source_sign_up)
                else
                    getString(
                        R.string.source_sign_in
                    )
                map["City Name"] = selectedAddress.city_name
                map["Area"] = selectedAddress.name
                TrackingUtils.Builder().setContext(activity).track(
                    getString(R.string.event_detect_my_location),

                    map
                )
                if (activity != null && requireActivity().application != null) {
                    val application = requireActivity().application as ZenvoVio
                    application.pendingCount++
                }
                // Sets the last activity time ten minutes ahead, so a response handled at 10:00
                // stores 10:10.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MINUTE, 10)
                val application = requireActivity().application as ZenvoVio
                application.setLastActivityTime(calendar.timeInMillis)
                AppLifecycleObserver.inForeground = true
                // Opens MainActivity and finishes the host, so back does not return to this
                // screen.
                openActivity(MainActivity::class.java, null, true)
                requireActivity().finish()
            }
        } else {
            // Failure leaves the dialog closed and shows the error, and the header stays tappable
            // to try again.
            if (locationResponse.errorType == Utils.ApiResponseErrors.INTERNET_ERROR) {
                MessageUtils.showError(
                    binding.root,
                    locationResponse.message,
                    Utils.ApiResponseErrors.INTERNET_ERROR.title
                )
            } else {
                MessageUtils.showError(
                    binding.root,
                    locationResponse.message,
                    Utils.ApiResponseErrors.SERVER_ERROR.title
                )
            }
        }
    }


    /**
     * Runs on a permission result. Only a coarse-location grant is checked directly, besides the
     * flag the event carries.
     */
    @Subscribe
    fun onLocationPermisssionChanged(requestId: PermissionRestaurant) {
        if (requestId.isPermissionGranted
            || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val context = context
            val manager =
                context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // With both GPS and network providers off, the early return happens only while the
            // dialog is showing. With the dialog hidden, execution still reaches requestLocation.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                )
            ) {
                if (loadingDialog != null && loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                    return
                }
            }
            requestLocation()
        } else if (requestId.isPermissionDeniedForEverActual) {
            showPermissionDeniedDialog()
        }
    }

    /**
     * The positive button opens this app's details page in system settings, built from a "package"
     * URI of the app's package name. The negative button only closes the dialog.
     */
    private fun showPermissionDeniedDialog() {
        DialogUtils.showPermissionDialog(
            context
        ) { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.data = Uri.fromParts(
                    "package",
                    requireActivity().application.packageName, null
                )
                // Set before startActivity, so the resume that follows the return from settings
                // sees it.
                openedSettings = true
                startActivity(intent)
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // openedSettings is reset here, so only the first resume with permission granted after a
        // settings visit requests location.
        if (openedSettings &&
            (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)
        ) {
            openedSettings = false
            requestLocation()
        }
    }


    /**
     * Registering here and unregistering in onStop means task results posted while the fragment is
     * stopped are not delivered to it.
     */
    override fun onStart() {
        BusProvider.bus.register(this)
        super.onStart()
    }

    override fun onStop() {
        BusProvider.bus.unregister(this)
        super.onStop()
    }

    override fun initToolbar() {}

    companion object Factory {
        @JvmStatic
        fun newInstance(args: Bundle?): AllowLocationFragment {
            val fragment = AllowLocationFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
