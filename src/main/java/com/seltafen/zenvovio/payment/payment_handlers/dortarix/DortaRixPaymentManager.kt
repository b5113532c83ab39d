/*
 * Connects a payment screen's PaymentHandler to the hyper-payments SDK held in a
 * HyperServiceHolder. The constructor attaches an SDK callback, and processSdkPayload or
 * processPaymentDetails passes a JSON payload to the SDK. The callback turns SDK events into a
 * PayUResponseModel, and submitPaymentStatus sends that result to background PaymentUrlTask and
 * UserDetailInternalTask jobs, chosen by host fragment type and product string. A timeout above 30
 * seconds starts a countdown instead of the plain delayed submission. While the countdown runs,
 * the shared `status` field keeps a checkPaymentStatus polling loop alive, and setting it to
 * "finished" ends the loop.
 */
package com.seltafen.zenvovio.payment.payment_handlers.dortarix

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.bottomdialogs.CheckoutFragment
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.events.checkout.EventCheckoutFragment
import com.seltafen.zenvovio.fragment.ProfileFragment
import com.seltafen.zenvovio.model.DortaRixEventsModel
import com.seltafen.zenvovio.model.DortaRixPaymentDetails
import com.seltafen.zenvovio.model.PayUResponseModel
import com.seltafen.zenvovio.payment.PaymentHandler
import com.seltafen.zenvovio.summary.fragment.PayEazySummaryFragment
import com.seltafen.zenvovio.task.PaymentUrlTask
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.google.gson.Gson
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * One instance serves one PaymentHandler: the SDK holder, the callback and the last parsed
 * response all belong to it, and `status` coordinates the countdown with the polling loop.
 */
class DortaRixPaymentManager(handler: PaymentHandler) {

    val paymentHandler: PaymentHandler = handler
    /**
     * Built in init from the handler fragment's activity. All process and back-press calls go
     * through it.
     */
    private val hyperServices: HyperServiceHolder
    /**
     * Replaced with a new model on each "process_result" or "session_expiry" event. Its
     * productinfo picks the branch in submitPaymentStatus, checkPaymentStatus and onFinish. While
     * it is null, no branch matches.
     */
    var payUResponse: PayUResponseModel? = null
    /**
     * Only "running" keeps polling alive. startCountdown sets it. onFinish, cancelCountdown and
     * the last 3 seconds of a tick on a GenericActivity host set "finished".
     */
    var status: String? = null
    /**
     * Holds the timer so cancelCountdown can stop it before onFinish fires.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {

        /**
         * One polling round while a countdown runs. It sends an interim status for the current
         * product, then posts the next round with a delay 10 000 ms longer. Starting from
         * startCountdown's 10 000 ms, rounds run at 10 s, 30 s and 60 s after the start, with gaps
         * of 10, 20 and 30 s. The loop ends at the first round that finds `status` no longer
         * "running".
         */
        private fun checkPaymentStatus(
            paymentHandlerManager: DortaRixPaymentManager,
            fragment: Fragment,
            fromBackPress: Boolean,
            tiemout: Long,
        ) {

            // The comparison ignores case. A null status is not equal to "running", so a manager
            // that never started a countdown stops here.
            val isCountdownRunning: Boolean =
                "running".equals(paymentHandlerManager.status, ignoreCase = true)

            // This early return is the only exit from the loop. Nothing is sent and nothing is
            // rescheduled.
            if (!isCountdownRunning) {
                return
            }

            when {
                // Kotlin's nullable String.equals is false when productinfo is null and the other
                // side is not, so a null productinfo falls through every branch.
                paymentHandlerManager.payUResponse?.productinfo.equals(
                    "PayEazy",
                    ignoreCase = true
                )
                -> {
                    // Interim polls use the five-argument PaymentUrlTask form with a fixed `true`
                    // and an empty last argument, not the SDK's pg_status.
                    AppExecutors.getExecutor().submit(
                        PaymentUrlTask(
                            paymentHandlerManager.paymentHandler.paymentParams.payeazyId,
                            KeyConstants.PaymentType.PAYEAZY,
                            true,
                            paymentHandlerManager.paymentHandler.amount,
                            ""
                        )
                    )
                    AppExecutors.getExecutor().submit(UserDetailInternalTask((fragment.activity as BaseActivity).sessionStartTime))
                }
                paymentHandlerManager.payUResponse?.productinfo.equals(
                    KeyConstants.PaymentType.EVENTS.paymentType,
                    ignoreCase = true
                )
                -> {
                    AppExecutors.getExecutor().submit(
                        PaymentUrlTask(
                            paymentHandlerManager.paymentHandler.paymentParams.eventId,
                            KeyConstants.PaymentType.EVENTS,
                            true,
                            paymentHandlerManager.paymentHandler.amount,
                            ""
                        )
                    )
                    AppExecutors.getExecutor().submit(UserDetailInternalTask((fragment.activity as BaseActivity).sessionStartTime))
                }
                paymentHandlerManager.payUResponse?.productinfo.equals(
                    KeyConstants.PaymentType.PREPAID.paymentType,
                    ignoreCase = true
                )
                -> {
                    AppExecutors.getExecutor().submit(
                        PaymentUrlTask(
                            paymentHandlerManager.paymentHandler.paymentParams.leadId,
                            KeyConstants.PaymentType.PREPAID,
                            true,
                            paymentHandlerManager.paymentHandler.amount,
                            ""
                        )
                    )
                    // This branch and the next two cast the handler fragment's activity, while the
                    // PayEazy and Events branches use the `fragment` passed into this round.
                    AppExecutors.getExecutor().submit(UserDetailInternalTask((paymentHandlerManager.paymentHandler.mFrag.activity as BaseActivity).sessionStartTime))
                }
                paymentHandlerManager.payUResponse?.productinfo.equals(
                    KeyConstants.PaymentType.QSR.paymentType,
                    ignoreCase = true
                )
                -> {
                    // QSR is the only product whose interim submission is delayed. A back press
                    // sends it at once, and otherwise the delay comes from SharedPref.
                    val delay: Long = if (fromBackPress) {
                        0L
                    } else {
                        SharedPref.getPaymentDelayMillis().toLong()
                    }

                    // If the handler fragment has no view, postDelayed is not reached through the
                    // safe call and this round sends nothing for QSR. The next round is still
                    // scheduled below.
                    paymentHandlerManager.paymentHandler.mFrag.view?.postDelayed({
                        submitQsrPayment(
                            paymentHandlerManager
                        )
                    }, delay)
                }
                // Both the PRIME constant's string and the literal "Prime_subscription" map to the
                // PRIME task type.
                paymentHandlerManager.payUResponse?.productinfo.equals(
                    KeyConstants.PaymentType.PRIME.paymentType,
                    ignoreCase = true
                )
                        ||
                        paymentHandlerManager.payUResponse?.productinfo.equals(
                            "Prime_subscription",
                            ignoreCase = true
                        )
                -> {
                    AppExecutors.getExecutor().submit(
                        PaymentUrlTask(
                            paymentHandlerManager.paymentHandler.paymentParams.leadId,
                            KeyConstants.PaymentType.PRIME,
                            true,
                            paymentHandlerManager.paymentHandler.amount,
                            ""
                        )
                    )
                    AppExecutors.getExecutor().submit(UserDetailInternalTask((paymentHandlerManager.paymentHandler.mFrag.activity as BaseActivity).sessionStartTime))
                }
                paymentHandlerManager.payUResponse?.productinfo.equals(
                    KeyConstants.PaymentType.FESTIVE_REG.paymentType,
                    ignoreCase = true
                )
                -> {
                    AppExecutors.getExecutor().submit(
                        PaymentUrlTask(
                            paymentHandlerManager.paymentHandler.paymentParams.leadId,
                            KeyConstants.PaymentType.FESTIVE_REG,
                            true,
                            paymentHandlerManager.paymentHandler.amount,
                            ""
                        )
                    )
                    AppExecutors.getExecutor().submit(UserDetailInternalTask((paymentHandlerManager.paymentHandler.mFrag.activity as BaseActivity).sessionStartTime))
                }
            }

            // This reschedule runs even when no product branch matched, so polling continues until
            // `status` changes. Example: a round with tiemout 20000 schedules the next one 30000
            // ms later.
            paymentHandlerManager.schedulePaymentCheck(fromBackPress, fragment, tiemout + 10000)

        }


