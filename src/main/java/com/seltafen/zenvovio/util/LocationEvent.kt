package com.seltafen.zenvovio.util

import android.location.Location
import com.google.android.gms.common.ConnectionResult

/**
 * What LocationService hands its listeners: how the lookup ended, the location it has (possibly
 * an older fix) and, when Play services could not connect, that connection result.
 */
class LocationEvent(
    val resultStatus: LocationResultStatus,
    val location: Location?,
    val connectionResult: ConnectionResult?
) {
    enum class LocationResultStatus {
        LOCATION, CONNECTION_TIMEOUT, CONNECTION_RESULT, CONNECTION_SUSPENDED, PERMISSION_DENIED
    }
}
