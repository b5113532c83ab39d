/*
 * Contract for one authentication transaction: it exposes the request parameters and runs a
 * challenge either on an Activity with a timeout and UI type or headlessly, and it reports loader
 * state to registered callbacks.
 */
package in.dortarix.trident.core;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.annotation.Keep;

import in.dortarix.trident.data.AuthenticationRequestParameters;
import in.dortarix.trident.data.ChallengeParameters;
import in.dortarix.trident.data.ChallengeStatusReceiver;
import in.dortarix.trident.ui.UiEvent;

import org.json.JSONException;

@Keep
public interface Transaction {

    AuthenticationRequestParameters getAuthenticationRequestParameters();

    void doChallenge(Activity context, ChallengeParameters challengeParameters,
                     ChallengeStatusReceiver challengeStatusReceiver, int timeOutInMinutes, String uiType)
            throws JSONException;

    void close() throws JSONException;

    ProgressDialog getProgressView(Activity context) throws JSONException;

    /**
     * Takes one Boolean-receiving callback; unregisterLoaderEvents takes no argument to say which
     * one to drop.
     */
    void registerForLoaderEvents(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> action);

    void unregisterLoaderEvents();

    /**
     * The headless path returns ChallengeActions so the caller drives submit, resend and cancel
     * itself, while UI events go to loaderCallback.
     */
    ChallengeActions startHeadlessChallenge(ChallengeParameters challengeParameters, ChallengeStatusReceiver statusReceiver, kotlin.jvm.functions.Function1<? super UiEvent, kotlin.Unit> loaderCallback, int timeOutInMinutes);
}
