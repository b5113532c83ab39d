package in.dortarix.trident.data;

import androidx.annotation.Keep;

/**
 * Kept through code shrinking so the interface and its callback names stay intact for
 * implementations outside this module.
 */
@Keep
public interface ChallengeStatusReceiver {
    /**
     * Called when the challenge flow has completed.
     *
     * @param completionEvent Completion Event.
     */
    void completed(CompletionEvent completionEvent);

    /**
     * Called when the challenge is cancelled.
     */
    void cancelled();

    /**
     * Called when a protocol error is reported.
     *
     * @param protocolErrorEvent Protocol Error.
     */
    void protocolError(ProtocolErrorEvent protocolErrorEvent);

    /**
     * Called when a runtime error occurs.
     *
     * @param runtimeErrorEvent Runtime Error Event.
     */
    void runtimeError(RuntimeErrorEvent runtimeErrorEvent);

    /**
     * Called when the challenge times out.
     */
    void timedout();
}
