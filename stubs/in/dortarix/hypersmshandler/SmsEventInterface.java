// Stand-in for the dortarix SMS handler's listener (in.dortarix.hypersmshandler.SmsEventInterface),
// which no Maven registry serves.
package in.dortarix.hypersmshandler;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;

public interface SmsEventInterface {

    void onActivityResultEvent(String result);

    void onSentReceiverEvent(int status);

    void onSmsConsentEvent(Intent data, int resultCode, Bundle permissionStatus);

    void onSmsReceiverEvent(String data) throws JSONException;

    void onSmsRetrieverEvent(RetrieverEvents event, String data);

    enum RetrieverEvents {
        STARTED,
        FAILED,
        TIMEOUT
    }
}
