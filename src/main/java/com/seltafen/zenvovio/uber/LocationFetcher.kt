/*
 * Gets a single device location for an Activity and reports it, or a localized error message,
 * through LocationCallback2. call() can first check that a GPS or network provider is on, then
 * asks Play services to check location settings. When they pass, LocationService is asked for a
 * location with this object as its listener. Each such report ends in onLocationEvent, which
 * unregisters from LocationService, stops updates, and maps the status to one callback. A found
 * location is also stored on the ZenvoVio application object, except when a timeout event already
 * carries it.
 */
package com.seltafen.zenvovio.uber

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.LocationEvent
import com.seltafen.zenvovio.util.LocationService
import com.renlato.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

class LocationFetcher : Callable<Void>, LocationService.LocationServiceListener {

    /**
     * Each onLocationEvent call ends in one call to either onLocationFound or onError.
     */
    private var listener: LocationCallback2
    private var activity: Activity? = null
    /**
     * Passed through to LocationService.requestLocation; only the second constructor can set it.
     */
    private var forceUpdate: Boolean = false
    /**
     * Only the first constructor can set it; when true, call() stops early if neither provider is
     * enabled.
     */
    private var checkProviders: Boolean = false

    constructor(activity: Activity?, checkProviders: Boolean, listener: LocationCallback2) {
        this.listener = listener
        this.activity = activity
        this.checkProviders = checkProviders
    }

    constructor(activity: Activity?, listener: LocationCallback2, forceUpdate: Boolean) {
        this.listener = listener
        this.activity = activity
        this.forceUpdate = forceUpdate
        checkProviders = false
    }


    /**
     * Returns null straight away; the result arrives later through the settings task listener and
     * LocationService.
     */
    override fun call(): Void? {

        if(checkProviders) {
            // With a null activity the manager is null and both checks read false, so the fetch
            // ends as PERMISSION_DENIED and the listener gets the location-permission message.
            val systemService = activity?.getSystemService(Context.LOCATION_SERVICE)
            val locationManager = systemService as LocationManager?
            val isGpsProviderEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
            val isNetworkProviderEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
            if(!isGpsProviderEnabled && !isNetworkProviderEnabled) {
                onLocationEvent(LocationEvent(LocationEvent.LocationResultStatus.PERMISSION_DENIED, null, null))
                return null
            }
        }

        val request = LocationRequest.create()
        // Interval 2000 ms and fastest interval 2000 / 20 = 100 ms; in this class the request only
        // describes the needed settings to the settings check.
        request.setInterval(2000)
        request.setFastestInterval((2000 / 20).toLong())
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)

        val builder = LocationSettingsRequest.Builder().addLocationRequest(request)

        // activity must be non-null here, or the !! throws.
        val task = LocationServices.getSettingsClient(activity!!).checkLocationSettings(builder.build())

