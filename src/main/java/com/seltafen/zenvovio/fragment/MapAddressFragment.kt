/*
 * Lets the user pick an address by panning a map, tag it, enter a house number and save it through
 * the view model. After saving, it either returns the address to a manage-address caller or, when
 * ordering, checks the restaurant's delivery radius before opening checkout. initUi finds the
 * bottom sheet, derives the map padding, checks location settings and permissions, and loads the
 * map asynchronously. onMapReady then centres the camera on the device location or on a start
 * point taken from the arguments. Each camera stop reverse-geocodes into viewModel.addressDetail,
 * which search results, tag buttons and the house-number field also fill, and onChanged acts on
 * the save response.
 */
package com.seltafen.zenvovio.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.model.AddressModel
import com.seltafen.zenvovio.model.MenuListingData
import com.seltafen.zenvovio.model.MenuSelectedData
import com.seltafen.zenvovio.model.PermissionRestaurant
import com.seltafen.zenvovio.model.RawAddressModel
import com.seltafen.zenvovio.response.SaveAddressResponse
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.uber.LocationFetcher
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DeviceUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.viewmodel.MapAddressViewModel
import com.renlato.R
import com.renlato.databinding.FragmentMapAddressBinding
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Fragment for picking a new address on the map and saving it; when ordering,
 * continues to checkout if the restaurant delivers to that address.
 */
class MapAddressFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener,
    View.OnClickListener, TextWatcher,
    LocationFetcher.LocationCallback2, Observer<SaveAddressResponse> {

    /**
     * Set by fetchCurrentLocation; when false and the fetch returns no location, onLocationFound
     * falls back to the start point from the arguments.
     */
    private var useCurrentLocation = false
    /**
     * Set true by several permission paths; gates fetchCurrentLocation and decides in onMapReady
     * whether to centre on the device or on the argument start point.
     */
    private var hasLocationPermission = false
    /**
     * Set only when requestLocationPermission asks the system with code 1234;
     * onRequestPermissionsResult uses it to choose between loading the map and fetching the device
     * location.
     */
    private var permissionRequested = false
    /**
     * Collapsed sheet height in pixels, read from the behavior in initViews.
     */
    private var peekHeight = 0
    /**
     * Map bottom padding while the sheet is fully expanded; onSlide scales it by the slide offset.
     */
    private var bottomPadding = 0
    /**
     * Id of the tag view currently marked selected, so onTagSelected can find it again and clear
     * it; 0 until a tag is chosen.
     */
    private var selectedTagId = 0
    /**
     * Holds the 390 dp value from getDefaultPeekHeight in pixels, not a measured screen height.
     */
    private var screenHeight = 0
    /**
     * Computed in onMapReady from the root's laid-out height, so it is 0 before the map is ready.
     */
    private var mapHeight = 0
    /**
     * Recreated on every fetchCurrentLocation call; null if the fragment has no context then.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Null until onMapReady; moveCamera and onCameraIdle use safe calls, so calls before then do
     * nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Set when a search result already supplies the address text, so the next camera stop does not
     * overwrite it with a geocode; onCameraIdle clears it after any stop.
     */
    private var skipNextCameraIdle = false

    /**
     * Inflated in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentMapAddressBinding
    /**
     * Assigned in initBottomSheet; initViews and setupViews dereference it with !!, so it must be
     * set first.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>? = null
    /**
     * Scoped to this fragment; its addressDetail is the single record that geocoding, search
     * results, tags and saving all read and write.
     */
    private val viewModel: MapAddressViewModel by lazy {
        ViewModelProvider(this)[MapAddressViewModel::class.java]
    }

    override fun getContentView(): View {
        return binding.root
    }

    /**
     * Order matters: initBottomSheet must create the behavior before initViews and setupViews use
     * it.
     */
    override fun initUi() {
        initBottomSheet()
        initViews()
        setupViews()
    }

    private fun initViews() {
        // With a 300 px peek on a 3.0-density screen, screenHeight is 390 × 3 = 1170 px and
        // bottomPadding is 1170 − 300 = 870 px.
        peekHeight = bottomSheetBehavior!!.peekHeight
        screenHeight = getDefaultPeekHeight()
        bottomPadding = screenHeight - peekHeight
        setToolbarTitle(getString(R.string.add_address))
    }

    override fun initListeners() {
    }

    override fun retry() {
    }

    override fun initViewModel() {
    }

    /**
     * Sizes the map view to the space above the collapsed sheet, using the root height that is
     * known once layout has run.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapHeight = binding.root.height - peekHeight
        val mapParam = binding.mapView.layoutParams as ConstraintLayout.LayoutParams
        mapParam.height = mapHeight
        binding.mapView.layoutParams = mapParam

        // Passing false means a failed device fetch falls back to the argument start point;
        // without permission the camera goes there directly.
        if (hasLocationPermission) fetchCurrentLocation(false) else moveToInitialLocation()

        // Registering here means reverse geocoding can only start once a map object exists.
        setMapListeners()
    }

    /**
     * The ordering flow prefers the default delivery coordinates and otherwise uses the restaurant
     * location, with missing values becoming 0.0. The manage-address flow uses the saved
     * coordinates. With neither argument key present the camera is not moved.
     */
    private fun moveToInitialLocation() {
        if (arguments?.containsKey("selected_menu_item_data") == true) {
            val bundle = requireArguments()
            val data = bundle.getSerializable("selected_menu_item_data") as MenuSelectedData
            moveCamera(
                if (data.menuListingData?.defaultDeliveryLatLong != null) {
                    LatLng(
                        data.menuListingData?.defaultDeliveryLatLong?.latitude ?: 0.0,
                        data.menuListingData?.defaultDeliveryLatLong?.longitude ?: 0.0
                    )
                } else {
                    LatLng(
                        data.menuListingData?.restaurant?.location?.latitude ?: 0.0,
                        data.menuListingData?.restaurant?.location?.longitude ?: 0.0
                    )
                }
            )
        } else if (arguments?.containsKey("from-manage-address") == true) {
            moveCamera(LatLng(SharedPref.getSavedLatitude(), SharedPref.getSavedLongitude()))
        }
    }

    override fun initToolbar() {}

    private fun setupViews() {
        // The settings check comes before the permission check, and both may show system UI on top
        // of this screen.
        if (!isLocationEnabled()) {
            requestLocationSettings()
        }
        checkLocationPermission()
        // The sheet starts expanded, so the map starts with the full bottomPadding, matching a
        // slide offset of 1.
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        binding.mapView.setPadding(0, 0, 0, bottomPadding)

        bottomSheetBehavior!!.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val state = bottomSheetBehavior!!.state
                if (state == BottomSheetBehavior.STATE_DRAGGING || state == BottomSheetBehavior.STATE_SETTLING) {
                    // slideOffset runs from 0 when collapsed to 1 when expanded; with
                    // bottomPadding 870 px, an offset of 0.5 gives 435 px. Re-centring on the
                    // stored point keeps it in the visible part of the map as the padding changes.
                    val newPadding = (slideOffset * bottomPadding).roundToInt()
                    binding.mapView.setPadding(0, 0, 0, newPadding)
                    moveCamera(
                        LatLng(
                            viewModel.addressDetail.latitude,
                            viewModel.addressDetail.longitude
                        )
                    )
                }
            }
        })
        binding.home.setOnClickListener(this)
        binding.work.setOnClickListener(this)
        binding.other.setOnClickListener(this)
        binding.useLocation.setOnClickListener(this)
        binding.confirmLocation.setOnClickListener(this)
        binding.retry.setOnClickListener(this)
        binding.houseNumber.addTextChangedListener(this)
    }

    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheet)
    }

    /**
     * Asks the user to turn on location services if they are off.
     */
    private fun requestLocationSettings() {
        // Success needs no action; only a resolvable failure leads to the system dialog below.
        val locationRequest = LocationRequest.create().setInterval(1000L).setFastestInterval(100L).setPriority(100)
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        LocationServices.getSettingsClient(requireContext()).checkLocationSettings(builder.build())
            .addOnSuccessListener(requireActivity()) { }
            .addOnFailureListener(requireActivity()) { ex ->
                if (ex is ResolvableApiException) {
                    try {
                        // The resolution is started on the hosting activity with request code 799,
                        // so its result goes to the activity rather than to this fragment's
                        // handler.
                        ex.startResolutionForResult(requireActivity(), 799)
                    } catch (e: IntentSender.SendIntentException) {
                        // the settings dialog could not be shown
                    }
                }
            }
    }

    /**
     * Geocodes the camera target unless the skip flag is set; clearing the flag after every stop
     * means exactly one stop is skipped.
     */
    override fun onCameraIdle() {
        if (!skipNextCameraIdle) {
            val cameraPosition = googleMap?.cameraPosition
            val latLng = cameraPosition?.target
            if (latLng != null) {
                reverseGeocode(latLng)
            }
        }
        skipNextCameraIdle = false
    }

    /**
     * Geocoder.getFromLocation blocks, so the lookup runs on the executor and posts back to the UI
     * thread. Up to five results are asked for, but only the first is used. An empty list or an
     * IOException leaves the previous text and coordinates as they were.
     */
    private fun reverseGeocode(latLng: LatLng) {
        val gcd = Geocoder(requireContext(), Locale.getDefault())
        AppExecutors.getExecutor().submit(Runnable {
            try {
                val addresses: List<Address> = gcd.getFromLocation(latLng.latitude, latLng.longitude, 5) ?: mutableListOf()
                activity?.runOnUiThread {
                    // The fragment may have been detached or lost its view while the lookup ran,
                    // so the UI is touched only when both still exist.
                    if (isAdded && view != null && addresses.isNotEmpty()) {
                        // With no address line, a placeholder is shown and the coordinates are not
                        // updated, so confirming would still save the previous point.
                        if (StringUtils.isEmpty(addresses[0].getAddressLine(0))) {
                            binding.selectedLocation.text = "Mark on map"
                        } else {
                            // Prefers the sub-locality and falls back to the locality when it is
                            // empty.
                            binding.subLocation.text = if (StringUtils.isNotEmpty(addresses[0].subLocality)) {
                                addresses[0].subLocality
                            } else {
                                addresses[0].locality
                            }
                            var addressLine = addresses[0].getAddressLine(0)
                            if (StringUtils.isNotEmpty(addresses[0].featureName))
                                // Removes every occurrence of the feature name followed by a
                                // comma; for "12, Main Road, City" with feature name "12", the
                                // text shown becomes "Main Road, City".
                                addressLine = addressLine.replace("${addresses[0].featureName}, ", "")
                            binding.selectedLocation.text = addressLine
                            viewModel.addressDetail.latitude = latLng.latitude
                            viewModel.addressDetail.longitude = latLng.longitude
                            // A point picked on the map has no place id, so any id left from a
                            // search result is cleared; onActivityResult sets one instead.
                            viewModel.addressDetail.place_id = null
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Stores the flag, then runs LocationFetcher on the executor with this fragment as callback,
     * so the result arrives in onLocationFound. Nothing is started without hasLocationPermission.
     */
    private fun fetchCurrentLocation(useCurrentLocation: Boolean) {
        fusedLocationClient = context?.let { LocationServices.getFusedLocationProviderClient(it) }
        try {
            if (hasLocationPermission) {
                this.useCurrentLocation = useCurrentLocation
                AppExecutors.getExecutor().submit(
                    LocationFetcher(
                        activity,
                        this, true
                    )
                )
            }
        } catch (e: SecurityException) {
            // A SecurityException from starting the fetch is only logged; the camera stays where
            // it is.
            AppLog.logError(MapAddressFragment::class.java.simpleName, e.message, null)
        }
    }

    /**
     * Event-bus handler, active from onCreate to onDestroy. The map is loaded whatever the
     * outcome. If precise location is denied but coarse is granted, the user is warned and the
     * fetch uses false so that a failure falls back to the start point. If both are denied,
     * onMapReady moves to the start point.
     */
    @Subscribe
    fun onPermissionReceived(permissionRestaurant: PermissionRestaurant) {
        initMap()
        if (permissionRestaurant.isPermissionGranted) {
            hasLocationPermission = true
            fetchCurrentLocation(true)
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireActivity().applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                hasLocationPermission = true
                MessageUtils.showError(binding.root, "Precise location is off", "Error")
                fetchCurrentLocation(false)
            }
        }
    }

    /**
     * With coarse and fine permission the map loads at once. With coarse only, the app's own
     * dialog asks for fine (code 11) while the map still loads as permitted. With neither, the
     * settings dialog appears if permission was permanently denied, otherwise the request dialog;
     * the map then loads later through onPermissionReceived.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity().applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity().applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                hasLocationPermission = true
                initMap()
            } else {
                DialogUtils.sendTransactionPermissionRequest(activity, 11, transactionTime)
                hasLocationPermission = true
                initMap()
            }
        } else {
            if (PermissionRestaurant.getInstance().isPermissionDeniedForEver) {
                showPermissionSettingsDialog()
            } else {
                DialogUtils.sendTransactionPermissionRequest(activity, 11, transactionTime)
            }
        }
    }

    /**
     * The positive button opens this app's system details page so the user can grant location
     * there.
     */
    private fun showPermissionSettingsDialog() {
        DialogUtils.showPermissionDialog(context) { dialog: DialogInterface, which: Int ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    dialog.dismiss()
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.data = Uri.fromParts("package", requireActivity().application.packageName, null)
                    startActivity(intent)
                }

                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * The SupportMapFragment must be a child registered under R.id.map_view, or the cast throws;
     * getMapAsync later calls onMapReady.
     */
    private fun initMap() {
        binding.mapView.visibility = View.VISIBLE
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun isLocationEnabled(): Boolean {
        // API 28 and up ask LocationManager directly; older versions read LOCATION_MODE, treating
        // a missing setting as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isLocationEnabled
        } else {
            return Settings.Secure.getInt(
                requireContext().contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            ) != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    /**
     * Request permissions for location
     */
    private fun requestLocationPermission() {
        val permissionList = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (ContextCompat.checkSelfPermission(
                requireActivity().applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity().applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fetchCurrentLocation(true)
            } else {
                if (PermissionRestaurant.getInstance().isPermissionDeniedForEver)
                    showPermissionSettingsDialog() else
                    DialogUtils.sendTransactionPermissionRequest(activity, 11, transactionTime)
            }
        } else {
            permissionRequested = true
            requestPermissions(permissionList, 1234)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the search screen opened from onClick with the same request code 5532. The skip
        // flag is set before the camera move, so the following stop does not geocode over the
        // search text and place id.
        if (requestCode == 5532 && resultCode == Activity.RESULT_OK && data != null) {
            val location = data.getSerializableExtra("Location") as RawAddressModel
            skipNextCameraIdle = true
            moveCamera(LatLng(location.latitude, location.longitude))
            binding.subLocation.text = location.subLocation
            binding.selectedLocation.text = location.location
            viewModel.addressDetail.latitude = location.latitude
            viewModel.addressDetail.longitude = location.longitude
            viewModel.addressDetail.place_id = location.place_id
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Grant results are checked only while hasLocationPermission is false; any denied entry
        // marks the request failed. For example, [GRANTED, DENIED] with no earlier permission
        // leaves hasLocationPermission false and fetches nothing.
        if (requestCode == 1234 && grantResults.isNotEmpty()) {
            var permissionGranted = true
            for (result in grantResults) {
                if (!hasLocationPermission) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        hasLocationPermission = false
                        permissionGranted = false
                    }
                }
            }
            if (permissionGranted) hasLocationPermission = true
            // A request made from requestLocationPermission skips initMap here and fetches the
            // device location instead.
            if (!permissionRequested) initMap()
            if (hasLocationPermission && permissionRequested) fetchCurrentLocation(true)
        }
    }

    /**
     * A found location moves the camera and shows a label, which the following camera-stop geocode
     * may replace. A null result falls back to the start point only for the initial fetch, and the
     * error message is shown either way.
     */
    override fun onLocationFound(location: Location?) {
        if (location != null) {
            moveCamera(LatLng(location.latitude, location.longitude))
            binding.selectedLocation.text = "Current Location"
        } else {
            if (!useCurrentLocation)
                moveToInitialLocation()
            MessageUtils.showError(binding.root, "Could not fetch location", "Error")
        }
    }

    /**
     * Jumps without animation to a fixed zoom of 18.
     */
    private fun moveCamera(location: LatLng) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18f))
    }

    /**
     * confirmLocation.isSelected serves as the enabled flag kept by updateConfirmState. The stored
     * location joins the sub-location and the address line, e.g. "Downtown" and "5 Park Lane" give
     * "Downtown, 5 Park Lane". Landmark is written only when non-empty, so an earlier value
     * otherwise stays.
     */
    private fun onConfirmAddress() {
        if (binding.confirmLocation.isSelected) {
            showProgress(true)
            val subLocation = binding.subLocation.text.toString()
            val locality = if (StringUtils.isNotEmpty(subLocation))
                subLocation + ", " + binding.selectedLocation.text.toString()
            else
                binding.selectedLocation.text.toString()
            viewModel.addressDetail.location = locality
            if (arguments?.containsKey("selected_menu_item_data") == true) {
                val bundle = requireArguments()
                val selectedData =
                    bundle.getSerializable("selected_menu_item_data") as MenuSelectedData
                viewModel.restaurantInfo = selectedData.menuListingData?.restaurant
            }
            viewModel.addressDetail.address = binding.houseNumber.text.toString()
            if (StringUtils.isNotEmpty(binding.landmark.text.toString())) viewModel.addressDetail.landmark =
                binding.landmark.text.toString()

            // Each confirm observes the newly returned LiveData with this fragment as both
            // lifecycle owner and observer, so the response lands in onChanged.
            viewModel.saveAddress().observe(this, this)
        } else {
            // The house number is checked before the tag, so at most one message is shown per tap.
            if (StringUtils.isEmpty(binding.houseNumber.text.toString().trim())) {
                binding.inputHouse.error = "This information is mandatory"
            } else if (StringUtils.isEmpty(viewModel.addressDetail.tag)) {
                MessageUtils.showError(binding.root, "At least one tag must be selected", "Error")
            }
        }
    }

    /**
     * Clears the error once the house number has non-blank text, then recomputes whether confirm
     * is enabled.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!StringUtils.isEmpty(binding.houseNumber.text.toString().trim())) {
            binding.inputHouse.error = null
        }
        updateConfirmState()
    }

    override fun onClick(v: View?) {
        if (v == null)
            return

        when (v.id) {
            binding.home.id,
            binding.work.id,
            binding.other.id -> onTagSelected(v)
            // Opens the search screen with this fragment's arguments; its result returns through
            // onActivityResult with code 5532.
            binding.useLocation.id -> openFragment(
                arguments,
                GenericActivity.AttachFragment.SEARCH_ADDRESS_FRAGMENT, 5532
            )
            binding.confirmLocation.id -> onConfirmAddress()
            binding.retry.id -> requestLocationPermission()
        }
    }

    /**
     * Acts as a toggle: tapping the selected tag clears it and returns. Tapping another tag clears
     * the old one and then selects the new one; with "Home" set, tapping Work deselects Home and
     * sets "Work".
     */
    private fun onTagSelected(v: View) {
        if (!StringUtils.isEmpty(viewModel.addressDetail.tag)) {
            val tempTag = viewModel.addressDetail.tag ?: ""
            viewModel.addressDetail.tag = ""
            // selectedTagId is always set in this method whenever a tag is set, so it points at
            // the tag view being cleared.
            binding.root.findViewById<TypefacedTextView>(selectedTagId).isSelected = false
            updateConfirmState()
            if (tempTag == "Home" && v.id == binding.home.id) return
            if (tempTag == "Work" && v.id == binding.work.id) return
            if (tempTag == "Other" && v.id == binding.other.id) return
        }

        if (v.id == binding.home.id) {
            viewModel.addressDetail.tag = "Home"
            binding.home.isSelected = true
            selectedTagId = binding.home.id
        }
        if (v.id == binding.work.id) {
            viewModel.addressDetail.tag = "Work"
            binding.work.isSelected = true
            selectedTagId = binding.work.id
        }
        if (v.id == binding.other.id) {
            viewModel.addressDetail.tag = "Other"
            binding.other.isSelected = true
            selectedTagId = binding.other.id
        }
        updateConfirmState()
    }

    private fun updateConfirmState() {
        // Enabled only when a tag is set and the trimmed house number is non-empty; a house number
        // made only of spaces counts as empty.
        binding.confirmLocation.isSelected =
            !StringUtils.isEmpty(viewModel.addressDetail.tag)
                    && !StringUtils.isEmpty(binding.houseNumber.text.toString().trim())
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapAddressBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Converts 390 dp to pixels for the current display; at density 2.0 that is 780 px.
     */
    private fun getDefaultPeekHeight(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            390f,
            resources.displayMetrics
        )
            .toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the whole fragment lifetime rather than the view's, matching the
        // unregister in onDestroy.
        BusProvider.bus.register(this)
    }

    override fun onDestroy() {
        BusProvider.bus.unregister(this)
        super.onDestroy()
    }

    override fun showProgress(show: Boolean) {
        binding.loadProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Builds an ordered map for the tracking event; restaurant keys are added only in the ordering
     * flow, and null address fields become empty strings. Any exception is logged so tracking
     * cannot break the save flow.
     */
    private fun trackAddressSaved(address: AddressModel?) {
        try {
            val map = LinkedHashMap<String, String>()

            if (arguments?.containsKey("selected_menu_item_data") == true) {
                val bundle = requireArguments()
                val selectedData =
                    bundle.getSerializable("selected_menu_item_data") as MenuSelectedData
                selectedData.menuListingData?.restaurant?.let {
                    map["Restaurant ID"] = it.code ?: ""
                    map["Restaurant Name"] = it.name ?: ""
                }
            }
            map["Landmark"] = address?.landmark ?: ""
            map["House/Flat/Block"] = address?.address ?: ""
            map["Location"] = address?.location ?: ""
            map["Address TAG"] = address?.tag ?: ""

            TrackingUtils.Builder().setContext(context).track(
                getString(R.string.event_new_address_saved),
                map
            )
        } catch (e: Exception) {
            AppLog.logError(MapAddressFragment::class.java.simpleName, e.message, null)
        }

    }

    /**
     * On success, a background user-detail task starts first. In the ordering flow, the distance
     * is the response's delivery_distance when positive, otherwise DeviceUtils.distanceKm between
     * the saved lat_long and the restaurant. Checkout opens only when deliveryRadius is strictly
     * greater: radius 5 and distance 3.2 go on, distance 5 does not.
     */
    override fun onChanged(t: SaveAddressResponse) {
        showProgress(false)
        if (t.isSuccess) {
            AppExecutors.getExecutor().submit(UserDetailInternalTask(transactionTime))
            val address = t.address
            if (arguments?.containsKey("selected_menu_item_data") == true) {
                val args =
                    requireArguments().getSerializable("selected_menu_item_data") as MenuSelectedData

                val restaurantLocation = Location("AddressPicker")
                restaurantLocation.latitude = args.menuListingData?.restaurant?.location?.latitude ?: 0.0
                restaurantLocation.longitude = args.menuListingData?.restaurant?.location?.longitude ?: 0.0
                val addressLocation = Location("AddressPicker")
                // lat_long is a "latitude,longitude" string, e.g. "12.9,77.6"; when it is null
                // both coordinates become 0.
                val latlong = address?.lat_long?.split(",")
                addressLocation.latitude = (latlong?.get(0) ?: "0").toDouble()
                addressLocation.longitude = (latlong?.get(1) ?: "0").toDouble()
                val distance = if ((address?.delivery_distance ?: 0.0) > 0) {
                    address?.delivery_distance ?: 0.0
                } else {
                    DeviceUtils.distanceKm(addressLocation, restaurantLocation)
                }

                trackAddressSaved(address)
                if ((args.menuListingData?.deliveryRadius ?: 0) > distance) {
                    if (arguments != null) {
                        val arguments = requireArguments()
                        val data = arguments.getSerializable("selected_menu_item_data") as MenuSelectedData

                        // Sets the saved address and its distance on the selected-menu data read
                        // from the arguments.
                        data.address = address
                        data.distance = distance

                        // Only a positive delivery cost from the response becomes a single flat
                        // delivery_charges entry.
                        if (address?.delivery_cost != null && address.delivery_cost!! > 0.0) {
                            val list_variant = ArrayList<MenuListingData.ChargeVariation>()
                            list_variant.add(
                                MenuListingData.ChargeVariation(
                                    address.delivery_cost!!,
                                    "flat",
                                    0,
                                    0,
                                    null
                                )
                            )
                            val dealCharge = MenuListingData.DealCharges(
                                "Restaurant Delivery Charges",
                                "delivery_charges",
                                null,
                                list_variant
                            )

                            val dealChargeList = data.menuListingData!!.deal?.deal_charges
                            // With no charge list a new one holding only this charge is assigned;
                            // the safe call means nothing is assigned when the deal itself is
                            // null.
                            if (dealChargeList == null || dealChargeList.size == 0) {
                                val deal_charges = ArrayList<MenuListingData.DealCharges>()
                                deal_charges.add(dealCharge)
                                data.menuListingData!!.deal?.deal_charges =
                                    deal_charges
                            } else {
                                // replace the existing delivery charge with the one for this address
                                for (i in 0 until dealChargeList.size) {
                                    if ("delivery_charges".equals(
                                            dealChargeList[i].code,
                                            ignoreCase = true
                                        )
                                    ) {
                                        dealChargeList.removeAt(i)
                                        dealChargeList.add(i, dealCharge)
                                        break
                                    }
                                }
                                // Appends the charge when no existing entry matched.
                                if (dealChargeList.none { "delivery_charges".equals(it.code, ignoreCase = true) }) {
                                    dealChargeList.add(dealCharge)
                                }
                            }
                        }


                    }
                    (activity as BaseActivity).attachFragment(
                        arguments,
                        GenericActivity.AttachFragment.CHECKOUT_FRAGMENT, true
                    )
                    // Checkout has just been attached through the hosting activity; this activity
                    // is then finished.
                    activity?.finish()
                } else {
                    // The positive button, when an alternate listing template is stored, replaces
                    // "xxxxx" with the URL-encoded "lat,lon" pair, e.g. 12.5 and 77.25 give
                    // "12.5%2C77.25", opens it and goes back. Any other button leaves the user
                    // here to change the address.
                    DialogUtils.showActionDialog(
                        context, "${args.menuListingData?.restaurant?.name} doesn't deliver to your location.",
                        "Order from similar restaurants near you.", "Continue", "Change Address", null
                    ) { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE && StringUtils.isNotEmpty(
                                SharedPref.getMapAlternateListing()
                            )
                        ) {
                            val orderURL = SharedPref.getMapAlternateListing().replace(
                                "xxxxx",
                                "${addressLocation.latitude}%2C${addressLocation.longitude}"
                            )
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(orderURL)))
                            activity?.onBackPressed()
                        }
                    }
                }
            } else if (arguments?.containsKey("from-manage-address") == true) {
                // The manage-address caller receives the saved address under "address" with
                // RESULT_OK.
                val intent = Intent()
                val bundle = Bundle()
                bundle.putSerializable("address", address)
                intent.putExtras(bundle)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        } else {
            // On failure the server message, if any, is shown; a manage-address caller gets
            // RESULT_CANCELED, while the ordering flow stays on this screen.
            if (StringUtils.isNotEmpty(t.message))
                MessageUtils.showToast(context, t.message)
            if (arguments?.containsKey("from-manage-address") == true) {
                val intent = Intent()
                activity?.setResult(Activity.RESULT_CANCELED, intent)
                activity?.finish()
            }
        }
    }

    /**
     * Errors passed here are ignored.
     */
    override fun onError(s: String?) {}

    private fun setMapListeners() {
        googleMap?.setOnCameraIdleListener(this)
    }

    companion object {
        /**
         * Arguments are set only for a non-null bundle; without them moveToInitialLocation leaves
         * the camera where it is and a successful save starts only the user-detail task.
         */
        fun newInstance(bundle: Bundle?): MapAddressFragment {
            return MapAddressFragment().apply {
                bundle?.let { arguments = it }
            }
        }
    }

}
