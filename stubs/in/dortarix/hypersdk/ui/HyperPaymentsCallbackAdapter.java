// Stand-in for the dortarix HyperSDK's callback adapter (in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter),
// which no Maven registry serves: a callback that supplies no merchant views, so only onEvent is left
// to write.
package in.dortarix.hypersdk.ui;

import android.view.View;
import android.view.ViewGroup;

import in.dortarix.hypersdk.core.HyperPaymentsCallback;
import in.dortarix.hypersdk.core.MerchantViewType;

public abstract class HyperPaymentsCallbackAdapter implements HyperPaymentsCallback {

    @Override
    public View getMerchantView(ViewGroup container, MerchantViewType viewType) {
        return null;
    }
}
