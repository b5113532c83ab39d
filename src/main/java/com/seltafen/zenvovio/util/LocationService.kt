/*
 * Shared single instance that gets one location fix through the fused location provider and hands
 * it to a set of one-shot listeners. init must run first to set the context, the listener set and
 * the callback. requestLocation then stores the activity, builds the request, adds the listener
 * and calls startTracking. startTracking turns requesting on and either asks for the last known
 * location or starts live updates. A fix ends in updateLocation and a timeout in notifyTimeout.
 * Both post the event to each listener on the main thread, empty the set and stop updates.
 */
package com.seltafen.zenvovio.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

class LocationService {

    private var context: Context? = null
    private var locationManager: LocationManager? = null

    /**
     * Set true by startTracking and false by stopLocationUpdates. It is also read outside the lock
     * when requestUpdatesAndScheduleFallback runs from task listeners on the main thread.
     */
    @Volatile
    private var requesting: Boolean = false
    /**
     * Null until init, and notifyListeners dereferences it with !!, so init must come before any
     * notification. It is emptied after each event, so a listener hears at most one event per
     * registration.
     */
    private var listeners: MutableSet<LocationServiceListener>? = null

    private var lastLocation: Location? = null
    /**
     * Epoch milliseconds of the latest fix, and 0 until one arrives. Only init resets it;
     * setLastFixTime can also set it directly.
     */
    private var lastFixTime: Long = 0

    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var locationRequest: LocationRequest? = null
    private var locationCallback: com.google.android.gms.location.LocationCallback? = null

    private var activity: Activity? = null

    companion object {

        /**
         * Lazy, so the single instance is built on the first getInstance call.
         */
        private val instanceHolder = lazy { createInstance() }

        private fun createInstance(): LocationService {
            return LocationService()
        }

        fun getInstance(): LocationService {
            return instanceHolder.value
        }
    }

    private fun createLocationRequest() {
        // Asks for high-accuracy updates every 700 ms and accepts them as often as every 50 ms.
        locationRequest = LocationRequest.create()?.apply {
            setInterval(700L)
            setFastestInterval(50L)
            setPriority(Priority.PRIORITY_HIGH_ACCURACY)
        }
    }

    /**
     * Only while requesting is true, this registers for updates and schedules checkLastOption
     * 11 000 ms later. That asks for the last known location only if no fix has arrived by then.
     */
    private fun requestUpdatesAndScheduleFallback() {
        if (!requesting) return
        // Registration happens only once init and requestLocation have supplied the callback, the
        // request and the client.
        locationCallback?.let { callback ->
            locationRequest?.let { request ->
                fusedLocationClient?.requestLocationUpdates(
                    request, callback, Looper.getMainLooper()
                )
            }
        }

        // Posted whenever requesting was true on entry, even if no update registration took place.
        Handler(Looper.getMainLooper()).postDelayed({
            //fall back to the last known location if no update arrived
            checkLastOption(this)
        }, 11000L)
    }

    /**
     * Asks for the last known location if no fix was received
     */
    private fun checkLastOption(service: LocationService) {
        AppLog.logInfo(
            "LocationService", "post:: $lastFixTime"
        )
        // Both checks require that no fix has arrived since init, so a single earlier fix skips
        // this fallback in every later request until init runs again.
        if (lastFixTime == 0L && lastLocation == null) {
            AppLog.logInfo(
                "LocationService", "lastoption:: $lastFixTime"
            )
            service.requestLastLocation()
        }
    }

