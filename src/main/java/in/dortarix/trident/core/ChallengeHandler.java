package in.dortarix.trident.core;

public interface ChallengeHandler {

    void startChallenge();

    void subsequentCReq(String submitValue, AcsUiType acsUiType, Boolean oobContinue, String whitelistingDataEntry,
                        Boolean loading);

    void resetChallenge();

    void setLoaderListener(kotlin.jvm.functions.Function1<? super in.dortarix.trident.ui.UiEvent, kotlin.Unit> loaderListener);

    abstract class SubsequentCReqDefaults {
        /**
         * Bridge for Kotlin default arguments. Each set bit in mask replaces one trailing argument.
         * Bits 1 and 2 are never checked, so submitValue and acsUiType always pass through
         * unchanged.
         */
        public static void subsequentCReq$default(ChallengeHandler challengeHandler, String submitValue,
                                                  AcsUiType acsUiType, Boolean oobContinue,
                                                  String whitelistingDataEntry, Boolean loading, int mask, Object superCall) {
            // A non-null superCall marks a super call, and this bridge rejects it.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subsequentCReq");
            }
            if ((mask & 4) != 0) {
                oobContinue = null;
            }
            if ((mask & 8) != 0) {
                whitelistingDataEntry = null;
            }
            if ((mask & 16) != 0) {
                loading = true;
            }
            // Example: mask = 28 calls subsequentCReq(submitValue, acsUiType, null, null, true).
            challengeHandler.subsequentCReq(submitValue, acsUiType, oobContinue, whitelistingDataEntry, loading);
        }
    }
}
