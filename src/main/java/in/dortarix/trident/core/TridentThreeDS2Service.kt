/*
 * Initialises the payment SDK and hands out transactions once certificate renewal is ready.
 * initialise marks the state as started, installs a crash handler and starts an IO coroutine that
 * turns certificate rotation into a shared renewal flow. It then copies config into CoreState,
 * renews a bundle file, gathers root, emulator and debugger warnings and collects device details.
 * createTransaction needs the started or completed state. It registers a collector that builds a
 * new transaction for every renewal state, or parks that collector until initialise publishes the
 * flow. cleanup stops the collectors, closes the latest transaction and restores the crash handler
 * that initialise replaced.
 */
package `in`.dortarix.trident.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import com.seltafen.zenvovio.network.EDUrl
import `in`.dortarix.trident.analytics.AnalyticsTracker
import `in`.dortarix.trident.analytics.CrashHandler
import `in`.dortarix.trident.customization.UiCustomization
import `in`.dortarix.trident.data.DeviceSeverity
import `in`.dortarix.trident.data.Warning
import `in`.dortarix.trident.exception.InvalidInputException
import `in`.dortarix.trident.exception.SDKNotInitializedException
import `in`.dortarix.trident.exception.SDKRuntimeException
import `in`.dortarix.trident.security.CertRotationState
import `in`.dortarix.trident.security.CertificateRotator
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * sdkHelper supplies both the logger behind analytics and crash handling and the fileHelper used
 * for bundle renewal and CoreState.
 */
internal class TridentThreeDS2Service(private val sdkHelper: SdkHelper) : ThreeDS2Service {

    /**
     * Assigned late in initialise, after file renewal and warning collection, so a transaction
     * built before that point would find it unset.
     */
    private lateinit var deviceDetails: DeviceInfoCollector

    /**
     * Moves from INSTANTIATED to INITIATE_STARTED to INITIATE_COMPLETED, and falls back to
     * INSTANTIATED when a device step in initialise throws.
     */
    private val state = AtomicReference(InitiateState.INSTANTIATED)
    private val deviceWarnings = ArrayList<Warning>()

    /**
     * Null until [createTransaction] has created a transaction.
     */
    private var transaction: Transaction? = null
    private lateinit var context: Context
    private val loggerLazy = lazy { AnalyticsTracker(sdkHelper.logger) }
    private val analyticsLogger: AnalyticsTracker
        get() = loggerLazy.value

    /**
     * Certificate renewal state, set once [initialise] has fetched the certificates.
     */
    private val renewFlow = AtomicReference<Flow<CertRotationState>?>(null)
    /**
     * Holds a collector parked by createTransaction while renewFlow is still null; read and
     * written only under the lock on this.
     */
    private var onTransaction: (Flow<CertRotationState>) -> Unit = EmptyTransactionCallback

    private val transactionLoggerLazy = lazy { CrashHandler(sdkHelper.logger, analyticsLogger) }

    /**
     * Parent of the coroutines that collect the renewal flow for createTransaction callers.
     */
    private val collectorJob = SupervisorJob()

    /**
     * Returns nothing directly: the caller's callback runs on a Dispatchers.Default thread once
     * for each renewal state it collects, so it can receive several transactions over time.
     */
    @Throws(JSONException::class)
    override fun createTransaction(directoryServerID: String, messageVersion: String?, onTransaction: (Transaction) -> Unit) {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("called", "createTransaction called")

        analyticsLogger.trackLifecycle("trident", "info", "create_transaction", jsonObject)

        try {
            if (!isInitiated()) {
                throw SDKNotInitializedException()
            }

            // Inside this method the bare name onTransaction means the caller's parameter, and
            // this.onTransaction means the parked field.
            val renewState: (Flow<CertRotationState>) -> Unit = { renewFlow ->
                CoroutineScope(Dispatchers.Default + collectorJob).launch {
                    // Every renewal state creates a fresh transaction for the caller.
                    renewFlow.collect { rotationState ->
                        analyticsLogger.trackContext("device", "info", "certificate_rotation", JSONObject().apply {
                            put("renewState", rotationState.toString())
                        })
                        // Each emission builds a new transaction from the context and
                        // deviceDetails stored by initialise.
                        val newTransaction = ThreeDsTransaction(context, deviceDetails, directoryServerID, messageVersion, analyticsLogger)
                        // Only the latest transaction is kept, and that is the one cleanup closes.
                        transaction = newTransaction
                        analyticsLogger.trackLifecycle("trident", "info", "create_transaction", JSONObject().apply {
                            put("triggered", "onTransaction triggered")
                        })
                        onTransaction(newTransaction)
                    }
                }
            }

            /**
             * If createTransaction was called after the renewFlow has been obtained,
             * will set it directly, otherwise, we will keep the callback
             * until initialise obtains the renewFlow.
             */
            synchronized(this) {
                val renewFlowToSet = this.renewFlow.get()
                if (renewFlowToSet != null) {
                    renewState(renewFlowToSet)
                } else {
                    // A second call before the flow exists replaces this parked collector, so only
                    // the latest caller is served when initialise publishes.
                    this.onTransaction = renewState
                }
            }

        } catch (e: SDKNotInitializedException) {
            // Each handler logs and then rethrows, so the caller still gets the same exception.
            analyticsLogger.trackException("lifecycle", "trident", "initialise", "SDK not initialized", e)
            throw e
        } catch (e: InvalidInputException) {
            analyticsLogger.trackException("lifecycle", "trident", "initialise", "Invalid Input", e)
            throw e
        } catch (e: SDKRuntimeException) {
            analyticsLogger.trackException("lifecycle", "trident", "initialise", "SDK Runtime Exception", e)
            throw e
        }
    }

