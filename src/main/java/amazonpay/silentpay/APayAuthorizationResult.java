package amazonpay.silentpay;

import android.content.Intent;

import com.seltafen.zenvovio.util.AppLog;

/**
 * The results in terms of status of the authorization challenge
 */
public class APayAuthorizationResult
{
    /**
     * status of the Authorization Challenge
     */
    public enum Status {

        SUCCESS,
        FAILURE,
        /**
         * Buyer cancelled the Authorize process
         */
        CANCELLED

    };

    private APayAuthorizationResult(Status authStatus) {
        status = authStatus;
    }

    /**
     * Returns null when the intent, its extras or the "AUTH_STATUS" key is missing, or when
     * reading the extra throws. A thrown failure is logged and reported before null is returned.
     */
    public static APayAuthorizationResult parseFromIntent(Intent intent) {
        APayAuthorizationResult result = null;
        final String TAG = "APayAuthResult";
        try {
            if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("AUTH_STATUS")) {
                // A key that is present but holds null still gives a result, and its status is
                // null.
                result = new APayAuthorizationResult((Status) intent.getExtras().getSerializable("AUTH_STATUS"));
            }
        } catch (Exception exception) {
            AppLog.logError(TAG, "Error while reading authorization result", exception);
            ErrorReporter.report(AuthErrorCodes.ResponseError.AUTHORIZE_RESPONSE_PARSING_FAILED);
        }
        return result;
    }

    /**
     * return status of the Authorization Challenge
     */
    public Status getStatus() {
        return status;
    }

    private Status status = null;

}
