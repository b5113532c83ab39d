package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.AutocompleteAdapter
import com.seltafen.zenvovio.model.MenuSelectedData
import com.seltafen.zenvovio.model.PermissionRestaurant
import com.seltafen.zenvovio.model.RawAddressModel
import com.seltafen.zenvovio.uber.LocationFetcher
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.renlato.R
import com.renlato.databinding.SearchAddressBinding
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.SphericalUtil
import com.squareup.otto.Subscribe
import java.io.IOException
import java.util.Locale
import kotlin.math.sqrt

/**
 * A fragment for searching addresses using Google Places Autocomplete.
 * Displays a search UI with current location detection and place predictions.
 */
class SearchAddressFragment : BaseFragment(), LocationFetcher.LocationCallback2 {

    // Lazy-initialized components
    private val sessionToken: AutocompleteSessionToken by lazy { AutocompleteSessionToken.newInstance() }
    /**
     * This is created lazily because requireContext() needs the fragment to be attached.
     */
    private val placesClient: PlacesClient by lazy { Places.createClient(requireContext()) }

    // State properties
    private var snackbar: Snackbar? = null
    lateinit var mBinding: SearchAddressBinding
    private var adapter: AutocompleteAdapter? = null
    private var locationRequested: Boolean = false
    private var lastLocation: Location? = null

    companion object {
        /**
         * Creates a new instance of SearchAddressFragment with optional bundle arguments.
         * @param bundle Optional arguments, e.g. the selected menu item data.
         * @return A new instance of SearchAddressFragment.
         */
        fun newInstance(bundle: Bundle?): SearchAddressFragment {
            return SearchAddressFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Called when the fragment is created. Starts a location lookup if permission is granted,
     * otherwise requests the permission.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check location permission and initialize location updates if granted
        if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // This background lookup only seeds lastLocation for search bias, and it only starts
            // when fine location is granted. locationRequested is false here, so the result is not
            // returned.
            AppExecutors.getExecutor().submit(
                LocationFetcher(activity, this, true)
            )
        } else {
            DialogUtils.sendPermissionRequest(activity, 11)
        }
        // Registered in onCreate and unregistered in onDestroy, so events are received for the
        // whole fragment lifetime, even when no view exists.
        BusProvider.bus.register(this)
    }

    /**
     * Initializes the fragment's UI and binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = SearchAddressBinding.inflate(inflater, container, false)
        mBinding.searchEditText.setHint(R.string.location_search)
        mBinding.toolbarLayout.toolbar.visibility = View.GONE
        setToolbar(mBinding.toolbarLayout.toolbar)
        setToolbarTitle("Search Location")
        return mBinding.root
    }

    /**
     * Called when the fragment is destroyed. Unregisters the bus.
     */
    override fun onDestroy() {
        BusProvider.bus.unregister(this)
        super.onDestroy()
    }

    override fun initUi() {
        setupRecyclerView()
        setupSearchTextWatcher()
    }