    /**
     * The renewal flow is prepared asynchronously while the device checks run on the caller's
     * thread, so createTransaction may be accepted before renewal has produced anything.
     */
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    override fun initialise(
        context: Context,
        configParameters: ConfigParameters,
        locale: String?,
        customization: UiCustomization
    ) {
        state.set(InitiateState.INITIATE_STARTED)
        transactionLoggerLazy.value.installHandler()
        // Dropping any parked collector and old flow here means a re-initialise never hands a
        // previous flow to callers.
        synchronized(this) {
            renewFlow.set(null)
            onTransaction = EmptyRenewFlowCallback
        }
        analyticsLogger.trackLifecycle("trident", "info", "initialise", JSONObject().apply {
            put("started", "Started initialising the SDK")
            put("sdk_version", "1.0.8-rc.03")
            put("certification_version", "1.0.0")
        })

        CoroutineScope(Dispatchers.IO).launch {
            val rotator = CertificateRotator(context, analyticsLogger)
            val rotationFlow = rotator.rotateCertificates(
                EDUrl.backendUrl("https://assets.sdk-vendor.example/payments/release/certificates/certificates.json"),
                configParameters.certificateAPITimeout
            )
            // The suspending stateIn waits for the first rotation state before returning. The flow
            // is therefore published only after one state exists, and each new collector gets that
            // current state at once. For example, a caller collecting after the first state
            // receives one transaction immediately and then one more for each later, different
            // state.
            val renewFlow = rotationFlow.stateIn(this)
            // The flow is published and the parked callback runs under the same lock as
            // createTransaction, so a call either finds the flow or is parked before it runs.
            synchronized(this@TridentThreeDS2Service) {
                this@TridentThreeDS2Service.renewFlow.set(renewFlow)
                onTransaction(renewFlow)
            }
        }

        // These flags and OTP settings are global in CoreState, so they apply to every transaction
        // created afterwards.
        CoreState.isAutoReadEnabled = configParameters.fixOrIgnoreInvalidCRes
        CoreState.isConsentEnabled = configParameters.fixTextMasqueradingAsOobIssue
        CoreState.otpConfigs = configParameters.otpConfigs
        CoreState.setCoreDependencies(sdkHelper.fileHelper, analyticsLogger)


        try {
            this.context = context
            // The current time is passed as the renewal timestamp for this bundle.
            sdkHelper.fileHelper.renewFile(
                "https://assets.sdk-vendor.example/hyper/bundles/app/sdk/v1-index_bundle.zip", "trident/v1-index_bundle.zip",
                System.currentTimeMillis()
            )

            // Clearing first keeps warnings from a previous initialise from being reported twice.
            deviceWarnings.clear()
            collectWarnings()

            // For example, a rooted emulator gives the IDs SW01 and SW03 in that order, which
            // collectDeviceInfo receives.
            val warningIDs = ArrayList<String>(deviceWarnings.size)
            for (warning in deviceWarnings) {
                warningIDs.add(warning.id)
            }

            deviceDetails = DeviceInfoCollector(context, analyticsLogger)
            deviceDetails.collectDeviceInfo(warningIDs)
        } catch (e: Exception) {
            // Resetting the state makes createTransaction refuse until initialise succeeds again,
            // and the exception still reaches the caller.
            state.set(InitiateState.INSTANTIATED)
            throw e
        }

        CoreState.uiCustomization = customization
        // If a step before the file renewal throws, the state stays INITIATE_STARTED.
        state.set(InitiateState.INITIATE_COMPLETED)
    }

