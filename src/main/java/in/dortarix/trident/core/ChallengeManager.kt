/*
 * Runs one challenge exchange with an ACS, from the first request to a single final status.
 * Construction starts a main-thread timeout, verifies the ACS signed content to get the ACS URL
 * and a session key, and sends the first encrypted request. Each later request (resend, cancel or
 * user input) is encrypted with that key and posted on an IO coroutine. The reply is decrypted,
 * parsed, validated and turned into UI events, and any failure becomes an ErrorData that
 * handleError reports. The UI receives these events in order, queued until a listener is attached,
 * and the shared completed flag keeps a late reply or the timeout from reporting after a final
 * status.
 */
package `in`.dortarix.trident.core

import android.os.Handler
import android.os.Looper

import `in`.dortarix.trident.analytics.AnalyticsTracker
import `in`.dortarix.trident.data.ChallengeParameters
import `in`.dortarix.trident.data.ChallengeStatusReceiver
import `in`.dortarix.trident.data.CompletionEvent
import `in`.dortarix.trident.data.ErrorMessage
import `in`.dortarix.trident.data.ProtocolErrorEvent
import `in`.dortarix.trident.data.RuntimeErrorEvent
import `in`.dortarix.trident.networking.AcsHttpClient
import `in`.dortarix.trident.security.AcsCryptoHelper
import `in`.dortarix.trident.security.ChallengeCrypto
import `in`.dortarix.trident.security.DsKeyStore
import `in`.dortarix.trident.security.EphemeralKeyPair
import `in`.dortarix.trident.ui.UiEvent

import java.security.interfaces.ECPrivateKey
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.SecretKey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * onFirstCRes runs only for a reply to the initial request that passes decryption, parsing,
 * validation and HTML decoding. Error paths never call it.
 */
