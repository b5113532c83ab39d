/*
 * Holds back a single session-started analytics event until enough signals have arrived. Callers
 * report each signal through onSessionAction. Once initialisation and the profile response have
 * both been seen, and either deeplink data was extracted or no page URL is set, the flags reset
 * and trackSessionStarted sends the event. The event carries the page URL, its encoded query and a
 * screen name. The live data field is only stored and returned here.
 */
package com.seltafen.zenvovio

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R

class ZenvoVioViewModel(application: Application) :

    AndroidViewModel(application) {
    private val application: Application = application

    private var deeplinkDataExtracted = false

    private var pageUrl: String? = null

    private var liveData: MutableLiveData<Any?>? = null

    private var weInitialised = false
    private var profileRespReceived = false

    private fun trackSessionStarted() {
        val info = HashMap<String, String?>()
        if (pageUrl != null) {
            info.put("page_url", pageUrl!!)
            info.put("source", Uri.parse(pageUrl!!).encodedQuery)

            if (pageUrl!!.equals("https://www.sample-host.example/", true)
                || pageUrl!!.equals("https://www.sample-host.example", true)
            ) {
                info.put("screen_name", "Home Page")
            } else {
                // For any URL other than the host root, the screen name comes from the last
                // deeplink match id, and ids not listed map to Other Page.
                val pageId = DeeplinkHandler.lastMatch
                val screenName: String =
                    when (pageId) {
                        1 -> "Listing Page"
                        2 -> "RDV"
                        102 -> "Booking Details"
                        110 -> "Prime Landing"
                        113 -> "Enter Amount Screen"
                        118 -> "Credit Card Landing"
                        121 -> "Payment Details"
                        124 -> "Profile"
                        else -> "Other Page"
                    }
                info.put("screen_name", screenName)
            }
        }

        TrackingUtils.Builder()
            .setContext(application)
            .enrichAndTrack(info, application.getString(R.string.event_ed_session_started), true)
        // Cleared after sending, so a later session with no new URL reports no page details and
        // needs only the first two signals.
        pageUrl = null
    }

    fun getLiveData(): MutableLiveData<Any?>? {
        return liveData
    }

    /**
     * Synchronized so that signals reported from different threads cannot both pass the check and
     * send the event twice.
     */
    @Synchronized
    fun onSessionAction(type: SessionAction) {
        when (type) {
            SessionAction.WE_INITIALISED -> weInitialised = true
            SessionAction.PROFILE_RESP_RECEIVED -> profileRespReceived = true
            SessionAction.DEEPLINK_DATA_EXTRACTED -> deeplinkDataExtracted = true
        }

        // Example: with pageUrl set, WE_INITIALISED followed by PROFILE_RESP_RECEIVED sends
        // nothing, and a later DEEPLINK_DATA_EXTRACTED sends the event. With pageUrl null or
        // empty, the first two signals are enough. The flags reset before tracking, so the next
        // event again needs every signal.
        if (weInitialised && profileRespReceived && (deeplinkDataExtracted || pageUrl.isNullOrEmpty())) {
            weInitialised = false
            profileRespReceived = false
            deeplinkDataExtracted = false
            trackSessionStarted()
        }
    }

    fun setLiveData(liveData: MutableLiveData<Any?>?) {
        this.liveData = liveData
    }

    fun setPageUrl(pageUrl: String?) {
        this.pageUrl = pageUrl
    }

    enum class SessionAction {
        WE_INITIALISED,
        PROFILE_RESP_RECEIVED,
        DEEPLINK_DATA_EXTRACTED;
    }
}
