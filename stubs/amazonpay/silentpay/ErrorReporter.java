// Stand-in for the Amazon Pay SDK's error reporter (amazonpay.silentpay.ErrorReporter), which the tree's
// APayAuthorizationResult calls and no registry serves: a reported error goes to the log.
package amazonpay.silentpay;

import android.util.Log;

public final class ErrorReporter {

    private static final String TAG = "APayErrorReporter";

    public static void report(AuthErrorCodes.ResponseError error) {
        Log.e(TAG, "Amazon Pay error: " + error);
    }

    private ErrorReporter() {
    }
}
