// Stand-in for the Amazon Pay SDK's error codes (amazonpay.silentpay.AuthErrorCodes), which the tree's
// APayAuthorizationResult calls and no registry serves: the one code that class reports.
package amazonpay.silentpay;

public final class AuthErrorCodes {

    public enum ResponseError {
        AUTHORIZE_RESPONSE_PARSING_FAILED
    }

    private AuthErrorCodes() {
    }
}