internal class ChallengeManager(
    private val sdkTransactionId: String,
    private val messageVersion: String,
    ephemeralKeyPair: EphemeralKeyPair,
    cardNetwork: CardNetwork,
    private val challengeParameters: ChallengeParameters,
    private val statusReceiver: ChallengeStatusReceiver,
    timeoutMinutes: Int,
    private val tracker: AnalyticsTracker,
    private val onFirstCRes: () -> Unit,
) : ChallengeHandler {

    /**
     * Stays null until setLoaderListener runs. Until then, dispatchEvent parks events in
     * pendingEvents.
     */
    private var eventListener: ((UiEvent) -> Unit)? = null
    /**
     * The initial request sends the counter's starting value without incrementing it. Every later
     * request increments first, so the requests carry "000", "001", "002" and so on.
     */
    private val requestCounter = AtomicInteger(0)
    /**
     * LinkedList is not thread-safe. Every access, and every read or write of eventListener,
     * happens inside synchronized(pendingEvents).
     */
    private val pendingEvents: Queue<UiEvent> = LinkedList()

    /**
     * Posts to the main looper, so onTimeout runs on the main thread while replies are handled on
     * IO threads.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable: Runnable
    /**
     * Set by whichever path first reports a final status. Most of those paths use getAndSet(true)
     * so that a racing path backs off.
     */
    private val completed = AtomicBoolean(false)

    /**
     * first holds the verified JSON that carries "acsURL", and second is the key that encrypts
     * requests and decrypts replies. It stays unset if verification throws.
     */
    private lateinit var sessionKeys: Pair<JSONObject, SecretKey>

    init {
        // The minutes are converted to milliseconds. For example, 5 minutes gives 5 * 60 * 1000L =
        // 300000 ms.
        val timeoutMs = timeoutMinutes * 60 * 1000L
        timeoutRunnable = Runnable { onTimeout() }

        // The timer is armed before verification, so the catch block relies on finishChallenge to
        // remove it again.
        handler.postDelayed(timeoutRunnable, timeoutMs)

        try {

            tracker.trackLifecycle("trident", "info", "challenge_info", JSONObject().apply {
                put("sdkTransactionId", sdkTransactionId)
                put("timeOut", timeoutMs)
                put("messageVersion", messageVersion)
            })

            // The DS certificate is chosen by card network and is used to check the signature on
            // the ACS signed content.
            val dsCert = DsKeyStore.getDsCert(cardNetwork)
            val acsSignedContent = challengeParameters.acsSignedContent
            val eKey = ephemeralKeyPair.keyPair.private as ECPrivateKey

            val (acsUrlWithSecretKey, secretKey) = AcsCryptoHelper.verifyAcsSignedContent(
                dsCert,
                acsSignedContent,
                eKey,
                tracker,
            )
            sessionKeys = Pair(acsUrlWithSecretKey, secretKey)

            // The first request uses counter 0, which formats as "000", and sets challengeNoEntry
            // to "Y" because the user has not entered anything yet.
            val request = ChallengeRequest2(
                threeDSServerTransactionID = challengeParameters.threeDSServerTransactionID,
                acsTransID = challengeParameters.acsTransactionID,
                messageVersion = messageVersion,
                sdkCounterStoA = formatCounter(requestCounter.get()),
                sdkTransID = sdkTransactionId,
                challengeNoEntry = "Y",
                threeDSRequestorAppURL = challengeParameters.threeDSRequestorAppURL,
            )
            tracker.trackLifecycle(
                "trident",
                "info",
                "challenge_request",
                request.toMaskedJson(),
            )
            CoreState.otpTimestamp = System.currentTimeMillis()

            // The request is encrypted on this thread, but the reply arrives later on an IO
            // coroutine.
            sendRequest(request, onResponse = {
                onFirstCRes()
            })
        }
        catch (e: Exception) {
            // Any exception in verification or in building or encrypting the first request lands
            // here.
            tracker.trackException(
                "lifecycle",
                "trident",
                "challenge_started",
                "Exception while trying to verify ACS signed content",
                e,
            )
            // Cancels the timer and marks the challenge completed before the runtime error is
            // reported, so the timeout cannot fire afterwards.
            finishChallenge()
            statusReceiver.runtimeError(
                RuntimeErrorEvent("301", "Invalid ARes"),
            )
        }
    }

    /**
     * This early check is only a shortcut. handleError claims completed again with getAndSet, so a
     * race with a final reply still yields one status.
     */
    private fun onTimeout() {
        if (completed.get()) return

        // sendEReq is true, so handleError first posts an error message to the ACS and reports
        // timedout only after that post returns.
        val error = ChallengeResponseValidator.ErrorData(
            errorCode = "402",
            errorDesc = "Timeout",
            errorDetail = "SDK Timeout",
            sendEReq = true,
            errorType = ChallengeResponseValidator.ErrorType.TIMEOUT,
        )

        tracker.trackLifecycle(
            "trident",
            "error",
            "sdk_challenge_timeout",
            JSONObject().apply {
                put("error", error)
            },
        )

        handleError(error)
    }

    /**
     * Callers that used getAndSet(true) have already set the flag, and setting it again has no
     * effect. Removing the callbacks stops a pending timeout, and the UI then gets
     * OnChallengeCompleted.
     */
    private fun finishChallenge() {
        completed.set(true)
        handler.removeCallbacks(timeoutRunnable)
        tracker.trackLifecycle(
            "trident",
            "info",
            "challenge_completed",
            JSONObject().apply {
                put("value", "challenge completed")
            },
        )

        dispatchEvent(UiEvent.OnChallengeCompleted)
    }

    /**
     * The counter is zero-padded to three digits, so 7 becomes "007". Values of 1000 and above
     * keep all their digits, so 1234 stays "1234".
     */
    private fun formatCounter(count: Int): String = "%03d".format(count)

    /**
     * The listener is read and the event queued under the same lock that setLoaderListener holds,
     * so an event cannot slip between draining the queue and installing the listener. The callback
     * runs outside the lock, on whichever thread dispatched the event.
     */
    private fun dispatchEvent(event: UiEvent) {
        val listener = synchronized(pendingEvents) {
            val current = eventListener
            if (current == null) {
                pendingEvents.offer(event)
            }
            current
        }

        listener?.invoke(event)
    }

    private fun emitLoading(loading: Boolean) {
        dispatchEvent(UiEvent.UpdateLoading(loading))
    }

    private fun emitChallengeResponse(response: ChallengeResponseParameters) {
        dispatchEvent(UiEvent.UpdateCRes(response))
    }

    private fun emitAcsHtml(html: String) {
        dispatchEvent(UiEvent.UpdateAcsHTML(html))
    }

    private fun emitAcsHtmlRefresh(html: String) {
        dispatchEvent(UiEvent.UpdateAcsHTMLRefresh(html))
    }

    /**
     * Queued events are replayed in FIFO order while the lock is held, and only then is the
     * listener installed. A dispatch that races with this call waits for the lock and then goes
     * straight to the new listener.
     */
    override fun setLoaderListener(onEvent: (UiEvent) -> Unit) {
        synchronized(pendingEvents) {
            while (!pendingEvents.isEmpty()) {
                pendingEvents.poll()?.let { event ->
                    onEvent(event)
                }
            }
            eventListener = onEvent
        }
    }

    override fun resetChallenge() {

        // A reset sends challengeCancel "01". A completed reply is reported as cancelled, not
        // completed.
        val counter = requestCounter.incrementAndGet()

        // The counter is the freshly incremented value, so the first cancel after the initial
        // request carries "001".
        val request = ChallengeRequest2(
            threeDSServerTransactionID = challengeParameters.threeDSServerTransactionID,
            acsTransID = challengeParameters.acsTransactionID,
            messageVersion = messageVersion,
            sdkTransID = sdkTransactionId,
            threeDSRequestorAppURL = challengeParameters.threeDSRequestorAppURL,
            challengeCancel = "01",
            sdkCounterStoA = formatCounter(counter),
        )

        tracker.trackLifecycle(
            "trident",
            "info",
            "cancel_challenge_request",
            request.toMaskedJson(),
        )

        // Only a completion reply triggers a final status. Other replies have already reached the
        // UI through processChallengeResponse.
        sendRequest(request, onResponse = { response ->

            if (response?.challengeCompletionInd == "Y" && !completed.getAndSet(true)) {
                statusReceiver.cancelled()
                finishChallenge()
            }
        })
    }

    /**
     * This sends a resend request, and it handles a completed reply the same way resetChallenge
     * does, reporting it as cancelled.
     */
    override fun startChallenge() {
        val counter = requestCounter.incrementAndGet()

        val resendRequest =
            ChallengeRequest2(
                threeDSServerTransactionID = challengeParameters.threeDSServerTransactionID,
                acsTransID = challengeParameters.acsTransactionID,
                messageVersion = messageVersion,
                sdkTransID = sdkTransactionId,
                threeDSRequestorAppURL = challengeParameters.threeDSRequestorAppURL,
                resendChallenge = "Y",
                sdkCounterStoA = formatCounter(counter),
            )

        tracker.trackLifecycle(
            "trident",
            "info",
            "resend_challenge_request",
            resendRequest.toMaskedJson(),
        )
        // The callback runs only after the reply passes validation. getAndSet keeps it from racing
        // a timeout or an error.
        sendRequest(resendRequest, onResponse = { response ->
            if (response?.challengeCompletionInd == "Y" && !completed.getAndSet(true)) {
                statusReceiver.cancelled()
                finishChallenge()
            }
        })
    }

    override fun subsequentCReq(
        userInput: String,
        challengeType: AcsUiType,
        oobContinue: Boolean?,
        whitelistingDataEntry: String?,
        loading: Boolean?,
    ) {
        // The counter is incremented before the request is built, and validateResponse later
        // compares the reply against this same shared value.
        val counter = requestCounter.incrementAndGet()

        // Exactly one of three fields carries the input. Non-blank input goes in
        // challengeDataEntry for native UIs or challengeHTMLDataEntry for HTML. Blank input on any
        // non-OOB UI sets challengeNoEntry to "Y". OOB sets none of them and relies on
        // oobContinue.
        val request = ChallengeRequest2(
            threeDSServerTransactionID = challengeParameters.threeDSServerTransactionID,
            acsTransID = challengeParameters.acsTransactionID,
            messageVersion = messageVersion,
            sdkTransID = sdkTransactionId,
            threeDSRequestorAppURL = challengeParameters.threeDSRequestorAppURL,
            challengeDataEntry =
                if (challengeType !=
                    AcsUiType.OOB &&
                    challengeType !=
                    AcsUiType.HTML &&
                    !userInput.isBlank()
                ) {
                    userInput
                } else {
                    null
                },
            oobContinue = oobContinue,
            challengeNoEntry = if (challengeType !=
                AcsUiType.OOB &&
                userInput.isBlank()
            ) {
                "Y"
            } else {
                null
            },
            sdkCounterStoA = formatCounter(counter),
            whitelistingDataEntry = whitelistingDataEntry,
            challengeHTMLDataEntry =
                if (challengeType == AcsUiType.HTML &&
                    !userInput.isBlank()
                ) {
                    userInput
                } else {
                    null
                },
        )

        tracker.trackLifecycle(
            "trident",
            "info",
            "subsequent_challenge_request",
            request.toMaskedJson(),
        )

        // The loader is shown unless the caller passes false explicitly. If the completion reply
        // has no transStatus, "Y" is reported.
        sendRequest(request, loading ?: true, onResponse = { response ->
            val completionInd = response?.challengeCompletionInd
            if (completionInd == "Y" && !completed.getAndSet(true)) {
                statusReceiver.completed(
                    CompletionEvent(
                        sdkTransactionId = request.sdkTransactionId,
                        transactionStatus =
                            response?.transStatus
                                ?: "Y",
                    ),
                )
                finishChallenge()
            }
        })
    }

    /**
     * acsHTML is decoded before acsHTMLRefresh, and either decode failure returns before any later
     * event or the onResponse callback. A reply with challengeCompletionInd "Y" is not sent to the
     * UI as a CRes. Its outcome reaches the caller only through onResponse.
     */
    private fun processChallengeResponse(
        response: ChallengeResponseParameters,
        onResponse: (ChallengeResponseParameters?) -> Unit,
    ): ChallengeResponseValidator.ErrorData? {
        val htmlResult = response.acsHTML?.let { ChallengeResponseValidator.decodeAcsHtml(it) }

        if (htmlResult is AuthResult.ErrorResult) {
            logFailure("acsHTML validation")
            return htmlResult.error as ChallengeResponseValidator.ErrorData
        } else if (htmlResult is AuthResult.SuccessResult) {
            emitAcsHtml(htmlResult.data as String)
        }

        val refreshResult =
            response.acsHTMLRefresh?.let { ChallengeResponseValidator.decodeAcsHtml(it) }
        if (refreshResult is AuthResult.ErrorResult) {
            logFailure("acsHTMLRefresh validation")
            return refreshResult.error as ChallengeResponseValidator.ErrorData
        } else if (refreshResult is AuthResult.SuccessResult) {
            emitAcsHtmlRefresh(refreshResult.data as String)
        }

        // A completion reply is left for onResponse to turn into a final status instead of
        // refreshing the challenge screen.
        if (response.challengeCompletionInd != "Y") {
            emitChallengeResponse(response)
        }

        tracker.trackLifecycle(
            "trident",
            "info",
            "challenge_response",
            JSONObject().apply {
                put("response", response)
            },
        )

        // onResponse runs on the IO coroutine thread, after all UI events for this reply have been
        // dispatched.
        onResponse(response)

        return null
    }

    /**
     * Runs decryption, then parsing, then validation and processing, and each stage hands back
     * either ErrorData or null. sendRequest passes any non-null result to handleError, so null
     * means either the reply was handled or the challenge already ended.
     */
    private fun decryptAndParse(
        responseString: String,
        onResponse: (ChallengeResponseParameters?) -> Unit,
    ): ChallengeResponseValidator.ErrorData? {
        val decryptedResponse =
            ChallengeCrypto.decryptCRes(
                sessionKeys.second.encoded,
                responseString,
            )

        tracker.trackLifecycle(
            "trident",
            "info",
            "challenge_response",
            JSONObject().apply {
                put("response", decryptedResponse)
            },
        )

        if (decryptedResponse is AuthResult.ErrorResult) {
            logFailure("decryption")
            // A decryption failure goes to reportProtocolError first. If ErrorMessage.fromJson
            // succeeds, the challenge ends there and null keeps handleError from running. If it
            // throws, the original error comes back and handleError reports it instead.
            return reportProtocolError(responseString, decryptedResponse.error as ChallengeResponseValidator.ErrorData)
        }

        (decryptedResponse as? AuthResult.SuccessResult)?.data?.let { decryptedJson ->
            val challengeResponseResult =
                ChallengeResponseParameters.parse(decryptedJson as JSONObject)

            if (challengeResponseResult is AuthResult.ErrorResult) {
                logFailure("parse to type")
                return challengeResponseResult.error as ChallengeResponseValidator.ErrorData
            }

            (challengeResponseResult as? AuthResult.SuccessResult)
                ?.data?.let { challengeResponse ->
                    return validateResponse(challengeResponse as ChallengeResponseParameters, onResponse)
                }
        }

        // Reached when a SuccessResult carries null data. In that case nothing is emitted and no
        // error is raised.
        return null
    }

    private fun logFailure(stage: String) {
        tracker.trackLifecycle(
            "trident",
            "error",
            "challenge_response",
            JSONObject().apply {
                put("failure_stage", stage)
            },
        )
    }

    /**
     * The counter is read when the reply is validated, not when its request was sent. The reply is
     * therefore checked against the latest request number.
     */
    private fun validateResponse(
        challengeResponse: ChallengeResponseParameters,
        onResponse: (ChallengeResponseParameters?) -> Unit,
    ): ChallengeResponseValidator.ErrorData? {
        val validationResult =
            ChallengeResponseValidator.validateChallengeResponse(
                aRes = challengeParameters,
                messageVersion = messageVersion,
                sdkTransactionId = sdkTransactionId,
                sdkCounterStoA = formatCounter(requestCounter.get()),
                parameters = challengeResponse,
            )

        if (validationResult is AuthResult.ErrorResult) {
            logFailure("validation")
            return validationResult.error as ChallengeResponseValidator.ErrorData
        } else if (validationResult is AuthResult.SuccessResult) {
            return processChallengeResponse(validationResult.data as ChallengeResponseParameters, onResponse)
        }
        return null
    }

    /**
     * Tries to read the raw, undecrypted reply as an error message from the ACS. If it parses,
     * that message becomes the protocol error and null tells the caller the error is handled.
     */
    private fun reportProtocolError(
        challengeResponse: String,
        error: ChallengeResponseValidator.ErrorData,
    ): ChallengeResponseValidator.ErrorData? {
        try {
            val errorMessage =
                ErrorMessage.fromJson(
                    challengeResponse,
                    messageVersion,
                )

            // If another path already reported a final status, the parsed message is dropped
            // without reporting.
            if (completed.getAndSet(true)) return null
            finishChallenge()
            statusReceiver.protocolError(
                ProtocolErrorEvent(
                    sdkTransactionID = sdkTransactionId,
                    errorMessage = errorMessage,
                ),
            )

            return null
        } catch (e: Exception) {
            return error
        }
    }

    /**
     * The loader event is dispatched before encryption. This method expects sessionKeys to be set,
     * because it reads both the key and "acsURL" from it.
     */
    private fun sendRequest(
        request: ChallengeRequest2,
        loading: Boolean = true,
        onResponse: (ChallengeResponseParameters?) -> Unit = {},
    ) {
        emitLoading(loading)

        val encReq = ChallengeCrypto.encryptCReq(sessionKeys.second, request)
        val acsUrl = sessionKeys.first.getString("acsURL")

        // Each call launches its own coroutine, so overlapping requests can finish in any order.
        CoroutineScope(Dispatchers.IO).launch {
            val response = AcsHttpClient.postRequest(acsUrl, encReq, tracker)

            val errorData =
                if (response is AuthResult.SuccessResult) {
                    decryptAndParse(response.data as String, onResponse)
                } else {
                    // A network failure skips decryption, and the transport's ErrorData goes
                    // straight to handleError.
                    logFailure("network_failure")
                    (response as? AuthResult.ErrorResult)?.error as ChallengeResponseValidator.ErrorData?
                }

            errorData?.let { handleError(it) }
        }
    }

    /**
     * Every final report goes through onFinished, which claims completed first. If another path
     * has already finished, the error is dropped.
     */
    private fun handleError(error: ChallengeResponseValidator.ErrorData) {
        val onFinished: () -> Unit = onFinished@{
            if (completed.getAndSet(true)) return@onFinished
            finishChallenge()
            // Error types other than these three end the challenge, through finishChallenge,
            // without any callback on statusReceiver.
            when (error.errorType) {
                ChallengeResponseValidator.ErrorType.PROTOCOL_ERROR -> {
                    val errorMessage =
                        ErrorMessage(
                            error.errorCode,
                            "C",
                            error.errorDesc,
                            error.errorDetail,
                            "CRes",
                            messageVersion,
                        )
                    statusReceiver.protocolError(
                        ProtocolErrorEvent(sdkTransactionId, errorMessage),
                    )
                }
                ChallengeResponseValidator.ErrorType.RUNTIME_ERROR -> {
                    statusReceiver.runtimeError(RuntimeErrorEvent(error.errorCode, error.errorDesc))
                }
                ChallengeResponseValidator.ErrorType.TIMEOUT -> {
                    statusReceiver.timedout()
                }
                else -> {}
            }
        }

        // Without an error message to send, the status is reported right away on the calling
        // thread.
        if (!error.sendEReq) {
            onFinished()
            return
        }

        // The error message is labelled as concerning a CRes. It is posted as the text of errReq,
        // without going through ChallengeCrypto.
        val errReq = ThreeDsErrorDetails(
            acsTransID = challengeParameters.acsTransactionID,
            errorCode = error.errorCode,
            errorMessageType = "CRes",
            messageVersion = messageVersion,
            sdkTransID = sdkTransactionId,
            errorDescription = error.errorDesc,
            errorDetail = error.errorDetail,
        )
        tracker.trackLifecycle(
            "trident",
            "info",
            "challenge_error_request",
            JSONObject().apply {
                put("request", errReq)
            },
        )

        // The loader stays visible while the error message is in flight and is cleared once the
        // post returns.
        emitLoading(true)

        val acsUrl = sessionKeys.first.getString("acsURL")
        CoroutineScope(Dispatchers.IO).launch {
            val response = AcsHttpClient.postRequest(acsUrl, errReq.toString(), tracker)
            emitLoading(false)

            tracker.trackLifecycle(
                "trident",
                "info",
                "challenge_error_response",
                JSONObject().apply {
                    put("response", response)
                },
            )

            // The final status is reported whatever the ACS answered, including on a network
            // failure, because the response is only logged.
            onFinished()
        }
    }
}