    /**
     * Provide last know location if exist
     */
    private fun requestLastLocation() {
        // A non-null last location is delivered as a normal fix. A null result or a failed task
        // falls back to live updates plus an 11 000 ms timeout. That timeout does nothing if a fix
        // or an earlier timeout has already cleared requesting.
        fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
            if (location != null) {
                updateLocation(location)
                AppLog.logInfo(
                    "LocationService", "lastLocation:: $location"
                )
            } else {
                requestUpdatesAndScheduleFallback()
                //fallback
                Handler(Looper.getMainLooper()).postDelayed({
                    notifyTimeout()
                }, 11000L)
            }
        }?.addOnFailureListener {
            requestUpdatesAndScheduleFallback()
            Handler(Looper.getMainLooper()).postDelayed({
                notifyTimeout()
            }, 11000L)
        }
    }

    /**
     * Provide devices live locations
     */
    private fun requestLocationUpdates(showPermission: Boolean) {
        // With no activity, or with neither location permission granted, nothing is requested and
        // the listeners get a timeout event.
        if (activity == null) {
            notifyTimeout()
            return
        }

        // Either the fine or the coarse permission is enough to continue.
        if (ContextCompat.checkSelfPermission(
                activity!!, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                activity!!, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            notifyTimeout()
            return
        }

        // A new client is built from the activity for each request and replaces any earlier one.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)

        // showPermission false tries the cached location first; true goes straight to live updates
        // with a timeout.
        if (!showPermission) {
            requestLastLocation()
        } else {
            requestUpdatesAndScheduleFallback()
            Handler(Looper.getMainLooper()).postDelayed({
                notifyTimeout()
            }, 11000L)
        }
    }

    /**
     * Notify the listeners
     */
    private fun notifyListeners(event: LocationEvent) {
        // Each listener is called later on the main thread through its captured reference, so
        // clearing the set right after does not cancel those calls. A listener must register again
        // to hear the next event.
        for (listener in listeners!!) {
            Handler(Looper.getMainLooper()).post {
                listener.onLocationEvent(
                    event
                )
            }
        }
        listeners!!.clear()
    }

    /**
     * Stops location updates
     */
    @Synchronized
    fun stopLocationUpdates() {
        if (locationCallback != null) {
            fusedLocationClient?.removeLocationUpdates(locationCallback!!)
        }
        requesting = false
    }

    /**
     * Removes a location listener
     */
    @Synchronized
    fun removeListener(locationServiceListener: LocationServiceListener) {
        listeners?.remove(locationServiceListener)
        // Stops updates for the whole service, even when other listeners are still registered.
        stopLocationUpdates()
    }

    /**
     * Initialize the Location Service
     *
     */
    @Synchronized
    fun init(context: Context) {
        // Resets all state, so calling it again forgets the last fix and drops every registered
        // listener without notifying them.
        this.context = context
        lastFixTime = 0
        lastLocation = null
        requesting = false
        listeners = HashSet()
        AppLog.logInfo("LocationService", "init")

        locationCallback = object : com.google.android.gms.location.LocationCallback() {
            // Each location in a batch goes through updateLocation. The first one notifies and
            // stops updates; later ones overwrite lastLocation and lastFixTime and notify an
            // already empty set.
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    AppLog.logInfo(
                        "LocationService", "live updated location " + location.latitude + "  " + location.longitude
                    )
                    updateLocation(location)
                }
            }
        }
    }


    @Synchronized
    fun updateLocation(location: Location) {
        // Reached from the live callback, from the cached last location, or from outside callers.
        // It always clears requesting, so any pending timeout becomes a no-op.
        lastLocation = location
        AppLog.logInfo("LocationService", "onLocationChanged $location")

        lastFixTime = System.currentTimeMillis()
        notifyListeners(
            LocationEvent(
                LocationEvent.LocationResultStatus.LOCATION, lastLocation, null
            )
        )
        stopLocationUpdates()
    }

    /**
     * If time out notifies the listeners
     */
    @Synchronized
    fun notifyTimeout() {
        // A timeout event still carries lastLocation, which may be null or a fix from an earlier
        // request.
        if (requesting) {
            notifyListeners(
                LocationEvent(
                    LocationEvent.LocationResultStatus.CONNECTION_TIMEOUT, lastLocation, null
                )
            )
            stopLocationUpdates()
        }
    }

    /**
     * Requests a new location
     */
    @Synchronized
    fun requestLocation(
        activity: Activity?,
        locationServiceListener: LocationServiceListener,
        showPermission: Boolean
    ) {
        // context!! requires init to have run first.
        locationManager =
            context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        this.activity = activity
        createLocationRequest()
        listeners?.add(locationServiceListener)
        // If a request is already running, the listener joins it and hears that request's outcome.
        startTracking(showPermission)
    }

    interface LocationServiceListener {
        /**
         * Action when receiving an event
         */
        fun onLocationEvent(locationEvent: LocationEvent)
    }

    /**
     * This setter is unsynchronized. A value later than the current clock makes startTracking
     * answer from cache until that time passes.
     */
    fun setLastFixTime(fixTime: Long) {
        lastFixTime = fixTime
    }

    /**
     * Starts the process to get a location
     */
    @Synchronized
    fun startTracking(showPermission: Boolean) {
        AppLog.logInfo(
            "LocationService", "start " + lastFixTime
        )
        // True only while lastFixTime lies in the future. Example: setLastFixTime(now + 60 000)
        // makes startTracking, for the next minute, hand listeners lastLocation, possibly null,
        // without contacting the provider.
        if (System.currentTimeMillis() - lastFixTime < 0L) {
            notifyListeners(
                LocationEvent(
                    LocationEvent.LocationResultStatus.LOCATION, lastLocation, null
                )
            )
            return
        }
        // Prevents a second provider request from starting; the service serves one request at a
        // time.
        if (!requesting) {
            requesting = true
            requestLocationUpdates(showPermission)
        }
    }

}
