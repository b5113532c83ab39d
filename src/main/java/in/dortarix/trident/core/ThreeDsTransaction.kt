/*
 * Holds one 3-D Secure transaction: construction makes an ephemeral key pair and random
 * transaction id, finds the card network whose stored DS id matches the given directory server id,
 * and encrypts the device data once. getAuthenticationRequestParameters hands these fixed values
 * out. doChallenge shows a loader, may start SMS consent, and registers a ChallengeManager in
 * CoreState whose first challenge response hides the loader and opens ChallengeActivity.
 * startHeadlessChallenge builds the same manager with no activity and returns ChallengeActions,
 * sending loader changes to the caller's handler. A handler registered before doChallenge replaces
 * the built-in progress dialog.
 */
package `in`.dortarix.trident.core

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import `in`.dortarix.hypersmshandler.SmsServices
import `in`.dortarix.trident.analytics.AnalyticsTracker
import `in`.dortarix.trident.customization.UiCustomization
import `in`.dortarix.trident.data.AuthenticationRequestParameters
import `in`.dortarix.trident.data.ChallengeParameters
import `in`.dortarix.trident.data.ChallengeStatusReceiver
import `in`.dortarix.trident.exception.InvalidInputException
import `in`.dortarix.trident.security.AcsCryptoHelper
import `in`.dortarix.trident.security.ChallengeCrypto
import `in`.dortarix.trident.security.DsKey.KeyType
import `in`.dortarix.trident.security.DsKeyStore
import `in`.dortarix.trident.ui.BasicProgressDialog
import `in`.dortarix.trident.ui.ChallengeActivity
import `in`.dortarix.trident.ui.ProgressDialogInChallenge
import `in`.dortarix.trident.ui.UiEvent
import java.security.interfaces.ECPrivateKey
import java.util.UUID
import org.json.JSONObject

