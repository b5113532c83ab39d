/*
 * Holds shared state for an SMS and OTP flow in one process-wide object and links the SMS handler
 * library to it. setCoreDependencies must run before any tracking call reaches TrackerForwarder,
 * because tracker is lateinit and reading it earlier throws. SmsComponents built here read
 * smsEventInterface and tracker only when a call arrives, so a listener registered or replaced
 * later still gets the events.
 */
package `in`.dortarix.trident.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import `in`.dortarix.hypersmshandler.SmsComponents
import `in`.dortarix.hypersmshandler.SmsEventInterface
import `in`.dortarix.hypersmshandler.SmsServices
import `in`.dortarix.hypersmshandler.Tracker
import `in`.dortarix.trident.analytics.AnalyticsTracker
import `in`.dortarix.trident.customization.UiCustomization
import org.json.JSONException
import org.json.JSONObject

object CoreState {
    val instance: CoreState get() = this

    lateinit var tracker: AnalyticsTracker

    /**
     * Can only be set through initChallengeRepository, and reading it before that call throws.
     */
    lateinit var challengeRepository: ChallengeHandler
        private set

    /**
     * When nothing was set, each read returns a new default UiCustomization, so changes made to
     * that returned object are lost.
     */
    var uiCustomization: UiCustomization
        get() = customUiCustomization ?: UiCustomization()
        set(value) { customUiCustomization = value }
    private var customUiCustomization: UiCustomization? = null

    var smsServices: SmsServices? = null

    lateinit var fileHelper: FileHelper

    var otpTimestamp: Long?= null

    var smsEventInterface: SmsEventInterface? = null
    var jsonPayload: String = "{}"
    var isAutoReadEnabled = true
    var isConsentEnabled = true
    var otpConfigs = OTPConfigs()

    fun setCoreDependencies(fileHelper: FileHelper, tracker: AnalyticsTracker) {
        this.fileHelper = fileHelper
        this.tracker = tracker
    }

    fun initChallengeRepository(challengeRepository: ChallengeHandler) {
        this.challengeRepository = challengeRepository
    }

    fun createSmsComponents(context: Context): SmsComponents {
        return SmsComponentsImpl(context)
    }

    class SmsComponentsImpl(override val context: Context) : SmsComponents {
        /**
         * Each read builds a new forwarder, which holds no state of its own.
         */
        override val smsEventInterface: SmsEventInterface
            get() = SmsEventForwarder()
        override val tracker: Tracker
            get() = TrackerForwarder()
    }

    // Passes SMS events on to whichever listener is currently registered.
    private class SmsEventForwarder : SmsEventInterface {
        override fun onActivityResultEvent(result: String) {
            // If no listener is registered, the event is dropped without any error.
            smsEventInterface?.onActivityResultEvent(result)
        }

        override fun onSentReceiverEvent(status: Int) {
            smsEventInterface?.onSentReceiverEvent(status)
        }

        override fun onSmsConsentEvent(data: Intent, resultCode: Int, permissionStatus: Bundle?) {
            smsEventInterface?.onSmsConsentEvent(data, resultCode, permissionStatus)
        }

        @Throws(JSONException::class)
        override fun onSmsReceiverEvent(data: String) {
            smsEventInterface?.onSmsReceiverEvent(data)
        }

        override fun onSmsRetrieverEvent(event: SmsEventInterface.RetrieverEvents, data: String) {
            smsEventInterface?.onSmsRetrieverEvent(event, data)
        }
    }

    private class TrackerForwarder : Tracker {
        override fun trackAction(
            subCategory: String,
            level: String,
            label: String,
            key: String?,
            value: Any
        ) {
            // A null key becomes the empty-string key, so key null with value 5 sends {"":5} as
            // the payload.
            CoreState.tracker.trackAction(subCategory, level, label, JSONObject().put(key ?: "", value))
        }

        override fun trackAndLogException(
            tag: String,
            category: String,
            subCategory: String,
            label: String,
            description: String,
            throwable: Throwable
        ) {
            // The tag argument is not passed on; only the other five values reach trackException.
            CoreState.tracker.trackException(category, subCategory, label, description, throwable)
        }
    }
}
