// Stand-in for the dortarix HyperSDK's callback type (in.dortarix.hypersdk.core.HyperPaymentsCallback),
// which no Maven registry serves: the SDK reports its events here and asks for the merchant's views.
package in.dortarix.hypersdk.core;

import android.view.View;
import android.view.ViewGroup;

import in.dortarix.hypersdk.data.DortarixResponseHandler;

import org.json.JSONObject;

public interface HyperPaymentsCallback {

    void onEvent(JSONObject event, DortarixResponseHandler responseHandler);

    /**
     * Null leaves the slot empty.
     */
    View getMerchantView(ViewGroup container, MerchantViewType viewType);
}
