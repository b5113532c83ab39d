// Stand-in for the dortarix HyperSDK's JavaScript bridge base (in.dortarix.hyper.bridge.HyperBridge),
// which no Maven registry serves. A bridge is exposed to the SDK's payment page under its class name.
package in.dortarix.hyper.bridge;

import in.dortarix.hyper.core.BridgeComponents;

public abstract class HyperBridge {

    protected final BridgeComponents bridgeComponents;

    protected HyperBridge(BridgeComponents bridgeComponents) {
        this.bridgeComponents = bridgeComponents;
    }

    public BridgeComponents getBridgeComponents() {
        return bridgeComponents;
    }

    /**
     * The name the page reaches this bridge by, also used as its log tag.
     */
    public String getInterfaceName() {
        return getClass().getSimpleName();
    }
}