        // The listener runs on success and on failure; handleSettingsResult tells them apart.
        task.addOnCompleteListener { task ->
            handleSettingsResult(this, task)
        }
        return null
    }


    private fun reportError(message: String) {
        listener!!.onError(message)
    }

    override fun onLocationEvent(locationEvent: LocationEvent) {
        val locationResultStatus = locationEvent.resultStatus
        // For every status, this fetcher is removed as listener and updates are stopped before
        // anything is reported.
        LocationService.getInstance().removeListener(this)
        LocationService.getInstance().stopLocationUpdates()
        when (locationResultStatus) {
            LocationEvent.LocationResultStatus.CONNECTION_RESULT -> {
                val message =
                    ZenvoVio.getAppResources().getString(R.string.message_issue_with_ps)
                reportError(message)
            }
            LocationEvent.LocationResultStatus.CONNECTION_SUSPENDED -> {
                val message =
                    ZenvoVio.getAppResources()
                        .getString(R.string.message_issue_with_making_gps_connection)
                reportError(message)
            }
            LocationEvent.LocationResultStatus.LOCATION -> {
                val location = locationEvent.location
                if (location != null) {
                    listener!!.onLocationFound(location)
                    // The location is also saved on the application object; with no activity only
                    // the listener learns of it.
                    val activity = this.activity
                    activity?.apply {
                        if (null != application) {
                            (application as ZenvoVio).setLocation(location)
                        }
                    }
                } else {
                    val message = ZenvoVio.getAppResources().getString(R.string.default_error_msg)
                    reportError(message)
                }
            }
            // A timeout may still carry a location, which is forwarded without being saved on the
            // application.
            LocationEvent.LocationResultStatus.CONNECTION_TIMEOUT -> {
                val location = locationEvent.location
                if (location != null) {
                    listener!!.onLocationFound(location)
                } else {
                    // Without an activity there is no LocationManager to fall back on, so the
                    // timeout message is reported.
                    if (activity == null) {
                        val message =
                            ZenvoVio.getAppResources().getString(R.string.msg_location_time_out)
                        reportError(message)
                        return
                    }
                    val locationManager =
                        activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                    if (ContextCompat.checkSelfPermission(
                            activity!!,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            activity!!,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        val message =
                            ZenvoVio.getAppResources().getString(R.string.msg_location_time_out)
                        reportError(message)
                    } else {
                        val lastKnownLocation =
                            locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        // A fallback location is reported and saved just like a LOCATION result.
                        if (lastKnownLocation != null) {
                            listener!!.onLocationFound(lastKnownLocation)
                            if (null != activity!!.application) {
                                (activity!!.application as ZenvoVio).setLocation(lastKnownLocation)
                            }
                        } else {
                            val message = ZenvoVio.getAppResources()
                                .getString(R.string.default_error_msg)
                            reportError(message)
                        }
                    }
                }
            }
            LocationEvent.LocationResultStatus.PERMISSION_DENIED -> {
                val message =
                    ZenvoVio.getAppResources().getString(R.string.err_location_permission)
                reportError(message)
            }
            else -> {
                // Any status not handled above gets the generic error message.
                val message = ZenvoVio.getAppResources().getString(R.string.default_error_msg)
                reportError(message)
            }
        }
    }


    /**
     * location is nullable in the signature, though this class only ever passes non-null values.
     */
    interface LocationCallback2 {
        fun onLocationFound(location: Location?)
        fun onError(error: String?)
    }


    companion object {

        /**
         * Takes the fetcher explicitly because it lives in the companion; getResult rethrows a
         * failed settings check as ApiException, so reaching the next line means the settings are
         * satisfied.
         */
        private  fun handleSettingsResult(fetcher: LocationFetcher, task: Task<*>) {
            try {
                task.getResult(ApiException::class.java)
                LocationService.getInstance().requestLocation(fetcher.activity, fetcher, fetcher.forceUpdate)
            }
            catch (ex: ApiException) {
                AppLog.logDebug("LocationService", "Error received " + ex.statusCode)
                    when(ex.statusCode){
                        // The user can fix the settings, so a system dialog is shown; its outcome
                        // goes to the activity's onActivityResult, not back into this class, so no
                        // callback fires on this path.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            val e = ex as ResolvableApiException?
                            // 799 is the request code for the location settings dialog
                            e!!.startResolutionForResult(fetcher.activity!!, 799)
                        } catch (e1: IntentSender.SendIntentException) {
                            // If the dialog cannot be launched or the exception is not resolvable,
                            // the fetch ends as a timeout, which can still fall back to the last
                            // known location.
                            fetcher.onLocationEvent(LocationEvent(LocationEvent.LocationResultStatus.CONNECTION_TIMEOUT, null, null))
                        } catch (e2: ClassCastException) {
                            fetcher.onLocationEvent(LocationEvent(LocationEvent.LocationResultStatus.CONNECTION_TIMEOUT, null, null))
                        }
                    }
                        // A cancelled check is reported as PERMISSION_DENIED.
                        CommonStatusCodes.CANCELED ->
                            fetcher.onLocationEvent(LocationEvent(LocationEvent.LocationResultStatus.PERMISSION_DENIED, null, null))
                        // Settings that cannot be changed, and any other status code, end as a
                        // timeout.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                            fetcher.onLocationEvent(LocationEvent(LocationEvent.LocationResultStatus.CONNECTION_TIMEOUT, null, null))
                        else -> {
                            fetcher.onLocationEvent(LocationEvent(LocationEvent.LocationResultStatus.CONNECTION_TIMEOUT, null, null));
                        }
                    }
            }
        }
    }
}