    /**
     * Checks only two fixed su paths; any exception during the check counts as not rooted.
     */
    private fun isRooted(): Boolean {
        return try {
            File("/system/bin/su").exists() || File("/system/xbin/su").exists()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns true when any heuristic matches. Examples are a FINGERPRINT starting with generic or
     * unknown, a Google-branded sdk_gphone or sdk_gphone64 build, or a QC_Reference_Phone board
     * from a maker other than Xiaomi, compared case-insensitively.
     */
    private fun isEmulator(): Boolean {
        return ((Build.MANUFACTURER == "Google"
                && Build.BRAND == "google" && ((Build.FINGERPRINT.startsWith(
                    "google/sdk_gphone_"
                )
                && Build.FINGERPRINT.endsWith(":user/release-keys")
                && Build.PRODUCT.startsWith("sdk_gphone_") && Build.MODEL.startsWith(
                    "sdk_gphone_"
                )) || (Build.FINGERPRINT.startsWith(
                    "google/sdk_gphone64_"
                ) && (Build.FINGERPRINT.endsWith(
                    ":userdebug/dev-keys"
                )
                        || Build.FINGERPRINT.endsWith(":user/release-keys"))
                && Build.PRODUCT.startsWith("sdk_gphone64_") && Build.MODEL.startsWith(
                    "sdk_gphone64_"
                ))))
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || ("QC_Reference_Phone" == Build.BOARD && !Build.MANUFACTURER.equals(
            "Xiaomi",
            ignoreCase = true
        ))
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HOST.startsWith("Build")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT)
    }

    /**
     * Warnings are appended in a fixed order: root, then emulator, then debugger, so IDs appear as
     * SW01, SW03, SW04 when present.
     */
    private fun collectWarnings() {
        if (isRooted()) {
            deviceWarnings.add(Warning("SW01", "The device is Jail broken.", DeviceSeverity.HIGH))
        }

        if (isEmulator()) {
            deviceWarnings.add(Warning("SW03", "An emulator is being used to run the App.", DeviceSeverity.HIGH))
        }

        // If the debugger query throws, the device is treated as having no debugger attached.
        var isDebuggerAttached = false
        try {
            isDebuggerAttached = Debug.isDebuggerConnected()
        } catch (ignored: Exception) {
        }
        if (isDebuggerAttached) {
            deviceWarnings.add(Warning("SW04", "A debugger is attached to the App.", DeviceSeverity.MEDIUM))
        }
    }

    /**
     * INITIATE_STARTED also counts, so createTransaction is accepted while initialise is still
     * running.
     */
    private fun isInitiated(): Boolean {
        return state.get() == InitiateState.INITIATE_STARTED || state.get() == InitiateState.INITIATE_COMPLETED
    }

    @get:Throws(JSONException::class)
    override val warnings: List<Warning>
        get() {
            analyticsLogger.trackLifecycle("trident", "info", "get_warnings", JSONObject().apply {
                put("device_warnings", deviceWarnings)
            })
            // Returns the internal list itself, which later initialise calls rebuild.
            return deviceWarnings
        }

    /**
     * The reported version is a fixed string and does not depend on initialise.
     */
    @get:Throws(JSONException::class)
    override val sDKVersion: String
        get() {
            analyticsLogger.trackLifecycle( "trident", "info", "sdk_version", JSONObject().apply {
                put("sdk_version", "1.0.0")
            })
            return "1.0.0"
        }

    @Throws(JSONException::class)
    override fun cleanup(context: Context) {
        analyticsLogger.trackLifecycle("trident", "info", "cleanup", JSONObject().apply {
            put("state", "cleanup called")
        })

        // The collector is replaced first so that a flow published after cleanup finds no parked
        // caller.
        synchronized(this) { onTransaction = EmptyRenewFlowCallback }
        // Cancels only the child collectors. collectorJob itself stays active, so later
        // createTransaction calls can still launch under it.
        collectorJob.cancelChildren()
        transaction?.close()
        transaction = null
        // Pairs with installHandler in initialise; calling it without a prior initialise still
        // creates the CrashHandler lazily.
        transactionLoggerLazy.value.restorePreviousHandler()
    }

    /**
     * A no-op used as the initial value before any initialise or createTransaction has run.
     */
    private object EmptyTransactionCallback : (Flow<CertRotationState>) -> Unit {
        override fun invoke(flow: Flow<CertRotationState>) {}
    }

    /**
     * A no-op that initialise and cleanup install to discard any parked collector.
     */
    private object EmptyRenewFlowCallback : (Flow<CertRotationState>) -> Unit {
        override fun invoke(flow: Flow<CertRotationState>) {}
    }
}