        /**
         * Deferred QSR poll. It uses the same interim argument shape as checkPaymentStatus, and it
         * sends the user-detail task only when the fragment is still attached to an activity.
         */
        private fun submitQsrPayment(paymentHandlerManager: DortaRixPaymentManager) {
            AppExecutors.getExecutor().submit(
                PaymentUrlTask(
                    paymentHandlerManager.paymentHandler.paymentParams.leadId,
                    KeyConstants.PaymentType.QSR,
                    true,
                    paymentHandlerManager.paymentHandler.amount,
                    ""
                )
            )
            // Checks that the activity is non-null before casting to BaseActivity. The cast still
            // assumes the host activity extends BaseActivity.
            if (paymentHandlerManager.paymentHandler.mFrag.activity != null) {
                AppExecutors.getExecutor().submit(
                    UserDetailInternalTask(
                        (paymentHandlerManager.paymentHandler.mFrag.activity as BaseActivity).sessionStartTime
                    )
                )
            }
        }


        /**
         * Sends the PayEazy result outside a countdown. It uses the argument order id, type,
         * amount, fromBackPress, pg_status, with pg_status defaulting to "" when the response or
         * its status is null.
         */
        private fun submitPayeazyStatus(
            paymentHandlerManager: DortaRixPaymentManager,
            fromBackPress: Boolean
        ) {
            // The payeazyId from paymentParams identifies the PayEazy record. The other product
            // types use eventId or leadId.
            AppExecutors.getExecutor().submit(
                PaymentUrlTask(
                    paymentHandlerManager.paymentHandler.paymentParams.payeazyId,
                    KeyConstants.PaymentType.PAYEAZY,
                    paymentHandlerManager.paymentHandler.amount,
                    fromBackPress,
                    paymentHandlerManager.payUResponse?.pg_status ?: ""
                )
            )
            // Skips the user-detail task if the fragment has been detached by the time the delayed
            // post runs.
            if (paymentHandlerManager.paymentHandler.mFrag.activity != null) {
                AppExecutors.getExecutor().submit(
                    UserDetailInternalTask(
                        (paymentHandlerManager.paymentHandler.mFrag.activity as BaseActivity).sessionStartTime
                    )
                )
            }

        }