    /**
     * Sets up the RecyclerView with an autocomplete adapter and handles location button clicks.
     */
    private fun setupRecyclerView() {
        mBinding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            currentLocation.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            separator.visibility = View.VISIBLE
            adapter = AutocompleteAdapter(null, object : AutocompleteAdapter.OnPredictionClickListener {
                override fun onPredictionClick(seletecItem: AutocompletePrediction) {
                    selectPlace(seletecItem.placeId, seletecItem.getSecondaryText(null).toString())
                }
            })
            recyclerView.adapter = adapter
            currentLocation.setOnClickListener {
                hideKeyboard()
                // This is set before the lookup, so onLocationReceived geocodes the fix and
                // returns it.
                locationRequested = true
                when {
                    // Either fine or coarse permission is enough to fetch the current location on
                    // click.
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) == android.content.pm.PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(
                                requireActivity(),
                                android.Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == android.content.pm.PackageManager.PERMISSION_GRANTED -> {
                        showProgress(true)
                        AppExecutors.getExecutor().submit(LocationFetcher(activity,
                            this@SearchAddressFragment, true))
                    }

                    // After a permanent denial the system prompt is no longer shown, so the user
                    // is sent to app settings instead.
                    PermissionRestaurant.getInstance().isPermissionDeniedForEver -> showPermissionSettingsDialog()
                    else -> DialogUtils.sendPermissionRequest(activity, 11)
                }
            }
        }
    }

    /**
     * Sets up a text watcher with debouncing to search places as the user types.
     */
    private fun setupSearchTextWatcher() {
        val lastTextEdit = longArrayOf(0L)
        val delay = 500L
        val handler = Handler()
        val workRunnable = Runnable {
            // The runnable is posted 500 ms after the last edit, so this check passes once at
            // least 250 ms have passed since that edit. For example, an edit at t=1000 posts for
            // t=1500, and 1500 > 1250 runs the search.
            if (System.currentTimeMillis() > (lastTextEdit[0] + delay - 250)) {
                searchPlaces(mBinding.searchEditText.text.toString())
            }
        }

        mBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke cancels the pending search, so typing quickly results in a single
                // request for the final text.
                handler.removeCallbacks(workRunnable)
            }

            override fun afterTextChanged(s: Editable?) {
                lastTextEdit[0] = System.currentTimeMillis()
                handler.postDelayed(workRunnable, delay)
            }
        })
    }

    override fun initListeners() {
    }

    override fun retry() {
    }

    override fun initViewModel() {
    }

    override fun initToolbar() {
    }

    override fun getContentView(): View = mBinding.root

    /**
     * Starts the fragment and focuses the search input with a delay.
     */
    override fun onStart() {
        super.onStart()
        // Focus and keyboard are deferred by 500 ms after start rather than applied immediately.
        mBinding.searchEditText.postDelayed({
            mBinding.searchEditText.requestFocus()
            DeviceUtils.showKeyboard(activity, mBinding.searchEditText)
        }, 500)
    }

    /**
     * Handles received location data. The location is only kept for search bias
     * unless the user asked for the current location, in which case it is geocoded
     * and returned to the calling activity.
     * @param location The received location or null if unavailable.
     */
    override fun onLocationFound(location: Location?) {
        showProgress(false)
        // When the fix is null, locationRequested stays set. The next non-null fix is then
        // geocoded and returned.
        if (location == null) return

        // A fix that the user did not ask for only updates the search bias. It never closes the
        // screen.
        if (!locationRequested) {
            lastLocation = location
        } else {
            // The flag is cleared before geocoding, so a later background fix is not also returned
            // as the user's choice.
            locationRequested = false
            val geocoder = Geocoder(requireContext(), Locale.getDefault())
            // This asks for at most one address. Only the first result is read. With no network or
            // geocoding service the lookup throws, which counts as no address.
            val addresses: List<Address>? = try {
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            } catch (e: IOException) {
                null
            }
            val selectedAddress = RawAddressModel()
            if (addresses != null && addresses.size > 0) {
                selectedAddress.subLocation = listOfNotNull(addresses[0].subLocality, addresses[0].locality).joinToString(", ")
                selectedAddress.location = addresses[0].getAddressLine(0)
                selectedAddress.latitude = addresses[0].latitude
                selectedAddress.longitude = addresses[0].longitude
                val intent = Intent().apply {
                    // This uses the same "Location" extra key as selectPlace, so the caller reads
                    // one key for both paths.
                    putExtras(Bundle().apply { putSerializable("Location", selectedAddress) })
                }
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            } else {
                MessageUtils.showToast(context, "Error in getting your location. Try searching your location.")
            }
        }
    }

    /**
     * Handles location retrieval errors.
     * @param error The error message.
     */
    override fun onError(error: String?) {
        // locationRequested is left unchanged here, so a later successful fix is still returned to
        // the caller.
        showProgress(false)
    }

    /**
     * Returns the anchor view for popups or snackbars.
     * @return The city container view.
     */
    fun getAnchorView(): View {
        return mBinding.cityContainer
    }

    /**
     * Handles permission updates via the bus.
     * @param permissionRestaurant The updated permission instance.
     */
    @Subscribe
    fun onPermissionReceived(permissionRestaurant: PermissionRestaurant) {
        // When the granted state is false but coarse location is granted, only approximate
        // location is available, so the user is prompted for precise location.
        if (!permissionRestaurant.isPermissionGranted && ContextCompat.checkSelfPermission(
                requireActivity().applicationContext,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            MessageUtils.showError(mBinding.root, "Precise location is off", "Error")
            showPreciseLocationSnackbar()
        }
    }

    /**
     * Searches for places based on the input query.
     * @param input The search query.
     */
    private fun searchPlaces(input: String?) {
        if (input == null) return

        showProgress(true)
        // The centre of the bias is chosen in this order: the last device fix, then the menu
        // item's delivery or restaurant location, and finally the stored city coordinates. The
        // last two use a 10 km radius.
        val bounds = if (lastLocation != null) {
            val center = LatLng(lastLocation!!.latitude, lastLocation!!.longitude)
            // The bias radius is never smaller than 5000 m. A less accurate fix, such as 8000 m
            // accuracy, widens the radius to match.
            val radius = if (lastLocation!!.accuracy.toDouble() < 5000) 5000.0 else lastLocation!!.accuracy.toDouble()
            createSearchBounds(center, radius)
        } else {
            if (arguments != null && requireArguments().containsKey("selected_menu_item_data")) {
                val data = requireArguments().getSerializable("selected_menu_item_data") as MenuSelectedData
                // The default delivery point is used when it is present. Otherwise the
                // restaurant's own location is used.
                val location = if (data.menuListingData?.defaultDeliveryLatLong != null)
                    LatLng(
                        data.menuListingData?.defaultDeliveryLatLong?.latitude ?: 0.0,
                        data.menuListingData?.defaultDeliveryLatLong?.longitude ?: 0.0
                    )
                else LatLng(
                    data.menuListingData?.restaurant?.location?.latitude ?: 0.0,
                    data.menuListingData?.restaurant?.location?.longitude ?: 0.0
                )
                createSearchBounds(location, 10000.0)
            }
            else {
                val radius = 10000.0
                val center = LatLng(SharedPref.getLatitude(), SharedPref.getLongitude())
                createSearchBounds(center, radius)
            }
        }

        val builder = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(sessionToken)
            .setCountry(if ("dubai".equals(SharedPref.getCity(), true)) "AE" else "IN")
            .setQuery(input)

        bounds?.let { builder.setLocationBias(RectangularBounds.newInstance(it.southwest, it.northeast)) }
        val request = builder.build()
        val task = placesClient.findAutocompletePredictions(request)
        task.addOnSuccessListener { response ->
            val resultList = response.autocompletePredictions
            val filteredList = ArrayList<AutocompletePrediction>().apply {
                // Predictions typed as political regions or countries are dropped, which leaves
                // only concrete places.
                resultList.forEach { if (!it.placeTypes.contains(Place.Type.POLITICAL) && !it.placeTypes.contains(Place.Type.COUNTRY)) add(it) }
            }
            // The adapter is created in setupRecyclerView, which must run before any search result
            // arrives.
            adapter!!.setPredictions(filteredList)
            showProgress(false)
            // The empty view is only shown here and is not hidden when later results are
            // non-empty.
            if (filteredList.size == 0) {
                setEmptyVisible(true)
            }
        }
        task.addOnFailureListener { exception ->
            showProgress(false)
            if (exception is ApiException) {
                AppLog.logDebug("SearchAddress", "Place not found: ${exception.statusCode}")
            }
        }
    }

    /**
     * Creates search bounds based on a center point and radius.
     * @param center The center of the search area.
     * @param radius The radius in meters.
     * @return A LatLngBounds object defining the search area.
     */
    private fun createSearchBounds(center: LatLng, radius: Double): LatLngBounds {
        // The search area is a square centred on the point, with each side twice the radius. Its
        // corners lie on the diagonal at radius·√2, offset along bearings 225° (south-west) and
        // 45° (north-east). For example, a radius of 5000 m gives r ≈ 7071 m and a square about 10
        // km on each side.
        val r = radius * sqrt(2.0)
        val southwest = SphericalUtil.computeOffset(center, r, 225.0)
        val northeast = SphericalUtil.computeOffset(center, r, 45.0)
        return LatLngBounds(southwest, northeast)
    }

    /**
     * Selects a place by fetching its details and finishing the activity with a result.
     * @param placeId The ID of the selected place.
     * @param subLocation The secondary location text.
     */
    private fun selectPlace(placeId: String, subLocation: String) {
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        val request: FetchPlaceRequest = FetchPlaceRequest
            .builder(placeId, placeFields)
            .setSessionToken(sessionToken)
            .build()
        placesClient.fetchPlace(request).addOnSuccessListener { response ->
            val selectedAddress = RawAddressModel().apply {
                // Here location holds the prediction's secondary text and subLocation holds the
                // place name. This differs from the geocoder path, where subLocation is built from
                // sub-locality and locality.
                this.location = subLocation
                this.subLocation = response.place.name
                this.latitude = response.place.latLng?.latitude ?: 0.0
                this.longitude = response.place.latLng?.longitude ?: 0.0
                this.place_id = placeId
            }
            val intent = Intent().apply { putExtras(Bundle().apply { putSerializable("Location", selectedAddress) }) }
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }.addOnFailureListener { exception ->
            showProgress(false)
            if (exception is ApiException) {
                AppLog.logDebug("SearchAddress", "Place not found: ${exception.statusCode}")
            }
        }
    }

    /**
     * Shows a dialog prompting the user to enable location permissions in settings.
     */
    private fun showPermissionSettingsDialog() {
        DialogUtils.showPermissionDialog(context, DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                DialogInterface.BUTTON_POSITIVE -> {
                    dialog.dismiss()
                    val intent = Intent().apply {
                        action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // This opens the system details screen for this app's own package.
                        data = Uri.fromParts("package", requireActivity().application.packageName, null)
                    }
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * Shows a snackbar prompting the user to enable precise location.
     */
    private fun showPreciseLocationSnackbar() {
        snackbar = Snackbar.make(mBinding.root, "Turn on precise location", Snackbar.LENGTH_INDEFINITE)
        snackbar!!.setAction("TURN ON") {
            if (PermissionRestaurant.getInstance().isPermissionDeniedForEver) {
                showPermissionSettingsDialog()
            } else {
                DialogUtils.sendPermissionRequest(activity, 11)
            }
        }
        // If either snackbar view is missing or is not a TextView, the default typeface is kept.
        try {
            (snackbar!!.view.findViewById<View>(R.id.snackbar_text) as TextView).typeface = FontUtils.getTypeface(FontUtils.Font.ROBOTO, FontUtils.Style.REGULAR.value)
            (snackbar!!.view.findViewById<View>(R.id.snackbar_action) as TextView).typeface = FontUtils.getTypeface(FontUtils.Font.ROBOTO, FontUtils.Style.REGULAR.value)
        } catch (e: Exception) {
            // Ignore if views are not found
        }
        snackbar?.setActionTextColor(this.getResources().getColor(R.color.blue_gray_selector))
        snackbar?.show()
    }
}
