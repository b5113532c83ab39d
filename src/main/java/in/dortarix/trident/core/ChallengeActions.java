/*
 * Callbacks to submit a challenge answer, resend, or cancel; @Keep preserves names.
 */
package in.dortarix.trident.core;

import androidx.annotation.Keep;

@Keep
public interface ChallengeActions {

    void submit(String submitValue, AcsUiType acsUiType, Boolean whitelistStatus);

    void resend();

    void cancel();
}