class ThreeDsTransaction(
  context: Context,
  private val deviceData: DeviceInfoCollector,
  private val directoryServerId: String,
  version: String?,
  private val tracker: AnalyticsTracker
) : Transaction {
  /**
   * Cached across calls; getProgressView creates it once and afterwards only rebinds its owner
   * activity, while close drops it so the next call builds a new one.
   */
  private var progressDialog: ProgressDialog? = null
  /**
   * When set, the merchant shows and hides its own loader, and doChallenge neither builds nor
   * shows a progress dialog.
   */
  private var loaderEventHandler: ((Boolean) -> Unit)? = null

  /**
   * One key pair serves the device data encryption, the public JWK in the authentication
   * parameters and every ChallengeManager this transaction creates, so it must stay the same for
   * the whole transaction.
   */
  private val ephemeralKeyPair = AcsCryptoHelper.generateEphemeralKeyPair()
  private val sdkTransactionId: String = UUID.randomUUID().toString()
  private val messageVersion: String
  private val sdkAppId: String
  private val uiCustomization: UiCustomization = CoreState.instance.uiCustomization
  private val cardNetwork: CardNetwork
  private val encryptedDeviceData: String

  /**
   * Order matters: encryptDeviceData reads cardNetwork, and the transaction id is set on
   * deviceData before the data is serialized and encrypted.
   */
  init {
    messageVersion = version ?: DEFAULT_MESSAGE_VERSION
    sdkAppId = SdkAppIdManager.getSdkAppId(context)
    // Takes the first network whose stored DS id equals directoryServerId; if none matches,
    // construction fails with a tracked InvalidInputException.
    cardNetwork = CardNetwork.values().firstOrNull {
      DsKeyStore.getDsId(it) == directoryServerId
    } ?: throw createInvalidInputException("Invalid Directory Server Id")
    deviceData.setTransactionId(sdkTransactionId)
    encryptedDeviceData = encryptDeviceData()
  }

  override fun close() {
    tracker.trackLifecycle(
      CATEGORY,
      "info",
      "challenge_closed",
      JSONObject().put("close", "sdk challenge closed")
    )
    progressDialog = null
  }

  override fun doChallenge(
    activity: Activity,
    challengeParameters: ChallengeParameters,
    challengeStatusReceiver: ChallengeStatusReceiver,
    timeout: Int,
    value: String?
  ) {
    // The dialog is only built when no merchant handler is registered, so in the handler case the
    // local stays null.
    val progressDialog = if (loaderEventHandler == null) getProgressView(activity) else null

    val logLoaderEvent = { label: String, type: String ->
      tracker.trackLifecycle(
        CATEGORY,
        "info",
        label,
        JSONObject().put("loader_position", "doChallenge").put("loader_type", type)
      )
    }

    // The merchant handler wins over the dialog: with a handler set and useProgressDialog true,
    // the handler gets true and the event is logged as "MerchantLoader".
    val loaderType = when {
      loaderEventHandler != null -> {
        loaderEventHandler!!(true)
        "MerchantLoader"
      }
      uiCustomization.loaderCustomization.useProgressDialog -> {
        progressDialog?.show()
        "ProgressDialog"
      }
      else -> "None"
    }
    logLoaderEvent(LABEL_SHOW_LOADER, loaderType)

    // A null value leaves whatever payload CoreState already holds.
    if (value != null) {
      CoreState.instance.jsonPayload = value
    }
    // The SMS services are kept in CoreState after consent is requested.
    if (CoreState.instance.otpConfigs.enableAutoRead) {
      val smsInterface = CoreState.instance.createSmsComponents(activity.applicationContext)
      val smsServices = SmsServices(smsInterface)
      CoreState.instance.smsServices = smsServices
      smsServices.createSMSConsent()
    }

    tracker.trackLifecycle(
      CATEGORY,
      "info",
      "challenge_parameters",
      JSONObject().put("challenge_parameters", challengeParameters)
    )

    // Reads loaderEventHandler when invoked, not when created, so it follows whichever branch
    // applies at hide time.
    val hideLoaderAndDialog: () -> Unit = {
      when {
        loaderEventHandler != null -> {
          logLoaderEvent(LABEL_HIDE_LOADER, "MerchantLoader")
          loaderEventHandler!!(false)
        }
        uiCustomization.loaderCustomization.useProgressDialog -> {
          logLoaderEvent(LABEL_HIDE_LOADER, "ProgressDialog")
          progressDialog?.dismiss()
        }
        else -> logLoaderEvent(LABEL_HIDE_LOADER, "None")
      }
    }

    // Passed as onFirstCRes, so the loader stays up until the first challenge response arrives and
    // is hidden just before the activity starts.
    val startChallengeActivity: () -> Unit = {
      val intent = Intent(activity, ChallengeActivity::class.java)
      hideLoaderAndDialog()
      activity.startActivity(intent)
      tracker.trackLifecycle(
        CATEGORY,
        "info",
        "challenge_started",
        JSONObject().put("started", "challenge started")
      )
    }

    // Wraps the caller's receiver so that a status callback also hides the loader.
    val dismissingReceiver = TrackingChallengeStatusReceiver(
      challengeStatusReceiver,
      tracker,
      hideLoaderAndDialog
    )

    // Nothing here sends a request itself; the manager is handed to CoreState, and the activity
    // launch runs only through onFirstCRes.
    CoreState.instance.initChallengeRepository(ChallengeManager(
      sdkTransactionId = sdkTransactionId,
      messageVersion = messageVersion,
      ephemeralKeyPair = ephemeralKeyPair,
      cardNetwork = cardNetwork,
      challengeParameters = challengeParameters,
      statusReceiver = dismissingReceiver,
      timeoutMinutes = timeout,
      tracker = tracker,
      onFirstCRes = startChallengeActivity
    ))
  }

  /**
   * Every value was fixed at construction, so repeated calls return the same id, encrypted data
   * and public key.
   */
  override fun getAuthenticationRequestParameters(): AuthenticationRequestParameters {
    tracker.trackLifecycle(
      CATEGORY,
      "info",
      "authentication_parameters",
      JSONObject()
        .put("sdkTransactionId", sdkTransactionId)
        .put("sdkAppID", sdkAppId)
        .put("sdkReferenceNumber", SDK_REFERENCE_NUMBER)
        .put("messageVersion", messageVersion),
    )
    return AuthenticationRequestParameters(
        sdkTransactionID = sdkTransactionId,
        deviceData = encryptedDeviceData,
        sdkEphemeralPublicKey = ephemeralKeyPair.jwk.toString(),
        sdkAppID = sdkAppId,
        sdkReferenceNumber = SDK_REFERENCE_NUMBER,
        messageVersion = messageVersion
    )
  }

  /**
   * The first call picks the dialog type from the loader customization; later calls only set the
   * new owner activity, and if that throws, the error is tracked and null is returned while the
   * cached dialog is kept.
   */
  override fun getProgressView(activity: Activity): ProgressDialog? {
    tracker.trackLifecycle(
      CATEGORY,
      "info",
      "progress_view",
      JSONObject().put(if (progressDialog == null) "created" else "activity_changed", true)
    )
    if (progressDialog == null) {
      progressDialog = if (uiCustomization.loaderCustomization.useProgressDialogInChallengeScreen) {
        ProgressDialogInChallenge(activity, directoryServerId)
      } else {
        BasicProgressDialog(activity)
      }
    } else {
      return try {
        progressDialog!!.ownerActivity = activity
        progressDialog
      } catch (e: Exception) {
        tracker.trackException(
          category = "lifecycle",
          subCategory = "android",
          label = "progress_view",
          description = "Unable to set owner activity to existing progress view",
          throwable = e
        )
        null
      }
    }
    return progressDialog
  }

  override fun registerForLoaderEvents(handler: (Boolean) -> Unit) {
    loaderEventHandler = handler
  }

  /**
   * No dialog, activity or CoreState registration here; loading changes reach the caller as
   * UiEvent.UpdateLoading, and onFirstCRes does nothing because the caller draws its own UI.
   */
  override fun startHeadlessChallenge(
    challengeParameters: ChallengeParameters,
    challengeStatusReceiver: ChallengeStatusReceiver,
    uiEventHandler: (UiEvent) -> Unit,
    timeout: Int,
  ): ChallengeActions {
    val hideLoader = {
      uiEventHandler(UiEvent.UpdateLoading(false))
    }
    val dismissingReceiver = TrackingChallengeStatusReceiver(
      challengeStatusReceiver,
      tracker,
      hideLoader
    )
    val challengeManager = ChallengeManager(
      sdkTransactionId = sdkTransactionId,
      messageVersion = messageVersion,
      ephemeralKeyPair = ephemeralKeyPair,
      cardNetwork = cardNetwork,
      challengeParameters = challengeParameters,
      statusReceiver = dismissingReceiver,
      timeoutMinutes = timeout,
      tracker = tracker,
      onFirstCRes = {}
    )
    // Gives the manager the caller's handler for its own loading updates during later requests.
    challengeManager.setLoaderListener(uiEventHandler)
    return ChallengeActionsImpl(challengeManager)
  }

  override fun unregisterLoaderEvents() {
    loaderEventHandler = null
  }

  /**
   * EC keys encrypt with the ephemeral private key and public JWK as well as the network, while
   * RSA keys encrypt the same JSON with the network alone.
   */
  private fun encryptDeviceData(): String {
    return when (val keyType = DsKeyStore.getKeyType(cardNetwork)) {
      KeyType.EC, KeyType.RSA -> {
        tracker.trackContext(
          "device",
          "info",
          "encryption_algorithm",
          JSONObject().put(
            "key_type",
            when (keyType) {
              KeyType.EC -> "EC"
              KeyType.RSA -> "RSA"
            }
          )
        )
        if (keyType == KeyType.EC) {
          ChallengeCrypto.encryptDeviceData(
            deviceData.toJsonString(),
            cardNetwork,
            ephemeralKeyPair.jwk.toString(),
            ephemeralKeyPair.keyPair.private as ECPrivateKey
          )
        } else {
          ChallengeCrypto.encryptPayload(deviceData.toJsonString(), cardNetwork)
        }
      }
    }
  }

  /**
   * Returns the exception after tracking it so the caller can throw it.
   */
  private fun createInvalidInputException(message: String): InvalidInputException {
    val exception = InvalidInputException(message)
    tracker.trackException(
      category = "lifecycle",
      subCategory = "trident",
      label = "encryption_algorithm",
      description = message,
      throwable = exception
    )
    return exception
  }

  companion object {

    private const val CATEGORY = "trident"
    /**
     * Used when the constructor receives a null version.
     */
    private const val DEFAULT_MESSAGE_VERSION = "2.2.0"
    private const val LABEL_SHOW_LOADER = "show_loader"
    private const val LABEL_HIDE_LOADER = "hide_loader"
    private const val SDK_REFERENCE_NUMBER = "SDK_REFERENCE_NUMBER_PLACEHOLDER"
  }
}
