package `in`.dortarix.trident.core

import `in`.dortarix.trident.analytics.AnalyticsTracker
import `in`.dortarix.trident.data.ChallengeStatusReceiver
import `in`.dortarix.trident.data.CompletionEvent
import `in`.dortarix.trident.data.ProtocolErrorEvent
import `in`.dortarix.trident.data.RuntimeErrorEvent
import org.json.JSONObject

/**
 * Wraps a [ChallengeStatusReceiver] to intercept all 3DS callback events and send analytics
 * BEFORE delegating to the app's own receiver.
 *
 * Also calls [dismissDialog] on protocolError and runtimeError so the
 * challenge dialog is closed when the SDK encounters a fatal error.
 */
class TrackingChallengeStatusReceiver(
    private val receiver: ChallengeStatusReceiver,
    private val tracker: AnalyticsTracker,
    private val dismissDialog: () -> Unit
) : ChallengeStatusReceiver {

    override fun completed(completionEvent: CompletionEvent) {
        // Every callback tracks first and delegates second, so the event is recorded even if the
        // app's receiver throws.
        tracker.trackLifecycle("trident", "info", "challenge_receiver_event",
            JSONObject().apply {
                put("event", "completed")
                put("sdkTransactionId", completionEvent.sdkTransactionId)
                put("transactionStatus", completionEvent.transactionStatus)
            })
        receiver.completed(completionEvent)
    }

    override fun cancelled() {
        tracker.trackLifecycle("trident", "info", "challenge_receiver_event",
            JSONObject().apply {
                put("event", "cancelled")
            })
        receiver.cancelled()
    }

    override fun protocolError(protocolErrorEvent: ProtocolErrorEvent) {
        // Errors are tracked at "info" level too; the event value, not the level, tells them
        // apart.
        tracker.trackLifecycle("trident", "info", "challenge_receiver_event",
            JSONObject().apply {
                put("event", "protocol_error")
                // Keyed as sdkTransactionId to match completed, so analytics can join both events
                // on one key.
                put("sdkTransactionId", protocolErrorEvent.sdkTransactionID)
                put("errorMessage", protocolErrorEvent.errorMessage)
            })
        // Close the challenge dialog before reporting the error.
        dismissDialog()
        receiver.protocolError(protocolErrorEvent)
    }

    override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent) {
        tracker.trackLifecycle("trident", "info", "challenge_receiver_event",
            JSONObject().apply {
                put("event", "runtime_error")
                // Only the code and message are logged here; no transaction id is taken from this
                // event.
                put("errorCode", runtimeErrorEvent.errorCode)
                put("errorMessage", runtimeErrorEvent.errorMessage)
            })
        // Close the challenge dialog before reporting the error.
        dismissDialog()
        receiver.runtimeError(runtimeErrorEvent)
    }

    /**
     * Like completed and cancelled, timeout does not call dismissDialog; only the two error paths
     * close the dialog here.
     */
    override fun timedout() {
        tracker.trackLifecycle("trident", "info", "challenge_receiver_event",
            JSONObject().apply {
                put("event", "timeout")
            })
        receiver.timedout()
    }
}