        /**
         * Same as submitPayeazyStatus, but for Events, keyed by eventId.
         */
        private fun submitEventsStatus(
            paymentHandlerManager: DortaRixPaymentManager,
            fromBackPress: Boolean
        ) {
            AppExecutors.getExecutor().submit(
                PaymentUrlTask(
                    paymentHandlerManager.paymentHandler.paymentParams.eventId,
                    KeyConstants.PaymentType.EVENTS,
                    paymentHandlerManager.paymentHandler.amount,
                    fromBackPress,
                    paymentHandlerManager.payUResponse?.pg_status ?: ""
                )
            )
            if (paymentHandlerManager.paymentHandler.mFrag.activity != null) {
                AppExecutors.getExecutor().submit(
                    UserDetailInternalTask(
                        (paymentHandlerManager.paymentHandler.mFrag.activity as BaseActivity).sessionStartTime
                    )
                )
            }
        }


        /**
         * Prepaid variant keyed by leadId. Unlike the PayEazy, Events and QSR variants, it does
         * not check the activity for null before the cast.
         */
        private fun submitPrepaidStatus(
            paymentHandlerManager: DortaRixPaymentManager,
            fromBackPress: Boolean
        ) {
            AppExecutors.getExecutor().submit(
                PaymentUrlTask(
                    paymentHandlerManager.paymentHandler.paymentParams.leadId,
                    KeyConstants.PaymentType.PREPAID,
                    paymentHandlerManager.paymentHandler.amount,
                    fromBackPress,
                    paymentHandlerManager.payUResponse?.pg_status ?: ""
                )
            )

            // The cast runs from a delayed post, so the fragment must still have a BaseActivity
            // host at that time.
            AppExecutors.getExecutor().submit(
                UserDetailInternalTask(
                    (paymentHandlerManager.paymentHandler.mFrag.activity as BaseActivity).sessionStartTime
                )
            )
        }


        /**
         * QSR variant keyed by leadId, with the same activity guard as the PayEazy and Events
         * variants.
         */
        private fun submitQsrStatus(
            paymentHandlerManager: DortaRixPaymentManager,
            fromBackPress: Boolean
        ) {
            AppExecutors.getExecutor().submit(
                PaymentUrlTask(
                    paymentHandlerManager.paymentHandler.paymentParams.leadId,
                    KeyConstants.PaymentType.QSR,
                    paymentHandlerManager.paymentHandler.amount,
                    fromBackPress,
                    paymentHandlerManager.payUResponse?.pg_status ?: ""
                )
            )
            if (paymentHandlerManager.paymentHandler.mFrag.activity != null) {
                AppExecutors.getExecutor().submit(
                    UserDetailInternalTask(
                        (paymentHandlerManager.paymentHandler.mFrag.activity as BaseActivity).sessionStartTime
                    )
                )
            }
        }

        /**
         * Prime variant. Both "Prime_subscription" and the PRIME constant reach it, and both
         * report as PaymentType.PRIME.
         */
        private fun submitPrimeStatus(
            paymentHandlerManager: DortaRixPaymentManager,
            fromBackPress: Boolean
        ) {
            AppExecutors.getExecutor().submit(
                PaymentUrlTask(
                    paymentHandlerManager.paymentHandler.paymentParams.leadId,
                    KeyConstants.PaymentType.PRIME,
                    paymentHandlerManager.paymentHandler.amount,
                    fromBackPress,
                    paymentHandlerManager.payUResponse?.pg_status ?: ""
                )
            )
            AppExecutors.getExecutor().submit(
                UserDetailInternalTask(
                    (paymentHandlerManager.paymentHandler.mFrag.activity as BaseActivity).sessionStartTime
                )
            )
        }

        /**
         * Festive-registration variant keyed by leadId. Like Prepaid and Prime, it has no activity
         * null check.
         */
        private fun submitFestiveRegStatus(
            paymentHandlerManager: DortaRixPaymentManager,
            fromBackPress: Boolean
        ) {
            AppExecutors.getExecutor().submit(
                PaymentUrlTask(
                    paymentHandlerManager.paymentHandler.paymentParams.leadId,
                    KeyConstants.PaymentType.FESTIVE_REG,
                    paymentHandlerManager.paymentHandler.amount,
                    fromBackPress,
                    paymentHandlerManager.payUResponse?.pg_status ?: ""
                )
            )
            AppExecutors.getExecutor().submit(
                UserDetailInternalTask(
                    (paymentHandlerManager.paymentHandler.mFrag.activity as BaseActivity).sessionStartTime
                )
            )
        }

