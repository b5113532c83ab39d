/*
 * Shows the distance between two locations as text, or hides itself when either location is null
 * or the distance is above 50. The static setLocationObj only forwards to setLocationData.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.View
import com.seltafen.zenvovio.util.AppUtils
import java.util.Locale

class LocationTextView : TypefacedTextView {

    var visibilityListener: VisibilityListener? = null

    interface VisibilityListener {
        fun onVisibilityChanged(visibility: Int)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun setLocationData(location: Location?, currentLocation: Location?) {

        if (location != null && currentLocation != null) {
            val distanceKm =
                AppUtils.distanceKm(location, currentLocation)

            // Example: a distance of 12.345 passes the 50 limit and shows as "12.3 km". Locale.US
            // keeps a dot as the decimal separator.
            if (distanceKm <= 50) {
                val distance =
                    String.format(Locale.US, "%.1f %s", distanceKm, "km")
                this.text = distance

                // The listener is told only when the view hides, never when it becomes visible.
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
                visibilityListener?.onVisibilityChanged(View.GONE)
            }
        } else {
            visibility = View.GONE
            visibilityListener?.onVisibilityChanged(View.GONE)
        }
    }

    companion object {
        @JvmStatic
        fun setLocationObj(
            locationTextView: LocationTextView, location: Location?, currentLocation: Location?
        ) {
            locationTextView.setLocationData(location, currentLocation)
        }

    }
}