        /**
         * Builds the SDK initiate request: an outer object with requestId, service and a nested
         * payload carrying the action and settings.
         */
        private fun buildInitiatePayload(key: String): JSONObject {

            val initiatePayload = JSONObject()
            val payload = JSONObject()
            try {
                payload.put("action", "initiate")
                // The same key is sent as both merchantId and clientId.
                payload.put("merchantId", key)
                payload.put("clientId", key)
                payload.put("environment", "production")
                payload.put("logLevel", "1")

                // A fresh random UUID is made on every call, so each initiate request has its own
                // requestId.
                initiatePayload.put("requestId", "" + UUID.randomUUID())
                initiatePayload.put("service", "in.dortarix.hyperpay")
                initiatePayload.put("payload", payload)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If a put threw, the object returned holds only the fields added before the failure.
            return initiatePayload
        }

        /**
         * Public entry that initiates a holder once. A caller can share this with any holder, not
         * only the private one built in init.
         */
        fun initiateSdk(hyperServicesHolder: HyperServiceHolder, dortaRixKey: String) {
            // Guarding on isInitiated means that repeated calls, for example on each screen entry,
            // do not send a second initiate request.
            if (!hyperServicesHolder.isInitiated()) {
                hyperServicesHolder.initiate(buildInitiatePayload(dortaRixKey))
                AppLog.logInfo(Companion::class.simpleName, "DortaRix Initiate Called!")
            }
        }
    }

    /**
     * The callback is attached at construction, so SDK events for any later process call reach
     * dortaRixHandler.
     */
    init {
        BusProvider.bus.register(this)
        // The holder takes the fragment's activity at construction, so the manager must be built
        // while the fragment is attached.
        hyperServices = HyperServiceHolder(paymentHandler.mFrag.activity)
        hyperServices.setCallback(dortaRixHandler())
    }

    /**
     * Posts one checkPaymentStatus round after `time` ms and passes the same value along, so the
     * next round can add 10 000 ms to it. requireView throws IllegalStateException if the fragment
     * has no view.
     */
    private fun schedulePaymentCheck(fromBackPress: Boolean, fragment: Fragment, time: Long) {
        fragment.requireView().postDelayed({
            checkPaymentStatus(
                this,
                fragment,
                fromBackPress,
                time
            )
        }, time)
    }

    /**
     * The SDK callback. It reads the "event" string and reacts to loader, logging, result and
     * expiry events. Other event names fall through the `when` and are ignored.
     */
    private fun dortaRixHandler(): HyperPaymentsCallbackAdapter =
        object : HyperPaymentsCallbackAdapter() {
            override fun onEvent(jsonObject: JSONObject, responseHandler: DortarixResponseHandler) {
                AppLog.logInfo(javaClass.simpleName, jsonObject.toString())
                try {
                    // Any exception in event handling, including a missing "event" key, is
                    // caught and logged by the outer catch. The event is then ignored.
                    val event = jsonObject.getString("event") ?: return
                    when (event) {

                        "initiate_result" -> {
                            // optJSONObject returns null rather than throwing when "payload" is
                            // missing or not an object, so this branch only logs.
                            val jsonObjectResponse = jsonObject.optJSONObject("payload")
                            AppLog.logInfo("DortaRix", "initiate_result: $jsonObjectResponse")
                        }

                        "log_stream" -> {
                            // Analytics stream: each payload is mapped to a tracking event. A
                            // parse or tracking failure is logged at debug level and does not
                            // reach the outer catch.
                            val jsonObjectResponse = jsonObject.optJSONObject("payload")
                            if (jsonObjectResponse != null) {
                                try {
                                    // A new Gson instance is made per event. The payload must fit
                                    // the DortaRixEventsModel shape for eventName and getMap to
                                    // yield data.
                                    val model: DortaRixEventsModel = Gson().fromJson(
                                        jsonObjectResponse.toString(),
                                        DortaRixEventsModel::class.java
                                    )
                                    TrackingUtils.Builder()
                                        .track(model.eventName(), model.getMap())

                                    AppLog.logInfo(
                                        "DortaRix",
                                        "log_stream: $jsonObjectResponse"
                                    )
                                } catch (ex: Exception) {
                                    AppLog.logDebug(javaClass.simpleName, ex.message)
                                }

                            }

                        }

                        "process_result" -> {
                            // optBoolean yields false when "error" is absent, so a missing flag is
                            // handled as a non-error result.
                            val isExceptionOccurred = jsonObject.optBoolean("error")
                            val jsonObjectResponse = jsonObject.optJSONObject("payload")
                            // If "payload" is missing, jsonObjectResponse is null and this call
                            // throws. The outer catch then logs it, and no status is submitted.
                            // optString returns "" for a missing "status".
                            val pg_status = jsonObjectResponse.optString("status")
                            AppLog.logInfo(
                                "Dortarix", "Payment Response Status: " + pg_status + if (jsonObject.optString(
                                        "errorMessage"
                                    ).isNullOrEmpty().not()
                                ) "Error: " + jsonObject.optString("errorMessage") else ""
                            )
                            // Before any submission, the status bar is restyled for the three
                            // payment host fragments. Other hosts keep their current styling.
                            val fragment: Fragment = paymentHandler.mFrag
                            if (fragment is PayEazySummaryFragment
                                || fragment is ProfileFragment
                                || fragment is CheckoutFragment
                            ) {
                                if (fragment is PayEazySummaryFragment) {
                                    setStatusBarStyle(fragment, false)
                                }

                                if (fragment is ProfileFragment) {
                                    setStatusBarStyle(fragment, false)
                                }

                                // CheckoutFragment is restyled here instead of through
                                // setStatusBarStyle, and on API 35 and above it also sets black
                                // system bar colors.
                                if (fragment is CheckoutFragment) {
                                    val window = fragment.activity?.window
                                    if (window != null) {
                                        val view = fragment.requireView()

                                        AppUtility.setLightStatusBarIcons(window, view, false)

                                        // VANILLA_ICE_CREAM is API 35. Below it, only the
                                        // light-icon setting above applies.
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                            AppUtility.setSystemBarColors(
                                                window,
                                                ContextCompat.getColor(
                                                    paymentHandler.mFrag.requireContext(),
                                                    R.color.black
                                                ),
                                                false
                                            )

                                        }
                                    }
                                }
                            }

                            // Every process_result builds a fresh response, so a stale productinfo
                            // or status from an earlier event never leaks through. productinfo
                            // comes from the handler's paymentParams, not from the SDK payload.
                            payUResponse = PayUResponseModel()
                            payUResponse!!.productinfo = paymentHandler.paymentParams.paymentType.paymentType
                            payUResponse!!.pg_status = pg_status
                            // "unknown" stays when an error status is not one of the seven mapped
                            // values, and for "cod_initiated".
                            payUResponse!!.status = "unknown"
                            // With error=true, authorizing and pending_vbv become "pending", the
                            // five failure-type statuses become "failure", and the result is
                            // submitted either way. Without an error, only "charged" (as
                            // "success") and "cod_initiated" (left "unknown") are submitted. Any
                            // other status is dropped.
                            if (isExceptionOccurred) {
                                if (pg_status != null) {
                                    when (pg_status) {

                                        "authorizing" -> {
                                            payUResponse!!.status = "pending"
                                        }

                                        "api_failure" -> {
                                            payUResponse!!.status = "failure"
                                        }

                                        "pending_vbv" -> {
                                            payUResponse!!.status = "pending"
                                        }

                                        "user_aborted" -> {
                                            payUResponse!!.status = "failure"
                                        }

                                        "backpressed" -> {
                                            payUResponse!!.status = "failure"
                                        }

                                        "authorization_failed" -> {
                                            payUResponse!!.status = "failure"
                                        }

                                        "authentication_failed" -> {
                                            payUResponse!!.status = "failure"
                                        }

                                        else -> {

                                        }
                                    }
                                }
                                // Timeout 0 is not above 30, so SDK results always take the
                                // delayed path in submitPaymentStatus and never start a countdown.
                                submitPaymentStatus(false, 0)

                            } else if (pg_status == "charged") {
                                // Only a non-error "charged" status produces "success".
                                payUResponse!!.status = "success"
                                submitPaymentStatus(false, 0)
                            } else if (pg_status == "cod_initiated") {
                                // COD is submitted with status "unknown" and its pg_status,
                                // leaving the outcome to whatever consumes the task.
                                submitPaymentStatus(false, 0)
                            }
                        }

                        "show_loader" -> {
                            // The second argument is passed as true on both show and hide.
                            paymentHandler.toggleLoader(true, true)
                        }

                        "hide_loader" -> {
                            paymentHandler.toggleLoader(false, true)
                        }

                        "session_expiry" -> {
                            // The payload here is only logged.
                            val jsonObjectResponse = jsonObject.optJSONObject("payload")

                            // On session expiry the event name itself becomes pg_status, and
                            // status is "failed", which differs from the "failure" used for
                            // process_result errors.
                            payUResponse = PayUResponseModel()
                            payUResponse!!.productinfo = paymentHandler.paymentParams.paymentType.paymentType
                            payUResponse!!.pg_status = event
                            payUResponse!!.status = "failed"
                            submitPaymentStatus(false, 0)
                            AppLog.logInfo("DortaRix", "session_expiry: $jsonObjectResponse")
                        }
                    }
                } catch (e: Exception) {
                    AppLog.logInfo("DortaRix", "onEvent error for " + jsonObject.optString("event") + ": " + e.message)
                    e.printStackTrace()
                }
            }
        }


    /**
     * Starts a visible countdown of timeoutinSec seconds that ticks once per second, and starts
     * the polling loop alongside it. At the end, onFinish sends the final status for the product.
     * Example: 45 s gives a 45000 ms timer, with the first poll 10 s in.
     */
    private fun startCountdown(
        fromBackPress: Boolean,
        fragment: Fragment,
        timeoutinSec: Int
    ) {
        // Must be set before schedulePaymentCheck below. Otherwise the first round would find no
        // "running" status and stop.
        status = "running"
        // The multiplication is done in Int, then widened to Long for the timer.
        countDownTimer = object : CountDownTimer((timeoutinSec * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Re-shows the loader each second in case it was hidden, for example by a
                // "hide_loader" SDK event.
                paymentHandler.toggleLoader(true, true)
                // The retry button is only driven when the host is a GenericActivity. On other
                // hosts the countdown runs with no visible text, and status never changes early.
                if (paymentHandler.mFrag != null && paymentHandler.mFrag.activity is GenericActivity) {

                    (paymentHandler.mFrag.activity as GenericActivity).mainBinding.retryButton.visibility =
                        View.VISIBLE
                    (paymentHandler.mFrag.activity as GenericActivity).mainBinding.retryButton.text =
                        String.format(
                            paymentHandler.mFrag.getString(R.string.time_remaining),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished % 60000)
                        )
                    // Marks the run finished 3 s before the end, so a poll landing in the last
                    // seconds stops instead of racing the final submission in onFinish.
                    if (millisUntilFinished <= 3000) {
                        status = "finished"
                    }
                }
            }

            // Final submission after the full countdown. It uses the six-argument PaymentUrlTask
            // form with false, true and the SDK's pg_status, which may be null here because it is
            // passed without an "" fallback.
            override fun onFinish() {
                // Setting "finished" here also stops any polling round still queued on the view.
                status = "finished"
                if (paymentHandler.mFrag != null && paymentHandler.mFrag.activity is GenericActivity) {
                    (paymentHandler.mFrag.activity as GenericActivity).mainBinding.retryButton.visibility =
                        View.GONE
                }
                when {
                    // Same product routing as checkPaymentStatus. PayEazy and Events cast the
                    // passed-in `fragment`'s activity, and the rest cast the handler fragment's
                    // activity.
                    payUResponse?.productinfo.equals(
                        "PayEazy",
                        ignoreCase = true
                    )
                    -> {
                        // payeazyId identifies the PayEazy record in this final call, as it does
                        // in the interim polls.
                        AppExecutors.getExecutor().submit(
                            PaymentUrlTask(
                                paymentHandler.paymentParams.payeazyId,
                                KeyConstants.PaymentType.PAYEAZY,
                                false,
                                true,
                                paymentHandler.amount,
                                payUResponse?.pg_status
                            )
                        )
                        AppExecutors.getExecutor().submit(
                            UserDetailInternalTask(
                                (fragment.activity as BaseActivity).sessionStartTime
                            )
                        )
                    }
                    payUResponse?.productinfo.equals(
                        KeyConstants.PaymentType.EVENTS.paymentType,
                        ignoreCase = true
                    )
                    -> {
                        AppExecutors.getExecutor().submit(
                            PaymentUrlTask(
                                paymentHandler.paymentParams.eventId,

                                KeyConstants.PaymentType.EVENTS,
                                false,
                                true,
                                paymentHandler.amount,
                                payUResponse?.pg_status
                            )
                        )

                        AppExecutors.getExecutor().submit(
                            UserDetailInternalTask(
                                (fragment.activity as BaseActivity).sessionStartTime
                            )
                        )
                    }
                    payUResponse?.productinfo.equals(
                        KeyConstants.PaymentType.PREPAID.paymentType,
                        ignoreCase = true
                    )
                    -> {

                        AppExecutors.getExecutor().submit(
                            PaymentUrlTask(
                                paymentHandler.paymentParams.leadId,
                                KeyConstants.PaymentType.PREPAID,
                                false,
                                true,
                                paymentHandler.amount,
                                payUResponse?.pg_status
                            )
                        )

                        AppExecutors.getExecutor().submit(
                            UserDetailInternalTask(
                                (paymentHandler.mFrag.activity as BaseActivity).sessionStartTime
                            )
                        )
                    }
                    payUResponse?.productinfo.equals(
                        KeyConstants.PaymentType.QSR.paymentType,
                        ignoreCase = true
                    )
                    -> {

                        AppExecutors.getExecutor().submit(
                            PaymentUrlTask(
                                paymentHandler.paymentParams.leadId,
                                KeyConstants.PaymentType.QSR,
                                false,
                                true,
                                paymentHandler.amount,
                                payUResponse?.pg_status
                            )
                        )

                        AppExecutors.getExecutor().submit(
                            UserDetailInternalTask(
                                (paymentHandler.mFrag.activity as BaseActivity).sessionStartTime
                            )
                        )
                    }
                    payUResponse?.productinfo.equals(
                        KeyConstants.PaymentType.PRIME.paymentType,
                        ignoreCase = true
                    )
                            ||
                            payUResponse?.productinfo.equals(
                                "Prime_subscription",
                                ignoreCase = true
                            )
                    -> {
                        AppExecutors.getExecutor().submit(
                            PaymentUrlTask(
                                paymentHandler.paymentParams.leadId,
                                KeyConstants.PaymentType.PRIME,
                                false,
                                true,
                                paymentHandler.amount,
                                payUResponse?.pg_status
                            )
                        )

                        AppExecutors.getExecutor().submit(
                            UserDetailInternalTask(
                                (paymentHandler.mFrag.activity as BaseActivity).sessionStartTime
                            )
                        )
                    }

                    payUResponse?.productinfo.equals(
                        KeyConstants.PaymentType.FESTIVE_REG.paymentType,
                        ignoreCase = true
                    )
                    -> {
                        AppExecutors.getExecutor().submit(
                            PaymentUrlTask(
                                paymentHandler.paymentParams.leadId,
                                KeyConstants.PaymentType.FESTIVE_REG,
                                false,
                                true,
                                paymentHandler.amount,
                                payUResponse?.pg_status
                            )
                        )

                        AppExecutors.getExecutor().submit(
                            UserDetailInternalTask(
                                (paymentHandler.mFrag.activity as BaseActivity).sessionStartTime
                            )
                        )
                    }

                }
            }
        }.start()
        // Starts polling 10 s after the countdown begins. Later rounds space out by a further 10 s
        // each.
        schedulePaymentCheck(
            fromBackPress,
            fragment,
            10000L
        )
    }

    /**
     * Stops both the countdown and the polling: the timer no longer reaches onFinish, and any
     * queued checkPaymentStatus round returns at its "running" check.
     */
    fun cancelCountdown() {
        status = "finished"
        countDownTimer?.cancel()
    }


    /**
     * Routes the current payUResponse by host fragment type and productinfo.
     * PayEazySummaryFragment accepts only "PayEazy", EventCheckoutFragment only Events, and
     * CheckoutFragment Prepaid, QSR, Prime or Prime_subscription, and Festive registration. Any
     * other host does nothing. A timeout above 30 s runs startCountdown. Otherwise the matching
     * submit helper is posted after 0 ms on back press or the SharedPref delay. Example: timeout
     * 45 starts a countdown, and timeout 30 goes to the delayed post.
     */
    fun submitPaymentStatus(fromBackPress: Boolean, timeoutinSec: Int) {
        // Branch order matters: a fragment matching two of these types takes the first branch
        // only.
        when (val fragment: Fragment = paymentHandler.mFrag) {
            is PayEazySummaryFragment -> {
                if (payUResponse?.productinfo != null) {
                    // The loader is turned on as soon as productinfo is non-null, even when the
                    // product check below then matches nothing.
                    paymentHandler.toggleLoader(true, true)
                    if (payUResponse?.productinfo.equals(
                            "PayEazy",
                            ignoreCase = true
                        )
                    ) {
                        // The threshold is strictly greater than 30, so exactly 30 seconds uses
                        // the delayed path.
                        if (timeoutinSec > 30) {
                            startCountdown(fromBackPress, fragment, timeoutinSec)
                        } else {
                            // A back press sends at once. Otherwise the delay comes from
                            // SharedPref as an Int widened to Long.
                            val time: Long = if (fromBackPress) {
                                0L
                            } else {
                                SharedPref.getPaymentDelayMillis().toLong()
                            }
                            // The post goes through the view's handler. If the fragment has no
                            // view, the safe call skips it and no status is sent.
                            paymentHandler.mFrag.view?.postDelayed(
                                {
                                    submitPayeazyStatus(
                                        this,
                                        fromBackPress
                                    )
                                },
                                time
                            )
                        }
                    }
                }
            }
            is EventCheckoutFragment -> {
                // Events host: same pattern, but only the Events product string is accepted.
                if (payUResponse?.productinfo != null) {
                    paymentHandler.toggleLoader(true, true)
                    if (payUResponse?.productinfo.equals(
                            KeyConstants.PaymentType.EVENTS.paymentType,
                            ignoreCase = true
                        )
                    ) {

                        if (timeoutinSec > 30) {
                            startCountdown(fromBackPress, fragment, timeoutinSec)
                        } else {
                            val time: Long = if (fromBackPress) {
                                0L
                            } else {
                                SharedPref.getPaymentDelayMillis().toLong()
                            }
                            paymentHandler.mFrag.view?.postDelayed(
                                {
                                    submitEventsStatus(
                                        this,
                                        fromBackPress
                                    )
                                },
                                time
                            )
                        }
                    }
                }
            }
            is CheckoutFragment -> {
                // CheckoutFragment serves four product families, tested in this order: Prepaid,
                // QSR, Prime, and Festive registration.
                if (payUResponse?.productinfo != null) {
                    paymentHandler.toggleLoader(true, true)
                    // Each product branch below repeats the countdown-or-delay choice and differs
                    // only in which submit helper it posts.
                    if (payUResponse?.productinfo.equals(
                            KeyConstants.PaymentType.PREPAID.paymentType,
                            ignoreCase = true
                        )
                    ) {

                        if (timeoutinSec > 30) {
                            startCountdown(fromBackPress, fragment, timeoutinSec)
                        } else {
                            val time: Long = if (fromBackPress) {
                                0L
                            } else {
                                SharedPref.getPaymentDelayMillis().toLong()
                            }
                            paymentHandler.mFrag.view?.postDelayed(
                                {
                                    submitPrepaidStatus(
                                        this,
                                        fromBackPress
                                    )
                                },
                                time
                            )
                        }

                    } else if (payUResponse?.productinfo.equals(
                            KeyConstants.PaymentType.QSR.paymentType,
                            ignoreCase = true
                        )
                    ) {

                        if (timeoutinSec > 30) {
                            startCountdown(fromBackPress, fragment, timeoutinSec)
                        } else {
                            val time: Long = if (fromBackPress) {
                                0L
                            } else {
                                SharedPref.getPaymentDelayMillis().toLong()
                            }
                            paymentHandler.mFrag.view?.postDelayed(
                                {
                                    submitQsrStatus(
                                        this,
                                        fromBackPress
                                    )
                                },
                                time
                            )
                        }

                    } else if (payUResponse?.productinfo.equals(
                            KeyConstants.PaymentType.PRIME.paymentType,
                            ignoreCase = true
                        )
                        ||
                        payUResponse?.productinfo.equals(
                            "Prime_subscription",
                            ignoreCase = true
                        )
                    ) {

                        // The same 30-second threshold applies to the Prime and Prime_subscription
                        // products.
                        if (timeoutinSec > 30) {
                            startCountdown(fromBackPress, fragment, timeoutinSec)
                        } else {
                            val time: Long = if (fromBackPress) {
                                0L
                            } else {
                                SharedPref.getPaymentDelayMillis().toLong()
                            }
                            paymentHandler.mFrag.view?.postDelayed(
                                {
                                    submitPrimeStatus(
                                        this,
                                        fromBackPress
                                    )
                                },
                                time
                            )
                        }
                    } else if (payUResponse?.productinfo.equals(
                            KeyConstants.PaymentType.FESTIVE_REG.paymentType,
                            ignoreCase = true
                        )
                    ) {

                        if (timeoutinSec > 30) {
                            startCountdown(fromBackPress, fragment, timeoutinSec)
                        } else {
                            val time: Long = if (fromBackPress) {
                                0L
                            } else {
                                SharedPref.getPaymentDelayMillis().toLong()
                            }
                            paymentHandler.mFrag.view?.postDelayed(
                                {
                                    submitFestiveRegStatus(
                                        this,
                                        fromBackPress
                                    )
                                },
                                time
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Restyles the status bar for a payment host. On API 35 and above, the icon lightness is set
     * through AppUtility on the given fragment. Below that, the handler fragment's window gets a
     * stable, fullscreen layout with a transparent status bar color. FLAG_TRANSLUCENT_STATUS is
     * set first and then cleared by updateWindowFlag, so the window ends without it.
     */
    fun setStatusBarStyle(fragment: Fragment, changeStatusTextColor: Boolean) {
        // On API 35 and above, requireView throws if the fragment has no view. The legacy branch
        // uses only safe calls, so a detached fragment leaves it with no effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {

            val window = fragment.activity?.window

            if (window != null) {
                val view = fragment.requireView()

                AppUtility.setLightStatusBarIcons(
                    window, view, changeStatusTextColor
                )
            }

        } else {
            (paymentHandler.mFrag.activity)?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            (paymentHandler.mFrag.activity)?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            (paymentHandler.mFrag.activity)?.window?.let { window ->
                updateWindowFlag(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    false,
                    window
                )
            }
            (paymentHandler.mFrag.activity)?.window?.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Read again on every access. It returns whatever the SDK holder reports about consuming the
     * back press, so the host can fall back to its own handling.
     */
    val isBackHandled: Boolean
        get() = hyperServices.handleBackPress()

    /**
     * Hands a raw JSON payload string to the SDK. A ProfileFragment host first gets dark status
     * bar icons on API 35 and above, or a black opaque status bar below that.
     */
    fun processSdkPayload(sdkPayload: String) {
        val fragment: Fragment = paymentHandler.mFrag
        // Only ProfileFragment is restyled here. The other payment hosts go through
        // processPaymentDetails.
        if (fragment is ProfileFragment) {
            val window = fragment.activity?.window

            // On API 35 and above, `window!!` throws if the fragment has no activity. Below that,
            // the safe calls skip the styling.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {

                val controller = WindowCompat.getInsetsController(
                window!!, paymentHandler.mFrag.requireView()
            )
                controller.isAppearanceLightStatusBars = true

            } else {
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window?.statusBarColor = ContextCompat.getColor(
                    paymentHandler.mFrag.requireContext(),
                    R.color.black
                )
            }
        }
        // An empty payload skips the SDK call entirely.
        if (StringUtils.isNotEmpty(sdkPayload)) {
            // JSONObject throws JSONException for malformed text, and this method does not catch
            // it, so the exception reaches the caller.
            hyperServices.process(JSONObject(sdkPayload))
        }
    }

    /**
     * Same flow as processSdkPayload, for the PayEazy summary, event checkout and checkout hosts,
     * taking the payload string from a DortaRixPaymentDetails.
     */
    fun processPaymentDetails(sdkPayload: DortaRixPaymentDetails) {
        val fragment: Fragment = paymentHandler.mFrag
        // These three fragment types are the same hosts that submitPaymentStatus routes, so the
        // SDK's result for this call can be submitted.
        if (fragment is PayEazySummaryFragment || fragment is EventCheckoutFragment || fragment is CheckoutFragment) {
            val window = fragment.activity?.window

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {

                val controller = WindowCompat.getInsetsController(
                    window!!, paymentHandler.mFrag.requireView()
                )
                controller.isAppearanceLightStatusBars = true

            } else {
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window?.statusBarColor = ContextCompat.getColor(
                    paymentHandler.mFrag.requireContext(),
                    R.color.black
                )
            }
        }
        // A null or empty sdkPayloadString skips the call, which is why the non-null assertion
        // below only runs on a non-empty value.
        if (StringUtils.isNotEmpty(sdkPayload.sdkPayloadString)) {
            hyperServices.process(JSONObject(sdkPayload.sdkPayloadString!!))
        }
    }

    /**
     * Sets or clears one bit in the window's layout flags and leaves the other bits untouched.
     * Example: flags 0b0110 with flag 0b0100 and enable=false gives 0b0110 and 0b1011, which is
     * 0b0010.
     */
    private fun updateWindowFlag(flag: Int, enable: Boolean, window: Window) {
        val currentLayoutParams = window.attributes
        // The params are changed in place and then assigned back, because the window applies
        // attribute changes through setAttributes and not through the edited object alone.
        window.attributes = currentLayoutParams.apply {
            flags = if (enable) {
                this.flags or flag // Add the flag
            } else {
                this.flags and flag.inv() // Clear the flag
            }
        }
    }
}
